/*
 * Binds a LoginPhoneVM into the phone login layout in both directions. Eight observable view model
 * fields and the included action bar are local fields 0 to 8, each owning one dirty bit from 0x1
 * to 0x100; setViewModel adds 0x200 and invalidateAll sets 0x400. executeBindings reads and clears
 * the bits, rereads only the fields whose bit or the 0x600 pair is set, and pushes their values
 * into the views. Two InverseBindingListeners copy typed text back into phoneNumber and
 * verifyCode, and PhoneTextWatcher then derives enablement, visibility, isAgreed and button colour
 * from that text. onItemClick routes three click sources: clearing the phone, requesting a code,
 * and an agreement-checked LoginPhoneRequestAction.
 */
package app.login.bindphone;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import app.login.phone.GetCodeContinuationKt;

import android.text.Editable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelKt;

import com.velvoria.android.login.ui.loginphone.LoginPhoneVM;

import app.core.BindingAdapters;
import app.core.LayoutRes;
import app.databinding4.CardHeaderBinding;
import app.layout.ScreenAdapter;
import app.ui.util.DrawableUtils;
import app.mobile.client.login.BindPhoneIds;
import app.mobile.client.login.ColorRes;
import app.login.click.OnClickDispatcher;
import app.login.phone.LoginPhoneRequestAction;
import androidx.databinding.ObservableField;

public class LoginPhoneBindingImpl extends LoginPhoneBinding implements OnClickDispatcher.ClickHandler {
    /**
     * There are sixteen slots: the root is 0, the layout_action_bar include lands in 13, and views
     * found only by id fill 14 and 15.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(16);
    public static final SparseIntArray sViewsWithIds;
    /**
     * Two-way binding for codeEdit: each text change copies the current text into verifyCode, and
     * nothing happens when there is no view model or field.
     */
    public androidx.databinding.InverseBindingListener codeTextChangedAttrChanged = new androidx.databinding.InverseBindingListener() {

        @Override
        public void onChange() {
            String text = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(LoginPhoneBindingImpl.this.codeEdit);
            LoginPhoneVM loginPhoneVM = LoginPhoneBindingImpl.this.viewModel;
            if (loginPhoneVM != null) {
                ObservableField<String> verifyCode = loginPhoneVM.verifyCode;
                if (verifyCode != null) {
                    verifyCode.set(text);
                }
            }
        }
    };
    public long mDirtyFlags;
    /**
     * Does the same for phoneEdit into phoneNumber. The field change raises bit 0x10 and a rebind
     * writes the text back, but TextViewBindingAdapter.setText skips unchanged text, which ends
     * the loop.
     */
    public androidx.databinding.InverseBindingListener phoneNumberEditTextandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {

        @Override
        public void onChange() {
            String text = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(LoginPhoneBindingImpl.this.phoneEdit);
            LoginPhoneVM loginPhoneVM = LoginPhoneBindingImpl.this.viewModel;
            if (loginPhoneVM != null) {
                ObservableField<String> phoneNumber = loginPhoneVM.phoneNumber;
                if (phoneNumber != null) {
                    phoneNumber.set(text);
                }
            }
        }
    };
    /**
     * executeBindings creates these lazily, reuses them, and points their value at the current
     * view model.
     */
    public PhonePrivacyListener mViewModelPhonePrivacyListener;
    public PhoneTextWatcher mViewModelPhoneTextWatcher;
    public final ConstraintLayout mboundView0;
    public final View phoneUnderline;
    public final TextView prefixText;
    public final View underline1;
    public final View underline2;
    public final EditText codeEdit;
    /**
     * mCallback7, mCallback6 and mCallback8 carry source ids 2, 1 and 3; executeBindings attaches
     * them to sendCodeButton, clearIcon and titleText.
     */
    public final View.OnClickListener mCallback7;
    public final View.OnClickListener mCallback6;
    public final View.OnClickListener mCallback8;

    static {
        sIncludes.setIncludes(0, new String[]{"layout_action_bar"}, new int[]{13}, new int[]{LayoutRes.layout_action_bar});
        sViewsWithIds = new SparseIntArray();
        // bindPhoneTitle and tv_privacy are mapped by id into slots 14 and 15.
        sViewsWithIds.put(BindPhoneIds.bindPhoneTitle, 14);
        sViewsWithIds.put(BindPhoneIds.tv_privacy, 15);
    }

