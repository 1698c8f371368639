/*
 * Binds a collapsible section of detail images: a clickable header row with a title, an icon and a
 * label, above a RecyclerView that lists the images of the goods detail held by a GoodsDetailVM.
 * Two ObservableFields of that VM, goodsDetail and isExpanded, are registered as local fields 0
 * and 1. Their changes come back through onFieldChange, set dirty bits and trigger a rebind. A
 * header click calls toggleExpanded on the VM. Any change the VM then makes to isExpanded returns
 * through that same path and switches the icon, the label, the header's bottom corners and the
 * list's visibility.
 */
package app.detail.binding;

import me.tatarka.bindingcollectionadapter2.BindingCollectionAdapters;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.core.BindingAdapters;
import app.layout.ScreenAdapter;
import app.goods.mapper.ColorIds;
import app.goods.mapper.DrawableIds;
import app.goods.mapper.StringIds;
import app.detail.listener.PositionClickListener;
import com.velvoria.android.detail.bean.GoodsDetailBean;
import com.velvoria.android.detail.bean.Item;
import com.velvoria.android.detail.ui.deatil.GoodsDetailVM;

import java.util.List;

@SuppressWarnings("unchecked")
public class GoodsDetailImagesBinding extends GoodsDetailItemBaseBinding implements PositionClickListener.OnPositionClickCallback {
    // bit 0: vm.goodsDetail, bit 1: vm.isExpanded, bit 3: vm, bit 4: full rebind
    public long mDirtyFlags = -1L;

    public final LinearLayout mboundView0;

    public final RelativeLayout mboundView1;

    public final TextView mboundView3;

    public final RecyclerView mboundView5;

    public final View.OnClickListener mCallback3;

    public GoodsDetailImagesBinding(DataBindingComponent bindingComponent, View root) {
        // Six views are mapped: 0 is the outer LinearLayout, 1 the header RelativeLayout, 2 the
        // title, 3 the label, 4 the icon and 5 the RecyclerView.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, null));
    }

