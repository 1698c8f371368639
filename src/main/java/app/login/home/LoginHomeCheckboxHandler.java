/*
 * Extends the base activity-event handling. After the base class handles an event, a
 * "check_checkbox" event aimed at a LoginHomeActivity ticks that activity's privacy checkbox, and
 * any other type or activity gets only the base behavior.
 */
package app.login.home;

import android.widget.CheckBox;

import app.common.mvvm.coroutines.BaseListPage;
import app.base.mvvm.BaseMvvmActivity;
import app.login.bindphone.LoginHomeBinding;
import com.velvoria.android.login.ui.loginHome.LoginHomeActivity;

import kotlin.jvm.internal.Intrinsics;

public final class LoginHomeCheckboxHandler extends BaseListPage {

    @Override
    public void dispatchActivityEvent(BaseMvvmActivity<?, ?> commonMvvmActivity, String type){
        // Fails fast on null arguments before the base class or the checkbox logic runs.
        Intrinsics.checkNotNullParameter(commonMvvmActivity, "commonMvvmActivity");
        Intrinsics.checkNotNullParameter(type, "type");
        super.dispatchActivityEvent(commonMvvmActivity, type);
        if (Intrinsics.areEqual(type, "check_checkbox") && (commonMvvmActivity instanceof LoginHomeActivity)) {
            LoginHomeBinding binding = ((LoginHomeActivity) commonMvvmActivity).binding;
            // A null binding or a null checkbox leaves things unchanged instead of throwing.
            CheckBox privacyCheckBox = binding == null ? null : binding.privacyCheckBox;
            if (privacyCheckBox != null) {
                privacyCheckBox.setChecked(true);
            }
        }
    }
}
