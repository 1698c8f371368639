package app.detail.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.velvoria.android.detail.bean.MaterialInfo;
import com.velvoria.android.detail.ui.deatil.GoodsDetailVM;

/**
 * Base of one material's binding (GoodsDetailBinding2, layout item_goods_detail_goods): the copy
 * button, select-all, the image grid, the selected count, the text and the video cover, and the
 * material and view model it binds.
 */
public abstract class DataBindingBase extends ViewDataBinding {
    /** "复制文案" */
    public final TextView mData0;
    /** "全选" */
    public final TextView mData2;
    /** The image grid */
    public final RecyclerView mData3;
    /** "已选n张" */
    public final TextView mData4;
    /** The material's text */
    public final TextView mData6;
    /** The video cover */
    public final ImageView mData9;

    /**
     * Plain fields for the binding's variables. Assigning one directly requests no rebind.
     */
    public MaterialInfo materialInfo;
    public GoodsDetailVM viewModel;

    /**
     * The subclass finds the views. This constructor only stores them, in the order given.
     */
    public DataBindingBase(Object component, View root, int localFieldCount, TextView mData0, TextView mData2,
                           RecyclerView mData3, TextView mData4, TextView mData6, ImageView mData9) {
        super(component, root, localFieldCount);
        this.mData0 = mData0;
        this.mData2 = mData2;
        this.mData3 = mData3;
        this.mData4 = mData4;
        this.mData6 = mData6;
        this.mData9 = mData9;
    }
}
