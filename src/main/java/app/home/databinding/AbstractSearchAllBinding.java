/*
 * Base binding for the search bar, holding its clear button and input field; SearchAllBinding
 * extends it and attaches the two-way keyword binding to searchInput.
 */
package app.home.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.velvoria.android.common.view.shape.ShapeEditText;
import com.velvoria.android.home.vm.SearchAllVM;

public abstract class AbstractSearchAllBinding extends ViewDataBinding {

    public final ImageView clearButton;

    public final ShapeEditText searchInput;

    /**
     * Assigned by SearchAllBinding.setSearchVM and may be null, which the subclass checks before
     * each use.
     */
    public SearchAllVM searchVM;

    public AbstractSearchAllBinding(
        Object _bindingComponent,
        View _root,
        int _localFieldCount,
        ImageView clearButton,
        ShapeEditText searchInput
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clearButton = clearButton;
        this.searchInput = searchInput;
    }
}
