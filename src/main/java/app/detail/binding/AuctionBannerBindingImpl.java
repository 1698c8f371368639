/*
 * Binds an Item's auction images to a banner inside a LinearLayout. setItem, or setVariable with
 * id 2, stores the item, marks a dirty bit and schedules a rebind. executeBindings then reads and
 * clears the dirty bits under the object lock and updates only the views those bits cover. The
 * constructor ends with invalidateAll, so the first pass is a full rebind.
 */
package app.detail.binding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import h.j.a.e.l.banner.BannerAdapter;
import app.layout.ScreenAdapter;
import app.ui.util.DisplayUtils;
import com.lany.banner.BannerView;
import com.velvoria.android.detail.bean.Item;

import java.util.List;

public class AuctionBannerBindingImpl extends BannerItemBinding {
    // bit 0: item, bit 1: full rebind
    public long mDirtyFlags = -1L;

    public final LinearLayout mboundView0;

    public AuctionBannerBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings collects two views: index 0 is the outer LinearLayout and index 1 is the
        // BannerView handed to the base class.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, null));
    }

    private AuctionBannerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (BannerView) bindings[1]);
        this.bannerView.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Storing this binding under the data binding tag lets the library find it again from the
        // root view.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }


    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Copying and zeroing the flags in one locked step means a setter that runs during this
        // pass sets fresh bits and gets its own later pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        List<String> auctionImagesItemValueGetAuctionImages1 = null;
        Item itemValue = this.item;
        // Mask 0x3 covers bit 0 and bit 1, so the images are read again both when the item changes
        // and on a full rebind.
        long itemDirty = dirtyFlags & 0x3L;

        if (itemDirty != 0 && itemValue != null) {
            auctionImagesItemValueGetAuctionImages1 = itemValue.getAuctionImages();
        }
        // This fixed height runs only on a full rebind, and before the item block, so the square
        // sizing below is written after it.
        if ((dirtyFlags & 0x2L) != 0) {
            ScreenAdapter.setScaledHeight(this.bannerView, 702);
        }
        if (itemDirty != 0) {
            BannerView bannerView = this.bannerView;
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(bannerView, "bannerView");
            // The banner is shown as a square as wide as the screen, only when there are images
            if (auctionImagesItemValueGetAuctionImages1 != null && !auctionImagesItemValueGetAuctionImages1.isEmpty()) {
                bannerView.setVisibility(View.VISIBLE);
                ViewGroup.LayoutParams layoutParams = bannerView.getLayoutParams();
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(layoutParams, "bannerView.getLayoutParams()");
                // With a screen width of 1080, the layout params become 1080 by 1080.
                layoutParams.height = layoutParams.width = DisplayUtils.getInstance(bannerView.getContext()).getScreenWidth();
                bannerView.setLayoutParams(layoutParams);
                bannerView.setAdapter(new BannerAdapter(0, auctionImagesItemValueGetAuctionImages1));
            } else {
                bannerView.setVisibility(View.GONE);
            }
        }
    }

    public void setItem(Item item) {
        this.item = item;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (2 == variableId) {
            setItem((Item) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object,
                                 int fieldId) {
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
        synchronized (this) {
            // Assigning instead of OR-ing can drop a pending bit 0 without losing work, because
            // every step that bit 0 triggers also runs on bit 1.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }
}
