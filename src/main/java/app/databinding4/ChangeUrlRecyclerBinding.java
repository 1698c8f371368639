/*
 * Binds a RecyclerView to the urlOptions list and itemBinding of a DialogChangeUrlVM.
 * setViewModel, called directly or through setVariable with id 14, stores the view model and sets
 * bit 0x2. Changes in the observed list come back through onFieldChange and set bit 0x1, and
 * invalidateAll sets bit 0x4. Whenever any of the three bits is set, executeBindings rereads both
 * values, re-registers the list as observed field 0 and resets the adapter; the fixed width is
 * applied only on a full invalidation.
 */
package app.databinding4;

import me.tatarka.bindingcollectionadapter2.BindingCollectionAdapters;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableList;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.R;
import androidx.recyclerview.widget.RecyclerView;

import app.layout.ScreenAdapter;
import com.velvoria.android.ibase.viewmodel.DialogChangeUrlVM;
import me.tatarka.bindingcollectionadapter2.OnItemBind;

public class ChangeUrlRecyclerBinding extends DialogChangeUrlBinding {

    @NonNull
    public final RecyclerView recyclerView;

    // Bits: 0x1 urlOptions changed, 0x2 viewModel set, 0x4 full rebind
    public long dirtyFlags = -1L;

    public ChangeUrlRecyclerBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // One slot: the RecyclerView at slot 0, found by its layout tag.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null));
    }

    private ChangeUrlRecyclerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves observer slot 0, which updateRegistration uses for
        // urlOptions.
        super(bindingComponent, root, 1);
        this.recyclerView = (RecyclerView) bindings[0];
        this.recyclerView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // The view model is read once into a local, so the whole pass uses a single instance even
        // if setViewModel runs meanwhile.
        DialogChangeUrlVM viewModel = this.viewModel;
        // read viewModel.urlOptions
        ObservableList urlOptions = null;
        // read viewModel.itemBinding
        OnItemBind<String> itemBinding = null;
        if ((dirtyFlags & 0x7L) != 0) {

            if (viewModel != null) {
                // read viewModel.urlOptions
                urlOptions = viewModel.urlOptions;
                // read viewModel.itemBinding
                itemBinding = viewModel.itemBinding;
            }
            // Also called when urlOptions is null, which drops the listener on any earlier list; a
            // different list replaces the registration in slot 0.
            updateRegistration(0, urlOptions);

        }
        // Example: after setViewModel alone the flags are 0x2, so this branch is skipped and only
        // the list registration and adapter are refreshed.
        if ((dirtyFlags & 0x4L) != 0) {
            ScreenAdapter.setScaledWidth(this.recyclerView, 700);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // toItemBinding wraps the OnItemBind taken from the view model; when no view model is
            // set, both it and the list are null.
            BindingRecyclerViewAdapters.setAdapter(this.recyclerView, BindingCollectionAdapters.toItemBinding(itemBinding), urlOptions,
                    null, null, null, null);
        }
    }

    public void setViewModel(@Nullable DialogChangeUrlVM viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        // Notifies listeners of property id 14, the same id that setVariable routes here.
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int localFieldId, Object variable) {
        switch (localFieldId) {
            case 14: {
                setViewModel((DialogChangeUrlVM) variable);
                return true;
            }
            default: {
                return false;
            }
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 is observed, so any other local field id returns false and schedules
        // nothing.
        switch (localFieldId) {
            case 0: {
                ObservableList urlOptions = (ObservableList) object;
                return onChangeViewModelField(fieldId);
            }
        }
        return false;
    }

    /**
     * Marks the list dirty only for fieldId 0. Returning true tells the library a rebind is
     * needed; false leaves the flags unchanged.
     */
    public final boolean onChangeViewModelField(int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Setting 0x4 alone is enough, because the 0x7 checks in executeBindings include it,
            // so a full invalidation also rereads the view model.
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

}
