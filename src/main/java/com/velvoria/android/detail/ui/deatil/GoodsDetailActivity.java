/*
 * Shows the detail of one goods item, using GoodsDetailVM and the activity_goods_detail layout.
 * After the base class sets up its views, it reads the goodsSign extra from the launching intent
 * and asks the view model to load that item's detail. Every onStart sets the title text again.
 */
package com.velvoria.android.detail.ui.deatil;

import com.alibaba.android.arouter.facade.annotation.Route;

import app.common.mvvm.coroutines.BaseLoginMvvmActivity;
import app.detail.binding.GoodsDetailBaseBinding;
import app.shop.core.detail.GoodsLayoutResources;

@Route(path = "/goods/goodsDetail")
public final class GoodsDetailActivity extends BaseLoginMvvmActivity<GoodsDetailBaseBinding, GoodsDetailVM> {

    @Override
    public void initViews() {
        super.initViews();
        // A missing extra becomes the literal string "null" through String.valueOf, and that
        // string is still passed on as the key.
        String extra = getIntent().getStringExtra("goodsSign");
        GoodsDetailVM vm = viewModel;
        // If no view model is attached yet, the load is skipped, and nothing here tries it again.
        if (vm != null) {
            vm.getGoodsDetail(String.valueOf(extra));
        }
    }

    @Override
    public int getLayoutId() {
        return GoodsLayoutResources.activity_goods_detail;
    }

    @Override
    public Class<GoodsDetailVM> getViewModelClass() {
        return GoodsDetailVM.class;
    }

    @Override
    public void onStart() {
        super.onStart();
        setTitleText("商品详情");
    }
}
