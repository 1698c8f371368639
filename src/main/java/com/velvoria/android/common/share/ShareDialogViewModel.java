package com.velvoria.android.common.share;

import com.velvoria.android.common.R;
import com.velvoria.android.common.bean.ShareDataBean;
import com.velvoria.android.common.bean.ShareItem;
import app.common.mvvm.coroutines.AppInitRepository;
import com.velvoria.android.ibase.dialog.IBaseDialogViewModel;
import app.base.mvvm.BaseModel;
import com.velvoria.android.share.ShareLink;

import f.j.k_2;

import java.util.ArrayList;
import java.util.List;

import l.a.a.f_2;

public final class ShareDialogViewModel extends IBaseDialogViewModel {

    public final ShareLink shareHelper = new ShareLink();
    public k_2<ShareItem> shareItems = new k_2<>();
    public f_2<ShareItem> itemBinder =
            (itemBinding, position, item) -> {
                itemBinding.a();
                itemBinding.b = 8;
                itemBinding.c = R.layout.item_dialog_new_share;
                itemBinding.a(14, this);
            };
    public ShareDataBean shareData;

    @Override
    public void initData() {
        super.initData();
        // With no arguments, or no "shareDataBean" entry, shareData stays null and the list below
        // ends up empty.
        shareData = arguments == null ? null : arguments.getParcelable("shareDataBean");
        // The list is cleared first, so calling initData again replaces the items instead of
        // appending duplicates.
        shareItems.clear();
        k_2<ShareItem> items = shareItems;
        ShareDataBean shareDataBean = shareData;
        List<ShareItem> shareItems = shareDataBean == null ? null : shareDataBean.getShareItems();
        // A missing bean or a missing item list becomes an empty list, so addAll never receives
        // null.
        if (shareItems == null) {
            shareItems = new ArrayList<>();
        }
        items.addAll(shareItems);
    }

    @Override
    public BaseModel createLayoutHandler() {
        return new AppInitRepository();
    }
}