    public LoginPhoneBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }

    private LoginPhoneBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 9 is the local field count and matches cases 0 to 8 of onFieldChange. Slots 11, 14,
        // 4, 9, 5, 13, 7, 1, 12 and 15 go to the base fields in its parameter order.
        super(bindingComponent, root, 9, (TextView) bindings[11], (TextView) bindings[14], (EditText) bindings[4], (TextView) bindings[9], (ImageView) bindings[5], (CardHeaderBinding) bindings[13], (View) bindings[7], (LinearLayout) bindings[1], (CheckBox) bindings[12], (TextView) bindings[15]);
        // Starting fully dirty makes the binding report pending work until invalidateAll below
        // narrows the flags to 0x400.
        this.mDirtyFlags = -1;
        this.titleText.setTag(null);
        this.phoneEdit.setTag(null);
        this.sendCodeButton.setTag(null);
        this.clearIcon.setTag(null);
        this.codeDivider.setTag(null);
        this.privacyLayout.setTag(null);
        this.privacyCheckBox.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.phoneUnderline = (View) bindings[10];
        this.phoneUnderline.setTag(null);
        this.prefixText = (TextView) bindings[2];
        this.prefixText.setTag(null);
        this.underline1 = (View) bindings[3];
        this.underline1.setTag(null);
        this.underline2 = (View) bindings[6];
        this.underline2.setTag(null);
        this.codeEdit = (EditText) bindings[8];
        this.codeEdit.setTag(null);
        // Registers this binding on the root so DataBindingUtil.getBinding(root) can find it.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        this.mCallback7 = new OnClickDispatcher(this, 2);
        this.mCallback6 = new OnClickDispatcher(this, 1);
        this.mCallback8 = new OnClickDispatcher(this, 3);
        // Must stay last, because it schedules the first bind, which reads every view field and
        // callback assigned above.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included action bar also counts as pending here.
        if (this.actionBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x400 alone selects every group in executeBindings, since every view model mask
            // there includes it.
            this.mDirtyFlags = 1024;
        }
        // The included binding is invalidated too, because executeBindingsOn runs it at the end of
        // each pass.
        this.actionBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids must match the ids passed to updateRegistration(id, field) in executeBindings(). For example the
        // isLoginEnabled observable is field 0 and bit 1.
        switch (localFieldId) {
            // Cases map to the fields registered in executeBindings: 0 isLoginEnabled, 1
            // verifyCode, 2 action bar, 3 codeButtonColor, 4 phoneNumber, 5 isLoading, 6
            // clearIconVisibility, 7 codeButtonText and 8 isAgreed.
            case 0:
                return onChangeClearEnabled(fieldId);
            case 1:
                return onChangeCode(fieldId);
            case 2:
                return onChangeActionBar(fieldId);
            case 3:
                return onChangeTextColor(fieldId);
            case 4:
                return onChangePhoneNumber(fieldId);
            case 5:
                return onChangeAgreed(fieldId);
            case 6:
                return onChangeVisibility(fieldId);
            case 7:
                return onChangeSendText(fieldId);
            case 8:
                return onChangeSubmitEnabled(fieldId);
            default:
                return false;
        }
    }

    public final boolean onChangeClearEnabled(int fieldId) {
        // Each handler accepts only property id 0, which ObservableField.set raises, ORs in its
        // own bit, and returns true so a rebind is requested.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    public final boolean onChangeCode(int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        return true;
    }

    public final boolean onChangeActionBar(int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            // Bit 0x4 is left out of mask 0x7fb in executeBindings, so an action bar change
            // rereads no view model field.
            this.mDirtyFlags |= 4;
        }
        return true;
    }

    public final boolean onChangeTextColor(int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 8;
        }
        return true;
    }

    public final boolean onChangePhoneNumber(int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 16;
        }
        return true;
    }

    public final boolean onChangeAgreed(int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            // Bit 0x20 gates the isLoading read and the codeEdit enabled flag.
            this.mDirtyFlags |= 32;
        }
        return true;
    }

    public final boolean onChangeVisibility(int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            // Bit 0x40 gates the clearIcon visibility update.
            this.mDirtyFlags |= 64;
        }
        return true;
    }

    public final boolean onChangeSendText(int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 128;
        }
        return true;
    }

    public final boolean onChangeSubmitEnabled(int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            // Bit 0x100 feeds submitFlags, which enables and restyles titleText.
            this.mDirtyFlags |= 256;
        }
        return true;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The owner is passed on so the included action bar observes with the same lifecycle.
        this.actionBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // Variable id 14 is the only one accepted and goes to setViewModel; any other id returns
        // false.
        if (14 != variableId) {
            return false;
        }
        setViewModel((LoginPhoneVM) value);
        return true;
    }

    public void setViewModel(LoginPhoneVM loginPhoneVM) {
        this.viewModel = loginPhoneVM;
        synchronized (this) {
            // 0x200 makes every field group reread from the new view model and reattaches the
            // watcher and the check box listener.
            this.mDirtyFlags |= 512;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            // Copying and clearing under the lock means a change raised during this pass sets
            // fresh bits for the next one.
            this.mDirtyFlags = 0;
        }
        LoginPhoneVM loginPhoneVM = this.viewModel;
        // 0x100: isAgreed changed, 0x200: view model changed, 0x400: full rebind
        long submitFlags = dirtyFlags & 0x700L;
        int colorD31F1F;
        int colorFFA6A6;
        // Colour resources are fetched only when the submitFlags block below will use them.
        if (submitFlags != 0) {
            colorD31F1F = ColorRes.color_D31F1F;
            colorFFA6A6 = ColorRes.color_FFA6A6;
        } else {
            colorD31F1F = 0;
            colorFFA6A6 = 0;
        }
        Boolean loginEnabled;
        String verifyCode;
        String phoneNumber;
        String codeButtonText;
        Integer clearIconVisibility;
        boolean submitEnabled;
        int codeButtonColor;
        Boolean loading;
        PhonePrivacyListener phonePrivacyListener;
        PhoneTextWatcher phoneTextWatcher;
        // 0x7fb is every bit except the action bar's 0x4. When only that bit is set, all values
        // keep their defaults and only executeBindingsOn does work.
        if ((dirtyFlags & 0x7fbL) != 0) {
            // Each group tests its field's bit plus 0x600, so a field is reread on its own change,
            // a new view model or a full rebind.
            if ((dirtyFlags & 0x601L) != 0) {
                ObservableField<Boolean> loginEnabledField;
                if (loginPhoneVM != null) {
                    loginEnabledField = loginPhoneVM.isLoginEnabled;
                } else {
                    loginEnabledField = null;
                }
                // updateRegistration observes the current field under id 0 and replaces any
                // earlier one; null, as with no view model, drops the registration.
                updateRegistration(0, loginEnabledField);
                if (loginEnabledField != null) {
                    loginEnabled = loginEnabledField.get();
                } else {
                    loginEnabled = null;
                }
            } else {
                loginEnabled = null;
            }
            if ((dirtyFlags & 0x602L) != 0) {
                ObservableField<String> verifyCodeField;
                if (loginPhoneVM != null) {
                    verifyCodeField = loginPhoneVM.verifyCode;
                } else {
                    verifyCodeField = null;
                }
                updateRegistration(1, verifyCodeField);
                if (verifyCodeField != null) {
                    verifyCode = verifyCodeField.get();
                } else {
                    verifyCode = null;
                }
            } else {
                verifyCode = null;
            }
            // The watcher and listener are wired only on a new view model or a full rebind. With
            // no view model both stay null and are removed from the views below.
            if ((dirtyFlags & 0x600L) != 0 && loginPhoneVM != null) {
                phoneTextWatcher = this.mViewModelPhoneTextWatcher;
                if (phoneTextWatcher == null) {
                    phoneTextWatcher = new PhoneTextWatcher();
                    this.mViewModelPhoneTextWatcher = phoneTextWatcher;
                }
                phoneTextWatcher.value = loginPhoneVM;
                phonePrivacyListener = this.mViewModelPhonePrivacyListener;
                if (phonePrivacyListener == null) {
                    phonePrivacyListener = new PhonePrivacyListener();
                    this.mViewModelPhonePrivacyListener = phonePrivacyListener;
                }
                phonePrivacyListener.value = loginPhoneVM;
            } else {
                phoneTextWatcher = null;
                phonePrivacyListener = null;
            }
            if ((dirtyFlags & 0x608L) != 0) {
                ObservableField<Integer> codeButtonColorField;
                if (loginPhoneVM != null) {
                    codeButtonColorField = loginPhoneVM.codeButtonColor;
                } else {
                    codeButtonColorField = null;
                }
                updateRegistration(3, codeButtonColorField);
                // safeUnbox turns a null colour into 0.
                codeButtonColor = ViewDataBinding.safeUnbox(codeButtonColorField != null ? codeButtonColorField.get() : null);
            } else {
                codeButtonColor = 0;
            }
            if ((dirtyFlags & 0x610L) != 0) {
                ObservableField<String> phoneNumberField;
                if (loginPhoneVM != null) {
                    phoneNumberField = loginPhoneVM.phoneNumber;
                } else {
                    phoneNumberField = null;
                }
                updateRegistration(4, phoneNumberField);
                if (phoneNumberField != null) {
                    phoneNumber = phoneNumberField.get();
                } else {
                    phoneNumber = null;
                }
            } else {
                phoneNumber = null;
            }
            if ((dirtyFlags & 0x620L) != 0) {
                ObservableField<Boolean> loadingField;
                if (loginPhoneVM != null) {
                    loadingField = loginPhoneVM.isLoading;
                } else {
                    loadingField = null;
                }
                updateRegistration(5, loadingField);
                if (loadingField != null) {
                    loading = loadingField.get();
                } else {
                    loading = null;
                }
            } else {
                loading = null;
            }
            if ((dirtyFlags & 0x640L) != 0) {
                ObservableField<Integer> visibilityField;
                if (loginPhoneVM != null) {
                    visibilityField = loginPhoneVM.clearIconVisibility;
                } else {
                    visibilityField = null;
                }
                updateRegistration(6, visibilityField);
                if (visibilityField != null) {
                    clearIconVisibility = visibilityField.get();
                } else {
                    clearIconVisibility = null;
                }
            } else {
                clearIconVisibility = null;
            }
            if ((dirtyFlags & 0x680L) != 0) {
                ObservableField<String> codeButtonTextField;
                if (loginPhoneVM != null) {
                    codeButtonTextField = loginPhoneVM.codeButtonText;
                } else {
                    codeButtonTextField = null;
                }
                updateRegistration(7, codeButtonTextField);
                if (codeButtonTextField != null) {
                    codeButtonText = codeButtonTextField.get();
                } else {
                    codeButtonText = null;
                }
            } else {
                codeButtonText = null;
            }
            if (submitFlags != 0) {
                ObservableField<Boolean> agreedField;
                if (loginPhoneVM != null) {
                    agreedField = loginPhoneVM.isAgreed;
                } else {
                    agreedField = null;
                }
                updateRegistration(8, agreedField);
                // A null isAgreed unboxes to false, which leaves titleText disabled.
                submitEnabled = ViewDataBinding.safeUnbox(agreedField != null ? agreedField.get() : null);
            } else {
                submitEnabled = false;
            }
        } else {
            // With no relevant bit set, every value keeps its empty default and the view updates
            // below are skipped by their own masks.
            codeButtonColor = 0;
            codeButtonText = null;
            clearIconVisibility = null;
            loginEnabled = null;
            verifyCode = null;
            phoneNumber = null;
            submitEnabled = false;
            loading = null;
            phonePrivacyListener = null;
            phoneTextWatcher = null;
        }
        if ((dirtyFlags & 0x400L) != 0) {
            // These run on a full rebind only: click routing for titleText, sendCodeButton and
            // clearIcon, plus screen-scaled layout values that do not read the view model.
            BindingAdapters.setOnClick(this.titleText, this.mCallback8);
            ScreenAdapter.setScaledHeight(this.titleText, 88);
            ScreenAdapter.setScaledMarginHorizontal(this.titleText, 56);
            ScreenAdapter.setScaledMarginTop(this.titleText, 80);
            ScreenAdapter.setScaledTextSize(this.titleText, 32);
            ScreenAdapter.setScaledTextSize(this.phoneEdit, 32);
            BindingAdapters.setOnClick(this.sendCodeButton, this.mCallback7);
            ScreenAdapter.setScaledHeight(this.sendCodeButton, 96);
            ScreenAdapter.setScaledTextSize(this.sendCodeButton, 28);
            BindingAdapters.setOnClick(this.clearIcon, this.mCallback6);
            ScreenAdapter.setScaledMarginRight(this.clearIcon, 24);
            ScreenAdapter.setScaledHeight(this.codeDivider, 96);
            ScreenAdapter.setScaledMarginHorizontal(this.codeDivider, 56);
            ScreenAdapter.setScaledMarginTop(this.codeDivider, 24);
            ScreenAdapter.setScaledHeight(this.privacyLayout, 96);
            ScreenAdapter.setScaledMarginHorizontal(this.privacyLayout, 56);
            ScreenAdapter.setScaledMarginTop(this.privacyLayout, 106);
            ScreenAdapter.setScaledHeight(this.phoneUnderline, 1);
            ScreenAdapter.setScaledMarginHorizontal(this.phoneUnderline, 56);
            ScreenAdapter.setScaledMarginLeft(this.prefixText, 24);
            ScreenAdapter.setScaledTextSize(this.prefixText, 32);
            ScreenAdapter.setScaledMarginLeft(this.underline1, 24);
            ScreenAdapter.setScaledMarginRight(this.underline1, 24);
            ScreenAdapter.setScaledSize(this.underline1, 1, 32);
            ScreenAdapter.setScaledHeight(this.underline2, 1);
            ScreenAdapter.setScaledMarginHorizontal(this.underline2, 56);
            ScreenAdapter.setScaledMarginLeft(this.codeEdit, 24);
            ScreenAdapter.setScaledTextSize(this.codeEdit, 32);
        }
        if (submitFlags != 0) {
            // titleText is enabled from isAgreed, and the same flag goes to the background style
            // together with the two colours fetched above.
            this.titleText.setEnabled(submitEnabled);
            BindingAdapters.setBackgroundStyle(this.titleText, 8, 0, 0, 0, 0, 0, colorD31F1F, 0, colorD31F1F, 0, colorFFA6A6, 0, submitEnabled, 0, 0.0f);
        }
        if ((dirtyFlags & 0x610L) != 0) {
            // TextViewBindingAdapter.setText leaves phoneEdit untouched when its text already
            // matches phoneNumber.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.phoneEdit, phoneNumber);
        }
        if ((dirtyFlags & 0x601L) != 0) {
            // isLoginEnabled, possibly null, sets phoneEdit's enabled flag through
            // BindingAdapters.setEnabledFlag.
            BindingAdapters.setEnabledFlag(this.phoneEdit, loginEnabled);
        }
        if ((dirtyFlags & 0x600L) != 0) {
            // setTextWatcher calls the inverse listener from onTextChanged and the watcher from
            // afterTextChanged, so PhoneTextWatcher always reads a view model already holding the
            // new text. The same watcher instance serves both phoneEdit and codeEdit.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.phoneEdit, null, null, phoneTextWatcher, this.phoneNumberEditTextandroidTextAttrChanged);
            this.privacyCheckBox.setOnCheckedChangeListener(phonePrivacyListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.codeEdit, null, null, phoneTextWatcher, this.codeTextChangedAttrChanged);
        }
        if ((dirtyFlags & 0x680L) != 0) {
            // codeButtonText, null when there is no view model, becomes the send button label.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.sendCodeButton, codeButtonText);
        }
        if ((dirtyFlags & 0x608L) != 0) {
            // The colour comes from PhoneTextWatcher through DrawableUtils.getColor; a null field
            // became 0 through safeUnbox above.
            this.sendCodeButton.setTextColor(codeButtonColor);
        }
        if ((dirtyFlags & 0x640L) != 0) {
            // A null visibility is unboxed through the binding helper. The watcher only ever sets 0 or 8 here.
            this.clearIcon.setVisibility(ViewDataBinding.safeUnbox(clearIconVisibility));
        }
        if ((dirtyFlags & 0x602L) != 0) {
            // verifyCode flows back into codeEdit, with unchanged text skipped as for phoneEdit.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.codeEdit, verifyCode);
        }
        if ((dirtyFlags & 0x620L) != 0) {
            // isLoading, possibly null, sets codeEdit's enabled flag.
            BindingAdapters.setEnabledFlag(this.codeEdit, loading);
        }
        // This runs last on every pass so the included action bar flushes its own pending
        // bindings.
        executeBindingsOn(this.actionBar);
    }

    @Override
    public final void onItemClick(int sourceId, View view) {
        // Source 1 is the clear icon. Emptying phoneNumber raises 0x10, the rebind clears
        // phoneEdit, and the resulting text change lets PhoneTextWatcher hide the icon.
        if (sourceId == 1) {
            LoginPhoneVM loginPhoneVM = this.viewModel;
            if (loginPhoneVM != null) {
                ObservableField<String> phoneNumber = loginPhoneVM.phoneNumber;
                if ("" != phoneNumber.get()) {
                    phoneNumber.set("");
                }
            }
        } else if (sourceId == 2) {
            // Source 2 is sendCodeButton.
            LoginPhoneVM loginPhoneVM2 = this.viewModel;
            if (loginPhoneVM2 != null) {
                String phone = loginPhoneVM2.phoneNumber.get();
                // Request a code only for an 11-digit number while the button is not in its waiting colour.
                if (phone != null && phone.length() == 11 && !kotlin.jvm.internal.Intrinsics.areEqual(loginPhoneVM2.codeButtonColor.get(), DrawableUtils.getColor(ColorRes.color_969696))) {
                    // The request runs as a coroutine in the view model's viewModelScope, so it is
                    // cancelled when that view model is cleared, and the click handler returns at
                    // once.
                    BuildersKt.launch(ViewModelKt.getViewModelScope(loginPhoneVM2), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> GetCodeContinuationKt.getCodeContinuation(loginPhoneVM2, continuation));
                }
            }
        } else if (sourceId == 3) {
            // Source 3 is titleText: a LoginPhoneRequestAction for this view model goes to
            // checkAgreement with the clicked view. Any other source id does nothing.
            LoginPhoneVM loginPhoneVM3 = this.viewModel;
            if (loginPhoneVM3 != null) {
                loginPhoneVM3.checkAgreement(view, new LoginPhoneRequestAction(loginPhoneVM3));
            }
        }
    }

    /**
     * Recomputes the derived view model fields from phoneNumber and verifyCode after each edit of
     * either input; value must be set before the watcher is attached, as executeBindings does.
     */
    public static class PhoneTextWatcher implements androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged {
        public LoginPhoneVM value;

        @Override
        public void afterTextChanged(Editable editable) {
            LoginPhoneVM loginPhoneVM = this.value;
            CharSequence phone = loginPhoneVM.phoneNumber.get();
            // An empty or null phone hides the clear icon and disables the
            // phone-enabled flag.
            if (phone == null || kotlin.text.StringsKt.isBlank(phone)) {
                loginPhoneVM.clearIconVisibility.set(Integer.valueOf(View.GONE));
                loginPhoneVM.isLoginEnabled.set(false);
            } else {
                loginPhoneVM.clearIconVisibility.set(Integer.valueOf(View.VISIBLE));
                loginPhoneVM.isLoginEnabled.set(true);
            }
            // A non-blank code forces the clear icon visible even when the phone is blank. For
            // example, an empty phone with code "12" leaves the icon VISIBLE, isLoginEnabled false
            // and isLoading true.
            CharSequence code = loginPhoneVM.verifyCode.get();
            if (code == null || kotlin.text.StringsKt.isBlank(code)) {
                loginPhoneVM.isLoading.set(false);
            } else {
                loginPhoneVM.clearIconVisibility.set(Integer.valueOf(View.VISIBLE));
                loginPhoneVM.isLoading.set(true);
            }
            // Submitting needs an 11-digit phone number and a 4-digit code.
            String phoneText = loginPhoneVM.phoneNumber.get();
            // For example, an 11-character phone with a 3-character code sets isAgreed false, and
            // a fourth character sets it true. Only the lengths are checked.
            if (phoneText != null && phoneText.length() == 11) {
                String codeText = loginPhoneVM.verifyCode.get();
                if (codeText != null && codeText.length() == 4) {
                    loginPhoneVM.isAgreed.set(true);
                } else {
                    loginPhoneVM.isAgreed.set(false);
                }
            } else {
                loginPhoneVM.isAgreed.set(false);
            }
            String phoneCheck = loginPhoneVM.phoneNumber.get();
            boolean validPhone = phoneCheck != null && phoneCheck.length() == 11;
            // The send-code colour follows phone length only: 11 characters give D31F1F and any
            // other length gives BEBEBE.
            loginPhoneVM.codeButtonColor.set(DrawableUtils.getColor(validPhone ? ColorRes.color_D31F1F : ColorRes.color_BEBEBE));
        }
    }

    /**
     * Copies the check box state into agreedState, which is a separate field from the isAgreed
     * that the watcher drives from input lengths.
     */
    public static class PhonePrivacyListener implements CompoundButton.OnCheckedChangeListener {
        public LoginPhoneVM value;

        @Override
        public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
            this.value.agreedState.set(Boolean.valueOf(isChecked));
        }
    }
}
