package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

/**
 * Base of the loading row binding (gf_common_loading): the spinning icon inside its root layout.
 */
public abstract class BaseLoadingDialogBinding extends ViewDataBinding {
    public final ImageView icon;
    public final RelativeLayout root;

    /**
     * localFieldCount is passed straight to ViewDataBinding. The views arrive already found by the
     * subclass.
     */
    public BaseLoadingDialogBinding(Object component, View rootView, int localFieldCount, ImageView icon,
                                    RelativeLayout root) {
        super(component, rootView, localFieldCount);
        this.icon = icon;
        this.root = root;
    }
}
