/*
 * Login home screen opened through its router path without an existing session. View setup
 * resolves the service config the same way LoginCommonVM does. Only when both the agreement and
 * privacy urls are non-empty does it fill the privacy text view with HTML links and make them
 * tappable. Once views are ready, it listens on a LiveEventBus channel for a code. For each
 * non-empty code, it starts a coroutine in the view model's scope that fetches account info for
 * that code.
 */
package com.velvoria.android.login.ui.loginHome;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import app.login.home.GetWechatInfoContinuationKt;

import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.widget.TextView;

import androidx.lifecycle.ViewModelKt;

import kotlinx.coroutines.Dispatchers;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.velvoria.android.ibase.bean.InitInfoBean;
import com.velvoria.android.ibase.bean.ServiceConfig;

import app.common.mvvm.coroutines.BaseLoginMvvmActivity;
import app.session.SessionManager;
import app.ui.util.InitInfoFetcher;
import app.core.LayoutRes;
import app.client.core.login.StringRes;
import app.login.bindphone.LoginHomeBinding;

import java.net.URLEncoder;
import java.util.Arrays;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

@Route(
   path = "/login/index"
)
public final class LoginHomeActivity extends BaseLoginMvvmActivity<LoginHomeBinding, LoginHomeVM> {

   @Override
   public void initViews() {
      super.initViews();
      InitInfoBean initInfo = SessionManager.initInfo;
      if(initInfo == null) {
         // not held in memory yet: fetch it under the "init_info" key
         Ref.ObjectRef result = new Ref.ObjectRef();
         try {
            // Blocks the current thread until the fetch completes; the bean is then read from
            // result.element.
            BuildersKt.runBlocking(Dispatchers.getIO(), new InitInfoFetcher(result, "init_info", InitInfoBean.class, null));
         } catch (InterruptedException e) {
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
      // Both urls must be non-empty; otherwise the text view keeps its layout content and no links
      // are added.
      if(serviceConfig != null && !TextUtils.isEmpty(serviceConfig.getUserAgreement())
              && !TextUtils.isEmpty(serviceConfig.getPrivacyPolicy())) {
         String string = this.getString(StringRes.permission_pricacy_login);
         // Here the agreement link comes first and the privacy link second, matching
         // permission_pricacy_login, which is a different resource and webview route from the
         // dialog in LoginCommonVM.
         Object[] args = new Object[]{Intrinsics.stringPlus("velvoria://common/webview?url=", (Object) URLEncoder.encode(serviceConfig.getUserAgreement())), Intrinsics.stringPlus("velvoria://common/webview?url=", (Object) URLEncoder.encode(serviceConfig.getPrivacyPolicy()))};
         String format = String.format(string, Arrays.copyOf(args, args.length));
         // The single-argument fromHtml turns anchor tags into URLSpans.
         Spanned fromHtml = Html.fromHtml(format);
         LoginHomeBinding binding = this.binding;
         TextView textView = null;
         if(binding != null) {
            textView = binding.privacyText;
         }

         if(textView != null) {
            textView.setText(fromHtml);
         }

         // The binding is re-read and null-checked before each use, so a missing binding skips
         // that step instead of throwing.
         binding = this.binding;
         textView = null;
         if(binding != null) {
            textView = binding.privacyText;
         }

         if(textView != null) {
            // Without LinkMovementMethod the links are displayed but tapping them does nothing.
            textView.setMovementMethod(LinkMovementMethod.getInstance());
         }
      }
   }

   @Override
   public int getLayoutId() {
      return LayoutRes.activity_login_home;
   }

   @Override
   public boolean requiresLogin() {
      return false;
   }

   @Override
   public Class<LoginHomeVM> getViewModelClass() {
      return LoginHomeVM.class;
   }

   @Override
   public void onViewsReady() {
      // The observer is tied to this activity's lifecycle, so codes are delivered only while it is
      // active and the subscription ends on destroy.
      LiveEventBus.get("wechat_lgoin", String.class).observe(this, (code) -> {
         if(!TextUtils.isEmpty(code)) {
            LoginHomeVM vm = this.viewModel;
            if(vm != null) {
               // The coroutine lives in viewModelScope, so it outlives activity recreation and is
               // cancelled only when the view model is cleared; a null view model drops the code.
               BuildersKt.launch(ViewModelKt.getViewModelScope(vm), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> GetWechatInfoContinuationKt.getWechatInfo(vm, code, continuation));
            }
         }
      });
   }
}
