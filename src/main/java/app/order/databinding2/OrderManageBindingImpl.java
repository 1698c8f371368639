/*
 * Binds the order management screen's fixed layout. The constructor maps seven views, keeps four
 * more besides the container, tab layout and view pager, and calls invalidateAll(). This binding
 * has no variables and no observed fields, so the only dirty bit is 1, set by invalidateAll().
 * Each such pass of executeBindings() applies fixed sizes, margins and the container background.
 */
package app.order.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.velvoria.android.common.widget.SlidingTabLayout;

import app.core.BindingAdapters;
import app.layout.ScreenAdapter;
import app.order.databinding.ColorRes;
import app.order.databinding.IdRes;

public class OrderManageBindingImpl extends OrderManageBinding{
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  public long dirtyFlags = -1L;
  public final FrameLayout rootLayout;
  public final LinearLayout titleBar;
  public final ImageView backIcon;
  public final TextView titleText;

  static {
    // Only the view pager is found by id, into slot 6; slots 0 to 5 are read by index in the
    // constructor.
    sViewsWithIds.put(IdRes.viewPager, 6);
  }

  public OrderManageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
  }

  private OrderManageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] viewBinding_0) {
    // Zero local fields means nothing is registered for change events, which is why
    // onFieldChange() always returns false.
    super(bindingComponent, root, 0, (LinearLayout)viewBinding_0[2], (SlidingTabLayout)viewBinding_0[5], (ViewPager)viewBinding_0[6]);
    this.container.setTag(null);
    this.rootLayout = (FrameLayout)viewBinding_0[0];
    this.rootLayout.setTag(null);
    this.titleBar = (LinearLayout)viewBinding_0[1];
    this.titleBar.setTag(null);
    this.backIcon = (ImageView)viewBinding_0[3];
    this.backIcon.setTag(null);
    this.titleText = (TextView)viewBinding_0[4];
    this.titleText.setTag(null);
    this.tabLayout.setTag(null);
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
      // Bit 1 is the only flag this binding uses, and it selects the whole fixed-style block in
      // executeBindings().
      this.dirtyFlags = 1L;
    }

    this.requestRebind();
  }

  @Override
  public boolean setVariable(int index, Object value) {
    // Every variable id is reported as handled and nothing is stored, since this binding keeps no
    // variables.
    return true;
  }

  @Override
  public boolean onFieldChange(int fieldId, Object object, int fieldChange) {
    return false;
  }

  @Override
  public void executeBindings() {
    long pre;
    synchronized(this) {
      pre = this.dirtyFlags;
      this.dirtyFlags = 0L;
    }

    int containerColor = 0;
    // The colour is read under the same bit as the block that uses it, so it is never applied
    // while still 0.
    if ((pre & 1L) != 0L) {
      containerColor = ColorRes.color_FFFFFF;
    }

    if ((pre & 1L) != 0L) {
      ScreenAdapter.setScaledHeight(container, 72);
      BindingAdapters.setShapeBackground(container, 8, 0, 0, 0, 0, 0, containerColor, 0, containerColor, 0, 0, 0, true, 0, 0.0F);
      ScreenAdapter.setScaledMarginLeft(titleBar, 24);
      ScreenAdapter.setScaledMarginRight(titleBar, 24);
      ScreenAdapter.setScaledMarginTop(titleBar, 10);
      ScreenAdapter.setScaledMarginLeft(backIcon, 20);
      ScreenAdapter.setScaledMarginRight(backIcon, 20);
      ScreenAdapter.setScaledSize(backIcon, 24, 24);
      ScreenAdapter.setScaledTextSize(titleText, 28);
      ScreenAdapter.setScaledMarginBottom(tabLayout, 26);
    }

  }
}
