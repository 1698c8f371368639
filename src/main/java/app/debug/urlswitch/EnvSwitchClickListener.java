/*
 * Debug click handler for a server-switch dialog. For indices 0 to 2 it shows a toast, clears the
 * saved user through SessionManager and writes new values under the keys baseUrl and baseH5Url in
 * MkvUtil storage. Index 3 navigates instead. After any handled index, the dialog held by the view
 * model is dismissed.
 */
package app.debug.urlswitch;

import android.view.View;

import app.databinding4.UrlEditBinding;
import app.session.SessionManager;
import app.ui.util.MkvUtil;
import app.ui.util.ToastUtil;

import com.velvoria.android.ibase.viewmodel.DialogChangeUrlVM;

import androidx.fragment.app.DialogFragment;

import java.lang.ref.WeakReference;

public final class EnvSwitchClickListener implements View.OnClickListener {

    public final ClickHandler host;
    public final int envIndex;

    /**
     * Empty type used for the host; onClick casts the host to UrlEditBinding, so the object passed
     * in must be one, or a ClassCastException follows.
     */
    public interface ClickHandler {
    }

    public EnvSwitchClickListener(ClickHandler host, int envIndex) {
        this.host = host;
        this.envIndex = envIndex;
    }

    @Override
    public void onClick(View view) {
        UrlEditBinding binding = (UrlEditBinding) host;
        // The switch uses the binding's times value, which it unboxes, so a null value throws
        // NullPointerException.
        Integer index = binding.times;
        DialogChangeUrlVM viewModel = binding.viewModel;
        if (viewModel != null) {
            // 0..2 store another pair of base URLs, 3 opens the web test page
            switch (index) {
                case 0:
                    ToastUtil.showToast("\u91cd\u542fapp\u540e\u751f\u6548");
                    SessionManager.instance.setUserInfo(null);
                    MkvUtil.INSTANCE.putString("baseUrl", "http://api.dev.example/");
                    MkvUtil.INSTANCE.putString("baseH5Url", "https://web.dev.example/");
                    break;
                case 1:
                    ToastUtil.showToast("\u91cd\u542fapp\u540e\u751f\u6548");
                    SessionManager.instance.setUserInfo(null);
                    MkvUtil.INSTANCE.putString("baseUrl", "http://api.staging.example/");
                    MkvUtil.INSTANCE.putString("baseH5Url", "http://web.staging.example/");
                    break;
                case 2:
                    ToastUtil.showToast("\u91cd\u542fapp\u540e\u751f\u6548");
                    SessionManager.instance.setUserInfo(null);
                    MkvUtil.INSTANCE.putString("baseUrl", "https://api.prod.example/");
                    MkvUtil.INSTANCE.putString("baseH5Url", "https://web.prod.example/");
                    break;
                case 3:
                    viewModel.navigate("/common/web/test");
                    break;
                default:
                    // Any other index returns here, and the dialog stays open.
                    return;
            }
            // The view model holds the dialog only weakly; a null reference or a dialog that has
            // already been collected simply skips the dismiss.
            WeakReference<DialogFragment> dialogRef = viewModel.dialogRef;
            if (dialogRef == null) {
                return;
            }
            DialogFragment dialog = dialogRef.get();
            if (dialog == null) {
                return;
            }
            dialog.dismiss();
        }
    }
}
