/*
 * Gates a login action behind an agreement check. When agreedState is not true, it loads the
 * service config, from session memory or else by a blocking fetch on the IO dispatcher. It then
 * builds an HTML dialog linking the privacy policy and user agreement and shows it. Confirming
 * posts a checkbox event and then runs the deferred callback. Subclasses supply the event handler
 * and model types, and agreedState is read here but never written in this class.
 */
package com.velvoria.android.login.ui.loginHome;

import kotlinx.coroutines.BuildersKt;

import android.app.Activity;
import android.app.Application;
import android.util.Log;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.ObservableField;

import kotlinx.coroutines.Dispatchers;

import com.velvoria.android.common.mvvm.CommonViewModel;
import com.velvoria.android.ibase.bean.InitInfoBean;
import com.velvoria.android.ibase.bean.ServiceConfig;

import app.client.core.common.StringRes;
import app.common.mvvm.coroutines.AppInitRepository;
import app.core.AppApplication;
import app.core.BindingAdapters;
import app.session.SessionManager;
import app.dialog.CommonDialogFragment;
import app.ui.util.InitInfoFetcher;
import app.login.home.LoginHomeCheckboxHandler;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

import java.net.URLEncoder;
import java.util.Arrays;

public abstract class LoginCommonVM<Event extends LoginHomeCheckboxHandler, Model extends AppInitRepository> extends CommonViewModel<Event, Model> {

    public ObservableField<Boolean> agreedState = new ObservableField<>(false);

    /**
     * The callback runs at once unless agreedState is exactly false; a null state also takes the
     * direct path. Otherwise it runs only from the dialog's confirm button, never on cancel or
     * when no dialog can be shown.
     */
    public final void checkAgreement(View view, Function0<Unit> callback) {
        if(Intrinsics.areEqual(agreedState.get(), false)) {
            InitInfoBean initInfo = SessionManager.initInfo;
            if(initInfo == null) {
                // not held in memory yet: fetch it under the "init_info" key
                Ref.ObjectRef result = new Ref.ObjectRef();
                try {
                    // runBlocking holds the calling thread until the fetcher finishes; the fetcher
                    // receives result, whose element is read back right after.
                    BuildersKt.runBlocking(Dispatchers.getIO(), new InitInfoFetcher(result, "init_info", InitInfoBean.class, null));
                } catch (InterruptedException e) {
                    // Restores the interrupt flag; execution continues and reads whatever result
                    // holds, so a null there leads to the empty-url links below.
                    Thread.currentThread().interrupt();
                }
                initInfo = (InitInfoBean) result.element;
            }
            ServiceConfig serviceConfig;
            if(initInfo == null) {
                serviceConfig = null;
            } else {
                serviceConfig = initInfo.getServiceConfig();
            }
            Activity activity = BindingAdapters.getActivity(view);
            CommonDialogFragment dialog = new CommonDialogFragment();
            dialog.layoutType = 3;
            dialog.title = "服务协议和隐私政策";

            Application application = AppApplication.instance;
            String string = application.getString(StringRes.permission_pricacy_login1);
            // Both links are built from an empty url when no service config is present.
            Object[] args = new Object[]{Intrinsics.stringPlus("velvoria://common/system/webview?url=", (Object) URLEncoder.encode(serviceConfig == null ? "" : serviceConfig.getPrivacyPolicy())),
                    Intrinsics.stringPlus("velvoria://common/system/webview?url=", (Object) URLEncoder.encode(serviceConfig == null ? "" : serviceConfig.getUserAgreement()))};
            // Arguments go privacy policy first, then user agreement, filling the placeholders of
            // permission_pricacy_login1 in that order; each url is URL-encoded so it stays one
            // query parameter value.
            String format = String.format(string, Arrays.copyOf(args, args.length));

            dialog.content = format;
            // The formatted text carries link markup, so the dialog is told to render it as HTML.
            dialog.useHtml = true;
            dialog.cancelText = "不同意";
            // Cancelling runs nothing here: agreedState stays false and the callback is dropped.
            dialog.cancelListener = null;

            // The checkbox event is posted before the deferred action, so its handler sees the
            // agreement before login continues.
            View.OnClickListener listener = v -> {
                this.postViewModelEvent("check_checkbox");
                callback.invoke();
            };
            dialog.okText = "同意并登录";
            dialog.okListener = listener;

            String message;
            // With no usable activity, or one that is not an AppCompatActivity, no dialog appears
            // and only an error is logged; the callback then never runs.
            if(BindingAdapters.isActivityInvalid(activity)) {
                message = "activity为空";
            } else {
                Log.i("Builder", CommonDialogFragment.class.getSimpleName());
                if(activity instanceof AppCompatActivity) {
                    // A support FragmentManager is required to show the DialogFragment; the return
                    // skips the error log below.
                    dialog.show(((AppCompatActivity) activity).getSupportFragmentManager(), CommonDialogFragment.class.getSimpleName());
                    return;
                }
                message = "activity格式不正确";
            }
            Log.e("CommonDialogFragment", message);
        } else {
            callback.invoke();
        }
    }

}
