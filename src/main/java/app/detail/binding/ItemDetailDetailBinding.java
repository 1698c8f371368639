/*
 * Binds the detail row by handing the page view model to the included GoodsDetailImagesBinding.
 * Dirty bit 0x1 marks a new view model and 0x2 a full invalidation; a rebind forwards the view
 * model when either is set, then runs the included binding's own pending bindings.
 */
package app.detail.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import app.goods.mapper.LayoutIds;

import com.velvoria.android.detail.bean.Item;
import com.velvoria.android.detail.ui.deatil.GoodsDetailVM;

/**
 * Item 2 of the goods detail list (layout item_detail_detail): the detail images with their
 * expand / pack-up row, the included goods_detai_detail, whose title and icon are this row's. The
 * row takes the goods (bean) and the page's view model, which the images follow.
 */
public class ItemDetailDetailBinding extends GoodsDetailVMBinding {
    public static final IncludedLayouts sIncludes;

    static {
        // Two bound views: slot 0 is the root, which includes goods_detai_detail, bound into slot
        // 1.
        sIncludes = new IncludedLayouts(2);
        sIncludes.setIncludes(0, new String[] {"goods_detai_detail"}, new int[] {1},
                new int[] {LayoutIds.goods_detai_detail});
    }

    public final GoodsDetailImagesBinding images;

    /**
     * Starts with every bit set; the constructor's invalidateAll replaces this with 0x2.
     */
    public long mDirtyFlags = -1L;

    public ItemDetailDetailBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, null));
    }

    private ItemDetailDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        this(bindingComponent, root, (GoodsDetailImagesBinding) bindings[1]);
        ((View) bindings[0]).setTag(null);
    }

    private ItemDetailDetailBinding(DataBindingComponent bindingComponent, View root, GoodsDetailImagesBinding images) {
        // No observed fields, so onFieldChange never has a change to report.
        super(bindingComponent, root, 0, images.titleText, images.iconImage);
        this.images = images;
        // Registering the included binding as contained routes its rebind requests through this
        // binding.
        setContainedBinding(images);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (2 == variableId) {
            // The item is only stored: it sets no dirty bit and requests no rebind.
            this.item = (Item) variable;
            return true;
        }
        if (14 == variableId) {
            setVm((GoodsDetailVM) variable);
            return true;
        }
        return false;
    }

    public void setVm(GoodsDetailVM vm) {
        this.vm = vm;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        // Invalidating the included binding too makes the next rebind redraw it fully.
        images.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return images.hasPendingBindings();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // E.g. after setVm the flags are 0x1, and 0x1 & 0x3 is non-zero, so the included
            // binding gets the new view model before its bindings run below.
            images.setVm(vm);
        }
        executeBindingsOn(images);
    }
}
