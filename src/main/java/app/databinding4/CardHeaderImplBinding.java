/*
 * Concrete binding for the card header. The constructor maps six tagged views from the inflated
 * root, hands them to CardHeaderBinding, clears their tags, registers itself on the root and marks
 * everything dirty. executeBindings then applies a fixed root height, icon sizes and backgrounds,
 * a title margin and two text sizes, all guarded by bit 0x1 of dirtyFlags. There are no variables
 * or observable fields, so hasPendingBindings is true only until the first pass clears the flags,
 * and only invalidateAll can schedule another pass.
 */
package app.databinding4;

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
import app.layout.ScreenAdapter;

public class CardHeaderImplBinding extends CardHeaderBinding {

    // Bit 0x1: static layout values
    public long dirtyFlags = -1L;

    public CardHeaderImplBinding(@Nullable DataBindingComponent bindingComponent,
                                 @NonNull View root) {
        // mapBindings returns a six-slot array of views found by their layout binding tags, with
        // no include layouts and no id-based lookups.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, null));
    }

    private CardHeaderImplBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order differs from field order: slot 5 becomes rightIcon, slot 4 titleText and slot
        // 3 subtitleText.
        super(bindingComponent, root, 0,
                (ConstraintLayout) bindings[0],
                (ImageView) bindings[1],
                (ImageView) bindings[2],
                (ImageView) bindings[5],
                (TextView) bindings[4],
                (TextView) bindings[3]);
        this.rootLayout.setTag(null);
        this.leftIcon.setTag(null);
        this.centerIcon.setTag(null);
        this.rightIcon.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        // Storing the binding under R.id.dataBinding lets the data binding library find this
        // instance again from its root view.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int localFieldId, Object variable) {
        // There are no variables; any id is reported as handled and nothing is stored.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // The flags are copied and cleared together under the lock, so an invalidation that
        // arrives during this pass sets fresh bits for the next pass instead of being wiped.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Both colors stay 0 unless bit 0x1 is set, and they are used only inside the same guard
        // below.
        int colorE6E6E6 = 0;
        int colorTRANS = 0;
        if ((dirtyFlags & 0x1L) != 0) {
            colorE6E6E6 = ResourceColors.color_E6E6E6;
            colorTRANS = ResourceColors.color_trans;
        }
        if ((dirtyFlags & 0x1L) != 0) {
            ScreenAdapter.setScaledHeight(this.rootLayout, 88);
            BindingAdapters.setBackgroundStyle(this.leftIcon, 0, 0, 0, 0, 0, 0, colorTRANS, 0, colorE6E6E6, 0, 0, 0, true,
                    0, 0.0F);
            ScreenAdapter.setScaledSize(this.leftIcon, 88, 88);
            BindingAdapters.setBackgroundStyle(this.centerIcon, 0, 0, 0, 0, 0, 0, colorTRANS, 0, colorE6E6E6, 0, 0, 0, true,
                    0, 0.0F);
            ScreenAdapter.setScaledSize(this.centerIcon, 88, 88);
            BindingAdapters.setBackgroundStyle(this.rightIcon, 0, 0, 0, 0, 0, 0, colorTRANS, 0, colorE6E6E6, 0, 0, 0, true,
                    0, 0.0F);
            ScreenAdapter.setScaledSize(this.rightIcon, 88, 88);
            ScreenAdapter.setScaledMarginRight(this.titleText, 28);
            ScreenAdapter.setTextSizeScaled(this.titleText, 28);
            ScreenAdapter.setTextSizeScaled(this.subtitleText, 34);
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
