/*
 * Binds the order list screen's views to an OrderListViewModel. The constructor maps the inflated
 * views, creates three click listeners and calls invalidateAll(), which sets bit 16 and queues the
 * first executeBindings() pass. setViewModel() and the onChange handlers only set bits in
 * dirtyFlags. executeBindings() takes and clears those bits, then recomputes and applies only the
 * bindings whose masks include them. Slot 0 watches the view model's refreshCmd list, and slots 1
 * and 2 both watch hideDataState. Clicks come back through onItemClick(), which toggles
 * hideDataState or posts a view model event.
 */
package app.order.databinding2;

import me.tatarka.bindingcollectionadapter2.BindingCollectionAdapters;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.velvoria.android.common.view.smartrefresh.MySmartRefreshLayout;
import com.velvoria.android.ibase.mvvm.BaseViewModel;
import com.velvoria.android.order.ui.manage.order.OrderListViewModel;

import app.core.BindingAdapters;
import app.layout.ScreenAdapter;
import app.order.databinding.ColorRes;
import app.order.databinding.DrawableRes;
import app.order.databinding.IdRes;
import app.order.click.ItemClickListener;

public class OrderListBindingImpl extends OrderListBinding implements ItemClickListener.ItemClickCallback{
  /**
   * Only the refresh layout is found by id, into slot 13. The private constructor reads every
   * other slot by a fixed index.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  /**
   * Bits: 1 means the refreshCmd list changed, 2 means slot 1 (hideDataState) changed, 4 means
   * slot 2 (hideDataState) changed, 8 means the view model was replaced, and 16 means a full pass
   * from invalidateAll(). Starting at -1 makes hasPendingBindings() report dirty until
   * invalidateAll() runs.
   */
  public long dirtyFlags = -1L;
  public final LinearLayout headerLayout;
  public final LinearLayout statsLayout;
  public final ImageView statsIcon;
  public final TextView statsText;
  public final LinearLayout cardLayout;
  public final LinearLayout hideDataLayout;
  public final ImageView hideDataIcon;
  public final TextView hideDataText;
  public final View divider;
  public final LinearLayout exportLayout;
  public final ImageView exportIcon;
  public final TextView exportText;
  /**
   * These listeners forward to onItemClick() with the ids given in the constructor, so each id
   * must match a case in that switch.
   */
  public final View.OnClickListener exportCallback;
  public final View.OnClickListener hideDataCallback;
  public final View.OnClickListener scrollTopCallback;

  static {
    sViewsWithIds.put(IdRes.mySmartRefreshLayout, 13);
  }

