/*
 * Abstract binding base holding the RecyclerView and the horizontal scroll bar passed in by the
 * subclass constructor. It also holds the tabView variable, which HomeTopRecycleBinding sets
 * through setTopRecycle and reads in executeBindings.
 */
package app.home.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.velvoria.android.common.view.RecyclerHorizontalScrollBar;
import com.velvoria.android.home.ui.home.HomeTopRecycleView;

abstract public class HomeTopBaseBinding extends ViewDataBinding {

    // UI fields
    public final RecyclerView recyclerView;
    public final RecyclerHorizontalScrollBar scrollBar;

    // variables
    public HomeTopRecycleView tabView;


    public HomeTopBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView recyclerView, RecyclerHorizontalScrollBar scrollBar) {
        super(_bindingComponent, _root, _localFieldCount);

        this.recyclerView = recyclerView;
        this.scrollBar = scrollBar;
    }


}
