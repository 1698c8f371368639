/*
 * Abstract data binding base for the mine index layout; it holds the MineVM bound to it for
 * subclasses to read.
 */
package app.mine.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.velvoria.android.mine.ui.index.MineVM;

public abstract class MineIndexBinding extends ViewDataBinding {
  public MineVM mViewModel;

  public MineIndexBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
