/*
 * Binds a settings screen. It maps thirty-two binding slots, one of them an included action bar
 * header, attaches eight position-coded click listeners to rows and sets sizes and text on a full
 * binding pass. Every click ends in onItemClick, which uses the position to open a web page whose
 * address comes from the init info's service config, open the system app-details page, or set up a
 * dialog whose OK button calls into SettingViewModel. Until setViewModel or setVariable supplies a
 * model, each click case returns without acting. Init info comes from the session cache or,
 * failing that, from a blocking read in loadInitInfo.
 */
package app.mine.databinding;

import kotlinx.coroutines.BuildersKt;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.util.SparseIntArray;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import kotlinx.coroutines.Dispatchers;

import com.velvoria.android.ibase.bean.InitInfoBean;
import com.velvoria.android.ibase.bean.ServiceConfig;
import com.velvoria.android.mine.ui.setting.SettingViewModel;

import app.core.AppApplication;
import app.core.BindingAdapters;
import app.core.LayoutRes;
import app.databinding4.CardHeaderBinding;
import app.dialog.CommonDialogFragment;
import app.layout.ScreenAdapter;
import app.session.SessionManager;
import app.ui.util.InitInfoFetcher;
import app.binding.MineLayouts;
import app.mine.click.PositionClickListener;

import kotlin.jvm.internal.Ref;

/**
 * The class implements the listener interface itself, so each PositionClickListener built in the
 * constructor calls back into onItemClick with its fixed position.
 */