  public OrderListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    // The array has 14 slots, indices 0 to 13, which covers the highest index the private
    // constructor reads (13, the refresh layout).
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, null, sViewsWithIds));
  }

  private OrderListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] viewBinding_0) {
    // The three local fields match registration slots 0, 1 and 2 in executeBindings(). Slot 13 is
    // the refresh layout and slot 1 is the recycler view.
    super(bindingComponent, root, 3, (MySmartRefreshLayout)viewBinding_0[13], (RecyclerView)viewBinding_0[1]);
    this.headerLayout = (LinearLayout)viewBinding_0[0];
    this.headerLayout.setTag(null);
    this.statsLayout = (LinearLayout)viewBinding_0[10];
    this.statsLayout.setTag(null);
    this.statsIcon = (ImageView)viewBinding_0[11];
    this.statsIcon.setTag(null);
    this.statsText = (TextView)viewBinding_0[12];
    this.statsText.setTag(null);
    this.cardLayout = (LinearLayout)viewBinding_0[2];
    this.cardLayout.setTag(null);
    this.hideDataLayout = (LinearLayout)viewBinding_0[3];
    this.hideDataLayout.setTag(null);
    this.hideDataIcon = (ImageView)viewBinding_0[4];
    this.hideDataIcon.setTag(null);
    this.hideDataText = (TextView)viewBinding_0[5];
    this.hideDataText.setTag(null);
    this.divider = (View)viewBinding_0[6];
    this.divider.setTag(null);
    this.exportLayout = (LinearLayout)viewBinding_0[7];
    this.exportLayout.setTag(null);
    this.exportIcon = (ImageView)viewBinding_0[8];
    this.exportIcon.setTag(null);
    this.exportText = (TextView)viewBinding_0[9];
    this.exportText.setTag(null);
    this.recyclerView.setTag(null);
    // Stores this binding on the root under the data binding tag, where the library looks up a
    // view's existing binding.
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    // Id 2 goes to the export layout, id 1 to the hide-data layout and id 3 to the stats layout;
    // onItemClick() switches on these ids.
    this.exportCallback = new ItemClickListener(this, 2);
    this.hideDataCallback = new ItemClickListener(this, 1);
    this.scrollTopCallback = new ItemClickListener(this, 3);
    // This must come after the callbacks are created, because the full pass attaches them to their
    // views.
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
      // The flags are overwritten rather than ORed: 16 alone already selects every mask in
      // executeBindings(), since 25, 24, 26, 28 and 31 all contain it.
      this.dirtyFlags = 16L;
    }

    this.requestRebind();
  }

  @Override
  public boolean setVariable(int index, Object value) {
    // Only variable id 14 is accepted. Any other id returns false and leaves the binding
    // unchanged.
    boolean handled = false;
    if (14 == index) {
      this.setViewModel((OrderListViewModel)value);
      handled = true;
    }

    return handled;
  }

  public void setViewModel(OrderListViewModel viewModel) {
    this.mViewModel = viewModel;
    synchronized(this) {
      // Bit 8 is in masks 24, 25, 26 and 28, so a new view model recomputes visibility, the
      // adapter, the icon and the label, but not the fixed sizes and backgrounds that need bit 16.
      this.dirtyFlags |= 8L;
    }

    this.notifyPropertyChanged(14);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int fieldId, Object object, int fieldChange) {
    // The field ids are the slots given to updateRegistration() in executeBindings(): 0 is
    // refreshCmd, and 1 and 2 both hold hideDataState, so one change to that state arrives through
    // both case 1 and case 2.
    switch(fieldId) {
      case 0: {
        me.tatarka.bindingcollectionadapter2.collections.MergeObservableList refreshCmd = (me.tatarka.bindingcollectionadapter2.collections.MergeObservableList)object;
        return this.onChangeRefreshState(fieldChange);
      }
      case 1: {
        androidx.databinding.ObservableField checkedState = (androidx.databinding.ObservableField)object;
        return this.onChangeCheckedState(fieldChange);
      }
      case 2: {
        androidx.databinding.ObservableField hideDataState = (androidx.databinding.ObservableField)object;
        return this.onChangeHideDataState(fieldChange);
      }
      default:
        return false;
    }
  }

  public final boolean onChangeCheckedState(int fieldChange) {
    // Only change id 0 marks the binding dirty; any other id is ignored and returns false. Bit 2
    // reruns the icon mask 26.
    if (fieldChange != 0) {
      return false;
    } else {
      synchronized(this) {
        this.dirtyFlags |= 2L;
        return true;
      }
    }
  }

  public final boolean onChangeHideDataState(int fieldChange) {
    // Same rule as above; bit 4 reruns the label mask 28.
    if (fieldChange != 0) {
      return false;
    } else {
      synchronized(this) {
        this.dirtyFlags |= 4L;
        return true;
      }
    }
  }

  public final boolean onChangeRefreshState(int fieldChange) {
    // Bit 1 reruns mask 25, which sets the recycler adapter again with the current list.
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
  public final void onItemClick(int position, View view) {
    switch(position) {
      case 1: {
        OrderListViewModel viewModel = this.mViewModel;
        if (viewModel != null) {
          androidx.databinding.ObservableField hideDataState = viewModel.hideDataState;
          // If the state holds true it becomes false; any other value, null included, becomes
          // true. For example, null becomes true. The set() then notifies slots 1 and 2, which
          // marks both the icon and the label dirty.
          hideDataState.set(Boolean.valueOf(!kotlin.jvm.internal.Intrinsics.areEqual(hideDataState.get(), Boolean.valueOf(true))));
        }
        break;
      }
      case 2: {
        BaseViewModel viewModel = this.mViewModel;
        // With no view model the click does nothing.
        if (viewModel == null) {
          break;
        }
        viewModel.postViewModelEvent("order_scroll_top");
        break;
      }
      case 3: {
        BaseViewModel viewModel = this.mViewModel;
        if (viewModel == null) {
          break;
        }
        viewModel.postViewModelEvent("order_scroll_top");
        break;
      }
      default:
        break;
    }
  }

  @Override
  public void executeBindings() {
    long pre;
    // The flags are read and cleared under the lock, so a change that arrives during this pass
    // sets fresh bits and schedules another pass instead of being lost.
    synchronized(this) {
      pre = this.dirtyFlags;
      this.dirtyFlags = 0L;
    }

    OrderListViewModel viewModel = this.mViewModel;
    int lblhideDataTextAndroidOr;
    int lblhideData_isOneAdapterNotifyOneAdapterNotifyDaA_1;
    int statsBackgroundBaseGrayExportTextAndroidColorExportTeStrokeColorExportIcon;
    // The colours are read only on a full pass, because only the fixed-style block under the same
    // bit uses them; otherwise they stay 0 and are never read.
    if ((pre & 16L) != 0L) {
      lblhideDataTextAndroidOr = ColorRes.color_E6E6E6;
      lblhideData_isOneAdapterNotifyOneAdapterNotifyDaA_1 = ColorRes.color_FFFFFF;
      statsBackgroundBaseGrayExportTextAndroidColorExportTeStrokeColorExportIcon = ColorRes.color_DCDCDC;
    } else {
      lblhideDataTextAndroidOr = 0;
      statsBackgroundBaseGrayExportTextAndroidColorExportTeStrokeColorExportIcon = 0;
      lblhideData_isOneAdapterNotifyOneAdapterNotifyDaA_1 = 0;
    }

    Drawable icon;
    String lblhideDataTextAndroidOrInt;
    me.tatarka.bindingcollectionadapter2.collections.MergeObservableList refreshCmd;
    me.tatarka.bindingcollectionadapter2.itembindings.OnItemBindClass<Object> rvAdapter;
    int cardLayoutVisiA;
    int imgExportIconAndroidSrcHideDataTextAndrColorHideData;
    // 31 is the union of all five bits. When it is clear, every value keeps its default and no
    // apply block below runs.
    if ((pre & 31L) != 0L) {
      // Mask 25 (bits 16, 8 and 1): when the list contents or the view model change, refreshCmd
      // and rvAdapter are read again.
      if ((pre & 25L) != 0L) {
        if (viewModel != null) {
          refreshCmd = viewModel.refreshCmd;
          rvAdapter = viewModel.rvAdapter;
        } else {
          refreshCmd = null;
          rvAdapter = null;
        }
        // Slot 0 makes list changes call onFieldChange(0). Passing null when there is no view
        // model drops any earlier registration.
        this.updateRegistration(0, refreshCmd);
      } else {
        refreshCmd = null;
        rvAdapter = null;
      }

      // Mask 24 (bits 16 and 8): statsVisible is a plain field, not an observable, so visibility
      // is rechecked only on a full pass or when the view model is replaced.
      long orderListViewMode = pre & 24L;
      if (orderListViewMode != 0L) {
        boolean statsVisible;
        if (viewModel != null) {
          statsVisible = viewModel.statsVisible;
        } else {
          // With no view model, statsVisible counts as false, so the card is shown and the stats
          // layout is gone.
          statsVisible = false;
        }
        if (orderListViewMode != 0L) {
          long lbl;
          if (statsVisible) {
            pre |= 1024L;
            lbl = 4096L;
          } else {
            pre |= 512L;
            lbl = 2048L;
          }
          pre |= lbl;
        }

        // Visible stats hides the card and shows the stats layout, and the reverse.
        imgExportIconAndroidSrcHideDataTextAndrColorHideData = statsVisible ? View.GONE : View.VISIBLE;
        cardLayoutVisiA = statsVisible ? View.VISIBLE : View.GONE;
      } else {
        cardLayoutVisiA = 0;
        imgExportIconAndroidSrcHideDataTextAndrColorHideData = 0;
      }

      // Mask 26 (bits 16, 8 and 2) picks the hide-data icon from hideDataState.
      long lbl = pre & 26L;
      if (lbl != 0L) {
        androidx.databinding.ObservableField hideDataState;
        if (viewModel != null) {
          hideDataState = viewModel.hideDataState;
        } else {
          hideDataState = null;
        }
        // Slot 1 watches hideDataState; its changes set bit 2 through onChangeCheckedState().
        this.updateRegistration(1, hideDataState);
        // safeUnbox turns null into false, so a missing view model or an unset state counts as
        // data visible. For example, null gives dataVisible true and the hide-data icon.
        boolean dataVisible = !ViewDataBinding.safeUnbox(hideDataState != null ? (Boolean)hideDataState.get() : null);
        if (lbl != 0L) {
          pre |= dataVisible ? 256L : 128L;
        }

        if (dataVisible) {
          icon = ViewDataBinding.getDrawableFromResource(this.hideDataIcon, DrawableRes.ic_order_hide_data);
        } else {
          icon = ViewDataBinding.getDrawableFromResource(this.hideDataIcon, DrawableRes.ic_order_show_data);
        }
      } else {
        icon = null;
      }

      // Mask 28 (bits 16, 8 and 4) picks the label from the same state. The state is registered
      // again in slot 2, so its changes set bit 4 through onChangeHideDataState().
      long lbl8 = pre & 28L;
      if (lbl8 != 0L) {
        androidx.databinding.ObservableField hideDat;
        if (viewModel != null) {
          hideDat = viewModel.hideDataState;
        } else {
          hideDat = null;
        }
        this.updateRegistration(2, hideDat);
        boolean dataVisible = !ViewDataBinding.safeUnbox(hideDat != null ? (Boolean)hideDat.get() : null);
        if (lbl8 != 0L) {
          pre |= dataVisible ? 64L : 32L;
        }

        // The first label goes with visible data and the second with hidden data, matching the
        // icon chosen above for the same state.
        if (dataVisible) {
          lblhideDataTextAndroidOrInt = "隐藏";
        } else {
          lblhideDataTextAndroidOrInt = "显示";
        }
      } else {
        lblhideDataTextAndroidOrInt = null;
      }
    } else {
      // Nothing is dirty: every value keeps a default, and each later block is skipped because its
      // mask is clear too.
      cardLayoutVisiA = 0;
      lblhideDataTextAndroidOrInt = null;
      rvAdapter = null;
      icon = null;
      imgExportIconAndroidSrcHideDataTextAndrColorHideData = 0;
      refreshCmd = null;
    }

    // Click listeners, sizes, margins and backgrounds are fixed values applied on every full pass
    // from invalidateAll(). A view model change alone does not reapply them.
    if ((pre & 16L) != 0L) {
      BindingAdapters.setOnClick(this.statsLayout, this.scrollTopCallback);
      ScreenAdapter.setScaledMarginBottom(this.statsLayout, 130);
      ScreenAdapter.setScaledMarginRight(this.statsLayout, 24);
      // statsLayout and cardLayout get identical background arguments, using the two colours
      // loaded at the top of this method.
      BindingAdapters.setShapeBackground(this.statsLayout, 20, 0, 0, 0, 0, 0, lblhideData_isOneAdapterNotifyOneAdapterNotifyDaA_1, 0, lblhideData_isOneAdapterNotifyOneAdapterNotifyDaA_1, 0, 0, 0, true, statsBackgroundBaseGrayExportTextAndroidColorExportTeStrokeColorExportIcon, 1.0F);
      ScreenAdapter.setScaledSize(this.statsLayout, 80, 80);
      ScreenAdapter.setScaledWidth(this.statsIcon, 40);
      ScreenAdapter.setScaledMarginTop(this.statsText, 8);
      ScreenAdapter.setScaledTextSize(this.statsText, 22);
      ScreenAdapter.setScaledMarginBottom(this.cardLayout, 130);
      ScreenAdapter.setScaledMarginRight(this.cardLayout, 24);
      BindingAdapters.setShapeBackground(this.cardLayout, 20, 0, 0, 0, 0, 0, lblhideData_isOneAdapterNotifyOneAdapterNotifyDaA_1, 0, lblhideData_isOneAdapterNotifyOneAdapterNotifyDaA_1, 0, 0, 0, true, statsBackgroundBaseGrayExportTextAndroidColorExportTeStrokeColorExportIcon, 1.0F);
      ScreenAdapter.setScaledSize(this.cardLayout, 80, 176);
      BindingAdapters.setOnClick(this.hideDataLayout, this.hideDataCallback);
      ScreenAdapter.setScaledMargins(this.hideDataLayout, 1);
      // hideDataLayout and exportLayout share the fill colours but differ in the first five
      // arguments, and they use the third colour in place of the stroke colour used above.
      BindingAdapters.setShapeBackground(this.hideDataLayout, 0, 20, 20, 0, 0, 0, lblhideData_isOneAdapterNotifyOneAdapterNotifyDaA_1, 0, lblhideDataTextAndroidOr, 0, 0, 0, true, 0, 0.0F);
      ScreenAdapter.setScaledWidth(this.hideDataIcon, 36);
      ScreenAdapter.setScaledMarginTop(this.hideDataText, 8);
      ScreenAdapter.setScaledTextSize(this.hideDataText, 22);
      ScreenAdapter.setScaledMarginLeft(this.divider, 12);
      ScreenAdapter.setScaledMarginRight(this.divider, 12);
      BindingAdapters.setOnClick(this.exportLayout, this.exportCallback);
      ScreenAdapter.setScaledMargins(this.exportLayout, 1);
      BindingAdapters.setShapeBackground(this.exportLayout, 0, 0, 0, 20, 20, 0, lblhideData_isOneAdapterNotifyOneAdapterNotifyDaA_1, 0, lblhideDataTextAndroidOr, 0, 0, 0, true, 0, 0.0F);
      ScreenAdapter.setScaledWidth(this.exportIcon, 40);
      ScreenAdapter.setScaledMarginTop(this.exportText, 8);
      ScreenAdapter.setScaledTextSize(this.exportText, 22);
      BindingAdapters.setNestedScrollingEnabled(this.recyclerView, (Boolean)false);
    }

    if ((pre & 24L) != 0L) {
      // cardLayoutVisiA holds the stats layout's visibility and the other value holds the card's,
      // so under this mask exactly one of the two is VISIBLE.
      this.statsLayout.setVisibility(cardLayoutVisiA);
      this.cardLayout.setVisibility(imgExportIconAndroidSrcHideDataTextAndrColorHideData);
    }

    if ((pre & 26L) != 0L) {
      // The icon is null only when mask 26 is clear, and then this block does not run.
      BindingAdapters.setDrawable(this.hideDataIcon, icon);
    }

    if ((pre & 28L) != 0L) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.hideDataText, lblhideDataTextAndroidOrInt);
    }

    if ((pre & 25L) != 0L) {
      // The item binding and the items are replaced together; with no view model both are null.
      BindingRecyclerViewAdapters.setAdapter(this.recyclerView, BindingCollectionAdapters.toItemBinding(rvAdapter), refreshCmd, null, null, null, null);
    }

  }
}
