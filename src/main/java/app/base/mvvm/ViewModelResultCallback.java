/*
 * Sends success or failure to an optional inner callback first, then closes the view model's
 * loading state, passing showError through. Unlike ViewModelErrorCallback, it never touches
 * isReady or debouncer.
 */
package app.base.mvvm;

import com.velvoria.android.ibase.mvvm.BaseViewModel;

import app.net.client.ResultCallback;

public final class ViewModelResultCallback implements ResultCallback {

    public final ResultCallback callback;

    public final BaseViewModel viewModel;

    /**
     * Fixed at construction; both outcomes pass it on, and on failure the error text goes along as
     * well.
     */
    public final boolean showError;

    public ViewModelResultCallback(ResultCallback callback, BaseViewModel viewModel, boolean showError) {
        this.callback = callback;
        this.viewModel = viewModel;
        this.showError = showError;
    }

    @Override
    public void onSuccess(Object result) {
        ResultCallback resultCallback = this.callback;
        if (resultCallback != null) {
            resultCallback.onSuccess(result);
        }
        this.viewModel.dismissLoading(this.showError);
    }

    @Override
    public void onFailure(String error) {
        ResultCallback resultCallback = this.callback;
        if (resultCallback != null) {
            resultCallback.onFailure(error);
        }
        this.viewModel.dismissLoadingWithMessage(error, this.showError);
    }
}
