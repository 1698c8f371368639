/*
 * Abstract base binding that keeps one ShapeTextView in a final field, set by the constructor, and
 * declares no variables of its own.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.velvoria.android.common.view.shape.ShapeTextView;

/**
 * Base binding that exposes a single {@link ShapeTextView}.
 */
public abstract class ShapeTextBinding extends ViewDataBinding {

    public final ShapeTextView shapeText;

    public ShapeTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ShapeTextView shapeText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.shapeText = shapeText;
    }
}
