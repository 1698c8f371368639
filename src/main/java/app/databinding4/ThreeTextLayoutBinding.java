/*
 * Binds a layout of two nested linear layouts and three text views. Whenever the binding is fully
 * invalidated, it applies fixed design-draft sizes through ScreenAdapter and a shape background on
 * the middle text view. Construction maps the views, clears their tags, registers the binding on
 * the root and calls invalidateAll. executeBindings consumes that dirty bit and reapplies every
 * size.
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

public class ThreeTextLayoutBinding extends BaseThreeTextBinding {

    public static final SparseIntArray VIEW_ID_MAP = new SparseIntArray();

    public long dirtyFlags;

    public final LinearLayout layoutInner;

    public final LinearLayout layoutOuter;

    public ThreeTextLayoutBinding(DataBindingComponent dataBindingComponent, View view) {
        // Six slots: 0 outer layout, 1 third text, 2 first text, 3 inner layout, 4 second text, 5
        // close view from VIEW_ID_MAP.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 6, null, VIEW_ID_MAP));
    }

    private ThreeTextLayoutBinding(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        super(dataBindingComponent, view, 0, (View) bindings[5], (TextView) bindings[2], (TextView) bindings[4], (TextView) bindings[1]);
        // Replaced by 1 when invalidateAll runs at the end of this constructor.
        this.dirtyFlags = -1L;

        this.tvFirst.setTag(null);

        this.layoutOuter = (LinearLayout) bindings[0];
        this.layoutOuter.setTag(null);

        this.layoutInner = (LinearLayout) bindings[3];
        this.layoutInner.setTag(null);

        this.tvSecond.setTag(null);
        this.tvThird.setTag(null);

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
        int blueColor;
        int darkBlueColor;
        // The flags are read and cleared under the lock, so a concurrent invalidateAll either
        // lands before the read or leaves a new bit for the next pass.
        synchronized (this) {
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // The colors are looked up only on a full rebind, and the zero defaults are never passed
        // to a view.
        if ((dirty & 1L) != 0L) {
            blueColor = ResourceColors.color_457AE6;
            darkBlueColor = ResourceColors.color_3D6CCC;
        } else {
            blueColor = 0;
            darkBlueColor = 0;
        }
        if ((dirty & 1L) != 0L) {

            ScreenAdapter.setScaledMarginBottom(this.tvFirst, 48);
            ScreenAdapter.setScaledMarginTop(this.tvFirst, 32);
            ScreenAdapter.setScaledTextSize(this.tvFirst, 28);

            ScreenAdapter.setScaledWidth(this.layoutOuter, 660);
            ScreenAdapter.setScaledPaddingHorizontal(this.layoutOuter, 48);

            ScreenAdapter.setScaledHeight(this.layoutInner, 80);
            ScreenAdapter.setScaledMarginBottom(this.layoutInner, 48);

            ScreenAdapter.setScaledMarginLeft(this.tvSecond, 16);
            ScreenAdapter.setScaledTextSize(this.tvSecond, 32);

            // Unlike the four-text layout, the two color arguments differ: color_457AE6 first and
            // color_3D6CCC second.
            BindingAdapters.setShapeBackground(this.tvSecond, 8, 0, 0, 0, 0, 0, blueColor, 0, darkBlueColor, 0, 0, 0, true, 0, 0.0f);

            ScreenAdapter.setScaledMarginTop(this.tvThird, 40);
            ScreenAdapter.setScaledTextSize(this.tvThird, 32);


        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Returns true from construction or any invalidateAll until executeBindings clears the
            // flags.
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
        return true;
    }

    static {
        VIEW_ID_MAP.put(ViewIds.close, 5);
    }
}
