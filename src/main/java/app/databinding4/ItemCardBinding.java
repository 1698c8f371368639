/*
 * Card binding that passes the slot 4 TextView to ItemTitleBinding as titleView and keeps a
 * LinearLayout container, an icon and two text views as its own fields. The constructor maps five
 * tagged views, clears their tags, registers on the root and invalidates. When bit 0x1 is set,
 * executeBindings applies a fixed width, padding, margins and text sizes, plus a height and
 * background style on the title built from ResourceColors values. With no variables or observed
 * fields, the card is rebound only after invalidateAll.
 */
package app.databinding4;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.R;

import app.core.BindingAdapters;
import app.core.ResourceColors;
import app.layout.ScreenAdapter;

public class ItemCardBinding extends ItemTitleBinding {

    public final TextView labelView;

    public final TextView subtitleView;

    // Bit 0x1: static layout values
    public long dirtyFlags = -1L;
    @NonNull
    public final LinearLayout containerLayout;


    @NonNull
    public final ImageView iconView;

    public ItemCardBinding(@Nullable DataBindingComponent bindingComponent,
                           @NonNull View root) {
        // Five slots found by tag: container 0, icon 1, label 2, subtitle 3 and title 4.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, null));
    }

    private ItemCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Only slot 4 goes to the superclass; the remaining final fields are assigned here after
        // super() returns.
        super(bindingComponent, root, 0, (TextView) bindings[4]);
        this.containerLayout = (LinearLayout) bindings[0];
        this.containerLayout.setTag(null);
        this.iconView = (ImageView) bindings[1];
        this.iconView.setTag(null);
        this.labelView = (TextView) bindings[2];
        this.labelView.setTag(null);
        this.subtitleView = (TextView) bindings[3];
        this.subtitleView.setTag(null);
        this.titleView.setTag(null);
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
        // The flags are copied and cleared under the lock, so invalidations that arrive during
        // this pass set fresh bits for the next one.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        int color457AE6 = 0;
        int color3D6CCC = 0;
        if ((dirtyFlags & 0x1L) != 0) {
            color457AE6 = ResourceColors.color_457AE6;
            color3D6CCC = ResourceColors.color_3D6CCC;
        }
        if ((dirtyFlags & 0x1L) != 0) {
            ScreenAdapter.setScaledWidth(this.containerLayout, 660);
            ScreenAdapter.setScaledPaddingHorizontal(this.containerLayout, 48);
            ScreenAdapter.setScaledMarginTop(this.iconView, 40);
            ScreenAdapter.setScaledMarginTop(this.labelView, 16);
            ScreenAdapter.setTextSizeScaled(this.labelView, 32);
            ScreenAdapter.setScaledMarginTop(this.subtitleView, 32);
            ScreenAdapter.setTextSizeScaled(this.subtitleView, 28);
            // titleView gets a height of 80 and top and bottom margins of 48, and it is the only
            // view here with a background style.
            ScreenAdapter.setScaledHeight(this.titleView, 80);
            ScreenAdapter.setScaledMarginBottom(this.titleView, 48);
            ScreenAdapter.setScaledMarginTop(this.titleView, 48);
            ScreenAdapter.setTextSizeScaled(this.titleView, 32);
            BindingAdapters.setBackgroundStyle(this.titleView, 8, 0, 0, 0, 0, 0, color457AE6, 0, color3D6CCC, 0, 0, 0,
                    true, 0, 0.0F);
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
