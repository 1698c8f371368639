/*
 * Abstract base for the empty-state binding: it forwards the component, root view and
 * observable-slot count to ViewDataBinding, and it keeps the layout, image and text arguments in
 * no field.
 */
package app.order.databinding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class EmptyStateBaseBinding extends ViewDataBinding {

    public EmptyStateBaseBinding(final Object baseVHComponent, final View root, final int onTabFragmentListener,
                                 final androidx.constraintlayout.widget.ConstraintLayout constraintLayout, final android.widget.ImageView imageView,
                                 final android.widget.TextView textView) {
        super(baseVHComponent, root, onTabFragmentListener);
    }

}
