/*
 * Binds one order management child page: a recycler view whose items and item layouts come from an
 * OrderManageChildViewModl. setViewModel() sets bit 2, a change to the itemGroup list sets bit 1
 * through slot 0, and invalidateAll() sets bit 4. executeBindings() sets the recycler adapter
 * again when any of the three bits is set, and it applies the fixed margin and scrolling setting
 * only on bit 4.
 */
package app.order.databinding2;

import me.tatarka.bindingcollectionadapter2.BindingCollectionAdapters;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.velvoria.android.order.ui.manage.child.OrderManageChildViewModl;

import app.core.BindingAdapters;
import app.layout.ScreenAdapter;
import app.order.databinding.IdRes;

public class OrderManageChildBindingImpl extends OrderManageChildBinding{
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  public long dirtyFlags = -1L;
  public final LinearLayout container;
  public final RecyclerView orderRecyclerView;

  static {
    // Only the view pager is found by id, into slot 2 of the three mapped views.
    sViewsWithIds.put(IdRes.order_pager, 2);
  }

  public OrderManageChildBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
  }

  private OrderManageChildBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] viewBinding_0) {
    // One local field: slot 0, which executeBindings() fills with the view model's itemGroup list.
    super(bindingComponent, root, 1, (ViewPager)viewBinding_0[2]);
    this.container = (LinearLayout)viewBinding_0[0];
    this.container.setTag(null);
    this.orderRecyclerView = (RecyclerView)viewBinding_0[1];
    this.orderRecyclerView.setTag(null);
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      return this.dirtyFlags != 0L;
    }
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      this.dirtyFlags = 4L;
    }

    this.requestRebind();
  }

  @Override
  public boolean setVariable(int index, Object value) {
    boolean handled = false;
    // Only variable id 14 is accepted; any other id returns false.
    if (14 == index) {
      this.setViewModel((OrderManageChildViewModl)value);
      handled = true;
    }

    return handled;
  }

  public void setViewModel(OrderManageChildViewModl viewModel) {
    this.mViewModel = viewModel;
    synchronized(this) {
      this.dirtyFlags |= 2L;
    }

    this.notifyPropertyChanged(14);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int fieldId, Object object, int fieldChange) {
    // Slot 0 is the only registration, so any other field id is ignored.
    if (fieldId != 0) {
      return false;
    }
    me.tatarka.bindingcollectionadapter2.collections.MergeObservableList itemGroup = (me.tatarka.bindingcollectionadapter2.collections.MergeObservableList)object;
    return this.onChangeLoadingState(fieldChange);
  }

  public final boolean onChangeLoadingState(int fieldChange) {
    // Only change id 0 sets bit 1, which reruns the adapter block; any other id returns false.
    if (fieldChange != 0) {
      return false;
    } else {
      synchronized(this) {
        this.dirtyFlags |= 1L;
        return true;
      }
    }
  }

  @Override
  public void executeBindings() {
    long pre;
    synchronized(this) {
      pre = this.dirtyFlags;
      this.dirtyFlags = 0L;
    }

    me.tatarka.bindingcollectionadapter2.collections.MergeObservableList itemGroup = null;
    OrderManageChildViewModl viewModl = this.mViewModel;
    me.tatarka.bindingcollectionadapter2.itembindings.OnItemBindClass<Object> itemBindings = null;
    // Mask 7 covers all three bits, so a list change, a new view model or a full pass each rebuild
    // the adapter.
    long orderManageChildViewModl = pre & 7L;
    if (orderManageChildViewModl != 0L) {
      if (viewModl != null) {
        itemGroup = viewModl.itemGroup;
        itemBindings = viewModl.itemBindings;
      }
      // Registering null when there is no view model drops any earlier list registration.
      this.updateRegistration(0, itemGroup);
    }

    if ((pre & 4L) != 0L) {
      ScreenAdapter.setScaledMarginBottom(this.orderRecyclerView, 22);
      BindingAdapters.setNestedScrollingEnabled(this.orderRecyclerView, (Boolean)false);
    }

    if (orderManageChildViewModl != 0L) {
      // With no view model, both the item binding and the items passed here are null.
      BindingRecyclerViewAdapters.setAdapter(this.orderRecyclerView, BindingCollectionAdapters.toItemBinding(itemBindings), itemGroup, null, null, null, null);
    }

  }
}
