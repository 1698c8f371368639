package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.velvoria.android.common.dialog.CommonSearchDialogVM;
import com.velvoria.android.common.view.shape.ShapeTextView;

/**
 * Base binding for the common search dialog.
 * <p>
 * Holds the dialog's views and its {@link CommonSearchDialogVM}.
 */
public abstract class CommonSearchDialogBinding extends ViewDataBinding {

    /**
     * The argument order is fixed by the subclass that builds this binding. Swapping two views of
     * the same type would still compile but bind the wrong view.
     */
    public CommonSearchDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ShapeTextView primaryButton, ImageView icon, View divider, TextView titleText,
            View separator, ImageView closeIcon, TextView hintText, TextView subtitleText,
            ShapeTextView secondaryButton, TextView emptyText, ShapeTextView actionButton,
            TextView footerText) {
        // Every view is assigned once here, and the fields are final. None of them can be replaced
        // after construction.
        super(_bindingComponent, _root, _localFieldCount);
        this.primaryButton = primaryButton;
        this.icon = icon;
        this.divider = divider;
        this.titleText = titleText;
        this.separator = separator;
        this.closeIcon = closeIcon;
        this.hintText = hintText;
        this.subtitleText = subtitleText;
        this.secondaryButton = secondaryButton;
        this.emptyText = emptyText;
        this.actionButton = actionButton;
        this.footerText = footerText;
    }

    public final ShapeTextView primaryButton;

    public final ImageView icon;

    public final View divider;

    public final TextView titleText;

    public final View separator;

    public final ImageView closeIcon;

    public final TextView hintText;

    public final TextView subtitleText;

    public final ShapeTextView secondaryButton;

    public final TextView emptyText;

    public final ShapeTextView actionButton;

    public final TextView footerText;

    /**
     * The dialog's view model. It stays null until it is set on the binding.
     */
    public CommonSearchDialogVM mViewModel2;
}
