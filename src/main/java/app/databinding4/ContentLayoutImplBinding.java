/*
 * Concrete binding for the content layout. It maps nine slots from the root, passes eight views to
 * ContentLayoutBinding and keeps the slot 0 ConstraintLayout itself. After clearing tags and
 * registering on the root, it invalidates. executeBindings then applies fixed margins, padding,
 * sizes, text sizes and one background style when bit 0x1 is set. No variables or observed fields
 * exist, so only invalidateAll can schedule another pass.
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

public class ContentLayoutImplBinding extends ContentLayoutBinding {

    @NonNull
    public final ConstraintLayout rootLayout;

    // Bit 0x1: static layout values
    public long dirtyFlags = -1L;

    public ContentLayoutImplBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots, all found by layout tag, with no includes and no id-based lookups.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, null));
    }

    private ContentLayoutImplBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot mapping: 1 header, 6 title, 8 left icon, 4 subtitle, 2 right icon, 5 price, 3
        // detail and 7 footer; slot 0 is kept below as rootLayout.
        super(bindingComponent, root, 0, (View) bindings[1], (TextView) bindings[6], (ImageView) bindings[8],
                (TextView) bindings[4], (ImageView) bindings[2], (TextView) bindings[5], (TextView) bindings[3],
                (View) bindings[7]);
        this.headerView.setTag(null);
        this.titleText.setTag(null);
        this.leftIcon.setTag(null);
        this.subtitleText.setTag(null);
        this.rightIcon.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.priceText.setTag(null);
        this.detailText.setTag(null);
        this.footerView.setTag(null);
        // Registers the binding on its root view under R.id.dataBinding.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        // The flags are copied and cleared under the lock, so invalidations that arrive during
        // this pass are kept for the next one.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Only one color is needed: priceText passes it for both color arguments of
        // setBackgroundStyle.
        int colorD31F1F = 0;
        if ((dirtyFlags & 0x1L) != 0) {
            colorD31F1F = ResourceColors.color_D31F1F;
        }
        if ((dirtyFlags & 0x1L) != 0) {
            ScreenAdapter.setScaledPaddingHorizontal(this.headerView, 48);
            ScreenAdapter.setScaledMarginTop(this.titleText, 24);
            ScreenAdapter.setTextSizeScaled(this.titleText, 28);
            ScreenAdapter.setScaledMarginTop(this.leftIcon, 72);
            ScreenAdapter.setScaledSize(this.leftIcon, 72, 72);
            ScreenAdapter.setScaledMarginTop(this.subtitleText, 32);
            ScreenAdapter.setScaledPaddingHorizontal(this.subtitleText, 48);
            ScreenAdapter.setTextSizeScaled(this.subtitleText, 28);
            ScreenAdapter.setScaledMarginTop(this.rightIcon, 40);
            ScreenAdapter.setScaledSize(this.rightIcon, 88, 78);
            ScreenAdapter.setScaledWidth(this.rootLayout, 660);
            ScreenAdapter.setScaledMarginTop(this.priceText, 48);
            ScreenAdapter.setTextSizeScaled(this.priceText, 32);
            BindingAdapters.setBackgroundStyle(this.priceText, 8, 0, 0, 0, 0, 0, colorD31F1F, 0, colorD31F1F, 0, 0, 0, true,
                    0, 0.0F);
            // priceText is sized 566 by 80, wider than the 274 by 80 buttons in
            // ChangeUrlDialogBinding.
            ScreenAdapter.setScaledSize(this.priceText, 566, 80);
            ScreenAdapter.setScaledMarginTop(this.detailText, 16);
            ScreenAdapter.setScaledPaddingHorizontal(this.detailText, 48);
            ScreenAdapter.setTextSizeScaled(this.detailText, 32);
            ScreenAdapter.setScaledHeight(this.footerView, 48);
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

    @Override
    public boolean setVariable(int localFieldId, Object variable) {
        // No variables exist; any id is reported as handled and nothing is stored.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
