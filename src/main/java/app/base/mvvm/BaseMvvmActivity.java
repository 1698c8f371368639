/*
 * Base activity that inflates a data-binding layout, gets its view model through the shared
 * CustomViewModelFactory, and connects the two before any screen logic runs. onCreate binds the
 * view model and the activity into the layout, sends the view model's event strings to its
 * UiEventDispatcher, and gives the intent extras to the view model. It then sizes the status bar
 * and wires the header views before calling initModel. Glide requests follow the start and stop
 * callbacks, and Glide's memory cache is cleared when the activity pauses while finishing.
 */
package app.base.mvvm;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import app.core.ResourceColors;
import app.core.ViewIds;
import app.base.BaseActivity;
import app.ui.util.DisplayUtils;

import com.gyf.immersionbar.ImmersionBar;
import com.velvoria.android.ibase.mvvm.BaseViewModel;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

/**
 * Subclasses supply the layout id and the view model class; the view model must be a BaseViewModel
 * so it carries eventLiveData, arguments and initModel.
 */
public abstract class BaseMvvmActivity<BINDING extends ViewDataBinding, VIEWMODEL extends BaseViewModel<? extends Object, ? extends Object>> extends BaseActivity {

    /**
     * Assigned in onCreate and then read by initViews and subclasses; it is null before that.
     */
    public BINDING binding;
    public VIEWMODEL viewModel;
    /**
     * Intent extras read in onCreate, null when the intent carries none; the same bundle becomes
     * the view model's arguments.
     */
    public Bundle extras;

    public abstract int getLayoutId();

    /**
     * 返回具体ViewModel的Class
     *
     * @return ViewModel Class
     */
    public abstract Class<VIEWMODEL> getViewModelClass();

    /**
     * 初始化沉浸式
     */
    public void initImmersionBar() {
        // Subclasses may override this to change the bar colors; initViews calls it before any
        // view lookup.
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(ResourceColors.color_F4F4F4).autoStatusBarDarkModeEnable(true, 0.2f)
                .navigationBarColor(ResourceColors.color_F4F4F4).navigationBarDarkIcon(true)
                .keyboardEnable(false)
                .init();
    }

    /**
     * 初始化Toolbar
     */
    public void initViews() {
        initImmersionBar();
// 状态栏高度
        ViewGroup.LayoutParams layoutParams = null;
        // When the layout contains the status-bar placeholder, its height is set to the device
        // status bar height so content starts below the bar; layouts without it are left
        // untouched.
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
            // Reassigning the params makes the view request a new layout with the changed height.
            statusBarView.setLayoutParams(layoutParams);
        }

        // These use findViewById on the activity, so any header view may be absent, and each is
        // null-checked before use.
        ivLeft = findViewById(ViewIds.action_bar_arrows);
        ivRight = findViewById(ViewIds.action_bar_close);
        tvTitle = findViewById(ViewIds.action_bar_title);
        tvSubtitle = findViewById(ViewIds.action_bar_right_text);
        ivExtraLeft = findViewById(ViewIds.action_bar_right_image);
        ivExtraRight = findViewById(ViewIds.action_bar_right_image_two);
        if (ivLeft != null) {
            ivLeft.setVisibility(View.VISIBLE);
        }
        if (ivRight != null) {
            // The close button shows only when isLoginRequired() returns true; otherwise GONE
            // removes it from the layout.
            ivRight.setVisibility(isLoginRequired() ? View.VISIBLE : View.GONE);
        }
        if (ivLeft != null) {
            // Each header view forwards its clicks to the static BaseActivity handler named in its
            // lambda, passing this activity and the clicked view.
            ivLeft.setOnClickListener(view -> BaseActivity.onBackClick(this, view));
        }
        if (ivRight != null) {
            ivRight.setOnClickListener(view -> BaseActivity.onCloseClick(this, view));
        }
        if(ivExtraLeft!=null){
            ivExtraLeft.setOnClickListener(view -> BaseActivity.onSubtitleClick(this, view));
        }
        if(tvSubtitle!=null){
            tvSubtitle.setOnClickListener(view -> BaseActivity.onRightClick(this, view));
        }
        if(ivExtraRight!=null){
            ivExtraRight.setOnClickListener(view -> BaseActivity.onRetryClick(this, view));
        }
        if(tvTitle!=null){
            tvTitle.setOnClickListener(view -> BaseActivity.onExtraClick(this, view));
        }
    }

    public final BINDING getBinding() {
        return binding;
    }

    public final VIEWMODEL getViewModel() {
        return viewModel;
    }

    /**
     * 生命周期
     */
    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // A non-null binding means setup already ran on this instance, so a repeated call returns
        // right after the superclass call and does not inflate again.
        if(binding!=null){
            return;
        }
        int layoutId = this.getLayoutId();
        DataBindingComponent component = DataBindingUtil.getDefaultComponent();
        binding = DataBindingUtil.setContentView(this, layoutId, component);
        // ViewModelProvider returns the instance already stored for this activity, for example
        // after a rotation, and asks the factory for a new one only when none exists.
        viewModel = new ViewModelProvider(this,CustomViewModelFactory.getInstance()).get(getViewModelClass());
        if (viewModel != null) {
            // Registering the view model as a lifecycle observer lets it receive this activity's
            // lifecycle events.
            getLifecycle().addObserver(viewModel);
        }
        if (binding != null) {
            // Binding variable ids 14 and 1 receive the ViewModel and this activity, and executePendingBindings()
            // applies the pending bindings at once.
            binding.setVariable(14, viewModel);
        }
        if (binding != null) {
            binding.setVariable(1, this);
        }
        if (binding != null) {
            binding.executePendingBindings();
        }
        if(viewModel!=null){
            LiveData eventLiveData = viewModel.eventLiveData;
            if (eventLiveData != null) {
                // This activity is the lifecycle owner, so event strings arrive only while it is
                // at least started and stop after it is destroyed; each string goes to
                // dispatchMessage.
                eventLiveData.observe(this, (Observer<String>) messageType -> dispatchMessage(this, messageType));
            }
        }
        extras = getIntent().getExtras();
        if(viewModel!=null){
            // Arguments are assigned before initModel so the model can read them when it starts.
            viewModel.arguments = extras;
        }

        // initViews runs after the binding exists because it searches the binding root for the
        // status bar view.
        initViews();
        if(viewModel!=null){
            viewModel.initModel();
        }
    }

    /**
     * Looks up the view model's UiEventDispatcher and hands it the activity and the message; any
     * Throwable is swallowed, so a throwing handler does not propagate out of the observer.
     */
    public static final void dispatchMessage(BaseMvvmActivity<?,?> activity, String messageType) {
        try {
            BaseViewModel viewModel = activity.viewModel;
            if (viewModel != null) {
                UiEventDispatcher event = viewModel.getEvent();
                if (event != null) {
                    event.dispatchActivityEvent(activity, messageType);
                }
            }
        } catch (Throwable unused) {
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Resumes this activity's Glide requests when it becomes visible; onStop pauses them
        // again.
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
    }

    @Override
    public void onPause() {
        super.onPause();
        // The view model is logged and Glide's in-memory image cache is cleared only when the
        // activity is going away; ordinary pauses keep the cache.
        if(isFinishing()){
            BaseViewModel viewModel = this.viewModel;
            if (viewModel != null) {
                Log.i("BaseViewModel", "onFinishing----" + viewModel);
            }
            com.bumptech.glide.Glide imageLoader = com.bumptech.glide.Glide.get(this);
            imageLoader.clearMemory();
        }
    }
}
