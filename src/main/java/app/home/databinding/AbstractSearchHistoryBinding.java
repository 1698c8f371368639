/*
 * Base binding for the search history block, with a flow layout, a clear-history text and a title
 * text; SearchHistoryBinding extends it and fills these from its binding array.
 */
package app.home.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.velvoria.android.home.ui.search.FlowLayout;
import com.velvoria.android.home.ui.search.SearchFlowLayoutView;

public abstract class AbstractSearchHistoryBinding extends ViewDataBinding {

    public final FlowLayout flowLayout;

    public final TextView clearHistoryText;

    public final TextView hotTitleText;

    /**
     * Set through SearchHistoryBinding.setFlowLayoutView; its history flag drives the visibility
     * of clearHistoryText.
     */
    public SearchFlowLayoutView flowLayoutView;

    public AbstractSearchHistoryBinding(Object _bindingComponent, View _root,
        int _localFieldCount, FlowLayout flowLayout, TextView clearHistoryText,
        TextView hotTitleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.flowLayout = flowLayout;
        this.clearHistoryText = clearHistoryText;
        this.hotTitleText = hotTitleText;
    }
}
