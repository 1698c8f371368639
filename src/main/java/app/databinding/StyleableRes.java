/*
 * Holds the attribute arrays and indices of the custom shape views and the refresh layout, copied
 * from R.styleable. A view passes an array such as ShapeTextView to obtainStyledAttributes and
 * then reads the returned TypedArray at indices with the same prefix, e.g.
 * getDimension(ShapeTextView_tv_radius, 0f). An index is a position in its own array only, so
 * pairing it with another array reads the wrong attribute. Each array field refers to the same
 * int[] object as R.styleable, so writing to its elements changes it for every reader.
 */
package app.databinding;

import com.velvoria.android.R;

/**
 * Attribute arrays and indices the code reads through this class, set from the app's resource table.
 */
public final class StyleableRes {
    /**
     * Only one index is exposed for MySmartRefreshLayout.
     */
    public static final int[] MySmartRefreshLayout = R.styleable.MySmartRefreshLayout;
    public static final int MySmartRefreshLayout_smart_refresh_layout_color = R.styleable.MySmartRefreshLayout_smart_refresh_layout_color;
    /**
     * ShapeConstraintLayout, ShapeFrameLayout and ShapeTextView expose the same attribute set
     * under the prefixes cl_, fl_ and tv_: a radius, four corner radii, press, selected and normal
     * solid colours, selected and normal stroke colours, and a stroke width.
     */
    public static final int[] ShapeConstraintLayout = R.styleable.ShapeConstraintLayout;
    public static final int ShapeConstraintLayout_cl_pressSolidColor = R.styleable.ShapeConstraintLayout_cl_pressSolidColor;
    /**
     * The overall radius and the four corner radii are separate attributes, each read at its own
     * index.
     */
    public static final int ShapeConstraintLayout_cl_radius = R.styleable.ShapeConstraintLayout_cl_radius;
    public static final int ShapeConstraintLayout_cl_radius_bottom_left = R.styleable.ShapeConstraintLayout_cl_radius_bottom_left;
    public static final int ShapeConstraintLayout_cl_radius_bottom_right = R.styleable.ShapeConstraintLayout_cl_radius_bottom_right;
    public static final int ShapeConstraintLayout_cl_radius_top_left = R.styleable.ShapeConstraintLayout_cl_radius_top_left;
    public static final int ShapeConstraintLayout_cl_radius_top_right = R.styleable.ShapeConstraintLayout_cl_radius_top_right;
    public static final int ShapeConstraintLayout_cl_selectedSolidColor = R.styleable.ShapeConstraintLayout_cl_selectedSolidColor;
    public static final int ShapeConstraintLayout_cl_selectedStrokeColor = R.styleable.ShapeConstraintLayout_cl_selectedStrokeColor;
    public static final int ShapeConstraintLayout_cl_solidColor = R.styleable.ShapeConstraintLayout_cl_solidColor;
    public static final int ShapeConstraintLayout_cl_strokeColor = R.styleable.ShapeConstraintLayout_cl_strokeColor;
    public static final int ShapeConstraintLayout_cl_strokeWidth = R.styleable.ShapeConstraintLayout_cl_strokeWidth;
    /**
     * ShapeEditText exposes a smaller set: one radius with no corner values, one solid and one
     * stroke colour, a stroke width and et_paste_clear, with no press or selected states.
     */
    public static final int[] ShapeEditText = R.styleable.ShapeEditText;
    public static final int ShapeEditText_et_paste_clear = R.styleable.ShapeEditText_et_paste_clear;
    public static final int ShapeEditText_et_radius = R.styleable.ShapeEditText_et_radius;
    public static final int ShapeEditText_et_solidColor = R.styleable.ShapeEditText_et_solidColor;
    public static final int ShapeEditText_et_strokeColor = R.styleable.ShapeEditText_et_strokeColor;
    public static final int ShapeEditText_et_strokeWidth = R.styleable.ShapeEditText_et_strokeWidth;
    public static final int[] ShapeFrameLayout = R.styleable.ShapeFrameLayout;
    public static final int ShapeFrameLayout_fl_pressSolidColor = R.styleable.ShapeFrameLayout_fl_pressSolidColor;
    public static final int ShapeFrameLayout_fl_radius = R.styleable.ShapeFrameLayout_fl_radius;
    public static final int ShapeFrameLayout_fl_radius_bottom_left = R.styleable.ShapeFrameLayout_fl_radius_bottom_left;
    public static final int ShapeFrameLayout_fl_radius_bottom_right = R.styleable.ShapeFrameLayout_fl_radius_bottom_right;
    public static final int ShapeFrameLayout_fl_radius_top_left = R.styleable.ShapeFrameLayout_fl_radius_top_left;
    public static final int ShapeFrameLayout_fl_radius_top_right = R.styleable.ShapeFrameLayout_fl_radius_top_right;
    public static final int ShapeFrameLayout_fl_selectedSolidColor = R.styleable.ShapeFrameLayout_fl_selectedSolidColor;
    public static final int ShapeFrameLayout_fl_selectedStrokeColor = R.styleable.ShapeFrameLayout_fl_selectedStrokeColor;
    public static final int ShapeFrameLayout_fl_solidColor = R.styleable.ShapeFrameLayout_fl_solidColor;
    public static final int ShapeFrameLayout_fl_strokeColor = R.styleable.ShapeFrameLayout_fl_strokeColor;
    public static final int ShapeFrameLayout_fl_strokeWidth = R.styleable.ShapeFrameLayout_fl_strokeWidth;
    public static final int[] ShapeTextView = R.styleable.ShapeTextView;
    public static final int ShapeTextView_tv_pressSolidColor = R.styleable.ShapeTextView_tv_pressSolidColor;
    public static final int ShapeTextView_tv_radius = R.styleable.ShapeTextView_tv_radius;
    public static final int ShapeTextView_tv_radius_bottom_left = R.styleable.ShapeTextView_tv_radius_bottom_left;
    public static final int ShapeTextView_tv_radius_bottom_right = R.styleable.ShapeTextView_tv_radius_bottom_right;
    public static final int ShapeTextView_tv_radius_top_left = R.styleable.ShapeTextView_tv_radius_top_left;
    public static final int ShapeTextView_tv_radius_top_right = R.styleable.ShapeTextView_tv_radius_top_right;
    public static final int ShapeTextView_tv_selectedSolidColor = R.styleable.ShapeTextView_tv_selectedSolidColor;
    public static final int ShapeTextView_tv_selectedStrokeColor = R.styleable.ShapeTextView_tv_selectedStrokeColor;
    /**
     * tv_selectedTextColor exists only for ShapeTextView; the other shapes have no text colour
     * index here.
     */
    public static final int ShapeTextView_tv_selectedTextColor = R.styleable.ShapeTextView_tv_selectedTextColor;
    public static final int ShapeTextView_tv_solidColor = R.styleable.ShapeTextView_tv_solidColor;
    public static final int ShapeTextView_tv_strokeColor = R.styleable.ShapeTextView_tv_strokeColor;
    public static final int ShapeTextView_tv_strokeWidth = R.styleable.ShapeTextView_tv_strokeWidth;

    /**
     * The private constructor keeps the class from being instantiated, since it only holds static
     * fields.
     */
    private StyleableRes() {
    }
}
