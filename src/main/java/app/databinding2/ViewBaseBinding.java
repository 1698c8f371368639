/*
 * Minimal base binding that only forwards component, root and field count to ViewDataBinding.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ViewBaseBinding extends ViewDataBinding {
  public ViewBaseBinding(Object component, View root, int localFieldCount) {
    super(component, root, localFieldCount);
  }
}
