/*
 * Abstract base binding that exposes a row's root ConstraintLayout, four ImageViews and one
 * TextView as public final fields, each assigned once from the subclass constructor.
 */
package app.databinding4;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class IconRowBinding extends ViewDataBinding {

    /**
     * Fields are set in parameter order; the subclass chooses which mapped slot becomes each view.
     */
    public IconRowBinding(@Nullable Object bindingComponent, @NonNull View root,
            int localFieldCount, ConstraintLayout rootLayout, ImageView iconOne, ImageView iconTwo,
                             ImageView iconThree, ImageView iconFour, TextView labelText) {
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
        this.iconOne = iconOne;
        this.iconTwo = iconTwo;
        this.iconThree = iconThree;
        this.iconFour = iconFour;
        this.labelText = labelText;
    }

    public final ConstraintLayout rootLayout;
    public final ImageView iconOne;
    public final ImageView iconTwo;
    public final ImageView iconThree;
    public final ImageView iconFour;
    public final TextView labelText;
}
