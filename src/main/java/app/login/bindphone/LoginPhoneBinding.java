/*
 * Declares the typed view fields of the phone login screen binding: title and send-code text, the
 * phone input, a clear icon, a divider, the privacy layout, check box and text, and the included
 * action bar. It also holds the settable LoginPhoneVM, and LoginPhoneBindingImpl fills the fields
 * from its mapped slots and binds the view model into them.
 */
package app.login.bindphone;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.velvoria.android.login.ui.loginphone.LoginPhoneVM;

import app.databinding4.CardHeaderBinding;

public abstract class LoginPhoneBinding extends ViewDataBinding {
    public final TextView titleText;
    public final CardHeaderBinding actionBar;
    public final ImageView clearIcon;
    public final View codeDivider;
    public final EditText phoneEdit;
    public final LinearLayout privacyLayout;
    public final TextView sendCodeButton;
    public final CheckBox privacyCheckBox;
    public final TextView privacyText;
    public LoginPhoneVM viewModel;

    /**
     * Views are matched by position, so a subclass must pass them in exactly this order; the
     * bindPhoneTitle argument is accepted but not stored in a field.
     */
    public LoginPhoneBinding(Object bindingComponent, View root, int localFieldCount, TextView titleText, TextView bindPhoneTitle, EditText phoneEdit, TextView sendCodeButton, ImageView clearIcon, CardHeaderBinding actionBar, View codeDivider, LinearLayout privacyLayout, CheckBox privacyCheckBox, TextView privacyText) {
        super(bindingComponent, root, localFieldCount);
        this.titleText = titleText;
        this.phoneEdit = phoneEdit;
        this.sendCodeButton = sendCodeButton;
        this.clearIcon = clearIcon;
        this.actionBar = actionBar;
        if (actionBar != null) {
            setContainedBinding(actionBar);
        }
        this.codeDivider = codeDivider;
        this.privacyLayout = privacyLayout;
        this.privacyCheckBox = privacyCheckBox;
        this.privacyText = privacyText;
    }
}