public class SettingBinding extends LayoutBinding
        implements PositionClickListener.OnItemClickListener {
    /**
     * There are thirty-two binding slots, and one of them is filled by an included layout rather
     * than a plain view.
     */
    public static final ViewDataBinding.IncludedLayouts includes = new ViewDataBinding.IncludedLayouts(32);
    /**
     * Null because every view is located through its binding tag, and none by id alone.
     */
    public static final SparseIntArray viewsWithIds = null;
    public final ConstraintLayout rootLayout;
    public final View dividerTop;
    public final TextView labelCache;
    public final ImageView iconCache;
    public final View dividerUpdate;
    public final TextView labelUpdate;
    public final ImageView iconUpdate;
    public final View dividerPrivacy;
    public final TextView labelPrivacy;
    /**
     * Each listener field holds a PositionClickListener created in the constructor;
     * executeBindings, not the field's name, decides which row it lands on.
     */
    public final View.OnClickListener privacyClickListener;
    public final TextView labelAgreement;
    public final View.OnClickListener agreementClickListener;
    public final ImageView iconAgreement;
    public final View.OnClickListener personalClickListener;
    public final TextView labelPersonal;
    public final ImageView iconPersonal;
    public final View.OnClickListener sdkClickListener;
    public final TextView labelSdk;
    public final ImageView iconSdk;
    public final View.OnClickListener permissionsClickListener;
    public final View.OnClickListener settingsClickListener;
    public final TextView labelPermissions;
    public final TextView labelVersionNumber;
    public final ImageView iconPermissions;
    public final View dividerBottom;
    public final View dividerLogout;
    public final TextView labelLogout;
    public final ImageView iconLogout;
    public final View.OnClickListener logoutClickListener;
    public final View.OnClickListener exitClickListener;

    /**
     * Bit 4 comes from invalidateAll, bit 2 from setViewModel and bit 1 from a header change;
     * executeBindings does its row setup only when bit 4 is present.
     */
    public long dirtyFlags = -1L;

    static {
        // Includes layout_action_bar inside the root (slot 0) and stores its binding in slot 31,
        // which the constructor passes on as the header binding.
        includes.setIncludes(
                0,
                new String[]{"layout_action_bar"},
                new int[]{31},
                new int[]{LayoutRes.layout_action_bar});
    }

    public SettingBinding(DataBindingComponent component, View root) {
        this(component, root, ViewDataBinding.mapBindings(component, root, 32, includes, viewsWithIds));
    }

    private SettingBinding(DataBindingComponent component, View root, Object[] objects) {
        // The single local field is the included header at index 0, the index that onFieldChange
        // switches on. Slots 1, 5, 27, 30, 21, 9, 13, 17 and 24 become the superclass's views in
        // parameter order.
        super(component, root, 1, (View) objects[1], (View) objects[5], (View) objects[27], (TextView) objects[30],
                (View) objects[21], (View) objects[9], (View) objects[13], (View) objects[17], (View) objects[24],
                (CardHeaderBinding) objects[31]);

        // The tags used by mapBindings are cleared once each view has been captured.
        this.topView.setTag(null);
        this.backView.setTag(null);
        this.checkBoxView.setTag(null);
        this.titleText.setTag(null);
        this.contentView.setTag(null);
        this.footerView.setTag(null);
        this.buttonView.setTag(null);
        this.dividerView.setTag(null);
        this.extraView.setTag(null);
        this.rootLayout = (ConstraintLayout) objects[0];
        this.rootLayout.setTag(null);
        this.dividerTop = (View) objects[10];
        this.dividerTop.setTag(null);
        this.labelCache = (TextView) objects[11];
        this.labelCache.setTag(null);
        this.iconCache = (ImageView) objects[12];
        this.iconCache.setTag(null);
        this.dividerUpdate = (View) objects[14];
        this.dividerUpdate.setTag(null);
        this.labelUpdate = (TextView) objects[15];
        this.labelUpdate.setTag(null);
        this.iconUpdate = (ImageView) objects[16];
        this.iconUpdate.setTag(null);
        this.dividerPrivacy = (View) objects[18];
        this.dividerPrivacy.setTag(null);
        this.labelPrivacy = (TextView) objects[19];
        this.labelPrivacy.setTag(null);
        this.labelAgreement = (TextView) objects[2];
        this.labelAgreement.setTag(null);
        this.iconAgreement = (ImageView) objects[20];
        this.iconAgreement.setTag(null);
        this.labelPersonal = (TextView) objects[22];
        this.labelPersonal.setTag(null);
        this.iconPersonal = (ImageView) objects[23];
        this.iconPersonal.setTag(null);
        this.labelSdk = (TextView) objects[25];
        this.labelSdk.setTag(null);
        this.iconSdk = (ImageView) objects[26];
        this.iconSdk.setTag(null);
        this.labelPermissions = (TextView) objects[28];
        this.labelPermissions.setTag(null);
        this.labelVersionNumber = (TextView) objects[29];
        this.labelVersionNumber.setTag(null);
        this.iconPermissions = (ImageView) objects[3];
        this.iconPermissions.setTag(null);
        this.dividerBottom = (View) objects[4];
        this.dividerBottom.setTag(null);
        this.dividerLogout = (View) objects[6];
        this.dividerLogout.setTag(null);
        this.labelLogout = (TextView) objects[7];
        this.labelLogout.setTag(null);
        this.iconLogout = (ImageView) objects[8];
        this.iconLogout.setTag(null);

        // Registers this instance on the root so DataBindingUtil.getBinding can find it.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // listeners
        this.personalClickListener = new PositionClickListener(this, 3);
        // Position numbers match the cases in onItemClick: 1 to 5 open service-config pages, 6
        // opens app settings, and 7 and 8 set up dialogs.
        this.privacyClickListener = new PositionClickListener(this, 1);
        this.logoutClickListener = new PositionClickListener(this, 7);
        this.permissionsClickListener = new PositionClickListener(this, 5);
        this.settingsClickListener = new PositionClickListener(this, 6);
        this.agreementClickListener = new PositionClickListener(this, 2);
        this.exitClickListener = new PositionClickListener(this, 8);
        this.sdkClickListener = new PositionClickListener(this, 4);
        // Called after the listener fields are assigned, so the requested rebind attaches non-null
        // listeners.
        invalidateAll();
    }

    /**
     * Runs for each row click. Positions outside 1 to 8 do nothing, and so does any click made
     * before a view model is set. Cases 1 to 5 differ only in which ServiceConfig getter supplies
     * the address.
     */
    @Override
    public final void onItemClick(int position, View view) {
        SettingViewModel owner;
        // Reused across cases: it holds a web address in cases 1 to 5 and the log message in case
        // 8.
        String privacyPolicy;
        switch (position) {
            case 1: {
                owner = settingViewModel;
                if ((owner == null ? false : true)) {

                    // The session copy is used first. The blocking read below happens only when
                    // that copy is null, and it holds up the click until storage answers.
                    InitInfoBean initInfo = SessionManager.initInfo;
                    if (initInfo == null) {
                        // Not cached in the session yet: read it from storage
                        Ref.ObjectRef item = new Ref.ObjectRef();

                        // The fetcher fills item.element, which is read straight after, so an empty
                        // store or a failed fetch leaves initInfo null.
                        initInfo = loadInitInfo(item);
                    }
                    // Starts empty so openWebPage always gets a non-null string, even when the
                    // init info, its service config or the privacy address is missing.
                    privacyPolicy = "";
                    if (initInfo != null) {
                        ServiceConfig serviceConfig = initInfo.getServiceConfig();
                        if (serviceConfig != null) {
                            privacyPolicy = serviceConfig.getPrivacyPolicy();
                            if (privacyPolicy == null) {
                                privacyPolicy = "";
                            }
                        }
                    }
                    owner.openWebPage(privacyPolicy);
                    return;
                }
                return;
            }
            // Same lookup as case 1, but it reads the user agreement address.
            case 2: {
                owner = settingViewModel;
                if ((owner == null ? false : true)) {

                    InitInfoBean initInfo = SessionManager.initInfo;
                    if (initInfo == null) {
                        Ref.ObjectRef item = new Ref.ObjectRef();

                        initInfo = loadInitInfo(item);
                    }
                    privacyPolicy = "";
                    if (initInfo != null) {
                        ServiceConfig serviceConfig = initInfo.getServiceConfig();
                        if (serviceConfig != null) {
                            privacyPolicy = serviceConfig.getUserAgreement();
                            if (privacyPolicy == null) {
                                privacyPolicy = "";
                            }
                        }
                    }
                    owner.openWebPage(privacyPolicy);
                    return;
                }
                return;
            }
            // Same lookup, but it reads the personal info address.
            case 3: {
                owner = settingViewModel;
                if ((owner == null ? false : true)) {

                    InitInfoBean initInfo = SessionManager.initInfo;
                    if (initInfo == null) {
                        Ref.ObjectRef item = new Ref.ObjectRef();

                        initInfo = loadInitInfo(item);
                    }
                    privacyPolicy = "";
                    if (initInfo != null) {
                        ServiceConfig serviceConfig = initInfo.getServiceConfig();
                        if (serviceConfig != null) {
                            privacyPolicy = serviceConfig.getPersonalInfo();
                            if (privacyPolicy == null) {
                                privacyPolicy = "";
                            }
                        }
                    }
                    owner.openWebPage(privacyPolicy);
                    return;
                }
                return;
            }
            // Same lookup, but it reads the SDK info address.
            case 4: {
                owner = settingViewModel;
                if ((owner == null ? false : true)) {

                    InitInfoBean initInfo = SessionManager.initInfo;
                    if (initInfo == null) {
                        Ref.ObjectRef item = new Ref.ObjectRef();

                        initInfo = loadInitInfo(item);
                    }
                    privacyPolicy = "";
                    if (initInfo != null) {
                        ServiceConfig serviceConfig = initInfo.getServiceConfig();
                        if (serviceConfig != null) {
                            privacyPolicy = serviceConfig.getSdkInfo();
                            if (privacyPolicy == null) {
                                privacyPolicy = "";
                            }
                        }
                    }
                    owner.openWebPage(privacyPolicy);
                    return;
                }
                return;
            }
            // Same lookup, but it reads the permissions scenario address.
            case 5: {
                owner = settingViewModel;
                if ((owner == null ? false : true)) {

                    InitInfoBean initInfo = SessionManager.initInfo;
                    if (initInfo == null) {
                        Ref.ObjectRef item = new Ref.ObjectRef();

                        initInfo = loadInitInfo(item);
                    }
                    privacyPolicy = "";
                    if (initInfo != null) {
                        ServiceConfig serviceConfig = initInfo.getServiceConfig();
                        if (serviceConfig != null) {
                            privacyPolicy = serviceConfig.getPermissionsScenario();
                            if (privacyPolicy == null) {
                                privacyPolicy = "";
                            }
                        }
                    }
                    owner.openWebPage(privacyPolicy);
                    return;
                }
                return;
            }
            // The view model is checked but not used; the intent goes straight through the
            // application context.
            case 6: {
                owner = settingViewModel;
                if ((owner == null ? false : true)) {

                    // Open the system details page of this app
                    Intent intent = new Intent();
                    Application application = AppApplication.instance;
                    // FLAG_ACTIVITY_NEW_TASK is required because an Application context has no
                    // activity task and cannot otherwise start an activity.
                    intent.addFlags(268435456);
                    intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                    // Builds a package: URI naming this app, which is the form the details
                    // settings action expects.
                    intent.setData(Uri.fromParts("package", application.getPackageName(), null));
                    application.startActivity(intent);
                    return;
                }
                return;
            }
            // Configures a builder for the dialog_zhu_xiao layout, centred and cancellable by
            // touching outside, with its OK button wired to onCancelAccountClick.
            case 7: {
                owner = settingViewModel;
                if ((owner != null ? true : false)) {

                    // Copied into a local because owner is assigned in several cases, so the
                    // lambda below cannot capture it.
                    SettingViewModel model = owner;
                    // Resolves the activity from the clicked view's context, and the dialog is
                    // tied to that activity.
                    final Activity activity = BindingAdapters.getActivity(view);
                    CommonDialogFragment.Builder builder = new CommonDialogFragment.Builder(activity);

                    builder.setGravity(Gravity.CENTER);
                    builder.setCanceledOnTouchOutside(true);
                    builder.setLayoutId(MineLayouts.dialog_zhu_xiao);
                    builder.setWidthRatio(0.0);
                    builder.setOkButton(null, clicked -> SettingViewModel.onCancelAccountClick(model, clicked));
                    builder.build();
                    return;
                }
                return;
            }
            // Sets the dialog's fields directly rather than through the builder. It then shows the
            // dialog only if the activity passes the validity check and is an AppCompatActivity.
            // OK calls onQuitLoginClick, and cancel has no listener.
            case 8: {
                owner = settingViewModel;
                if ((owner != null ? true : false)) {

                    // Same capture rule as case 7: this local shadows the field so that the lambda
                    // sees a value that never changes.
                    SettingViewModel settingViewModel = owner;
                    Activity activity = BindingAdapters.getActivity(view);
                    CommonDialogFragment dialog = new CommonDialogFragment();
                    dialog.windowGravity = Gravity.CENTER;
                    dialog.canceledOnTouchOutside = true;
                    dialog.layoutType = 2;
                    dialog.content = "确认要退出登录？";
                    View.OnClickListener listener =
                            clicked -> SettingViewModel.onQuitLoginClick(settingViewModel, clicked);
                    dialog.okText = "确认";
                    dialog.okListener = listener;
                    dialog.cancelText = "取消";
                    dialog.cancelListener = null;

                    // An activity that fails isActivityInvalid, and one that is not an
                    // AppCompatActivity, each leave a reason in privacyPolicy, which is logged
                    // below instead of showing the dialog.
                    if (BindingAdapters.isActivityInvalid(activity)) {
                        privacyPolicy = "activity为空";
                    } else {
                        Log.i("Builder", CommonDialogFragment.class.getSimpleName());
                        if (activity instanceof androidx.appcompat.app.AppCompatActivity) {
                            // The AppCompatActivity's fragment manager hosts the dialog, tagged
                            // with the class's simple name.
                            dialog.show(((androidx.appcompat.app.AppCompatActivity) activity).getSupportFragmentManager(), CommonDialogFragment.class.getSimpleName());
                            return;
                        }
                        privacyPolicy = "activity格式不正确";
                    }
                    Log.e("CommonDialogFragment", privacyPolicy);
                    return;
                }
                return;
            }
            default: {
                return;
            }
        }

    }


    /**
     * Runs the fetcher for the init_info key on the IO dispatcher and blocks the calling thread
     * until it finishes. It then returns whatever the fetcher left in item.element.
     */
    private static InitInfoBean loadInitInfo(Ref.ObjectRef item) {
        try {
            BuildersKt.runBlocking(Dispatchers.getIO(), new InitInfoFetcher(item, "init_info", InitInfoBean.class, null));
        } catch (InterruptedException e) {
            // Restores the interrupt flag; the method still returns item.element, which may be
            // null if the fetch did not finish.
            Thread.currentThread().interrupt();
        }
        return (InitInfoBean) item.element;
    }

    /**
     * Reads and clears the flags under the lock, so an invalidation that arrives during the pass
     * is kept for the next one.
     */
    @Override
    public void executeBindings() {
        long flags;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Only invalidateAll sets bit 4, so rows get their listeners and sizes on the first pass
        // and after later full invalidations. Passes with only bits 1 or 2 set skip this block.
        if ((flags & 4) != 0) {
            // Listener wiring: topView gets 1, backView 2, titleText 8, contentView 6, footerView
            // 3, buttonView 4, dividerView 5 and extraView 7.
            BindingAdapters.setOnClick(this.topView, this.privacyClickListener);
            ScreenAdapter.setHeight(this.topView, 112);
            ScreenAdapter.setMarginTop(this.topView, 18);
            BindingAdapters.setOnClick(this.backView, this.agreementClickListener);
            ScreenAdapter.setHeight(this.backView, 112);
            ScreenAdapter.setHeight(this.checkBoxView, 112);
            ScreenAdapter.setMarginTop(this.checkBoxView, 18);
            BindingAdapters.setOnClick(this.titleText, this.exitClickListener);
            ScreenAdapter.setHeight(this.titleText, 112);
            ScreenAdapter.setMarginTop(this.titleText, 18);
            ScreenAdapter.setTextSize(this.titleText, 32);
            BindingAdapters.setOnClick(this.contentView, this.settingsClickListener);
            ScreenAdapter.setHeight(this.contentView, 112);
            BindingAdapters.setOnClick(this.footerView, this.personalClickListener);
            ScreenAdapter.setHeight(this.footerView, 112);
            BindingAdapters.setOnClick(this.buttonView, this.sdkClickListener);
            ScreenAdapter.setHeight(this.buttonView, 112);
            BindingAdapters.setOnClick(this.dividerView, this.permissionsClickListener);
            ScreenAdapter.setHeight(this.dividerView, 112);
            BindingAdapters.setOnClick(this.extraView, this.logoutClickListener);
            ScreenAdapter.setHeight(this.extraView, 112);
            ScreenAdapter.setMarginTop(this.extraView, 18);
            // Divider lines are 1 tall and inset 48 on both sides; labels start 48 in and trailing
            // icons end 48 in.
            ScreenAdapter.setHeight(this.dividerTop, 1);
            ScreenAdapter.setHorizontalMargin(this.dividerTop, 48);
            ScreenAdapter.setMarginStart(this.labelCache, 48);
            ScreenAdapter.setTextSize(this.labelCache, 32);
            ScreenAdapter.setMarginEnd(this.iconCache, 48);
            ScreenAdapter.setHeight(this.dividerUpdate, 1);
            ScreenAdapter.setHorizontalMargin(this.dividerUpdate, 48);
            ScreenAdapter.setMarginStart(this.labelUpdate, 48);
            ScreenAdapter.setTextSize(this.labelUpdate, 32);
            ScreenAdapter.setMarginEnd(this.iconUpdate, 48);
            ScreenAdapter.setHeight(this.dividerPrivacy, 1);
            ScreenAdapter.setHorizontalMargin(this.dividerPrivacy, 48);
            ScreenAdapter.setMarginStart(this.labelPrivacy, 48);
            ScreenAdapter.setTextSize(this.labelPrivacy, 32);
            ScreenAdapter.setMarginStart(this.labelAgreement, 48);
            ScreenAdapter.setTextSize(this.labelAgreement, 32);
            ScreenAdapter.setMarginEnd(this.iconAgreement, 48);
            ScreenAdapter.setMarginStart(this.labelPersonal, 48);
            ScreenAdapter.setTextSize(this.labelPersonal, 32);
            ScreenAdapter.setMarginEnd(this.iconPersonal, 48);
            ScreenAdapter.setMarginStart(this.labelSdk, 48);
            ScreenAdapter.setTextSize(this.labelSdk, 32);
            ScreenAdapter.setMarginEnd(this.iconSdk, 48);
            ScreenAdapter.setMarginStart(this.labelPermissions, 48);
            ScreenAdapter.setTextSize(this.labelPermissions, 32);
            ScreenAdapter.setMarginEnd(this.labelVersionNumber, 48);
            ScreenAdapter.setTextSize(this.labelVersionNumber, 28);
            // The version label's text is fixed here on every full pass.
            this.labelVersionNumber.setText("V1.0.0");
            ScreenAdapter.setMarginEnd(this.iconPermissions, 48);
            ScreenAdapter.setHeight(this.dividerBottom, 1);
            ScreenAdapter.setHorizontalMargin(this.dividerBottom, 48);
            ScreenAdapter.setHeight(this.dividerLogout, 1);
            ScreenAdapter.setHorizontalMargin(this.dividerLogout, 48);
            ScreenAdapter.setMarginStart(this.labelLogout, 48);
            ScreenAdapter.setTextSize(this.labelLogout, 32);
            ScreenAdapter.setMarginEnd(this.iconLogout, 48);
        }
        // Sits outside the flag check, so the included header is executed on every pass, whatever
        // bits were set.
        executeBindingsOn(this.statusBinding);

    }

    /**
     * Forwards the owner to the header so the header's observed data follows the same lifecycle.
     */
    @Override
    public void setLifecycleOwner(LifecycleOwner owner) {
        super.setLifecycleOwner(owner);

        this.statusBinding.setLifecycleOwner(owner);
    }


    /**
     * Also reports the header's pending work, because header changes are flushed through this
     * binding's pass.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return (this.statusBinding.hasPendingBindings());

    }


    @Override
    public void invalidateAll() {
        // Overwrites rather than ORs, so any earlier bit, including the initial all-bits value, is
        // replaced by bit 4.
        synchronized (this) {
            this.dirtyFlags = 4;
        }

        // The header is invalidated before the rebind request so that both bind in the same pass.
        this.statusBinding.invalidateAll();
        requestRebind();

    }

    /**
     * Marks bit 2 and notifies property 14, the same id that setVariable routes here. No step in
     * executeBindings reads the model; onItemClick reads the field at click time.
     */
    public void setViewModel(SettingViewModel vm) {
        this.settingViewModel = vm;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(14);

        super.requestRebind();

    }

    /**
     * Only id 14 is accepted; any other id returns false so callers can tell the value was not
     * used.
     */
    @Override
    public boolean setVariable(int index, Object localFieldObject) {
        boolean handled = true;
        if (14 == index) {
            setViewModel((SettingViewModel) localFieldObject);
        } else
            handled = false;
        return handled;
    }


    /**
     * Index 0 is the included header, registered as the single local field, and its changes go to
     * onChangeState.
     */
    @Override
    public boolean onFieldChange(int index, Object localFieldObject, int fieldId) {
        switch (index) {
            case 0:
                CardHeaderBinding header = (CardHeaderBinding) localFieldObject;
                return onChangeState(fieldId);
        }
        return false;
    }


    /**
     * Only field id 0 marks bit 1 and reports the change; any other id returns false and is
     * ignored.
     */
    public final boolean onChangeState(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x1;
            }
            return true;
        }
        return false;
    }
}
