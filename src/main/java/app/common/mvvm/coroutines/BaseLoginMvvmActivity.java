/*
 * Base activity whose view model starts a logged-in task each time the screen resumes, with an
 * onViewsReady hook that runs right after the base initViews.
 */
package app.common.mvvm.coroutines;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelKt;

import kotlinx.coroutines.Dispatchers;

import com.velvoria.android.common.mvvm.CommonViewModel;

import app.core.BindingAdapters;
import app.base.mvvm.BaseMvvmActivity;
import app.session.SessionManager;

public abstract class BaseLoginMvvmActivity<BINDING extends ViewDataBinding, VIEWMODEL extends CommonViewModel<?, ?>>
        extends BaseMvvmActivity<BINDING, VIEWMODEL> {

    // whether onResume starts the logged-in task of the view model
    public boolean requiresLogin() {
        return true;
    }

    @Override
    public void initViews() {
        super.initViews();
        onViewsReady();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Both conditions are checked on every resume, so the task is launched again each time the
        // activity returns while logged in; a subclass returns false from requiresLogin to skip
        // it.
        if (requiresLogin() && SessionManager.instance.isLoggedIn()) {
            VIEWMODEL viewmodel = viewModel;
            if (viewmodel != null) {
                // The task runs on the IO dispatcher in the view model's scope, so it is cancelled
                // when the view model is cleared, not when the activity pauses.
                BuildersKt.launch(ViewModelKt.getViewModelScope(viewmodel), Dispatchers.getIO(), CoroutineStart.DEFAULT, (scope, continuation) -> new OnResumeBlock(viewmodel, this).execute(continuation));
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    public void onViewsReady() {
    }
}
