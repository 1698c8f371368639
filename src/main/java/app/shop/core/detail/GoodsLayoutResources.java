package app.shop.core.detail;

import com.velvoria.android.R;

/**
 * Layout ids the code reads through this class, set from the app's resource table.
 */
public final class GoodsLayoutResources {
    /**
     * The goods detail activity's layout id, taken from the app's resource table.
     */
    public static final int activity_goods_detail = R.layout.activity_goods_detail;
}
