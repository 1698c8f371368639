/*
 * Base binding that holds an included action bar binding and a DWebView for subclasses to fill.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import app.databinding4.CardHeaderBinding;
import wendu.dsbridge.DWebView;

public abstract class DsWebBaseBinding extends ViewDataBinding {
  @NonNull
  public final CardHeaderBinding layoutActionBar;

  @NonNull
  public final DWebView webView;

  public DsWebBaseBinding(Object component, View root, int localFieldCount, CardHeaderBinding layoutActionBar, DWebView webView) {
    super(component, root, localFieldCount);
    this.layoutActionBar = layoutActionBar;
    this.webView = webView;
    // Links the included binding to this one, so its rebind requests go through the parent.
    setContainedBinding(this.layoutActionBar);
  }
}
