/*
 * Keeps one image row in step with the image's observable selection flag. Setting item marks bit
 * 0x2, a change of the observed flag marks 0x1, and invalidateAll marks 0x4. A rebind reloads the
 * image and re-registers the flag only for 0x2 or 0x4, but sets the checkbox for any bit. A tap
 * goes the other way through onCheckedChanged, which writes the flag and recounts the material's
 * selection.
 */
package app.detail.binding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import app.core.BindingAdapters;

import com.velvoria.android.detail.bean.GoodsDetailItemItemBean;
import com.velvoria.android.detail.bean.MaterialInfo;
import com.velvoria.android.detail.ui.deatil.GoodsDetailVM;

import java.util.ArrayList;

/**
 * One image of a material (layout item_goods_detail_child_view, bound by
 * GoodsDetailVM.bindMaterialChild): the image and its selection mark. Checking or unchecking the
 * mark selects the image and sets the material's count of selected images.
 */
public class ItemGoodsDetailChildViewBinding extends ViewDataBinding implements CompoundButton.OnCheckedChangeListener {
    public final ImageView image;
    public final CheckBox selectMark;

    /** The image (variable item) */
    public GoodsDetailItemItemBean item;
    public GoodsDetailVM viewModel;
    /** Its position in the material (variable pos) */
    public Integer pos;
    /** The material (variable pItem) */
    public MaterialInfo pItem;

    public long mDirtyFlags = -1L;

    public ItemGoodsDetailChildViewBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
    }

    private ItemGoodsDetailChildViewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed field slot, slot 0, which holds the current item's selection flag.
        super(bindingComponent, root, 1);
        ((View) bindings[0]).setTag(null);
        this.image = (ImageView) bindings[1];
        this.image.setTag(null);
        this.selectMark = (CheckBox) bindings[2];
        this.selectMark.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            case 8:
                this.item = (GoodsDetailItemItemBean) variable;
                synchronized (this) {
                    // Only the item marks a bit and rebinds; viewModel, pos and pItem are just
                    // stored, and pItem is read at tap time.
                    mDirtyFlags |= 0x2L;
                }
                break;
            case 14:
                this.viewModel = (GoodsDetailVM) variable;
                return true;
            case 12:
                this.pos = (Integer) variable;
                return true;
            case 11:
                this.pItem = (MaterialInfo) variable;
                return true;
            default:
                return false;
        }
        notifyPropertyChanged(variableId);
        super.requestRebind();
        return true;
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
        // Field id 0 is data binding's any-property id, which ObservableField.set reports, so
        // every set of the flag marks 0x1.
        if (localFieldId == 0 && fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        GoodsDetailItemItemBean item = this.item;
        ObservableField<Boolean> select = item == null ? null : item.isSelect();
        if ((dirtyFlags & 0x6L) != 0) {
            // Moves the listener from the previous item's flag to this one's, so a row reused for
            // another image stops following the old flag.
            updateRegistration(0, select);
            BindingAdapters.loadImage(image, item == null ? null : item.getNiceImg());
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // Detaching the listener while setting the state keeps this change from running
            // onCheckedChanged, which would write the flag back and recount.
            selectMark.setOnCheckedChangeListener(null);
            // A null item, flag or value shows unchecked.
            selectMark.setChecked(select != null && Boolean.TRUE.equals(select.get()));
            selectMark.setOnCheckedChangeListener(this);
        }
    }

    /**
     * The mark's change selects the image, and the material counts its selected images again.
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        GoodsDetailItemItemBean item = this.item;
        if (item == null) {
            return;
        }
        // This set fires the registered flag, so the row rebinds with bit 0x1 and sets the same
        // state with the listener detached.
        item.isSelect().set(isChecked);
        MaterialInfo material = this.pItem;
        // The count is recomputed over the whole list, not stepped by one: with two of three
        // images selected, checking the third sets it to 3. Without a material or list, the flag
        // still changes but the count does not.
        ArrayList<GoodsDetailItemItemBean> images = material == null ? null : material.getImageListReal();
        if (images != null) {
            int count = 0;
            for (GoodsDetailItemItemBean bean : images) {
                if (Boolean.TRUE.equals(bean.isSelect().get())) {
                    count++;
                }
            }
            material.getSelectCount().set(count);
        }
    }
}
