package com.velvoria.android.ui.splash;

import com.velvoria.android.ibase.dialog.IBaseDialogViewModel;

import app.common.mvvm.coroutines.AppInitRepository;

/**
 * View model of the privacy agreement dialog; the dialog's links come from the init info.
 */
public class PrivacyAgreementDialogVM extends IBaseDialogViewModel<AppInitRepository> {

    @Override
    public AppInitRepository createModel() {
        // Each dialog view model gets its own repository.
        return new AppInitRepository();
    }
}
