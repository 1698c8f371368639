/*
 * Phone login screen under its router path, needing no session. View setup takes the service
 * config from session memory or, failing that, from a blocking fetch on the IO dispatcher. Only
 * when both the user agreement and privacy policy urls are non-empty does it format them into
 * HTML, set the result on the privacy text view and enable link taps. All other screen state lives
 * in LoginPhoneVM.
 */
package com.velvoria.android.login.ui.loginphone;

import kotlinx.coroutines.BuildersKt;

import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.widget.TextView;

import kotlinx.coroutines.Dispatchers;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.velvoria.android.ibase.bean.InitInfoBean;
import com.velvoria.android.ibase.bean.ServiceConfig;

import app.common.mvvm.coroutines.BaseLoginMvvmActivity;
import app.session.SessionManager;
import app.ui.util.InitInfoFetcher;
import app.core.LayoutRes;
import app.client.core.login.StringRes;
import app.login.bindphone.LoginPhoneBinding;

import java.net.URLEncoder;
import java.util.Arrays;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

@Route(
        path = "/login/bindNumber"
)
public final class LoginPhoneActivity extends BaseLoginMvvmActivity<LoginPhoneBinding, LoginPhoneVM> {


    @Override
    public void initViews() {
        super.initViews();
        InitInfoBean initInfo = SessionManager.initInfo;
        if(initInfo == null) {
            // not held in memory yet: fetch it under the "init_info" key
            Ref.ObjectRef result = new Ref.ObjectRef();
            try {
                // The thread waits here for the fetch; the fetched bean is then read back from
                // result.element.
                BuildersKt.runBlocking(Dispatchers.getIO(), new InitInfoFetcher(result, "init_info", InitInfoBean.class, null));
            } catch (InterruptedException e) {
                // Keeps the interrupt status; the method then carries on with a possibly null
                // result, which skips the links.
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
        if(serviceConfig != null && !TextUtils.isEmpty(serviceConfig.getUserAgreement())
                && !TextUtils.isEmpty(serviceConfig.getPrivacyPolicy())) {
            String string = this.getString(StringRes.permission_pricacy_login);
            // The agreement url fills the first placeholder and the privacy url the second;
            // encoding keeps characters such as & or ? inside the single url parameter.
            Object[] args = new Object[]{Intrinsics.stringPlus("velvoria://common/webview?url=", (Object) URLEncoder.encode(serviceConfig.getUserAgreement())), Intrinsics.stringPlus("velvoria://common/webview?url=", (Object) URLEncoder.encode(serviceConfig.getPrivacyPolicy()))};
            String format = String.format(string, Arrays.copyOf(args, args.length));
            Spanned fromHtml = Html.fromHtml(format);
            LoginPhoneBinding binding = this.binding;
            TextView privacyTextLeft = null;
            if(binding != null) {
                privacyTextLeft = binding.privacyText;
            }

            if(privacyTextLeft != null) {
                privacyTextLeft.setText(fromHtml);
            }

            // The binding is fetched and checked again before the second use; if it is null at
            // either point, that step is skipped.
            binding = this.binding;
            privacyTextLeft = null;
            if(binding != null) {
                privacyTextLeft = binding.privacyText;
            }

            if(privacyTextLeft != null) {
                // Makes the URLSpans produced by fromHtml respond to taps.
                privacyTextLeft.setMovementMethod(LinkMovementMethod.getInstance());
            }
        }

    }

    @Override
    public int getLayoutId() {
        return LayoutRes.activity_login_phone;
    }

    @Override
    public boolean requiresLogin() {
        return false;
    }

    @Override
    public Class<LoginPhoneVM> getViewModelClass() {
        return LoginPhoneVM.class;
    }
}
