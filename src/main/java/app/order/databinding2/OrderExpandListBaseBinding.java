/*
 * Abstract base that holds the expand-view variable from which OrderExpandListBinding reads its
 * item binding and list, and forwards construction to ViewDataBinding.
 */
package app.order.databinding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class OrderExpandListBaseBinding extends ViewDataBinding {


    public com.velvoria.android.order.view.OrderExpandView expandView;

    public OrderExpandListBaseBinding(final Object baseVHComponent, final View root, final int onTabFragmentListener) {
        super(baseVHComponent, root, onTabFragmentListener);
    }

}
