/*
 * Declares the typed view fields of a login code screen's data binding: title and subtitle text, a
 * divider view, an included action bar binding and a settable LoginCodeVM. A concrete subclass
 * supplies the views through the constructor.
 */
package app.login.bindphone;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.velvoria.android.login.ui.logincode.LoginCodeVM;

import app.databinding4.CardHeaderBinding;

public abstract class LoginCodeBinding extends ViewDataBinding {
    public final TextView titleText;
    public LoginCodeVM viewModel;
    public final CardHeaderBinding actionBar;
    public final TextView subtitleText;
    public final View divider;

    public LoginCodeBinding(Object bindingComponent, View root, int localFieldCount, TextView titleText, TextView secondTitleText, CardHeaderBinding actionBar, TextView infoText, View lineView) {
        super(bindingComponent, root, localFieldCount);
        this.titleText = titleText;
        this.actionBar = actionBar;
        // A null action bar is stored as is and is never registered as a contained binding.
        if (actionBar != null) {
            setContainedBinding(actionBar);
        }
        this.subtitleText = infoText;
        this.divider = lineView;
    }
}
