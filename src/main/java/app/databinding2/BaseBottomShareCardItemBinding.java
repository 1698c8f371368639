/*
 * Holds one share-card entry's icon and title views, plus the entry and dialog view model that a
 * subclass stores and then reads when binding views and handling taps; the int goes to
 * ViewDataBinding as its count of observed field slots.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.velvoria.android.common.bean.Item;
import com.velvoria.android.common.view.dialog.viewmodel.BottomShareCardDialogVM;

public abstract class BaseBottomShareCardItemBinding extends ViewDataBinding {
    public final ImageView iconView;
    public final TextView titleView;
    public BottomShareCardDialogVM viewModel;
    public BaseBottomShareCardItemBinding(Object component, View view, int id, ImageView iconView, TextView titleView) {
        super(component, view, id);
        this.iconView = iconView;
        this.titleView = titleView;
    }
    public Item item;
}
