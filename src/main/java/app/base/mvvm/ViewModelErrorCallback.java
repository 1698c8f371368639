/*
 * Wraps a result callback for a view model. The inner callback, which may be null, runs first, and
 * then the loading state is dismissed without showing the error. Any success sets isReady, and
 * debouncer records whether a failure came before the first success.
 */
package app.base.mvvm;

import com.velvoria.android.ibase.mvvm.BaseViewModel;

import app.net.client.ResultCallback;

public final class ViewModelErrorCallback implements ResultCallback {

    public final ResultCallback callback;

    public final BaseViewModel viewModel;

    public ViewModelErrorCallback(ResultCallback callback, BaseViewModel baseViewModel) {
        this.callback = callback;
        this.viewModel = baseViewModel;
    }

    @Override
    public void onFailure(String error) {
        ResultCallback resultCallback = this.callback;
        if (resultCallback != null) {
            resultCallback.onFailure(error);
        }
        this.viewModel.dismissLoadingWithMessage(error, false);
        // Example: if the first request fails, debouncer becomes 1; a later success sets it to 0
        // and isReady to true, and failures after that store 0.
        if(!this.viewModel.isReady) {
            this.viewModel.debouncer.set(1);
        } else {
            this.viewModel.debouncer.set(0);
        }
    }

    @Override
    public void onSuccess(Object result) {
        ResultCallback resultCallback = this.callback;
        if (resultCallback != null) {
            resultCallback.onSuccess(result);
        }
        this.viewModel.dismissLoading(false);
        this.viewModel.debouncer.set(0);
        this.viewModel.isReady = true;
    }
}
