/*
 * Holds the views of the goods-detail screen that the concrete binding shares: an included header
 * binding, two bottom views, and the view model field that its subclass assigns.
 */
package app.detail.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import app.databinding4.CardHeaderBinding;

import com.velvoria.android.common.view.shape.ShapeTextView;
import com.velvoria.android.detail.ui.deatil.GoodsDetailVM;

public abstract class GoodsDetailBaseBinding extends ViewDataBinding {
  public final CardHeaderBinding actionBar;

  public final ShapeTextView bottomText;

  public final ImageView bottomImage;

  public GoodsDetailVM mViewModel;

  public GoodsDetailBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardHeaderBinding actionBar, ShapeTextView bottomText, ImageView bottomImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionBar = actionBar;
    // Registers the header as a child binding so that the parent binding can drive it.
    setContainedBinding(this.actionBar);
    this.bottomText = bottomText;
    this.bottomImage = bottomImage;
  }
}
