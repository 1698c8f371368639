/*
 * Abstract base for ContainerBinding that only passes the component, root and observed-field count
 * on to ViewDataBinding.
 */
package app.main.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class LayoutBinding extends ViewDataBinding {

    public LayoutBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
