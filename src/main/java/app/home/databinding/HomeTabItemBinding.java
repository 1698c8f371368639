/*
 * Binds one top tab. setTab, setPosition and setViewModel store values and set dirty bits. The
 * tab's select ObservableField is registered as local field 0, so its changes also set a bit and
 * trigger a rebind. executeBindings shows either the icon or the title, depending on whether the
 * tab has an icon. From the select state it picks the icon URL, text color, padding and container
 * color, and it applies fixed sizes on a full invalidate. A click on the root layout sends the
 * stored position to the view model.
 */
package app.home.databinding;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.core.BindingAdapters;
import app.layout.ScreenAdapter;
import app.databinding3.ColorRes;
import app.home.search.click.ItemClickListener;
import com.velvoria.android.home.entity.HomeTab;
import com.velvoria.android.home.ui.home.HomeViewModel;

public class HomeTabItemBinding extends HomeTabItemBaseBinding implements ItemClickListener.ItemClickCallback {
  
  public final ConstraintLayout rootLayout;
  
  public final LinearLayout container;
  
  public final ImageView icon;
  
  public final TextView titleView;
  
  public final View.OnClickListener clickListener;
  
  /**
   * Bits: 0x1 select field changed, 0x2 tab, 0x4 position, 0x8 view model, 0x10 full invalidate.
   * executeBindings ORs higher bits into its local copy to choose between the selected and
   * unselected values.
   */
  public long dirtyFlags;
  
