/*
 * Bare ViewDataBinding base with no view fields; CommonTextBinding extends it and keeps its own
 * text view reference.
 */
package app.home.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class AbstractLayoutBinding extends ViewDataBinding {

    public AbstractLayoutBinding(
        Object _bindingComponent,
        View _root,
        int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
