/*
 * Base fragment with the same binding and view model setup as the activity base, done in
 * onCreateView and kept so that a recreated view reuses the binding. By default the view model is
 * scoped to the host activity, which lets the activity and sibling fragments share it. An
 * ImmersionProxy receives the fragment's lifecycle and visibility callbacks and calls back into
 * the ImmersionOwner methods here, so the status bar styling is applied again whenever the
 * fragment becomes visible. Each pause dismisses a showing loading dialog.
 */
package app.base.mvvm;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import app.core.ResourceColors;
import app.core.ViewIds;
import app.dialog.LoadingDialog;
import app.ui.util.DisplayUtils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.gyf.immersionbar.ImmersionBar;
import com.velvoria.android.ibase.mvvm.BaseViewModel;

import androidx.databinding.DataBindingUtil;

import com.gyf.immersionbar.components.ImmersionOwner;
import com.gyf.immersionbar.components.ImmersionProxy;

public abstract class BaseMvvmFragment<BINDING extends ViewDataBinding, VIEWMODEL extends BaseViewModel<? extends Object,? extends Object>> extends Fragment implements ImmersionOwner {

    public BINDING binding;
    public VIEWMODEL viewModel;
    public Bundle arguments;

    /**
     * onPause dismisses this dialog when it is non-null and showing.
     */
    public LoadingDialog loadingDialog;
    /**
     * Created with this fragment as its owner; the lifecycle overrides below forward to it so it
     * can call the ImmersionOwner callbacks.
     */
    public final ImmersionProxy lazyHelper = new ImmersionProxy(this);


    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Show and hide done through a fragment transaction arrive here rather than through
        // setUserVisibleHint, so both paths feed the proxy.
        lazyHelper.onHiddenChanged(hidden);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // onLazyBeforeView() runs only once, on the first time the fragment becomes visible.
        // The visible callbacks run only after onActivityCreated; onLazyAfterView() runs only
        // once, and onVisible() runs on every visible change. Becoming invisible after setup
        // calls onInvisible().
        lazyHelper.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    public void onLazyBeforeView() {
    }

    @Override
    public boolean immersionBarEnabled() {
        return true;
    }

    @Override
    public void onLazyAfterView() {
    }

    @Override
    public void onInvisible() {
    }

