/*
 * Abstract base binding that holds one TextView as titleView, assigned once through the
 * constructor; ItemCardBinding supplies it from mapped slot 4.
 */
package app.databinding4;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class ItemTitleBinding extends ViewDataBinding {

    public final TextView titleView;

    public ItemTitleBinding(@Nullable Object bindingComponent, @NonNull View root,
            int localFieldCount, TextView titleView) {
        super(bindingComponent, root, localFieldCount);
        this.titleView = titleView;
    }
}
