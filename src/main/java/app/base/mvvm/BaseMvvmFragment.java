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

import f.j.g_2;

import h.e.a.a.a;
import h.e.a.a.b;

/**
 * The lazy helper turns hidden and visible changes into callbacks on the fragment, such as first
 * visibility and later visible or invisible events.
 */
public abstract class BaseMvvmFragment<BINDING extends ViewDataBinding, VIEWMODEL extends BaseViewModel<? extends Object,? extends Object>> extends Fragment implements a {

    public BINDING binding;
    public VIEWMODEL viewModel;
    public Bundle arguments;

    public LoadingDialog loadingDialog;
    public final b lazyHelper = new b(this);


    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        Fragment fragment = lazyHelper.a;
        if (fragment != null) {
            // Being hidden is treated as not visible to the user, so the lazy logic handles both
            // in the same way.
            fragment.setUserVisibleHint(!hidden);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        b helper = lazyHelper;
        Fragment fragment = helper.a;
        if (fragment != null) {
            if (fragment.getUserVisibleHint()) {
                // The e flag makes the e() callback run only once, on the first time the fragment
                // becomes visible.
                if (!helper.e) {
                    helper.b.e();
                    helper.e = true;
                }
                // The visible callbacks run only after the helper's c flag is set; f() runs only
                // once, guarded by d, and b() runs on every visible change.
                if (helper.c && helper.a.getUserVisibleHint()) {
                    if (helper.b.g()) {
                        helper.b.d();
                    }
                    if (!helper.d) {
                        helper.b.f();
                        helper.d = true;
                    }
                    helper.b.b();
                }
            } else if (helper.c) {
                // Becoming invisible after setup calls c().
                helper.b.c();
            }
        }
    }

    @Override
    public void e() {
    }

    @Override
    public boolean g() {
        return true;
    }

    @Override
    public void f() {
    }

    @Override
    public void c() {
    }

    @Override
    public void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
        lazyHelper.a();
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        lazyHelper.a();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ARouter.getInstance().inject(this);
        // A retained binding is reused: its root is detached from the old parent, because a view
        // can have only one parent.
        if (binding != null) {
            ViewParent viewParent = null;
            ViewParent parent = binding != null && binding.f_3 != null ? binding.f_3.getParent() : null;
            if (parent instanceof ViewGroup) {
                viewParent = parent;
            }
            ViewGroup viewGroup = (ViewGroup) viewParent;
            if (viewGroup != null){
                viewGroup.removeView(binding == null ? null : binding.f_3);
            }
            return binding != null ? binding.f_3 : null;
        }
        binding = g_2.a(inflater, getLayoutId(), container, false);
        // By default the ViewModel is scoped to the host activity, so sibling fragments share one
        // instance; override isUseParentLife to scope it to this fragment.
        ViewModelStoreOwner storeOwner = isUseParentLife() ? requireActivity() : this;
        viewModel = new ViewModelProvider(storeOwner, CustomViewModelFactory.getInstance()).get(getViewModelClass3());
        if (viewModel != null) {
            getLifecycle().addObserver(viewModel);
        }
        if (binding != null) {
            binding.a(14, viewModel);
        }
        if (binding != null) {
            // Variable id 6 holds the fragment, while the activity uses id 1.
            binding.a(6, this);
        }
        if (binding != null) {
            binding.h();
        }
        if(viewModel!=null){
            LiveData eventLiveData = viewModel.eventLiveData;
            if (eventLiveData != null) {
                // This observes with the fragment as owner, not viewLifecycleOwner.
                eventLiveData.observe(this, (Observer<String>) messageType -> dispatchMessage(this, messageType));
            }
        }
        arguments = getArguments();
        if(viewModel!=null){
            viewModel.arguments = arguments;
        }
        initStatusBar();
        if(viewModel!=null){
            viewModel.initModel();
        }
        return binding!=null?binding.f_3:null;
    }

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
            // A null message is logged as an empty string, because Log.i does not accept null.
            Log.i("BaseMvvmFragment", message == null ? "" : message);
        }
    }

    @Override
    public void b() {
        // A visible callback from the helper reapplies the immersion bar, since the fragments can
        // share one window.
        d();
    }

    public boolean isUseParentLife() {
        return true;
    }

    /**
     * 重置状态栏高度。
     */
    public void initStatusBar() {
        ViewGroup.LayoutParams layoutParams = null;
        if (binding != null && binding.f_3 != null) {
            View statusBar = binding.f_3.findViewById(ViewIds.ll_status_bar);
            if (statusBar != null) {
                layoutParams = statusBar.getLayoutParams();
            }
        }
        if (layoutParams != null) {
            layoutParams.height = DisplayUtils.getStatusBarHeight();
        }
        View statusBarView = null;
        if (binding != null && binding.f_3 != null) {
            statusBarView = binding.f_3.findViewById(ViewIds.ll_status_bar);
        }
        if (statusBarView != null) {
            statusBarView.setLayoutParams(layoutParams);
        }
    }

    /**
     * 初始化沉浸式
     */
    @Override
    public void d() {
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

    public abstract Class<VIEWMODEL> getViewModelClass3();

    public void onVisibleInit() {

    }

    /**
     * 生命周期
     */

    @Override
    public void onStart() {
        super.onStart();
        h.b.a.b.a(this).onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
        h.b.a.b.a(this).a();
    }

    @Override
    public void onResume() {
        super.onResume();
        b helper = lazyHelper;
        Fragment f = helper.a;
        // On resume, b() runs again only if the fragment is currently visible to the user.
        if(f!=null && f.getUserVisibleHint()){
            helper.b.b();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        b helper = lazyHelper;
        if(helper.a!=null){
            helper.b.c();
        }
        Activity activity = getActivity();
        if(activity != null && activity.isFinishing()){
            BaseViewModel viewModel = this.viewModel;
            if (viewModel != null) {
                Log.i("BaseViewModel", "onFinishing----" + viewModel);
            }
        }

        // An open loading dialog is dismissed on pause so it does not outlive the visible
        // fragment.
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
        b helper = lazyHelper;
        // The helper's references are cleared on destroy, so later visibility calls find a null
        // fragment and do nothing.
        helper.a = null;
        helper.b = null;
    }
}
