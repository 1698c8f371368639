/*
 * Abstract base for the privacy dialog binding that holds the view model and the action TextView.
 * The constructor takes three views but keeps only actionText; cancel and title are not stored.
 */
package app.main.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.velvoria.android.ui.splash.PrivacyAgreementDialogVM;

public abstract class PrivacyDialogBinding extends ViewDataBinding {

    /**
     * Written by the subclass's viewModel() and read in its executeBindings.
     */
    public PrivacyAgreementDialogVM mViewModel;
    @NonNull
    public final TextView actionText;

    public PrivacyDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                TextView cancel, TextView actionText, TextView title) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionText = actionText;
    }

}
