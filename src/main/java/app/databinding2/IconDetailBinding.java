/*
 * Abstract binding for a single icon label: it holds the one text view and the IconDetail whose
 * name and colours IconDetailBindingImpl writes into it.
 */
package app.databinding2;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.velvoria.android.entity.common.IconDetail;

public abstract class IconDetailBinding extends ViewDataBinding {
  public final TextView tvIcon;

  public IconDetail mIconDetail;

  public IconDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvIcon = tvIcon;
  }
}
