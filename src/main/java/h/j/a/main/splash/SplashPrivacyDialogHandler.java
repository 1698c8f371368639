/*
 * After the base class handles an activity event, shows the privacy agreement dialog on
 * "load_privacy_agreement_dialog" when the activity is a SplashActivity; other events and activity
 * types are ignored.
 */
package h.j.a.main.splash;

import com.velvoria.android.ui.splash.SplashActivity;

import app.common.mvvm.coroutines.BaseListPage;
import app.base.mvvm.BaseMvvmActivity;

import kotlin.jvm.internal.Intrinsics;

public final class SplashPrivacyDialogHandler extends BaseListPage {

    @Override
    public void dispatchActivityEvent(BaseMvvmActivity<?, ?> commonMvvmActivity, String type) {
        super.dispatchActivityEvent(commonMvvmActivity, type);
        if (Intrinsics.areEqual(type, "load_privacy_agreement_dialog")) {
            // A non-splash activity is nulled, so the cast below cannot throw.
            if (!(commonMvvmActivity instanceof SplashActivity)) {
                commonMvvmActivity = null;
            }
            SplashActivity splashActivity = (SplashActivity) commonMvvmActivity;
            if (splashActivity != null) {
                splashActivity.showPrivacyAgreementDialog();
            }
        }
    }
}
