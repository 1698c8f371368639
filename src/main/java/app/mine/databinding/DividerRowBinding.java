/*
 * Applies fixed styling to a row layout: sizes, margins, text sizes and two shape backgrounds. The
 * constructor maps six tagged views, hands four text views to TextRowsBinding, then calls
 * invalidateAll, which sets bit 1 and requests a rebind. executeBindings later clears the flags
 * and styles the views while bit 1 is set. With no variables or observed fields, only
 * invalidateAll schedules that work again.
 */
package app.mine.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.core.BindingAdapters;
import app.layout.ScreenAdapter;
import app.mine.MineColors;

public class DividerRowBinding extends TextRowsBinding {
    public final ConstraintLayout rootLayout;
    public final View dividerLine;

    /**
     * Starts with all bits set; the constructor's invalidateAll narrows it to bit 1 before any
     * binding runs.
     */
    public long dirtyFlags = -1L;

    public DividerRowBinding(DataBindingComponent component, View root) {
        // Slot 0 of the returned array is the root layout, slots 1 to 4 are the text views and
        // slot 5 is the divider line.
        this(component, root, ViewDataBinding.mapBindings(component, root, 6, null, null));
    }

    private DividerRowBinding(DataBindingComponent component, View root, Object[] objects) {
        super(component, root, 0, (TextView) objects[3], (TextView) objects[2],
                (TextView) objects[4], (TextView) objects[1]);

        this.nameText.setTag(null);
        this.versionText.setTag(null);
        this.rootLayout = (ConstraintLayout) objects[0];
        this.rootLayout.setTag(null);
        this.dividerLine = (View) objects[5];
        this.dividerLine.setTag(null);
        this.hintText.setTag(null);
        this.valueText.setTag(null);

        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long flags;
        // Flags are read and cleared together under the lock, so an invalidateAll that arrives
        // mid-pass leaves a fresh bit for the next pass.
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        long changed = flags & 1L;
        int colorD31F1F;
        int colorE6E6E6;
        int colorF4F4F4;
        // The zeros are placeholders only, because the block that uses the colors runs under the
        // same bit-1 test.
        if (changed != 0L) {
            colorD31F1F = MineColors.color_D31F1F;
            colorE6E6E6 = MineColors.color_E6E6E6;
            colorF4F4F4 = MineColors.color_F4F4F4;
        } else {
            colorF4F4F4 = 0;
            colorE6E6E6 = 0;
            colorD31F1F = 0;
        }

        if (changed != 0L) {

            ScreenAdapter.setMarginTop(this.nameText, 48);
            ScreenAdapter.setTextSize(this.nameText, 32);
            // The name row's background uses two different colors, while the hint row below passes
            // the same color in both positions.
            BindingAdapters.setShapeBackground(this.nameText, 8, 0, 0, 0, 0, 0, colorF4F4F4, 0, colorE6E6E6, 0, 0, 0, true, 0, 0.0F);
            ScreenAdapter.setSize(this.nameText, 274, 80);
            ScreenAdapter.setHorizontalMargin(this.versionText, 48);
            ScreenAdapter.setMarginTop(this.versionText, 32);
            ScreenAdapter.setTextSize(this.versionText, 28);
            ScreenAdapter.setWidth(this.rootLayout, 660);
            ScreenAdapter.setHeight(this.dividerLine, 48);
            ScreenAdapter.setMarginTop(this.hintText, 48);
            ScreenAdapter.setTextSize(this.hintText, 32);
            BindingAdapters.setShapeBackground(this.hintText, 8, 0, 0, 0, 0, 0, colorD31F1F, 0, colorD31F1F, 0, 0, 0, true, 0, 0.0F);
            ScreenAdapter.setSize(this.hintText, 274, 80);
            ScreenAdapter.setMarginTop(this.valueText, 40);
            ScreenAdapter.setTextSize(this.valueText, 32);
        }

    }


    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }


    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }

        super.requestRebind();

    }


    /**
     * Stores nothing and reports every id as handled.
     */
    @Override
    public boolean setVariable(int index, Object localFieldObject) {
        return true;
    }


    /**
     * Always returns false, so a field change never triggers a rebind here.
     */
    @Override
    public boolean onFieldChange(int index, Object localFieldObject, int fieldId) {
        return false;
    }
}
