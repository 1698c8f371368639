/*
 * Gives code in this package one place to read the goods detail layout ids. Each field copies the
 * matching entry of the app's R.layout.
 */
package app.goods.mapper;

import com.velvoria.android.R;

/**
 * Layout ids the code reads through this class, set from the app's resource table.
 */
public final class LayoutIds {
    /**
     * The field names match the R.layout names one for one. A layout renamed in resources must be
     * renamed here too, or the build fails.
     */
    public static final int activity_goods_detail = R.layout.activity_goods_detail;
    public static final int goods_detai_detail = R.layout.goods_detai_detail;
    public static final int goods_detai_recycleview_item = R.layout.goods_detai_recycleview_item;
    public static final int item_detail_banner = R.layout.item_detail_banner;
    public static final int item_detail_content = R.layout.item_detail_content;
    public static final int item_detail_detail = R.layout.item_detail_detail;
    public static final int item_detail_material = R.layout.item_detail_material;
    public static final int item_goods_detail_child_view = R.layout.item_goods_detail_child_view;
    public static final int item_goods_detail_goods = R.layout.item_goods_detail_goods;
}
