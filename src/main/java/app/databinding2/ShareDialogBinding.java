/*
 * Abstract binding for the bottom share dialog. It keeps the recycler view that lists share
 * entries and the cancel text, and exposes the dialog view model as a public field without the m
 * prefix used elsewhere.
 */
package app.databinding2;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.velvoria.android.common.view.dialog.viewmodel.BottomShareDialogVM;

public abstract class ShareDialogBinding extends ViewDataBinding {
  public final RecyclerView rvShare;

  public final TextView tvCancel;

  public BottomShareDialogVM shareDialogVM;

  public ShareDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvShare, TextView tvCancel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvShare = rvShare;
    this.tvCancel = tvCancel;
  }
}
