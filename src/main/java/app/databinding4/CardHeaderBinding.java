/*
 * Abstract base binding that exposes a header layout's root ConstraintLayout, three ImageViews and
 * two TextViews as public final fields. A concrete subclass fills each field once from its
 * constructor. The class adds no binding logic beyond what ViewDataBinding provides.
 */
package app.databinding4;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class CardHeaderBinding extends ViewDataBinding {

    /**
     * Passes the component, root and observed-field count to ViewDataBinding, then stores each
     * view as given. The subclass decides which mapped slot becomes which view.
     */
    public CardHeaderBinding(@Nullable Object bindingComponent, @NonNull View root,
            int localFieldCount, ConstraintLayout rootLayout, ImageView leftIcon,
                                ImageView centerIcon, ImageView rightIcon, TextView titleText,
                                TextView subtitleText) {
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
        this.leftIcon = leftIcon;
        this.centerIcon = centerIcon;
        this.rightIcon = rightIcon;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    public final ConstraintLayout rootLayout;
    public final ImageView leftIcon;
    public final ImageView centerIcon;
    public final ImageView rightIcon;
    public final TextView titleText;
    public final TextView subtitleText;
}
