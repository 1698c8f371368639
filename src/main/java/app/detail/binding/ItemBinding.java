/*
 * Abstract binding base that declares only the Item variable for item layouts and holds no views
 * of its own.
 */
package app.detail.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.velvoria.android.detail.bean.Item;

public abstract class ItemBinding extends ViewDataBinding {

    // variables
    public Item item;


    public ItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

}
