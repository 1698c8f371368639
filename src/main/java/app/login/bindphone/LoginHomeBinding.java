/*
 * Declares the typed view fields of the login home screen binding: a header view, the included
 * action bar binding, the privacy check box, the logo image and the privacy text. It also holds
 * the LoginHomeVM that LoginHomeBindingImpl binds into them, and subclasses pass the views in
 * constructor order.
 */
package app.login.bindphone;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.velvoria.android.login.ui.loginHome.LoginHomeVM;

import app.databinding4.CardHeaderBinding;

public abstract class LoginHomeBinding extends ViewDataBinding {
    public LoginHomeVM viewModel;
    public final View headerView;
    public final CardHeaderBinding actionBar;
    public final CheckBox privacyCheckBox;
    public final ImageView logoImage;
    public final TextView privacyText;

    public LoginHomeBinding(Object bindingComponent, View root, int localFieldCount, View headerView, CardHeaderBinding actionBar, CheckBox privacyCheckBox, ImageView logoImage, TextView privacyText) {
        super(bindingComponent, root, localFieldCount);
        this.headerView = headerView;
        this.actionBar = actionBar;
        // Registering the included binding as contained routes its rebind requests through this
        // binding.
        if (actionBar != null) {
            setContainedBinding(actionBar);
        }
        this.privacyCheckBox = privacyCheckBox;
        this.logoImage = logoImage;
        this.privacyText = privacyText;
    }
}
