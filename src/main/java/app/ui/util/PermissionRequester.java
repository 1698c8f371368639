/*
 * Checks whether every requested permission is already held and, if so, runs the callback at once.
 * Otherwise it shows an explanatory dialog whose OK button starts the real request. That request
 * emits one result per permission through RxPermissions into PermissionResultConsumer. The
 * consumer dispatches to a SettingsPermissionListener, which runs the callback on grants and shows
 * a toast or a settings dialog otherwise.
 */
package app.ui.util;

import android.app.Activity;
import android.util.Log;
import android.view.View;

import app.core.BindingAdapters;
import app.dialog.CommonDialogFragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;

import java.util.Arrays;

/**
 * 权限申请帮助类
 */
public final class PermissionRequester {

    public static final Companion companion = new Companion(null);

    public static final class Companion {

        public Companion(DefaultConstructorMarker marker) {
        }

        /**
         * Bits of defaultsMask select defaults: 1 discards the activity so the call returns
         * immediately, and 4 and 8 replace the settings and rationale messages. With mask 12 both
         * messages are defaulted and the given activity is kept.
         */
        public static void requestPermissions$default(Companion companion, Activity activity, String[] permissionName, String settingsMessage, String rationaleMessage, Function0 callback, int defaultsMask) {
            if ((defaultsMask & 1) != 0) {
                activity = null;
            }
            if ((defaultsMask & 4) != 0) {
                settingsMessage = "请在设置中开启权限";
            }
            if ((defaultsMask & 8) != 0) {
                rationaleMessage = "请开启权限";
            }
            if (activity == null) {
                return;
            }
            String[] permissions = Arrays.copyOf(permissionName, permissionName.length);
            int length = permissions.length;
            // Set to 1 only if the loop passes every permission without finding one missing, so an
            // empty permission array counts as all granted and the callback runs right away.
            int allGranted = 0;
            int index = 0;
            while (true) {
                if (index >= length) {
                    allGranted = 1;
                    break;
                }
                String permission = permissions[index];
                index++;
                // A new RxPermissions is built for each check; the loop stops at the first
                // permission not yet granted.
                if (!new com.tbruyelle.rxpermissions2.RxPermissions(activity).isGranted(permission)) {
                    break;
                }
            }
            if (allGranted != 0) {
                callback.invoke();
                return;
            }
            CommonDialogFragment commonDialogFragment = new CommonDialogFragment();
            // The dialog text is fixed and speaks of storage access whatever permissions were
            // passed; the cancel button has no listener.
            commonDialogFragment.layoutType = 3;
            commonDialogFragment.content = "“乐享宝”访问您的照片以便您能正常使用图片视频的上传、保存等服务";
            commonDialogFragment.title = "乐享宝需要获取您的存储权限";
            commonDialogFragment.cancelText = "拒绝";
            commonDialogFragment.cancelListener = null;
            Activity dialogActivity = activity;
            String settingsText = settingsMessage;
            String rationaleText = rationaleMessage;
            View.OnClickListener remoteViewOnClickHandler = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Companion.requestPermissions$lambda$2(dialogActivity, permissionName, settingsText, rationaleText, callback, v);
                }
            };
            commonDialogFragment.okText = "开启";
            commonDialogFragment.okListener = remoteViewOnClickHandler;
            String error;
            // The dialog is shown only for a valid AppCompatActivity, which supplies the fragment
            // manager; otherwise the reason is logged and the callback never runs.
            if (BindingAdapters.isActivityInvalid(activity)) {
                error = "activity为空";
            } else {
                Log.i("Builder", CommonDialogFragment.class.getSimpleName());
                if (activity instanceof androidx.appcompat.app.AppCompatActivity) {
                    commonDialogFragment.show(((androidx.appcompat.app.AppCompatActivity) activity).getSupportFragmentManager(), CommonDialogFragment.class.getSimpleName());
                    return;
                }
                error = "activity格式不正确";
            }
            Log.e("CommonDialogFragment", error);
        }

        public static final void requestPermissions$lambda$2(Activity activity, String[] permissionName, String settingsMessage, String rationaleMessage, Function0 callback, View view) {
            Companion companion = PermissionRequester.companion;
            if (activity == null) {
                return;
            }
            // The rationale message becomes the listener's never-ask-again toast and the settings
            // message its denied toast.
            SettingsPermissionListener listener = new SettingsPermissionListener(callback, rationaleMessage, activity, settingsMessage);
            String[] permissions = Arrays.copyOf(permissionName, permissionName.length);
            com.tbruyelle.rxpermissions2.RxPermissions rxPermissions = new com.tbruyelle.rxpermissions2.RxPermissions(activity);
            io.reactivex.Observable<com.tbruyelle.rxpermissions2.Permission> requestResults = rxPermissions.requestEach(permissions);
            PermissionResultConsumer resultConsumer = new PermissionResultConsumer(listener);
            // requestEach emits one Permission per name, so the callback can run once for each
            // granted permission.
            requestResults.subscribe(resultConsumer);
        }
    }
}
