/*
 * Binds a tab page's RecyclerView to a list view model's merged observable list and item binding,
 * and sizes the empty-state icon. setViewModel, or setVariable, stores the view model and marks it
 * dirty. The merged list is registered as local field 0, so list changes mark their own bit.
 * executeBindings then applies whatever the flags select on the next rebind, with the static
 * layout values applied only on passes after invalidateAll.
 */
package app.home.databinding;

import me.tatarka.bindingcollectionadapter2.BindingCollectionAdapters;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.velvoria.android.common.mvvm.CommonListViewModel;
import com.velvoria.android.common.view.smartrefresh.MySmartRefreshLayout;
import com.velvoria.android.home.vm.HomeBotTabFragmentVM;

import app.core.BindingAdapters;
import app.layout.ScreenAdapter;
import app.databinding3.ViewIds;
import androidx.databinding.DataBindingComponent;

public class HomeBotTabBinding extends AbstractHomeBotTabBinding {

    /**
     * Maps the refresh layout's view id to binding slot 3, so mapBindings finds that view by id
     * rather than by a binding tag.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    public final RelativeLayout rootLayout;

    // bit 0: list items, bit 1: view model, bit 2: static values
    public long dirtyFlags = -1L;

    static {
        viewIdMap.put(ViewIds.mySmartRefreshLayout, 3);
    }

    public HomeBotTabBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, viewIdMap));
    }

    private HomeBotTabBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order from the layout is 0 root, 1 list, 2 empty icon, 3 refresh layout; the count
        // of 1 reserves one observable slot, which the item list uses.
        super(bindingComponent, root, 1, (ImageView) bindings[2], (MySmartRefreshLayout) bindings[3], (RecyclerView) bindings[1]);
        this.emptyIcon.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.listView.setTag(null);
        // Storing this binding as the root's tag lets data binding look the instance up from the
        // view.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Sets only the static bit; the list is still bound because that path runs on any of the
        // three bits.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        CommonListViewModel viewModel = this.viewModel;
        me.tatarka.bindingcollectionadapter2.collections.MergeObservableList items = null;
        me.tatarka.bindingcollectionadapter2.itembindings.OnItemBindClass itemBind = null;
        // 7 covers all three bits, so the adapter is reapplied on list, view model or static
        // changes. For example, setViewModel gives dirtyFlags 2 and listFlags 2, while a list
        // change gives 1.
        long listFlags = 7L & dirtyFlags;
        if (listFlags != 0) {
            if (viewModel != null) {
                itemBind = viewModel.itemBinding;
                items = viewModel.items;
            } else {
                itemBind = null;
            }
            // Re-registering on every pass moves the listener to the current list, or drops it
            // when items is null, so a replaced list stops marking this binding dirty.
            updateRegistration(0, items);
        } else {
            items = null;
        }
        // Only invalidateAll sets bit 4, so margins, size and nested scrolling are applied once
        // per full invalidation and not on list updates.
        if ((dirtyFlags & 4) != 0) {
            ScreenAdapter.setScaledMarginBottom(this.emptyIcon, 120);
            ScreenAdapter.setScaledMarginRight(this.emptyIcon, 24);
            ScreenAdapter.setScaledSize(this.emptyIcon, 80, 80);
            BindingAdapters.setNestedScrolling(this.listView, (Boolean) false);
        }
        if (listFlags != 0) {
            // With no view model, both itemBind and items are null, so the adapter is set with no
            // items.
            BindingRecyclerViewAdapters.setAdapter(this.listView, BindingCollectionAdapters.toItemBinding(itemBind), items, null, null, null, null);
        }
    }

    /**
     * Bit 2 marks the view model; requestRebind schedules executeBindings, which reads the field
     * set above.
     */
    public void setViewModel(HomeBotTabFragmentVM viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 2L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only variable id 14 is handled, the same id setViewModel reports; any other id returns
        // false.
        if (14 != variableId) {
            return false;
        }
        setViewModel((HomeBotTabFragmentVM) variable);
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the merged list registered in executeBindings, and it is the only slot.
        if (localFieldId != 0) {
            return false;
        }
        me.tatarka.bindingcollectionadapter2.collections.MergeObservableList observableList = (me.tatarka.bindingcollectionadapter2.collections.MergeObservableList) object;
        return onChangeRefreshState(fieldId);
    }

    public final boolean onChangeRefreshState(int fieldId) {
        // List listeners report field id 0 for any change, so every list change marks bit 1.
        // Returning true makes ViewDataBinding schedule a rebind.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the flags rather than ORing them, so pending list or view model bits are
            // dropped. The list path still runs because its mask includes bit 4.
            this.dirtyFlags = 4;
        }
        requestRebind();
    }
}
