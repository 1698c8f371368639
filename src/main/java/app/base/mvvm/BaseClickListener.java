/*
 * A click listener built around a base view model; attaching it to a view makes clicks on that
 * view have no effect.
 */
package app.base.mvvm;

import android.view.View;

import com.velvoria.android.ibase.mvvm.BaseViewModel;

public final class BaseClickListener implements View.OnClickListener {

    private final BaseViewModel viewModel;

    public BaseClickListener(BaseViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void onClick(View view) {
        // Intentionally does nothing.
    }
}
