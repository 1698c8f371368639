/*
 * Binds a horizontal list of Jingang items. setTopRecycle stores the HomeTopRecycleView, and
 * executeBindings hands its tab list and item binding to the RecyclerView adapter. The tab list,
 * an ObservableArrayList, is registered as local field 0, so a list change sets bit 0x1 and the
 * adapter is set again with the current values. Fixed paddings, margins and
 * setRecyclerEnabled(false) are applied on a full invalidate.
 */
package app.home.databinding;

import me.tatarka.bindingcollectionadapter2.BindingCollectionAdapters;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.core.BindingAdapters;
import app.layout.ScreenAdapter;
import com.velvoria.android.common.view.RecyclerHorizontalScrollBar;
import com.velvoria.android.home.entity.Jingang;
import com.velvoria.android.home.ui.home.HomeTopRecycleView;

public class HomeTopRecycleBinding extends HomeTopBaseBinding {

    public final ConstraintLayout rootLayout;

    /**
     * Bits: 0x1 list changed, 0x2 new tabView, 0x4 full invalidate.
     */
    public long dirtyFlags;


    public HomeTopRecycleBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 3, null, null));
    }


    private HomeTopRecycleBinding(DataBindingComponent bindingComponent, View view, Object[] objs) {
        // A local field count of 1 reserves the slot that watches the tab list.
        super(bindingComponent, view, 1, (RecyclerView) objs[1], (RecyclerHorizontalScrollBar) objs[2]);
        dirtyFlags = -1;
        rootLayout = (ConstraintLayout) objs[0];
        rootLayout.setTag(null);
        this.recyclerView.setTag(null);
        this.scrollBar.setTag(null);
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }


    /**
     * Notifies id 14, the same id that setVariable routes here.
     */
    public void setTopRecycle(HomeTopRecycleView tabView) {
        this.tabView = tabView;

        synchronized (this) {
            dirtyFlags |= 0x2;
        }
        notifyPropertyChanged(14);

        super.requestRebind();
    }


    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (14 == variableId) {
            setTopRecycle((HomeTopRecycleView) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }


    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId != 0) {
            return false;
        }
        androidx.databinding.ObservableArrayList tabList = (androidx.databinding.ObservableArrayList) object;
        return onTabChanged(fieldId);
    }


    /**
     * List changes arrive with field id 0, which sets bit 0x1. Other field ids are ignored.
     */
    public final boolean onTabChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1;
                return true;
            }
        }
        return false;
    }


    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        HomeTopRecycleView tabViewValue = this.tabView;
        androidx.databinding.ObservableArrayList tabList = null;
        me.tatarka.bindingcollectionadapter2.OnItemBind<Jingang> tabBinding = null;
        // 0x7 matches any of the three bits, so every relevant change re-reads and re-registers
        // the list and item binding.
        long tabViewDirty = dirtyFlags & 0x7L;

        if (tabViewDirty != 0) {
            if (tabViewValue != null) {
                tabList = tabViewValue.getTabList();
                tabBinding = tabViewValue.getTabBinding();
            }

            // With a null tabView the list stays null and slot 0 is cleared.
            updateRegistration(0, tabList);
        }


        // Fixed paddings, the scroll bar margin and setRecyclerEnabled(false) are applied only on
        // a full invalidate.
        if ((dirtyFlags & 0x4L) != 0) {
            ScreenAdapter.setScaledPaddingBottom(this.recyclerView, 16);
            ScreenAdapter.setScaledPaddingTop(this.recyclerView, 16);
            BindingAdapters.setRecyclerEnabled(this.recyclerView, Boolean.valueOf(false));

            ScreenAdapter.setScaledMarginTop(this.scrollBar, 4);

        }
        if (tabViewDirty != 0) {
            // Passes the current list and item binding, and every other adapter argument is null.
            BindingRecyclerViewAdapters.setAdapter(this.recyclerView, BindingCollectionAdapters.toItemBinding(tabBinding), tabList, null, null, null, null);
        }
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
            // Replaces the bits with 0x4. The 0x7 mask also includes 0x4, so a full bind sets the
            // adapter as well.
            dirtyFlags = 0x4;
        }
        requestRebind();
    }
}
