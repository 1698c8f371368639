/*
 * Rebuilds the material list's adapter whenever the goods item or the page view model changes. The
 * view model supplies the row binding (materialBindings) and the item supplies the list
 * (getMaterialInfo). Dirty bits are 0x1 item, 0x2 view model and 0x4 full invalidation, and any of
 * them triggers the rebuild.
 */
package app.detail.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.velvoria.android.detail.bean.Item;
import com.velvoria.android.detail.ui.deatil.GoodsDetailVM;

import me.tatarka.bindingcollectionadapter2.BindingCollectionAdapters;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;

/**
 * Item 3 of the goods detail list (layout item_detail_material): the "推广素材" title and icon over
 * the goods' materials, one item_goods_detail_goods each, bound by the view model's
 * materialBindings.
 */
public class ItemDetailMaterialBinding extends GoodsDetailVMBinding {
    public final RecyclerView materialList;

    public long mDirtyFlags = -1L;

    public ItemDetailMaterialBinding(DataBindingComponent bindingComponent, View root) {
        // Four bound views: the root, the title, the icon and the material list, in slots 0 to 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, null));
    }

    private ItemDetailMaterialBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The title and icon go to the base class, which holds them as titleText and icon.
        super(bindingComponent, root, 0, (TextView) bindings[1], (ImageView) bindings[2]);
        ((View) bindings[0]).setTag(null);
        this.titleText.setTag(null);
        this.icon.setTag(null);
        this.materialList = (RecyclerView) bindings[3];
        this.materialList.setTag(null);
        setRootTag(root);
        // Replaces the initial all-ones flags with 0x4, so the first rebind builds the adapter.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (2 == variableId) {
            setItem((Item) variable);
            return true;
        }
        if (14 == variableId) {
            setVm((GoodsDetailVM) variable);
            return true;
        }
        return false;
    }

    /**
     * Each setter sets only its own bit, notifies that variable id and asks for a rebind, which
     * runs executeBindings later.
     */
    public void setItem(Item item) {
        this.item = item;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    public void setVm(GoodsDetailVM vm) {
        this.vm = vm;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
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
        Item item = this.item;
        GoodsDetailVM vm = this.vm;
        // A null view model or item is passed on as null instead of skipping the call, so the
        // adapter call is made even when either is still unset.
        if ((dirtyFlags & 0x7L) != 0) {
            BindingRecyclerViewAdapters.setAdapter(materialList,
                    BindingCollectionAdapters.toItemBinding(vm == null ? null : vm.getMaterialBindings()),
                    item == null ? null : item.getMaterialInfo(), null, null, null, null);
        }
    }
}
