/*
 * Concrete row binding that maps six tagged views, hands them to IconRowBinding, clears their
 * tags, registers on the root and invalidates. Its executeBindings applies a fixed row height, the
 * same square size to all four icons and a text size to the label, all guarded by bit 0x1. There
 * are no variables, observed fields or colors.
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

import app.layout.ScreenAdapter;

public class IconRowImplBinding extends IconRowBinding {

    // Bit 0x1: static layout values
    public long dirtyFlags = -1L;

    public IconRowImplBinding(@Nullable DataBindingComponent bindingComponent,
                              @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, null));
    }

    private IconRowImplBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 4 and 5 become iconThree and iconFour while slot 3 becomes labelText, so slot
        // order differs from field order.
        super(bindingComponent, root, 0,
                (ConstraintLayout) bindings[0],
                (ImageView) bindings[1],
                (ImageView) bindings[2],
                (ImageView) bindings[4],
                (ImageView) bindings[5],
                (TextView) bindings[3]);
        this.rootLayout.setTag(null);
        this.iconOne.setTag(null);
        this.iconTwo.setTag(null);
        this.iconThree.setTag(null);
        this.iconFour.setTag(null);
        this.labelText.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int localFieldId, Object variable) {
        // Any id is reported as handled; there is nothing to store.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // The flags are taken and reset atomically, so a concurrent invalidateAll sets bits for
        // the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {
            // The row height and each icon's width and height all receive the value 88.
            ScreenAdapter.setScaledHeight(this.rootLayout, 88);
            ScreenAdapter.setScaledSize(this.iconOne, 88, 88);
            ScreenAdapter.setScaledSize(this.iconTwo, 88, 88);
            ScreenAdapter.setScaledSize(this.iconThree, 88, 88);
            ScreenAdapter.setScaledSize(this.iconFour, 88, 88);
            ScreenAdapter.setTextSizeScaled(this.labelText, 34);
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
