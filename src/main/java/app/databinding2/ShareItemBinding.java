/*
 * Abstract binding for one entry in the share list. It holds the icon and title views, plus the
 * Item to show and the dialog view model that ShareItemBindingImpl reads when the entry is
 * clicked.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.velvoria.android.common.bean.Item;
import com.velvoria.android.common.view.dialog.viewmodel.BottomShareDialogVM;

public abstract class ShareItemBinding extends ViewDataBinding {
  public final ImageView ivIcon;

  public final TextView tvTitle;

  public Item mItem;

  public BottomShareDialogVM mShareDialogVM;

  public ShareItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivIcon, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivIcon = ivIcon;
    this.tvTitle = tvTitle;
  }
}
