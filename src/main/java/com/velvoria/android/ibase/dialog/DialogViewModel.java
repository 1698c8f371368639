package com.velvoria.android.ibase.dialog;

import app.base.mvvm.BaseModel;

/**
 * The view model of a dialog that names none of its own.
 */
public class DialogViewModel extends IBaseDialogViewModel<BaseModel> {

    @Override
    public BaseModel createModel() {
        // A plain BaseModel, used by dialogs that need no model of their own.
        return new BaseModel();
    }
}
