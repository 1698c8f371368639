/*
 * Receives each RxPermissions result and forwards the permission name to the listener according to
 * the outcome; a null listener makes every result a no-op.
 */
package app.ui.util;

public final class PermissionResultConsumer implements io.reactivex.functions.Consumer {
    public final PermissionListener listener;

    public PermissionResultConsumer(PermissionListener listener) {
        this.listener = listener;
    }

    @Override
    public void accept(Object result) {
        com.tbruyelle.rxpermissions2.Permission permission = (com.tbruyelle.rxpermissions2.Permission) result;
        if (permission.granted) {
            if (listener != null) {
                listener.onGranted(permission.name);
            }
        } else if (permission.shouldShowRequestPermissionRationale) {
            if (listener != null) {
                listener.onNeverAskAgain(permission.name);
            }
        } else {
            if (listener != null) {
                listener.onDenied(permission.name);
            }
        }
    }
}
