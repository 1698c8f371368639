/*
 * Base activity that screens can extend. It keeps optional header, empty-state and loading-dialog
 * references that subclasses fill in, and wraps the lifecycle callbacks. onCreate, onStart,
 * onRestart and onStop report a LaunchManager trace before calling super, while onResume reports
 * after super. onCreate also runs ARouter injection once super has set up the activity. The static
 * click handlers take the activity as an argument, so back clicks go through the overridable
 * goBack while close clicks finish directly.
 */
package app.base;

import android.app.Dialog;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.efs.sdk.launch.LaunchManager;

import app.dialog.LoadingDialog;

/**
 * 基础类，用来定义各种基础信息
 */
public class BaseActivity extends AppCompatActivity {

    /**
     * These view fields stay null until a subclass assigns them, which is why each helper below
     * checks them before use.
     */
    public TextView tvTitle;

    public LoadingDialog loadingDialog;

    public View emptyView;

    public TextView tvMessage;

    public ImageView ivExtraLeft;

    public ImageView ivExtraRight;

    public ImageView ivLeft;

    public ImageView ivRight;

    public TextView tvSubtitle;

    /**
     * Defaults to false for subclasses to override; nothing in this class reads the value.
     */
    public boolean isLoginRequired() {
        return false;
    }

    /**
     * Goes through goBack, so a subclass that overrides goBack changes what the back button does.
     */
    public static final void onBackClick(BaseActivity activity, View view) {
        activity.goBack();
    }

    public static final void onCloseClick(BaseActivity activity, View view) {
        activity.finish();
    }

    /**
     * Empty here, like the next three handlers, so clicks wired to them do nothing unless the code
     * is changed.
     */
    public static final void onSubtitleClick(BaseActivity activity, View view) {
    }

    public static final void onRightClick(BaseActivity activity, View view) {
    }

    public static final void onRetryClick(BaseActivity activity, View view) {
    }

    public static final void onExtraClick(BaseActivity activity, View view) {
    }

    public final void setTitleText(String title) {
        TextView textView = this.tvTitle;
        if (textView != null) {
            textView.setText(title);
        }
    }


    // 修改黑色title字
    public void setLightStatusBar(boolean darkText) {
        int flags;
        if (Build.VERSION.SDK_INT < 23) {
            return;
        }
        View decorView = getWindow().getDecorView();
        // The flag set depends only on darkText, and on API 27 and later it is OR'ed with 16
        // below.
        if (darkText) {
            flags = 9472;
        } else {
            flags = 1280;
        }
        if (Build.VERSION.SDK_INT >= 27) {
            decorView.setSystemUiVisibility(flags | 16);
        } else {
            decorView.setSystemUiVisibility(flags);
        }
        // A color int of 0 is fully transparent.
        getWindow().setStatusBarColor(0);
    }

    /**
     * Does nothing unless emptyView is set, and the message is written only if tvMessage is also
     * set.
     */
    public final void showEmptyView(String msg) {
        if (this.emptyView != null) {
            TextView textView = this.tvMessage;
            if (textView != null) {
                textView.setText(msg);
            }
            View view = this.emptyView;
            if (view != null) {
                view.setVisibility(View.VISIBLE);
            }
        }
    }

    public final void hideEmptyView() {
        View view = this.emptyView;
        if (view != null && view != null) {
            view.setVisibility(View.GONE);
        }
    }

    public void goBack() {
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        LaunchManager.onTracePage(this, "page_onCreate", true);
        super.onCreate(savedInstanceState);
        // Injection runs after super.onCreate, so injected fields are not yet filled while
        // super.onCreate executes.
        ARouter.getInstance().inject(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        Dialog dialog = this.loadingDialog;
        // Dismissing the dialog here keeps it from staying on screen after the activity leaves the
        // foreground.
        if (dialog != null && dialog.isShowing()) {
            Dialog currentDialog = this.loadingDialog;
            if (currentDialog != null) {
                currentDialog.dismiss();
            }
        }
    }

    @Override
    public void onRestart() {
        LaunchManager.onTracePage(this, "page_onReStart", true);
        super.onRestart();
    }

    @Override
    public void onResume() {
        super.onResume();
        // This is the only trace made after super and the only one that passes false.
        LaunchManager.onTracePage(this, "page_onResume", false);
    }

    @Override
    public void onStart() {
        LaunchManager.onTracePage(this, "page_onStart", true);
        super.onStart();
    }

    @Override
    public void onStop() {
        LaunchManager.onTracePage(this, "page_onStop", true);
        super.onStop();
    }
}
