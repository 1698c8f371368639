/*
 * Base class that builds a data-bound dialog fragment from the configuration fields of
 * CommonDialogFragment, casting itself to that subclass in each lifecycle step, so every instance
 * must be one. onCreateView picks and inflates the layout and obtains a view model scoped to this
 * fragment. onViewCreated looks up the standard views, fills them from the configured strings and
 * wires their clicks, then gives the view model its dialog reference, arguments and event observer
 * before calling init(). onStart applies fullscreen flags and records the real screen size, which
 * subclass sizing reads after super.onStart().
 */
package app.dialog;

import android.os.Bundle;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.velvoria.android.ibase.dialog.DialogViewModel;
import com.velvoria.android.ibase.dialog.IBaseDialogViewModel;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;

import app.core.BindingAdapters;
import app.core.LayoutRes;
import app.core.ViewIds;
import app.base.mvvm.CustomViewModelFactory;

import java.lang.ref.WeakReference;

public abstract class BaseDialogFragment<Bind extends ViewDataBinding> extends DialogFragment {
    public Bind binding;
    public View rootView;

    public IBaseDialogViewModel viewModel;
    public Window window;
    /**
     * Real display size in pixels, including system bars; zero until onStart has run.
     */
    public Integer screenWidth = 0, screenHeight = 0;

