/*
 * Abstract binding for a goods-detail list item, holding its title text view, icon image view and
 * a view model field; the constructor only forwards the binding arguments and stores both views.
 */
package app.detail.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.velvoria.android.detail.ui.deatil.GoodsDetailVM;

public abstract class GoodsDetailItemBaseBinding extends ViewDataBinding {
  public final TextView titleText;

  public final ImageView iconImage;

  public GoodsDetailVM mVm;

  public GoodsDetailItemBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText, ImageView iconImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.iconImage = iconImage;
  }
}