    @Override
    public void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
        lazyHelper.onActivityCreated(bundle);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        lazyHelper.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // ARouter fills this fragment's @Autowired fields before any setup reads them; this runs
        // on the reuse path too.
        ARouter.getInstance().inject(this);
        // When the view is recreated, for example as the fragment returns from the back stack, the
        // kept root is first detached from its previous parent, because Android refuses to add a
        // view that already has one. The model and observers are not set up again on this path.
        if (binding != null) {
            ViewParent viewParent = null;
            ViewParent parent = binding != null && binding.getRoot() != null ? binding.getRoot().getParent() : null;
            if (parent instanceof ViewGroup) {
                viewParent = parent;
            }
            ViewGroup viewGroup = (ViewGroup) viewParent;
            if (viewGroup != null){
                viewGroup.removeView(binding == null ? null : binding.getRoot());
            }
            return binding != null ? binding.getRoot() : null;
        }
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        binding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false);
        // With isUseParentLife() true the activity's ViewModelStore is used, so each fragment of
        // that activity asking for the same class gets one shared instance; false scopes it to
        // this fragment.
        ViewModelStoreOwner storeOwner = isUseParentLife() ? requireActivity() : this;
        viewModel = new ViewModelProvider(storeOwner, CustomViewModelFactory.getInstance()).get(getViewModelClass());
        if (viewModel != null) {
            // The observer is registered on the fragment's lifecycle, not the activity's, even
            // when the model is stored in the activity.
            getLifecycle().addObserver(viewModel);
        }
        if (binding != null) {
            binding.setVariable(14, viewModel);
        }
        if (binding != null) {
            // The fragment goes into binding variable 6, while the view model uses variable 14 as
            // in the activity base.
            binding.setVariable(6, this);
        }
        if (binding != null) {
            binding.executePendingBindings();
        }
        if(viewModel!=null){
            LiveData eventLiveData = viewModel.eventLiveData;
            if (eventLiveData != null) {
                // The fragment is the lifecycle owner, so delivery stops once the fragment is
                // destroyed; each event string goes to dispatchMessage.
                eventLiveData.observe(this, (Observer<String>) messageType -> dispatchMessage(this, messageType));
            }
        }
        // getArguments() is null when the fragment was created without a bundle, and the view
        // model then gets null as well.
        arguments = getArguments();
        if(viewModel!=null){
            viewModel.arguments = arguments;
        }
        // Status bar sizing needs the inflated root, and initModel runs last so the model sees its
        // arguments.
        initStatusBar();
        if(viewModel!=null){
            viewModel.initModel();
        }
        return binding!=null?binding.getRoot():null;
    }

    /**
     * Forwards the message the same way as the activity base, but to dispatchFragmentEvent; a
     * thrown error is logged with its message, or with an empty string when the message is null.
     */
    public static final void dispatchMessage(BaseMvvmFragment<?,?> mvvm, String messageType) {
        try {
            BaseViewModel viewModel = mvvm.viewModel;
            if (viewModel != null) {
                UiEventDispatcher event = viewModel.getEvent();
                if (event != null) {
                    event.dispatchFragmentEvent(mvvm, messageType);
                }
            }
        } catch (Throwable th) {
            String message = th.getMessage();
            Log.i("BaseMvvmFragment", message == null ? "" : message);
        }
    }

    @Override
    public void onVisible() {
        // The proxy calls this on each visible change, so the styling is applied again every time.
        initImmersionBar();
    }

    /**
     * Override to return false to keep the view model in this fragment's own store.
     */
    public boolean isUseParentLife() {
        return true;
    }

    /**
     * 重置状态栏高度。
     */
    public void initStatusBar() {
        // As in the activity base, the status-bar placeholder, if this layout has one, gets the
        // device status bar height.
        ViewGroup.LayoutParams layoutParams = null;
        if (binding != null && binding.getRoot() != null) {
            View statusBar = binding.getRoot().findViewById(ViewIds.ll_status_bar);
            if (statusBar != null) {
                layoutParams = statusBar.getLayoutParams();
            }
        }
        if (layoutParams != null) {
            layoutParams.height = DisplayUtils.getStatusBarHeight();
        }
        View statusBarView = null;
        if (binding != null && binding.getRoot() != null) {
            statusBarView = binding.getRoot().findViewById(ViewIds.ll_status_bar);
        }
        if (statusBarView != null) {
            statusBarView.setLayoutParams(layoutParams);
        }
    }

    /**
     * 初始化沉浸式
     */
    @Override
    public void initImmersionBar() {
        // ImmersionBar.with(this) ties the styling to this fragment; colors and dark-icon settings
        // match the activity base.
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(ResourceColors.color_F4F4F4)
                .autoStatusBarDarkModeEnable(true, 0.2f)
                .navigationBarColor(ResourceColors.color_F4F4F4)
                .navigationBarDarkIcon(true)
                .keyboardEnable(false)
                .init();
    }

    public abstract int getLayoutId();

    public abstract Class<VIEWMODEL> getViewModelClass();

    public void onVisibleInit() {

    }

    /**
     * 生命周期
     */

    @Override
    public void onStart() {
        super.onStart();
        // Resumes Glide requests tied to this fragment; onStop pauses them.
        com.bumptech.glide.Glide.with(this).onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
        com.bumptech.glide.Glide.with(this).pauseRequests();
    }

    @Override
    public void onResume() {
        super.onResume();
        // On resume, onVisible() runs again only if the fragment is currently visible to the user.
        lazyHelper.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        lazyHelper.onPause();
        Activity activity = getActivity();
        // Logs only when the host activity is finishing; unlike the activity base, the Glide
        // memory cache is left alone.
        if(activity != null && activity.isFinishing()){
            BaseViewModel viewModel = this.viewModel;
            if (viewModel != null) {
                Log.i("BaseViewModel", "onFinishing----" + viewModel);
            }
        }

        // A showing loading dialog is closed on every pause, whether or not the activity is
        // finishing.
        Dialog loading = loadingDialog;
        if (loading != null && loading.isShowing()) {
            Dialog dialog = loadingDialog;
            if (dialog != null) {
                dialog.dismiss();
            }
        }
    }

    @Override
    public void onDestroy(){
        super.onDestroy();
        lazyHelper.onDestroy();
    }
}
