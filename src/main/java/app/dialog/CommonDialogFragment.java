package app.dialog;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.velvoria.android.ibase.dialog.IBaseDialogViewModel;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.core.BindingAdapters;
import app.core.Styles;

/**
 * 覆盖父类的几个方法【供子类重写】：<br>
 * 1.{@link #onViewCreated(View, Bundle)}<br>
 * 2.{@link #onCloseClick(View)}<br>
 * 3. {@link #onOkClick(View)}<br>
 * 4.{@link #onCancelClick(View)}<br>
 * 5.{@link #onTitleClick(View)}<br>
 */
public class CommonDialogFragment extends BaseDialogFragment<ViewDataBinding> {
    /**
     * A nonzero value takes precedence over layoutType when the view is inflated.
     */
    public Integer layoutId = 0;
    /**
     * 可选值如下
     * <ul>
     *     <li>0: common_dialog_fragment_1</li>
     *     <li>1: common_dialog_fragment_3</li>
     *     <li>2: common_dialog_fragment</li>
     *     <li>其他: common_dialog_fragment_2</li>
     * </ul>
     */
    public int layoutType = 0;
    /**
     * When null, the view model falls back to DialogViewModel.
     */
    public Class<? extends IBaseDialogViewModel> viewModelClass = null;
    public String title = null;
    public String content = null;
    public int iconResId = 0;
    /**
     * Applied to iconView on every view creation, even when iconResId is 0.
     */
    public int iconVisibility = View.GONE;
    public String subContent = null;
    public String cancelText = null;
    public String okText = null;
    /**
     * 取消按钮点击事件监听器，自带隐藏弹窗逻辑
     */
    public View.OnClickListener cancelListener = null;
    /**
     * 确认按钮点击事件监听器，自带隐藏弹窗逻辑
     */
    public View.OnClickListener okListener = null;
    public View.OnClickListener titleListener = null;

    /**
     * Only when true does titleView get a click handler that routes to onTitleClick.
     */
    public Boolean titleClickable = false;
    public Boolean dimBehind = false;

    /**
     * Themes: {@link Styles#AppCompatDialogFragment}
     */
    public Integer themeResId = Styles.AppCompatDialogFragment;
    public Boolean cancelable = true;
    public Boolean canceledOnTouchOutside = false;
    public Boolean fullscreen = false;
    /**
     * windowGravity positions the window; contentGravity is applied to contentView only when it
     * differs from CENTER.
     */
    public Integer windowGravity = Gravity.CENTER, contentGravity = Gravity.CENTER;
    public Integer xOffset = 0, yOffset = 0;
    /**
     * A nonzero value overrides the height from heightRatio, and the width is recomputed from
     * widthRatio.
     */
    public Integer fixedHeight = 0;
    /**
     * Fractions of the real screen size; 0 means wrap content on that axis.
     */
    public Double widthRatio = 0.0, heightRatio = 0.0;
    /**
     * 支持html标签
     */
    public boolean useHtml = false;

    /**
     * Called at the end of view setup, after the texts and click handlers are bound.
     */
    public ViewReadyListener viewReadyListener = null;
    public OnDismissListener dismissListener = null;
    public TextView titleView = null, contentView = null, subContentView = null;
    public View cancelView = null, okView = null, closeView = null;
    public ImageView iconView = null;
    /**
     * 窗口动画样式
     */
    public Integer animationStyle = null;

    /**
     * 新建事务添加当前弹窗并提交
     */
    @Override
    public void show(FragmentManager manager, String tag) {
        // The transaction is created with this fragment added under the given tag, then committed
        // by commit().
        FragmentTransaction ft = manager.beginTransaction();
        ft.add(this, tag);
        ft.commit();
    }

