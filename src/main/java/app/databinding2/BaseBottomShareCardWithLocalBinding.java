/*
 * Holds the list and title views and the view model for the share-card dialog with local actions;
 * subclasses fill viewModel, and the int goes to ViewDataBinding as its count of observed field
 * slots.
 */
package app.databinding2;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.velvoria.android.common.view.dialog.viewmodel.BottomShareCardWithLocalDialogVM;

public abstract class BaseBottomShareCardWithLocalBinding extends ViewDataBinding {
    public final RecyclerView recyclerView;
    public final TextView titleView;
    public BottomShareCardWithLocalDialogVM viewModel;
    public BaseBottomShareCardWithLocalBinding(Object component, View view, int id, RecyclerView recyclerView, TextView titleView) {
        super(component, view, id);
        this.recyclerView = recyclerView;
        this.titleView = titleView;
    }
}
