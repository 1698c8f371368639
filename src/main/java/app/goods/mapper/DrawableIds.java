package app.goods.mapper;

import com.velvoria.android.R;

/**
 * Drawable ids the code reads through this class, set from the app's resource table.
 */
public final class DrawableIds {
    /**
     * Field names mirror R.drawable, so a removed drawable stops this class compiling.
     */
    public static final int ic_goods_detail_expand_down = R.drawable.ic_goods_detail_expand_down;
    public static final int ic_goods_detail_expand_up = R.drawable.ic_goods_detail_expand_up;
}