  public HomeTabItemBinding(DataBindingComponent bindingComponent, View view) {
    this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 4, null, null));
  }
  
  private HomeTabItemBinding(DataBindingComponent bindingComponent, View view, Object[] objs) {
    // A local field count of 1 reserves the slot that executeBindings uses to watch the tab's
    // select field.
    super(bindingComponent, view, 1);
    this.dirtyFlags = -1;
    this.rootLayout = (ConstraintLayout)objs[0];
    this.rootLayout.setTag(null);
    this.container = (LinearLayout)objs[1];
    this.container.setTag(null);
    this.icon = (ImageView)objs[2];
    this.icon.setTag(null);
    this.titleView = (TextView)objs[3];
    this.titleView.setTag(null);
    view.setTag(androidx.databinding.library.R.id.dataBinding, this);
    this.clickListener = new ItemClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public final void onItemClick(int sourceId, View callbackArg_0) {
    Integer positionValue = position;
    HomeViewModel viewModelValue = viewModel;

    if (viewModelValue != null) {
      int positionInt = positionValue;
      viewModelValue.selectTab(positionInt);
      viewModelValue.tabIndex.set(Integer.valueOf(positionInt));
      viewModelValue.postViewModelEvent("select_pager_item_pos");
    }
  }
  
  @Override
  public void executeBindings() {
    long dirtyFlags;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    HomeTab tabValue = tab;
    String tabTitle;
    String tabIconValue;
    int iconVisibility;
    boolean isSelectedValue;
    int containerPadding;
    int titleViewTextColor;
    int titleViewVisibility;

    // 0x13 matches a select-field change, a new tab or a full invalidate. All three need the
    // select-dependent values recomputed.
    if ((dirtyFlags & 0x13L) != 0) {
      // 0x12 (new tab or full invalidate) re-reads the title and icon. A change to the select
      // field alone skips this and leaves both null.
      long tabDirty = dirtyFlags & 0x12L;
      if (tabDirty != 0) {
        if (tabValue != null) {
          tabTitle = tabValue.getTitle();
          tabIconValue = tabValue.getIcon();
        } else {
          tabTitle = null;
          tabIconValue = null;
        }
        // TextUtils.isEmpty is true for null as well as for an empty string.
        boolean iconValueEmpty = TextUtils.isEmpty(tabIconValue);
        if (tabDirty != 0) {
          if (iconValueEmpty) {
            dirtyFlags |= 0x100L | 0x400L;
          } else {
            dirtyFlags |= 0x80L | 0x200L;
          }
        }
        // without an icon the title text is shown instead
        iconVisibility = View.GONE;
        // Example: a null icon gives the title VISIBLE and the icon GONE, and a non-empty icon
        // gives the reverse.
        titleViewVisibility = iconValueEmpty ? View.VISIBLE : View.GONE;
        if (!iconValueEmpty) {
          iconVisibility = View.VISIBLE;
        }
      } else {
        tabTitle = null;
        tabIconValue = null;
        iconVisibility = 0;
        titleViewVisibility = 0;
      }
      androidx.databinding.ObservableField tabSelect;
      if (tabValue != null) {
        tabSelect = tabValue.isSelect();
      } else {
        tabSelect = null;
      }
      // Moves the watched slot 0 to the current tab's select field. With a null tab the slot is
      // cleared, so changes to an earlier tab's field no longer reach this binding.
      updateRegistration(0, tabSelect);
      // A null field or a null value counts as not selected.
      isSelectedValue = ViewDataBinding.safeUnbox(tabSelect != null ? (Boolean) tabSelect.get() : null);
      if ((dirtyFlags & 0x13L) != 0) {
        // These local bits pick the values fetched below: 0x40 and 0x4000 mean selected (highlight
        // color and on icon), and 0x20 and 0x2000 mean unselected (transparent color and plain
        // icon).
        if (isSelectedValue) {
          dirtyFlags |= 0x40L | 0x1000L | 0x4000L | 0x10000L;
        } else {
          dirtyFlags |= 0x20L | 0x800L | 0x2000L | 0x8000L;
        }
      }
      // A selected tab gets padding 16 and the white color resource, and an unselected tab gets
      // padding 0 and color_353535.
      containerPadding = isSelectedValue ? 16 : 0;
      titleViewTextColor = isSelectedValue
        ? ViewDataBinding.getColorFromResource(titleView, ColorRes.color_white)
        : ViewDataBinding.getColorFromResource(titleView, ColorRes.color_353535);
    } else {
      tabTitle = null;
      tabIconValue = null;
      titleViewTextColor = 0;
      titleViewVisibility = 0;
      iconVisibility = 0;
      isSelectedValue = false;
      containerPadding = 0;
    }
    int transColor = (dirtyFlags & 0x20L) != 0 ? ColorRes.color_trans : 0;
    int selectedColor = (dirtyFlags & 0x40L) != 0 ? ColorRes.color_D31F1F : 0;
    String iconValueOn = (dirtyFlags & 0x4000L) != 0 && tabValue != null ? tabValue.getIconOn() : null;
    // When only the select field changed, the tab block above left tabIconValue null. The plain
    // icon is re-read here for the unselected case.
    if ((dirtyFlags & 0x2000L) != 0 && tabValue != null) {
      tabIconValue = tabValue.getIcon();
    }
    long selectDirty = dirtyFlags & 0x13L;
    int containerColor;
    String iconUrl;
    if (selectDirty != 0) {
      // Example: a selected tab gets container color color_D31F1F and its getIconOn URL. An
      // unselected tab gets color_trans and getIcon.
      containerColor = isSelectedValue ? selectedColor : transColor;
      iconUrl = isSelectedValue ? iconValueOn : tabIconValue;
    } else {
      iconUrl = null;
      containerColor = 0;
    }
    // Fixed sizes and the click listener are applied only on a full invalidate.
    if ((dirtyFlags & 0x10L) != 0) {
      BindingAdapters.setClickListener(this.rootLayout, clickListener);
      ScreenAdapter.setScaledHeight(this.rootLayout, 80);
      ScreenAdapter.setScaledPaddingRight(this.rootLayout, 40);
      ScreenAdapter.setScaledHeight(this.container, 56);
      ScreenAdapter.setScaledHeight(this.icon, 40);
      ScreenAdapter.setScaledTextSize(this.titleView, 28);
    }
    if (selectDirty != 0) {
      ScreenAdapter.setScaledPaddingLeft(this.container, containerPadding);
      ScreenAdapter.setScaledPaddingRight(this.container, containerPadding);
      BindingAdapters.setShape(this.container, 100, 0, 0, 0, 0, 0, 0, 0, 0, 0, containerColor, 0, false, 0, 0.0f);
      BindingAdapters.loadImage(this.icon, iconUrl);
      this.titleView.setTextColor(titleViewTextColor);
    }
    // Icon visibility, title text and title visibility change only with the tab, not with the
    // select state.
    if ((dirtyFlags & 0x12L) != 0) {
      this.icon.setVisibility(iconVisibility);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, tabTitle);
      this.titleView.setVisibility(titleViewVisibility);
    }
  }
  
  /**
   * Sets bit 0x2 and notifies id 8. On the next bind the new tab's select field replaces the old
   * one in slot 0.
   */
  public void setTab(HomeTab tab) {
    this.tab = tab;
    synchronized(this) {
      dirtyFlags |= 0x2;
    }
    notifyPropertyChanged(8);
    super.requestRebind();
  }
  
  /**
   * Bit 0x8 is in no mask that executeBindings uses. The view model is read only on click.
   */
  public void setViewModel(HomeViewModel viewModel) {
    this.viewModel = viewModel;
    synchronized(this) {
      dirtyFlags |= 0x8;
    }
    notifyPropertyChanged(14);
    super.requestRebind();
  }
  
  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    if (8 == variableId) {
      setTab((HomeTab) variable);
    }
    else if (12 == variableId) {
      setPosition((Integer) variable);
    }
    else if (14 == variableId) {
      setViewModel((HomeViewModel) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }
  
  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    if (localFieldId != 0) {
      return false;
    }
    androidx.databinding.ObservableField tabSelect = (androidx.databinding.ObservableField) object;
    return onPositionChanged(fieldId);
  }
  
  /**
   * Bit 0x4 is not tested in executeBindings. The position is read only in onItemClick.
   */
  public void setPosition(Integer position) {
    this.position = position;
    synchronized(this) {
      dirtyFlags |= 0x4;
    }
    notifyPropertyChanged(12);
    super.requestRebind();
  }

  /**
   * Sets bit 0x1 only for field id 0, which ObservableField.set reports. Other field ids are
   * ignored and return false.
   */
  public final boolean onPositionChanged(int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        dirtyFlags |= 0x1;
        return true;
      }
    }
    return false;
  }
  
  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }
  
  @Override
  public void invalidateAll() {
    synchronized(this) {
      dirtyFlags = 0x10;
    }
    requestRebind();
  }
}
