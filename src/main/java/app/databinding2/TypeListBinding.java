/*
 * Abstract binding for a titled list of icon types. It holds the recycler view, the title and
 * data-string texts, and the IconTypeLayout whose observable list and string TypeListBindingImpl
 * watches and draws.
 */
package app.databinding2;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.widget.IconTypeLayout;

public abstract class TypeListBinding extends ViewDataBinding {
  public final RecyclerView rvTypeList;

  public final TextView tvDataString;

  public final TextView tvTitle;

  public IconTypeLayout mTypeVM;

  public TypeListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvTypeList, TextView tvDataString, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvTypeList = rvTypeList;
    this.tvDataString = tvDataString;
    this.tvTitle = tvTitle;
  }
}
