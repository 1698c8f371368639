/*
 * Reacts to a single permission result: a grant runs the stored callback and a never-ask-again
 * result shows a toast. A denial shows either a toast or, for storage permissions, a dialog whose
 * button opens this app's system settings page. PermissionRequester builds it with its messages
 * and activity and feeds it results through PermissionResultConsumer.
 */
package app.ui.util;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.View;

import app.core.AppApplication;
import app.core.BindingAdapters;
import app.dialog.CommonDialogFragment;

import java.util.Objects;

import kotlin.jvm.functions.Function0;

public final class SettingsPermissionListener implements PermissionListener {
    public final Function0<kotlin.Unit> callback;
    public final String neverAskMessage;
    public final Activity activity;
    public final String settingsMessage;

    public SettingsPermissionListener(Function0<kotlin.Unit> callback, String neverAskMessage, Activity activity, String settingsMessage) {
        this.callback = callback;
        this.neverAskMessage = neverAskMessage;

        this.activity = activity;
        this.settingsMessage = settingsMessage;
    }

    @Override
    public void onGranted(String permissionName) {
        callback.invoke();
    }

    @Override
    public void onDenied(String permissionName) {
        // The match uses contains on the name, so any name that includes either storage permission
        // string takes the dialog path.
        if (!permissionName.contains("android.permission.WRITE_EXTERNAL_STORAGE") && !permissionName.contains("android.permission.READ_EXTERNAL_STORAGE")) {
            ToastUtil.showToast(settingsMessage);
        } else {
            CommonDialogFragment dialog = new CommonDialogFragment();
            dialog.layoutType = 2;
            dialog.content = "此操作需要您授权存储权限";
            dialog.cancelText = "取消";
            dialog.cancelListener = null;
            // The method reference ignores the clicked view and needs no activity, since
            // openAppSettings starts from the application object.
            View.OnClickListener settingsListener = SettingsPermissionListener::openAppSettings;
            dialog.okText = "去设置";
            dialog.okListener = settingsListener;
            String error;
            // The dialog is shown only when the activity is valid and is an androidx.appcompat.app.AppCompatActivity; otherwise
            // the reason is logged and nothing is shown.
            if (BindingAdapters.isActivityInvalid(activity)) {
                error = "activity为空";
            } else {
                Log.i("Builder", dialog.getClass().getSimpleName());
                if (activity instanceof androidx.appcompat.app.AppCompatActivity) {
                    dialog.show(((androidx.appcompat.app.AppCompatActivity) activity).getSupportFragmentManager(), dialog.getClass().getSimpleName());
                    return;
                }
                error = "activity格式不正确";
            }
            Log.e("CommonDialogFragment", error);
        }
    }

    @Override
    public void onNeverAskAgain(String permissionName) {
        ToastUtil.showToast(neverAskMessage);
    }

    /**
     * Throws NullPointerException through requireNonNull if AppApplication has no instance yet.
     */
    public static final void openAppSettings(View v) {
        Intent localIntent = new Intent();
        Application application = AppApplication.instance;
        Objects.requireNonNull(application);
        Application it = application;
        // The new-task flag is needed because the activity is started from an application context
        // rather than from an activity.
        localIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        localIntent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
        // The package URI, with scheme package and this app's package name, points the settings
        // screen at this app's details page.
        localIntent.setData(Uri.fromParts("package", it.getPackageName(), (String) null));
        it.startActivity(localIntent);
    }
}
