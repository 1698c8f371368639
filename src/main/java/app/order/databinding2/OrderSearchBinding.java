/*
 * Base binding for the order search screen. It keeps the search input, filter area, clear and
 * search icons, search row and cancel text that the subclass passes in, and it holds the search
 * view model.
 */
package app.order.databinding2;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.velvoria.android.order.ui.search.OrderSearchVM;

public abstract class OrderSearchBinding extends ViewDataBinding {
    public final EditText searchInput;
    public final FrameLayout filterLayout;
    public final ImageView clearIcon;
    public final ImageView searchIcon;
    public final LinearLayout searchLayout;
    public final TextView cancelText;
    public OrderSearchVM mViewModel;

    /**
     * The base constructor runs first with the component, root and number of observed fields. Each
     * view argument is then stored as given, in parameter order.
     */
    public OrderSearchBinding(Object _bindingComponent, View _root, int _localFieldCount, EditText searchInput, FrameLayout filterLayout, ImageView clearIcon, ImageView searchIcon, LinearLayout searchLayout, TextView cancelText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.searchInput = searchInput;
        this.filterLayout = filterLayout;
        this.clearIcon = clearIcon;
        this.searchIcon = searchIcon;
        this.searchLayout = searchLayout;
        this.cancelText = cancelText;
    }
}
