/*
 * Base binding that stores an icon ImageView and a RelativeLayout for subclasses.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ImageLayoutBaseBinding extends ViewDataBinding {
  @NonNull
  public final ImageView icon;
  @NonNull
  public final RelativeLayout root;

  /**
   * root1 is stored as the root field, separate from the root View passed to the superclass.
   */
  public ImageLayoutBaseBinding(Object component, View root, int localFieldCount, ImageView icon, RelativeLayout root1) {
    super(component, root, localFieldCount);
    this.icon = icon;
    this.root = root1;
  }
}
