/*
 * Callbacks for one permission's request result, each receiving its name.
 */
package app.ui.util;

/**
 * 权限回调
 */
public interface PermissionListener {

    void onGranted(String s);

    void onNeverAskAgain(String s);

    void onDenied(String s);
}
