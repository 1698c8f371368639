/*
 * Base binding for list state views that holds the container, icon and message views, plus the
 * view model whose fields subclasses bind to them.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.velvoria.android.common.mvvm.CommonListViewModel;

public abstract class ListStateBinding extends ViewDataBinding {
  public final ConstraintLayout container;
  public final ImageView icon;
  public final TextView message;
  /**
   * Mutable so that setViewModel in a subclass can replace it before a rebind.
   */
  public CommonListViewModel viewModel;

  public ListStateBinding(Object component, View root, int localFieldCount, TextView buttonRetry, ConstraintLayout container, ImageView icon, TextView message) {
    super(component, root, localFieldCount);
    this.container = container;
    this.icon = icon;
    this.message = message;
  }
}
