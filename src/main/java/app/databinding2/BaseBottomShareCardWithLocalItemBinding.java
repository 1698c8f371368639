/*
 * Holds one entry's icon and title views for the share-card dialog with local actions; subclasses
 * store the entry and view model here and read them when binding and on taps, and the int goes to
 * ViewDataBinding unchanged.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.velvoria.android.common.bean.Item;
import com.velvoria.android.common.view.dialog.viewmodel.BottomShareCardWithLocalDialogVM;

public abstract class BaseBottomShareCardWithLocalItemBinding extends ViewDataBinding {
    public final ImageView iconView;
    public final TextView titleView;
    public BottomShareCardWithLocalDialogVM viewModel;
    public BaseBottomShareCardWithLocalItemBinding(Object component, View view, int id, ImageView iconView, TextView titleView) {
        super(component, view, id);
        this.iconView = iconView;
        this.titleView = titleView;
    }
    public Item item;
}
