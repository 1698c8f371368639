package com.velvoria.android.ui.splash;

import android.os.Bundle;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.velvoria.android.R;

import app.base.mvvm.BaseMvvmActivity;
import app.dialog.CommonDialogFragment;
import h.j.a.main.splash.SplashViewClickListener;

/**
 * The launcher: loads the init info, then opens the main screen, after the user has agreed to the
 * privacy agreement (asked on the first start).
 */
public class SplashActivity extends BaseMvvmActivity<ViewDataBinding, SplashViewModel> {

    /** The splash while it is shown; the main screen finishes it. */
    public static SplashActivity instance;

    @Override
    public int getLayoutId() {
        return R.layout.activity_splash;
    }

    @Override
    public Class<SplashViewModel> getViewModelClass() {
        return SplashViewModel.class;
    }

    @Override
    public void onCreate(Bundle bundle) {
        // Set before super.onCreate, so the field is already there while the base class builds the
        // view and view model.
        instance = this;
        super.onCreate(bundle);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Only cleared if no newer splash has taken the field since.
        if (instance == this) {
            instance = null;
        }
    }

    /**
     * The privacy agreement, which the user can only agree to or leave the app.
     */
    public void showPrivacyAgreementDialog() {
        CommonDialogFragment dialog = new CommonDialogFragment();
        dialog.layoutId = R.layout.privacy_agreement_dialog;
        dialog.viewModelClass = PrivacyAgreementDialogVM.class;
        // Neither back nor an outside tap closes the dialog; the user can only leave through its
        // two buttons.
        dialog.cancelable = false;
        dialog.canceledOnTouchOutside = false;
        dialog.widthRatio = 0.8;
        // The view model stores the agreement and then opens the main screen.
        dialog.okListener = view -> viewModel.agree();
        dialog.cancelListener = SplashViewClickListener.INSTANCE;
        dialog.show(this);
    }

    /**
     * "Disagree and leave": the app ends.
     */
    public static void onViewClicked(View view) {
        if (instance != null) {
            instance.finish();
        }
        // The process ends even when no splash is set.
        System.exit(0);
    }
}
