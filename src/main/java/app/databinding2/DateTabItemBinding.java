package app.databinding2;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.velvoria.android.common.bean.DateTabBean;
import com.velvoria.android.common.viewmodel.dateTab.DateTabVm;

/**
 * Base binding for a date tab item.
 * <p>
 * Holds the {@link DateTabBean}, the {@link DateTabVm} and the item's list position.
 */
public abstract class DateTabItemBinding extends ViewDataBinding {

    /**
     * The title view comes from bindings[1] in DateTabItemBindingImpl. The remaining views are
     * kept by the subclass.
     */
    public DateTabItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView title) {
        super(_bindingComponent, _root, _localFieldCount);
        this.title = title;
    }

    public final TextView title;

    /**
     * The tab shown in this item. Its isSelect and name drive the title and the underline.
     */
    public DateTabBean mDateTab;

    public DateTabVm mDateTabVm;

    /**
     * It must be set before a click is handled, because the click path unboxes it.
     */
    public Integer mPosition;
}
