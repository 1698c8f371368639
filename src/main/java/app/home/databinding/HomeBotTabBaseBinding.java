/*
 * Holds references to a title view, four icons, a tag layout and five label views, plus goods, vm
 * and selected variables, for a layout binding. A concrete subclass must pass the views to this
 * constructor and implement the binding methods of ViewDataBinding.
 */
package app.home.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.velvoria.android.home.entity.GoodsBean;
import com.velvoria.android.home.vm.HomeBotTabFragmentVM;

public abstract class HomeBotTabBaseBinding extends ViewDataBinding {

    public final TextView tvTitle;
    public final ImageView ivIcon1;
    public final ImageView ivIcon2;
    public final ImageView ivIcon3;
    public final ImageView ivIcon4;
    public final LinearLayout layoutTags;
    public final TextView tvLabel1;
    public final TextView tvLabel2;
    public final TextView tvLabel3;
    public final TextView tvLabel4;
    public final TextView tvLabel5;

    /**
     * Plain public fields that start null; assigning them here marks nothing dirty and triggers no
     * rebind.
     */
    public GoodsBean goods;
    public HomeBotTabFragmentVM vm;
    public Boolean selected;

    public HomeBotTabBaseBinding(Object bindingComponent, View root, int localFieldCount,
                                 TextView tvTitle, ImageView ivIcon1, ImageView ivIcon2,
                                 ImageView ivIcon3, ImageView ivIcon4, LinearLayout layoutTags,
                                 TextView tvLabel1, TextView tvLabel2, TextView tvLabel3, TextView tvLabel4,
                                 TextView tvLabel5) {
        // localFieldCount tells ViewDataBinding how many observable registration slots to reserve.
        super(bindingComponent, root, localFieldCount);
        this.tvTitle = tvTitle;
        this.ivIcon1 = ivIcon1;
        this.ivIcon2 = ivIcon2;
        this.ivIcon3 = ivIcon3;
        this.ivIcon4 = ivIcon4;
        this.layoutTags = layoutTags;
        this.tvLabel1 = tvLabel1;
        this.tvLabel2 = tvLabel2;
        this.tvLabel3 = tvLabel3;
        this.tvLabel4 = tvLabel4;
        this.tvLabel5 = tvLabel5;
    }
}
