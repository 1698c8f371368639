/*
 * Concrete binding for a dialog layout whose views come partly from BaseImageTextBinding and
 * partly from its own rootLayout and dividerView fields. The constructor maps seven slots, one of
 * them by view id, passes five views to the superclass, clears tags, registers on the root and
 * invalidates. A single dirty bit drives executeBindings, which applies fixed margins, text sizes,
 * sizes, padding and two background styles built from ResourceColors values. With no variables or
 * observed fields, the binding stays clean after the first pass until invalidateAll runs again.
 */
package app.databinding4;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.R;

import app.core.BindingAdapters;
import app.core.ResourceColors;
import app.core.ViewIds;
import app.layout.ScreenAdapter;

public class ChangeUrlDialogBinding extends BaseImageTextBinding {

    /**
     * Maps a view id to a binding slot, so mapBindings places the view with id ViewIds.close in
     * slot 6 instead of finding it by tag.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.close, 6);
    }
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final View dividerView;

    // Bit 0x1: static layout values
    public long dirtyFlags = -1L;

    public ChangeUrlDialogBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots in total: 0 to 5 are filled from layout tags and slot 6 from sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    private ChangeUrlDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 3, 6, 2, 1 and 4 go to the superclass in the order its constructor takes them;
        // slots 0 and 5 are kept below as rootLayout and dividerView.
        super(bindingComponent, root, 0, (TextView) bindings[3], (View) bindings[6], (TextView) bindings[2],
                (ImageView) bindings[1], (TextView) bindings[4]);
        this.tvFirst.setTag(null);
        this.tvSecond.setTag(null);
        this.ivIcon.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.dividerView = (View) bindings[5];
        this.dividerView.setTag(null);
        this.tvThird.setTag(null);
        // Registers this binding on the root under R.id.dataBinding so the library can look it up
        // from the view.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }


    @Override
    public boolean setVariable(int localFieldId, Object variable) {
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // The flags are taken and reset atomically, so bits set by a concurrent invalidateAll
        // survive into the next pass.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // The three colors are read only on a full invalidation; tvThird passes colorD31F1F for
        // both color arguments, while tvFirst passes two different values.
        int colorE6E6E6 = 0;
        int colorF4F4F4 = 0;
        int colorD31F1F = 0;
        if ((dirtyFlags & 0x1L) != 0) {
            colorE6E6E6 = ResourceColors.color_E6E6E6;
            colorF4F4F4 = ResourceColors.color_F4F4F4;
            colorD31F1F = ResourceColors.color_D31F1F;
        }
        if ((dirtyFlags & 0x1L) != 0) {
            ScreenAdapter.setScaledMarginTop(this.tvFirst, 48);
            ScreenAdapter.setTextSizeScaled(this.tvFirst, 32);
            BindingAdapters.setBackgroundStyle(this.tvFirst, 8, 0, 0, 0, 0, 0, colorF4F4F4, 0, colorE6E6E6, 0, 0, 0, true, 0, 0.0F);
            ScreenAdapter.setScaledSize(this.tvFirst, 274, 80);
            ScreenAdapter.setScaledMarginTop(this.tvSecond, 16);
            ScreenAdapter.setTextSizeScaled(this.tvSecond, 32);
            ScreenAdapter.setScaledMarginTop(this.ivIcon, 40);
            ScreenAdapter.setScaledSize(this.ivIcon, 88, 78);
            // The root receives a scaled width of 660 and horizontal padding of 48; both buttons
            // tvFirst and tvThird are sized 274 by 80.
            ScreenAdapter.setScaledWidth(this.rootLayout, 660);
            ScreenAdapter.setScaledPaddingHorizontal(this.rootLayout, 48);
            ScreenAdapter.setScaledHeight(this.dividerView, 48);
            ScreenAdapter.setScaledMarginTop(this.tvThird, 48);
            ScreenAdapter.setTextSizeScaled(this.tvThird, 32);
            BindingAdapters.setBackgroundStyle(this.tvThird, 8, 0, 0, 0, 0, 0, colorD31F1F, 0, colorD31F1F, 0, 0, 0, true, 0, 0.0F);
            ScreenAdapter.setScaledSize(this.tvThird, 274, 80);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

}