    /**
     * Routes a view model event to dispatchDialogEvent. Any Throwable is only logged at info
     * level, so one bad event does not crash the observer; this includes the NullPointerException
     * raised once onDestroy has cleared viewModel.
     */
    public static void showSafely(BaseDialogFragment controller, String tag) {
        try {
            controller.viewModel.getEvent().dispatchDialogEvent(controller, tag);
        } catch (Throwable error) {
            Log.i("IBaseDialogFragment", error.getMessage());
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A view kept from an earlier call is returned as is, so the layout is inflated and the
        // view model obtained only once per instance.
        if (rootView != null) {
            return rootView;
        }

        CommonDialogFragment commonDialogFragment = (CommonDialogFragment) this;
        Class<? extends IBaseDialogViewModel> vmClass;
        Integer layoutId;
        // A nonzero layoutId overrides layoutType; otherwise 0, 1 and 2 select their layouts, and
        // any other value, such as 5 or -1, falls to common_dialog_fragment_2.
        if (commonDialogFragment.layoutId != 0) {
            layoutId = commonDialogFragment.layoutId;
        } else {
            if (commonDialogFragment.layoutType == 0) {
                layoutId = LayoutRes.common_dialog_fragment_1;
            } else if (commonDialogFragment.layoutType == 1) {
                layoutId = LayoutRes.common_dialog_fragment_3;
            } else if (commonDialogFragment.layoutType == 2) {
                layoutId = LayoutRes.common_dialog_fragment;
            } else {
                layoutId = LayoutRes.common_dialog_fragment_2;
            }
        }

        // Inflated without attaching to the container; the returned root becomes the dialog's
        // content.
        binding = DataBindingUtil.inflate(inflater, layoutId, container, false);
        // The provider is scoped to this fragment, so repeated requests for the same class return
        // the same instance; without a configured class DialogViewModel is used.
        if (commonDialogFragment.viewModelClass != null) {
            vmClass = commonDialogFragment.viewModelClass;
            viewModel = new ViewModelProvider(this, CustomViewModelFactory.getInstance()).get(vmClass);
        } else {
            viewModel = new ViewModelProvider(this, CustomViewModelFactory.getInstance()).get(DialogViewModel.class);
        }

        if (viewModel != null) {
            //将viewModel设置为布局变量
            binding.setVariable(14, viewModel);
            // As a lifecycle observer, the view model receives this fragment's lifecycle events.
            getLifecycle().addObserver(viewModel);
        }

        rootView = binding.getRoot();
        return rootView;
    }

    @Override
    public void onStart() {
        super.onStart();
        // The window is cached in a field so that subclass code after super.onStart() can size and
        // position it.
        window = getDialog().getWindow();
        if (((CommonDialogFragment)this).fullscreen) {
            // Immersive flags hide the status and navigation bars while the layout keeps a stable
            // size.
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_IMMERSIVE);
        }

        DisplayMetrics dm = new DisplayMetrics();
        // Real metrics include the system bars, so subclass ratios apply to the full display; for
        // example, widthRatio 0.8 on a 1080 px wide screen gives 864 px.
        getActivity().getWindowManager().getDefaultDisplay().getRealMetrics(dm);
        screenWidth = dm.widthPixels;
        screenHeight = dm.heightPixels;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        CommonDialogFragment commonDialogFragment = ((CommonDialogFragment) this);
        // Each lookup yields null when the chosen layout lacks that id; most steps below check for
        // null before using a view.
        commonDialogFragment.titleView = view.findViewById(ViewIds.title);
        commonDialogFragment.contentView = view.findViewById(ViewIds.content);
        commonDialogFragment.subContentView = view.findViewById(ViewIds.content1);
        commonDialogFragment.cancelView = view.findViewById(ViewIds.cancel);
        commonDialogFragment.okView = view.findViewById(ViewIds.ok);
        commonDialogFragment.closeView = view.findViewById(ViewIds.close);
        commonDialogFragment.iconView = view.findViewById(ViewIds.icon);

        // The title only needs to be non-null, whereas content, subContent and the button texts
        // are skipped when BindingAdapters.isEmpty reports them empty.
        if (commonDialogFragment.title != null && commonDialogFragment.titleView != null) {
            commonDialogFragment.titleView.setText(commonDialogFragment.useHtml ? Html.fromHtml(commonDialogFragment.title) : commonDialogFragment.title);
        }

        if (!BindingAdapters.isEmpty(commonDialogFragment.content) && !BindingAdapters.isNull(commonDialogFragment.contentView)) {
            commonDialogFragment.contentView.setText(commonDialogFragment.useHtml ? Html.fromHtml(commonDialogFragment.content) : commonDialogFragment.content);
            // With HTML on, LinkMovementMethod makes links in the text clickable.
            if (commonDialogFragment.useHtml) {
                commonDialogFragment.contentView.setMovementMethod(LinkMovementMethod.getInstance());
            }
        }

        if (!BindingAdapters.isEmpty(commonDialogFragment.subContent) && !BindingAdapters.isNull(commonDialogFragment.subContentView)) {
            commonDialogFragment.subContentView.setText(commonDialogFragment.useHtml ? Html.fromHtml(commonDialogFragment.subContent) : commonDialogFragment.subContent);
            if (commonDialogFragment.useHtml) {
                commonDialogFragment.subContentView.setMovementMethod(LinkMovementMethod.getInstance());
            }
        }

        // Gravity is set only when it differs from CENTER; otherwise the layout's own gravity
        // stays.
        if (commonDialogFragment.contentGravity != Gravity.CENTER) {
            commonDialogFragment.contentView.setGravity(commonDialogFragment.contentGravity);
        }

        if (!BindingAdapters.isEmpty(commonDialogFragment.cancelText) && commonDialogFragment.cancelView instanceof TextView) {
            ((TextView) commonDialogFragment.cancelView).setText(commonDialogFragment.cancelText);
        }

        if (!BindingAdapters.isEmpty(commonDialogFragment.okText) && commonDialogFragment.okView instanceof TextView) {
            ((TextView) commonDialogFragment.okView).setText(commonDialogFragment.okText);
        }

        if (commonDialogFragment.iconResId != 0 && commonDialogFragment.iconView != null) {
            commonDialogFragment.iconView.setImageResource(commonDialogFragment.iconResId);
        }

        if (commonDialogFragment.iconView != null) {
            // Visibility is applied whenever the icon exists, so with the default GONE an icon set
            // through iconResId stays hidden until iconVisibility is changed.
            commonDialogFragment.iconView.setVisibility(commonDialogFragment.iconVisibility);
        }

        if (!BindingAdapters.isNull(commonDialogFragment.cancelView)) {
            // Clicks go through the subclass methods, so overrides of onCancelClick and the other
            // click handlers take effect.
            commonDialogFragment.cancelView.setOnClickListener(v -> commonDialogFragment.onCancelClick(v));
        }

        if (!BindingAdapters.isNull(commonDialogFragment.okView)) {
            commonDialogFragment.okView.setOnClickListener(v -> commonDialogFragment.onOkClick(v));
        }

        // Title clicks are wired only when titleClickable is true.
        if (!BindingAdapters.isNull(commonDialogFragment.titleView) && commonDialogFragment.titleClickable) {
            commonDialogFragment.titleView.setOnClickListener(v -> commonDialogFragment.onTitleClick(v));
        }

        if (!BindingAdapters.isNull(commonDialogFragment.closeView)) {
            commonDialogFragment.closeView.setOnClickListener(v -> commonDialogFragment.onCloseClick(v));
        }

        // Called after the texts and listeners are in place, so the listener can override them.
        if (commonDialogFragment.viewReadyListener != null) {
            commonDialogFragment.viewReadyListener.onViewReady(view);
        }

        //viewModel持有弱引用
        viewModel.dialogRef = new WeakReference<>(this);
        // The view model receives the dialog reference and the arguments before init() runs.
        viewModel.arguments = getArguments();
        // Events are observed with the fragment as lifecycle owner, so delivery stops once the
        // fragment is destroyed; each tag goes through showSafely.
        viewModel.dialogEvent.observe(this, new Observer<String>() {
            @Override
            public void onChanged(String tag) {
                showSafely(BaseDialogFragment.this, tag);
            }
        });

        // Called last so that init() can rely on dialogRef, arguments and the observer being set.
        viewModel.init();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // After this, any showSafely call fails on the null view model and is only logged.
        viewModel = null;
        binding = null;
    }
}
