/*
 * Binds one IconDetail to a text view that is itself the only mapped view. Setting the detail
 * marks flag 0x1 and requests a rebind; executeBindings then copies its name, text colour,
 * background colour and circular value into the view. Scaled margins, padding, text size and
 * height are applied only when flag 0x2, set by invalidateAll, is present. The flags are swapped
 * out under this object's lock before any view is touched.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.core.BindingAdapters;
import app.layout.ScreenAdapter;

import com.velvoria.android.entity.common.IconDetail;

public class IconDetailBindingImpl extends IconDetailBinding  {

  public IconDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    // Uses one slot and no id map: the layout has a single tagged view, which is cast to the
    // TextView.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null));
  }
  private IconDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[0]
        );
    this.tvIcon.setTag(null);
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    // Id 8 is the only variable this binding takes; other ids return false.
    if (8 == variableId) {
      setIconDetail((IconDetail) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setIconDetail(IconDetail IconDetail) {
    this.mIconDetail = IconDetail;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(8);
    super.requestRebind();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Only the static sizing flag stays set, so the first executeBindings() applies sizes and also runs the
        // 0x3 branch.
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // iconDetail
    IconDetail iconDetail = mIconDetail;
    // iconDetail.returnTextColor()
    int iconDetailReturnTextColor = 0;
    // iconDetail.circular
    int iconDetailCircular = 0;
    // iconDetail.name
    java.lang.String iconDetailName = null;
    // iconDetail.returnBgColor()
    int iconDetailReturnBgColor = 0;

    // Mask 0x3 covers both a new detail and a full invalidation. With a null detail the locals
    // keep their defaults: null text, colour 0 and circular 0. For example, after setIconDetail
    // alone the flags are 0x1: 0x1 & 0x3 is nonzero, so the values are read, while 0x1 & 0x2 is
    // zero, so the sizing below is skipped.
    if ((dirtyFlags & 0x3L) != 0) {
        if (iconDetail != null) {
          iconDetailReturnTextColor = iconDetail.returnTextColor();
          iconDetailCircular = iconDetail.getCircular();
          iconDetailName = iconDetail.getName();
          iconDetailReturnBgColor = iconDetail.returnBgColor();
        }
    }
    // Fixed design sizes, applied through ScreenAdapter only on the pass after invalidateAll; they
    // do not depend on the detail.
    if ((dirtyFlags & 0x2L) != 0) {
      ScreenAdapter.setScaledMarginRight(this.tvIcon, 8);
      ScreenAdapter.setScaledPaddingTop(this.tvIcon, 1);
      ScreenAdapter.setScaledPaddingHorizontal(this.tvIcon, 4);
      ScreenAdapter.setScaledTextSize(this.tvIcon, 22);
      ScreenAdapter.ScaledHeight(this.tvIcon, 28);
    }
    if ((dirtyFlags & 0x3L) != 0) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvIcon, iconDetailName);
      // A null detail leaves the colour as 0, which Android treats as fully transparent.
      this.tvIcon.setTextColor(iconDetailReturnTextColor);
      // The detail's circular value and background colour go into fixed positions of
      // setShapeBackground; every other argument is a constant.
      BindingAdapters.setShapeBackground(this.tvIcon, iconDetailCircular, 0, 0, 0, 0, 0, 0, 0, 0, 0, iconDetailReturnBgColor, 0, false, 0, 0.0F);
    }
  }
  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): iconDetail
      flag 1 (0x2L): null
    flag mapping end*/
}
