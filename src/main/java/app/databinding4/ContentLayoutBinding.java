/*
 * Abstract base binding that holds eight views of a content layout as public final fields: two
 * plain Views, four TextViews and two ImageViews. A subclass maps them from the inflated root and
 * supplies all binding behavior.
 */
package app.databinding4;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class ContentLayoutBinding extends ViewDataBinding {
    /**
     * Stores each view exactly as passed; the parameter order differs from the mapped slot order,
     * which the subclass resolves.
     */
    public ContentLayoutBinding(@Nullable Object bindingComponent, @NonNull View root,
            int localFieldCount, View headerView, TextView titleText, ImageView leftIcon,
                                   TextView subtitleText, ImageView rightIcon, TextView priceText,
                                   TextView detailText, View footerView) {
        super(bindingComponent, root, localFieldCount);
        this.headerView = headerView;
        this.titleText = titleText;
        this.leftIcon = leftIcon;
        this.subtitleText = subtitleText;
        this.rightIcon = rightIcon;
        this.priceText = priceText;
        this.detailText = detailText;
        this.footerView = footerView;
    }

    public final View headerView;
    public final TextView titleText;
    public final ImageView leftIcon;
    public final TextView subtitleText;
    public final ImageView rightIcon;
    public final TextView priceText;
    public final TextView detailText;
    public final View footerView;
}
