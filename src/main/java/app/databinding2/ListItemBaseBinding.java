/*
 * Base binding for list items that keeps the title and container views and a shared view model
 * field that subclasses set and read.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.velvoria.android.common.mvvm.CommonListViewModel;

public abstract class ListItemBaseBinding extends ViewDataBinding {
  @NonNull
  public final TextView title;
  @NonNull
  public final ConstraintLayout container;
  /**
   * Written by a subclass's setViewModel and read when an item is clicked.
   */
  public CommonListViewModel viewModel;

  public ListItemBaseBinding(Object component, View root, int localFieldCount, TextView title, ConstraintLayout container, ImageView imageIcon, TextView textContent, TextView textContent1) {
    super(component, root, localFieldCount);
    this.title = title;
    this.container = container;
  }
}
