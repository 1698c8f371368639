/*
 * Screen under its router path that shows the login-code layout backed by LoginCodeVM; it needs no
 * session, adds nothing to base view setup, and uses an untyped ViewDataBinding with no generated
 * fields.
 */
package com.velvoria.android.login.ui.logincode;

import androidx.databinding.ViewDataBinding;

import com.alibaba.android.arouter.facade.annotation.Route;

import app.common.mvvm.coroutines.BaseLoginMvvmActivity;
import app.core.LayoutRes;

@Route(
   path = "/login/kouLink"
)
public final class LoginCodeActivity extends BaseLoginMvvmActivity<ViewDataBinding, LoginCodeVM> {

   @Override
   public void initViews() {
      super.initViews();
   }

   @Override
   public int getLayoutId() {
      return LayoutRes.activity_login_code;
   }

   @Override
   public boolean requiresLogin() {
      return false;
   }

   @Override
   public Class<LoginCodeVM> getViewModelClass() {
      return LoginCodeVM.class;
   }

}