    /**
     * Shows this dialog on the activity. A null activity is logged and nothing is shown; so is an
     * activity that is not an AppCompatActivity.
     */
    public void show(Activity activity) {
        if (BindingAdapters.isNull(activity)) {
            Log.e("CommonDialogFragment", "activity为空");
            return;
        }

        Log.i("Builder", getClass().getSimpleName());
        if (activity instanceof AppCompatActivity) {
            // The simple class name is used as the fragment tag.
            show(((AppCompatActivity) activity).getSupportFragmentManager(), getClass().getSimpleName());
        } else {
            Log.e("CommonDialogFragment", "activity格式不正确");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate so these values replace whatever the parent set there.
        setStyle(STYLE_NORMAL, 0);
        if (themeResId != 0) {
            setStyle(STYLE_NORMAL, themeResId);
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // super.onDismiss dismisses the fragment only while its view is not destroyed;
        // dismissListener is then notified in either case.
        super.onDismiss(dialog);
        if (dismissListener != null) {
            dismissListener.onDismiss();
        }
    }

    /**
     * 每次都会去读取类的成员变量，所以如果在子类{@link #onViewCreated(View, Bundle)}方法的super之后改变属性的值可以生效
     * <pre>
     * override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
     *     super.onViewCreated(view, savedInstanceState)
     *     widthRatio = 0.5
     * }
     * </pre>
     */
    @Override
    public void onStart() {
        super.onStart();

        getDialog().setCanceledOnTouchOutside(canceledOnTouchOutside);
        // Both the fragment (setCancelable) and the dialog itself receive the cancelable flag.
        setCancelable(cancelable);
        if (getDialog() != null) {
            getDialog().setCancelable(cancelable);
        }

        // The four branches cover every zero/nonzero pair. For example,
        // heightRatio 0.5 on a 2400 px screen with a 130 px navigation bar gives 1200 - 130 = 1070
        // px.
        if (widthRatio == 0 && heightRatio == 0) {
            window.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        if (widthRatio == 0 && heightRatio != 0) {
            window.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, (int) (heightRatio * screenHeight) - getNavigationBarHeight());
        }
        if (widthRatio != 0 && heightRatio == 0) {
            window.setLayout((int) (widthRatio * screenWidth), ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        if (widthRatio != 0 && heightRatio != 0) {
            window.setLayout((int) (widthRatio * screenWidth), (int) (heightRatio * screenHeight) - getNavigationBarHeight());
        }
        // Runs after the ratio branches, so it replaces their layout.
        if (fixedHeight != 0) {
            window.setLayout(widthRatio == 0 ? ViewGroup.LayoutParams.WRAP_CONTENT : (int) (widthRatio * screenWidth), fixedHeight);
        }
        window.setGravity(windowGravity);

        WindowManager.LayoutParams windowParams = window.getAttributes();
        // The offsets are written only when at least one is nonzero, leaving the default position
        // otherwise.
        if (xOffset != 0 || yOffset != 0) {
            windowParams.x = xOffset;
            windowParams.y = yOffset;
            window.setAttributes(windowParams);
        }
        if (animationStyle != null) {
            window.setWindowAnimations(animationStyle);
        }

        // The dim amount is set to 0 while FLAG_DIM_BEHIND is added.
        if (dimBehind) {
            windowParams = window.getAttributes();
            windowParams.dimAmount = 0f;
            // 不准Dialog背后变暗了
            windowParams.flags |= WindowManager.LayoutParams.FLAG_DIM_BEHIND;
            window.setAttributes(windowParams);
        }
    }

    public CommonDialogFragment() {
    }

    /**
     * The listener runs before dismiss(), so it sees the dialog before dismiss() is applied.
     */
    public void onCancelClick(View v) {
        if (cancelListener != null) {
            cancelListener.onClick(v);
        }
        dismiss();
    }

    public void onOkClick(View v) {
        if (okListener != null) {
            okListener.onClick(v);
        }
        dismiss();
    }

    public void onTitleClick(View v) {
        if (titleListener != null) {
            titleListener.onClick(v);
        }
        dismiss();
    }

    /**
     * Calls dismiss() without invoking any listener.
     */
    public void onCloseClick(View v) {
        dismiss();
    }

    /**
     * Reads the platform dimen navigation_bar_height from system resources, so it does not depend
     * on the app theme.
     */
    public final Integer getNavigationBarHeight() {
        Resources resources = getResources();
        Resources resourcesMetrics = Resources.getSystem();
        Integer resourceId = resourcesMetrics.getIdentifier("navigation_bar_height", "dimen", "android");
        Integer navigationBarHeight = resourcesMetrics.getDimensionPixelSize(resourceId);
        return navigationBarHeight;
    }

    public static class Builder {
        public Activity activity;
        public CommonDialogFragment dialog = new CommonDialogFragment();

        public Builder(Activity activity) {
            this.activity = activity;
        }

        public Builder setLayoutId(int layoutId) {
            dialog.layoutId = layoutId;
            return this;
        }

        public Builder setCanceledOnTouchOutside(boolean canceledOnTouchOutside) {
            dialog.canceledOnTouchOutside = canceledOnTouchOutside;
            return this;
        }

        public Builder setGravity(int gravity) {
            dialog.windowGravity = gravity;
            return this;
        }

        public Builder setOkButton(String text, View.OnClickListener listener) {
            dialog.okText = text;
            dialog.okListener = listener;
            return this;
        }

        public Builder setCancelButton(String text, View.OnClickListener listener) {
            dialog.cancelText = text;
            dialog.cancelListener = listener;
            return this;
        }

        public Builder setViewModel(Class<? extends IBaseDialogViewModel> viewModelClass) {
            dialog.viewModelClass = viewModelClass;
            return this;
        }

        public Builder setWidthRatio(double ratio) {
            dialog.widthRatio = ratio;
            return this;
        }

        /**
         * A null activity returns the dialog without showing it. An activity that is not an AppCompatActivity is
         * logged and the dialog is also returned without being shown.
         */
        public CommonDialogFragment build() {
            dialog.show(activity);
            return dialog;
        }
    }

    public interface ViewReadyListener {
        void onViewReady(View root);
    }

    public interface OnDismissListener {
        void onDismiss();
    }
}
