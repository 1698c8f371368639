/*
 * Abstract binding base holding the tab, position and view model variables. HomeTabItemBinding
 * sets these fields and reads them during binding and click handling.
 */
package app.home.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.velvoria.android.home.entity.HomeTab;
import com.velvoria.android.home.ui.home.HomeViewModel;

abstract public class HomeTabItemBaseBinding extends ViewDataBinding {

    // variables
    public HomeTab tab;

    // variables
    public Integer position;

    // variables
    public HomeViewModel viewModel;


    public HomeTabItemBaseBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);

    }


}
