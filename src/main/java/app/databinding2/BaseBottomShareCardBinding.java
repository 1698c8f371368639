/*
 * Holds the list and title views and the dialog view model for the share-card dialog bindings; the
 * constructor passes its int straight to ViewDataBinding, which takes it as the count of observed
 * field slots.
 */
package app.databinding2;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.velvoria.android.common.view.dialog.viewmodel.BottomShareCardDialogVM;

public abstract class BaseBottomShareCardBinding extends ViewDataBinding {
    public final RecyclerView recyclerView;
    public final TextView titleView;
    public BottomShareCardDialogVM viewModel;
    public BaseBottomShareCardBinding(Object component, View view, int id, RecyclerView recyclerView, TextView titleView) {
        super(component, view, id);
        this.recyclerView = recyclerView;
        this.titleView = titleView;
    }
}
