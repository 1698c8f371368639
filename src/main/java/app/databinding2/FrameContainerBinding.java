/*
 * Base binding that keeps a layout's FrameLayout as container for subclasses such as
 * LoadingIndicatorBinding.
 */
package app.databinding2;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

public abstract class FrameContainerBinding extends ViewDataBinding {
  public final FrameLayout container;

  public FrameContainerBinding(Object component, View root, int localFieldCount, View indicator, FrameLayout container) {
    super(component, root, localFieldCount);
    this.container = container;
  }
}
