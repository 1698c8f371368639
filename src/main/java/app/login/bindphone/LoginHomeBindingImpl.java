/*
 * Binds a LoginHomeVM into the login home layout and forwards header clicks to it. Changes arrive
 * as bits in mDirtyFlags: 1 when the included action bar reports a change, 2 when setViewModel
 * swaps the view model, and 4 from invalidateAll. executeBindings takes and clears those bits
 * under the instance lock and applies only the groups they select. Layout scaling and the header
 * click run on a full rebind, the privacy check box listener is reattached on bit 2 or 4, and the
 * action bar's own bindings run last on every pass.
 */
package app.login.bindphone;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.velvoria.android.login.ui.loginHome.LoginHomeVM;

import app.core.BindingAdapters;
import app.core.LayoutRes;
import app.databinding4.CardHeaderBinding;
import app.layout.ScreenAdapter;
import app.mobile.client.login.BindPhoneIds;
import app.mobile.client.login.ColorRes;
import app.login.click.OnClickDispatcher;
import app.login.home.WechatLoginAction;

public class LoginHomeBindingImpl extends LoginHomeBinding implements OnClickDispatcher.ClickHandler {
    /**
     * There are seven binding slots: slot 0 is the root and slot 5 receives the layout_action_bar
     * include.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(7);
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;
    public HomePrivacyListener mViewModelHomePrivacyListener;
    public final ConstraintLayout mboundView0;
    public final TextView statusText;
    public final View.OnClickListener mCallback1;

    static {
        sIncludes.setIncludes(0, new String[]{"layout_action_bar"}, new int[]{5}, new int[]{LayoutRes.layout_action_bar});
        sViewsWithIds = new SparseIntArray();
        // tv_privacy is looked up by id into slot 6, which the constructor passes on as
        // privacyText.
        sViewsWithIds.put(BindPhoneIds.tv_privacy, 6);
    }

    public LoginHomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private LoginHomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots map to fields as 2 header, 5 action bar, 4 check box, 1 logo and 6 privacy text.
        // The single local field, id 0, belongs to the action bar.
        super(bindingComponent, root, 1, (View) bindings[2], (CardHeaderBinding) bindings[5], (CheckBox) bindings[4], (ImageView) bindings[1], (TextView) bindings[6]);
        // All bits are set (-1) so the first pass counts as dirty before invalidateAll() narrows it to the
        // full-rebind bit.
        this.mDirtyFlags = -1;
        this.headerView.setTag(null);
        this.privacyCheckBox.setTag(null);
        this.logoImage.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.statusText = (TextView) bindings[3];
        this.statusText.setTag(null);
        // Tagging the root with this binding lets DataBindingUtil.getBinding(root) return it.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Source id 1 is the only click source created here, so onItemClick ignores sourceId.
        this.mCallback1 = new OnClickDispatcher(this, 1);
        // invalidateAll() must run last, after every view field and click callback is assigned, because it
        // schedules the first bind.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work inside the included action bar also counts as pending for this binding.
        if (this.actionBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This replaces the flags rather than ORing into them, and bit 4 alone selects every
            // group in executeBindings.
            this.mDirtyFlags = 4;
        }
        // The included binding is invalidated too, because its bindings run through
        // executeBindingsOn at the end of each pass.
        this.actionBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId != 0) {
            return false;
        }
        return onChangeActionBar(fieldId);
    }

    public final boolean onChangeActionBar(int fieldId) {
        // Property id 0 is the whole-object change notification; any other id is reported as
        // unhandled.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            // Bit 1 selects none of the view groups in executeBindings; only
            // executeBindingsOn(actionBar) reacts to it.
            this.mDirtyFlags |= 1;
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
        setViewModel((LoginHomeVM) value);
        return true;
    }

    public void setViewModel(LoginHomeVM loginHomeVM) {
        this.viewModel = loginHomeVM;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        // Observers of this binding are told the variable changed, and requestRebind then
        // schedules executeBindings with bit 2 set.
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        int backgroundColor;
        long dirtyFlags;
        HomePrivacyListener homePrivacyListener;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            // Flags are copied and cleared under the lock, so a change raised during binding sets
            // fresh bits for the next pass instead of being lost.
            this.mDirtyFlags = 0;
        }
        LoginHomeVM loginHomeVM = this.viewModel;
        // 0x4: full rebind, 0x2: view model changed
        if ((dirtyFlags & 4) != 0) {
            backgroundColor = ColorRes.color_07C160;
        } else {
            // The 0 is never used, because the only block that reads the colour is guarded by the
            // same bit.
            backgroundColor = 0;
        }
        // For example, setViewModel(null) gives flags 2, so the listener stays null and the check
        // box listener is removed below.
        if ((dirtyFlags & 6) == 0 || loginHomeVM == null) {
            homePrivacyListener = null;
        } else {
            // One listener instance is kept and repointed at the current view model rather than
            // recreated on each pass.
            homePrivacyListener = this.mViewModelHomePrivacyListener;
            if (homePrivacyListener == null) {
                homePrivacyListener = new HomePrivacyListener();
                this.mViewModelHomePrivacyListener = homePrivacyListener;
            }
            homePrivacyListener.value = loginHomeVM;
        }
        if ((dirtyFlags & 4) != 0) {
            // These run on a full rebind only: header click routing plus screen-scaled margins,
            // sizes and text size, none of which read the view model.
            BindingAdapters.setOnClick(this.headerView, this.mCallback1);
            ScreenAdapter.setScaledMarginTop(this.headerView, 80);
            BindingAdapters.setBackgroundStyle(this.headerView, 8, 0, 0, 0, 0, 0, 0, 0, 0, 0, backgroundColor, 0, false, 0, 0.0f);
            ScreenAdapter.setScaledSize(this.headerView, 640, 88);
            ScreenAdapter.setScaledMarginTop(this.logoImage, 184);
            ScreenAdapter.setScaledSize(this.logoImage, 128, 128);
            ScreenAdapter.setScaledTextSize(this.statusText, 32);
        }
        if ((dirtyFlags & 6) != 0) {
            this.privacyCheckBox.setOnCheckedChangeListener(homePrivacyListener);
        }
        // This runs last on every pass so the included action bar flushes its own pending
        // bindings.
        executeBindingsOn(this.actionBar);
    }

    @Override
    public final void onItemClick(int sourceId, View view) {
        LoginHomeVM loginHomeVM = this.viewModel;
        // Without a view model the click is dropped; otherwise checkAgreement receives the clicked
        // view and WechatLoginAction.INSTANCE.
        if (loginHomeVM != null) {
            loginHomeVM.checkAgreement(view, WechatLoginAction.INSTANCE);
        }
    }

    /**
     * Copies the check box state into the view model's agreedState; executeBindings sets value
     * before attaching the listener.
     */
    public static class HomePrivacyListener implements CompoundButton.OnCheckedChangeListener {
        public LoginHomeVM value;

        @Override
        public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
            this.value.agreedState.set(Boolean.valueOf(isChecked));
        }
    }
}