    private GoodsDetailImagesBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 2 matches the two ids, 0 and 1, that executeBindings passes to
        // updateRegistration.
        super(bindingComponent, root, 2, (TextView) bindings[2], (ImageView) bindings[4]);
        this.titleText.setTag(null);
        this.iconImage.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView5 = (RecyclerView) bindings[5];
        this.mboundView5.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // The listener gets this binding as its callback and source id 1. It is attached to the
        // header only in the full-rebind block.
        mCallback3 = new PositionClickListener(this, 1);
        invalidateAll();
    }


    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        GoodsDetailVM vm = mVm;
        Drawable expandIcon = null;
        me.tatarka.bindingcollectionadapter2.OnItemBind<String> itemBinding;
        int detailImagesVisibility;
        String expandText;
        List detailImages;
        int bottomRadius;
        // Mask 0x1b is bits 0, 1, 3 and 4. If none of them is set, every derived value stays null
        // or 0 and none of the later blocks runs, since their masks are subsets of this one.
        if ((dirtyFlags & 0x1bL) != 0L) {
            // Mask 0x19 leaves out bit 1, so toggling the expanded state neither re-reads the
            // images nor resets the adapter.
            if ((dirtyFlags & 0x19L) != 0L) {
                ObservableField goodsDetail;
                if (vm != null) {
                    itemBinding = vm.stringItemBinding;
                    goodsDetail = vm.goodsDetail;
                } else {
                    itemBinding = null;
                    goodsDetail = null;
                }
                // Registration follows the current VM's field. Passing null when there is no VM
                // drops the listener on any earlier field.
                updateRegistration(0, goodsDetail);
                GoodsDetailBean goodsDetailBean;
                if (goodsDetail != null) {
                    goodsDetailBean = (GoodsDetailBean) goodsDetail.get();
                } else {
                    goodsDetailBean = null;
                }
                Item goodsItem;
                // Any null along vm.goodsDetail, its value, getItem() and getDetailImages() gives
                // a null image list.
                if (goodsDetailBean != null) {
                    goodsItem = goodsDetailBean.getItem();
                } else {
                    goodsItem = null;
                }
                if (goodsItem != null) {
                    detailImages = goodsItem.getDetailImages();
                } else {
                    detailImages = null;
                }
            } else {
                itemBinding = null;
                detailImages = null;
            }
            // Mask 0x1a is bits 1, 3 and 4, so the expanded-state views refresh on a toggle, a new
            // VM or a full rebind, but not when only goodsDetail changes.
            long expandedDirty = dirtyFlags & 0x1aL;
            if (expandedDirty != 0L) {
                ObservableField isExpanded;
                if (vm != null) {
                    isExpanded = vm.isExpanded;
                } else {
                    isExpanded = null;
                }
                updateRegistration(1, isExpanded);
                // safeUnbox turns a null VM, field or value into false, so without data the
                // section is collapsed.
                boolean expanded = ViewDataBinding.safeUnbox(isExpanded != null ? (Boolean) isExpanded.get() : null);
                if (expandedDirty != 0L) {
                    if (expanded) {
                        dirtyFlags |= 0x40L | 0x100L | 0x400L | 0x1000L;
                    } else {
                        dirtyFlags |= 0x20L | 0x80L | 0x200L | 0x800L;
                    }
                }
                // Collapsed gives bottom radius 8, the list GONE, the down icon and the expansion
                // string. Expanded gives 0, VISIBLE, the up icon and pack_up.
                bottomRadius = expanded ? 0 : 8;
                detailImagesVisibility = expanded ? View.VISIBLE : View.GONE;
                expandIcon = ViewDataBinding.getDrawableFromResource(iconImage,
                        expanded ? DrawableIds.ic_goods_detail_expand_up : DrawableIds.ic_goods_detail_expand_down);
                Resources resources;
                int expandTextId;
                if (expanded) {
                    resources = mboundView3.getResources();
                    expandTextId = StringIds.pack_up;
                } else {
                    resources = mboundView3.getResources();
                    expandTextId = StringIds.expansion;
                }
                expandText = resources.getString(expandTextId);
            } else {
                // This branch is reached only when bit 0 alone is set. These zeros are never
                // applied, because their setters check the same 0x1a mask.
                expandText = null;
                detailImagesVisibility = 0;
                bottomRadius = 0;
            }
        } else {
            itemBinding = null;
            detailImages = null;
            expandText = null;
            detailImagesVisibility = 0;
            bottomRadius = 0;
        }
        // Computed again here because the earlier local exists only inside the block above;
        // colorWhite and the setters below depend on it.
        long expandedDirty = dirtyFlags & 0x1aL;
        int colorWhite;
        if (expandedDirty != 0L) {
            colorWhite = ColorIds.color_FFFFFF;
        } else {
            colorWhite = 0;
        }
        // Bit 4 alone covers the ScreenAdapter sizes and margins, the header click listener and
        // turning off nested scrolling on the list. None of these depend on data.
        if ((dirtyFlags & 0x10L) != 0L) {
            ScreenAdapter.setScaledMarginLeft(titleText, 24);
            ScreenAdapter.setScaledTextSize(titleText, 28);
            ScreenAdapter.setScaledMarginRight(iconImage, 24);
            ScreenAdapter.setScaledSize(iconImage, 24, 24);
            ScreenAdapter.setScaledMarginLeft(mboundView0, 24);
            ScreenAdapter.setScaledMarginRight(mboundView0, 24);
            BindingAdapters.setClickListener(mboundView1, mCallback3);
            ScreenAdapter.setScaledHeight(mboundView1, 88);
            ScreenAdapter.setScaledMarginTop(mboundView1, 16);
            ScreenAdapter.setScaledMarginRight(mboundView3, 8);
            ScreenAdapter.setScaledTextSize(mboundView3, 24);
            BindingAdapters.setNestedScrollingEnabled(mboundView5, Boolean.valueOf(false));
        }
        if (expandedDirty != 0L) {
            iconImage.setImageDrawable(expandIcon);
            // bottomRadius is the only argument in this call that changes with the expanded state.
            BindingAdapters.setShapeBackground(mboundView1, 0, 8, 8, bottomRadius, bottomRadius, 0, colorWhite, 0, colorWhite, 0, 0, 0, true, 0, 0.0F);
            TextViewBindingAdapter.setText(mboundView3, expandText);
            mboundView5.setVisibility(detailImagesVisibility);
        }
        if ((dirtyFlags & 0x19L) != 0L) {
            // Runs whenever the image list may have changed (bits 0, 3 or 4). With a null VM, both
            // the item binding and the list are passed as null.
            BindingRecyclerViewAdapters.setAdapter(this.mboundView5, BindingCollectionAdapters.toItemBinding(itemBinding), detailImages, null, null, null, null);
        }
    }

    @Override
    public final void onPositionClick(int sourceId, View callbackArg_0) {
        GoodsDetailVM vm = mVm;
        if (vm != null) {
            vm.toggleExpanded();
        }
    }

    public void setVm(GoodsDetailVM Vm) {
        this.mVm = Vm;
        synchronized (this) {
            // Bit 3 is in every data mask, so a new VM re-reads and re-registers both fields and
            // refreshes every data-driven view.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }


    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (8 == variableId) {
            String item = (String) variable;
        } else if (15 == variableId) {
            setVm((GoodsDetailVM) variable);
        } else {
            // Returning false tells the caller this layout has no variable with that id.
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object,
                                 int fieldId) {
        // Local ids are the ones given to updateRegistration: 0 for goodsDetail and 1 for
        // isExpanded. Returning true makes the library request a rebind.
        switch (localFieldId) {
            case 0: {
                ObservableField goodsDetail = (ObservableField) object;
                return onChangeVmGoodsDetail(fieldId);
            }
            case 1: {
                ObservableField isExpanded = (ObservableField) object;
                return onChangeVmValueOfIsExpanded(fieldId);
            }
        }
        return false;
    }

    public final boolean onChangeVmGoodsDetail(int fieldId) {
        // Field id 0 is the all-properties id that an ObservableField reports when its value is
        // set. Other ids are ignored.
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    public final boolean onChangeVmValueOfIsExpanded(int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        // Setting only bit 4 is enough, because bit 4 is part of every mask in executeBindings.
        synchronized (this) {
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }
}
