/*
 * Loads share entries for a dialog from its fragment arguments into a bindable list that a
 * RecyclerView adapter renders. initData reads the parcelable under "shareDataBean", then replaces
 * the list contents with that bean's items. itemBinder inflates each entry and hands it this view
 * model.
 */
package com.velvoria.android.common.share;

import com.velvoria.android.common.R;
import com.velvoria.android.common.bean.ShareDataBean;
import com.velvoria.android.common.bean.ShareItem;
import app.common.mvvm.coroutines.AppInitRepository;
import com.velvoria.android.ibase.dialog.IBaseDialogViewModel;
import app.base.mvvm.BaseModel;
import com.velvoria.android.share.ShareLink;

import androidx.databinding.ObservableArrayList;

import java.util.ArrayList;
import java.util.List;

import me.tatarka.bindingcollectionadapter2.OnItemBind;

public final class ShareDialogViewModel extends IBaseDialogViewModel {

    public final ShareLink shareLink = new ShareLink();
    public ObservableArrayList<ShareItem> shareItems = new ObservableArrayList<>();
    /**
     * Every item gets the same layout and receives this view model as extra 14, so item views can
     * reach it.
     */
    public OnItemBind<ShareItem> itemBinder =
            (itemBinding, position, item) -> {
                itemBinding.clearExtras();
                itemBinding.variableId(8);
                itemBinding.layoutRes(R.layout.item_dialog_new_share);
                itemBinding.bindExtra(14, this);
            };
    public ShareDataBean shareData;

    @Override
    public void initData() {
        super.initData();
        shareData = arguments == null ? null : arguments.getParcelable("shareDataBean");
        // Clearing first means a repeated initData call does not stack copies.
        shareItems.clear();
        ObservableArrayList<ShareItem> items = shareItems;
        ShareDataBean shareDataBean = shareData;
        // This local shadows the field, which is why the field is reached through the alias above.
        // A missing bean or a null item list ends as an empty list.
        List<ShareItem> shareItems = shareDataBean == null ? null : shareDataBean.getShareItems();
        if (shareItems == null) {
            shareItems = new ArrayList<>();
        }
        items.addAll(shareItems);
    }

    @Override
    public BaseModel createModel() {
        return new AppInitRepository();
    }
}
