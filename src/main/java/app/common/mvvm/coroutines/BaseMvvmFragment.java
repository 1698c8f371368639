/*
 * Adds an afterInitViews hook for subclasses; it runs at the end of the base initStatusBar, after
 * the parent class's own status-bar setup.
 */
package app.common.mvvm.coroutines;

import androidx.databinding.ViewDataBinding;

import com.velvoria.android.common.mvvm.CommonViewModel;


public abstract class BaseMvvmFragment<BINDING extends ViewDataBinding, VIEWMODEL extends CommonViewModel<?, ?>>
        extends app.base.mvvm.BaseMvvmFragment<BINDING, VIEWMODEL> {

    @Override
    public void initStatusBar() {
        super.initStatusBar();
        afterInitViews();
    }

    public void afterInitViews() {
    }

}
