/*
 * Binds a layout of two nested linear layouts and four text views. On each full rebind it applies
 * fixed design-draft sizes through ScreenAdapter and shape backgrounds through BindingAdapters.
 * The constructor maps the views, clears their tags, marks everything dirty and asks for a rebind.
 * executeBindings then applies the sizes once per invalidation. With no variables or observed
 * fields, dirtyFlags is only 1 or 0 after construction.
 */
package app.databinding4;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.core.BindingAdapters;
import app.core.ResourceColors;
import app.core.ViewIds;
import app.layout.ScreenAdapter;

public class FourTextLayoutBinding extends BaseFourTextBinding {

    /**
     * Maps the close view's id to slot 6 of the bindings array.
     */
    public static final SparseIntArray VIEW_ID_MAP = new SparseIntArray();

    public long dirtyFlags;

    public final LinearLayout layoutInner;

    public final LinearLayout layoutOuter;

    public FourTextLayoutBinding(DataBindingComponent dataBindingComponent, View view) {
        // Seven slots: 0 outer layout, 1 fourth text, 2 second text, 3 inner layout, 4 first text,
        // 5 third text, 6 close view.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 7, null, VIEW_ID_MAP));
    }

    private FourTextLayoutBinding(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        super(dataBindingComponent, view, 0, (TextView) bindings[4], (View) bindings[6], (TextView) bindings[2], (TextView) bindings[5], (TextView) bindings[1]);
        this.dirtyFlags = -1L;

        // This clears the tags that mapBindings matched on, but the close view in slot 6 is found
        // by id and keeps its tag.
        this.tvFirst.setTag(null);
        this.tvSecond.setTag(null);

        this.layoutOuter = (LinearLayout) bindings[0];
        this.layoutOuter.setTag(null);

        this.layoutInner = (LinearLayout) bindings[3];
        this.layoutInner.setTag(null);

        this.tvThird.setTag(null);
        this.tvFourth.setTag(null);

        // Registers this binding on the root view so the library can find it from that view.
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirty;
        synchronized (this) {
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // Bit 1 is set by invalidateAll; when it is clear, nothing below is applied.
        long changed = dirty & 1;
        int grayColor = 0;
        int redColor = 0;

        if (changed != 0) {
            grayColor = ResourceColors.color_F4F4F4;
            redColor = ResourceColors.color_D31F1F;
        }
        if (changed != 0) {
            ScreenAdapter.setScaledTextSize(this.tvFirst, 32);
            // The same color fills both color arguments here, and tvThird below gets color_D31F1F
            // the same way.
            BindingAdapters.setShapeBackground(this.tvFirst, 8, 0, 0, 0, 0, 0, grayColor, 0, grayColor, 0, 0, 0, true, 0, 0.0f);

            ScreenAdapter.setScaledMarginBottom(this.tvSecond, 48);
            ScreenAdapter.setScaledMarginTop(this.tvSecond, 32);
            ScreenAdapter.setScaledTextSize(this.tvSecond, 28);

            // A design width of 660 out of 750 becomes 950 px on a 1080-pixel-wide screen.
            ScreenAdapter.setScaledWidth(this.layoutOuter, 660);
            ScreenAdapter.setScaledPaddingHorizontal(this.layoutOuter, 48);

            ScreenAdapter.setScaledHeight(this.layoutInner, 80);
            ScreenAdapter.setScaledMarginBottom(this.layoutInner, 48);

            ScreenAdapter.setScaledMarginLeft(this.tvThird, 16);
            ScreenAdapter.setScaledTextSize(this.tvThird, 32);
            BindingAdapters.setShapeBackground(this.tvThird, 8, 0, 0, 0, 0, 0, redColor, 0, redColor, 0, 0, 0, true, 0, 0.0f);

            ScreenAdapter.setScaledMarginTop(this.tvFourth, 40);
            ScreenAdapter.setScaledTextSize(this.tvFourth, 32);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // Every variable id is reported as accepted, and nothing is stored.
        return true;
    }

    static {
        VIEW_ID_MAP.put(ViewIds.close, 6);
    }
}
