/*
 * Loads one goods record by the "goodsSign" argument and shows it as four positional sections of a
 * data-bound list, followed by a footer. initModel reads the sign from the arguments. onRetry and
 * getGoodsDetail fetch the detail through the model, store it in goodsDetail, build each material
 * entry's selectable image list, and then refill items, which itemAdapter merges with a single
 * Footer. itemBindings picks each section's layout from its position, and the companion binders
 * attach this view model to material, child and string rows. The share and copy handlers act on
 * user clicks.
 */
package com.velvoria.android.detail.ui.deatil

import android.view.View
import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableField
import androidx.lifecycle.viewModelScope
import app.base.mvvm.BaseModel
import app.base.mvvm.UiEventDispatcher
import app.common.mvvm.coroutines.BaseListPage
import app.detail.ui.action.GoodsDetailBaseModel
import app.ext.getActivity
import app.ext.openUrl
import app.goods.mapper.BR
import app.goods.mapper.R
import app.jump.resource.NavigationRouter
import app.session.SessionManager
import app.ui.util.ClipboardUtil
import app.ui.util.Navigator
import com.velvoria.android.common.bean.ResourceTransBean
import com.velvoria.android.common.mvvm.CommonViewModel
import com.velvoria.android.detail.bean.GoodsDetailBean
import com.velvoria.android.detail.bean.GoodsDetailItemItemBean
import com.velvoria.android.detail.bean.Item
import com.velvoria.android.detail.bean.MaterialInfo
import com.velvoria.android.ibase.bean.Footer
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import me.tatarka.bindingcollectionadapter2.ItemBinding
import me.tatarka.bindingcollectionadapter2.OnItemBind
import me.tatarka.bindingcollectionadapter2.collections.MergeObservableList
import me.tatarka.bindingcollectionadapter2.itembindings.OnItemBindClass

class GoodsDetailVM : CommonViewModel<BaseListPage, GoodsDetailBaseModel>() {
    /**
     * Falls back to true when the session has no init info or no user info.
     */
    @JvmField val isUserCertified = SessionManager.instance.getInitInfo()?.userInfo?.isC ?: true

    /**
     * Empty until initModel copies the "goodsSign" argument; getGoodsDetail callers and
     * onShareClick read it with "" in place of null.
     */
    @JvmField var goodsSign = ObservableField("");
    @JvmField val goodsDetail = ObservableField<GoodsDetailBean>()
    @JvmField val isExpanded = ObservableField(false)
    var items = ObservableArrayList<Item>();
    /**
     * Holds items followed by at most one Footer, which is appended after the first successful
     * load.
     */
    @JvmField var itemAdapter = MergeObservableList<Any>()
        .insertList(items)


    override fun initModel() {
        super.initModel()
        goodsSign.set(arguments?.getString("goodsSign"))
    }

    override fun createModel(): GoodsDetailBaseModel {
        return GoodsDetailBaseModel();
    }

    override fun createEvent(): BaseListPage {
        return BaseListPage();
    }

    override fun onRetry() {
        // Reloads with the stored sign, passing "" when it is null.
        getGoodsDetail(goodsSign.get() ?: "")
    }


    @JvmField var itemBindings = OnItemBindClass<Any>()
        .map(Item::class.java) { itemBinding, position, item ->
            itemBinding.clearExtras();
            // Every section is the same Item, so only its position chooses the layout; positions
            // past 3 fall back to the content layout.
            val layoutId = when (position) {
                0 -> {
                    R.layout.item_detail_banner
                }
                1 -> {
                    R.layout.item_detail_content
                }
                2 -> {
                    R.layout.item_detail_detail
                }
                3 -> {
                    R.layout.item_detail_material
                }
                else -> {
                    R.layout.item_detail_content
                }
            }
            itemBinding.set(BR.bean, layoutId)
            // Each section layout receives this view model as well as the Item.
            itemBinding.bindExtra(BR.viewModel, this)
        }
        .map(Footer::class.java, BR.footer, R.layout.gf_common_footer)


    @JvmField var stringItemBinding =
        OnItemBind<String> { itemBinding, position, item -> bindRecycleItem(itemBinding, position, item) }

    var materialBindings = OnItemBindClass<Any>()
        .map(MaterialInfo::class.java) { itemBinding, position, item ->
            bindMaterial(this, itemBinding, position, item)
        }


    fun toggleExpanded() {
        // Treats an unset value as false, so the first call expands.
        isExpanded.set(!(isExpanded.get() ?: false))
    }

    fun onShareClick(v: View) {
        val url: String = arguments?.getString("from_pdd_intercept_url") ?: ""
        // With no "from_pdd_intercept_url" argument, this resolves the share resource for the
        // current sign and opens the share dialog from the returned share info; otherwise it opens
        // that url directly.
        if (url.isBlank()) {
            NavigationRouter.RouteNavigator.navigate(NavigationRouter.router,
                v.getActivity(), 1,
                1,
                3,
                goodsSign.get() ?: "", "", "",
                { bean: ResourceTransBean? ->
                    Navigator.actionToShareDialog(
                        v.getActivity(),
                        bean?.shareInfo?.appUrl ?: "",
                        bean?.shareInfo?.url
                    )
                }, 0
            )
        } else {
            openUrl(url)
        }
    }



    fun copyToClipboard(str: String) {
        // Empty strings are ignored, so nothing is copied.
        if (str.isNotEmpty()) {
            ClipboardUtil.copyText(str, "复制成功");
        }
    }

    fun getGoodsDetail(goodsSign: String): Job {
        return viewModelScope.launch {
            val model = model<GoodsDetailBaseModel>()
            var data = executeForResult(model.getGoodsDetail(goodsSign))
            // A null result ends the coroutine and leaves the previous detail and list as they
            // were.
            if (data == null)return@launch
            goodsDetail.set(data)

            var materialInfo = data.item.materialInfo
            // An empty materialInfo list gives the empty range 0..-1, so the loop is skipped.
            for (i in 0..materialInfo.size - 1) {
                var info = materialInfo.get(i)
                var temp = ArrayList<GoodsDetailItemItemBean>();
                for (j in 0..info.imageList.size - 1) {
                    var b = GoodsDetailItemItemBean()
                    b.isSelect.set(true);
                    b.niceImg = info.imageList.get(j)
                    // customType is -1 for every image of a material with a non-empty video, and
                    // otherwise the image count; for example, three images and no video give each
                    // bean customType 3.
                    if (info.video?.isNotEmpty() == true) {
                        b.customType = -1;
                    } else {
                        b.customType = info.imageList.size
                    }
                    temp.add(b);
                }
                // All images start selected, so the selected count equals the image count.
                info.selectCount.set(temp.size);
                info.imageListReal = temp;
            }



            // The same Item fills all four positions, and itemBindings tells them apart by index.
            items.clear();
            items.add(data.item)
            items.add(data.item)
            items.add(data.item)
            items.add(data.item)
            // Adds the footer only when itemAdapter holds nothing but items. On the first load
            // both sizes are 4 and the footer makes 5; on a retry items returns to 4 while
            // itemAdapter is 5, so no second footer is added.
            if (itemAdapter.size == items.size) itemAdapter.insertItem(Footer());
        }
    }

    companion object {

        fun bindMaterial(
            vm: GoodsDetailVM,
            itemBinding: ItemBinding<*>,
            position: Int,
            item: MaterialInfo
        ) {
            // Clears extras left on a reused binding before binding the view model.
            itemBinding.clearExtras();
            itemBinding.set(BR.item, app.goods.mapper.R.layout.item_goods_detail_goods)
            itemBinding.bindExtra(BR.viewModel, vm)
        }

        @JvmStatic fun bindMaterialChild(
            materialVm: GoodsDetailVM,
            materialInfo: MaterialInfo,
            itemBinding: ItemBinding<*>,
            position: Int,
            item: GoodsDetailItemItemBean
        ) {
            // Besides the view model, attaches the row position and its parent MaterialInfo under
            // fixed binding ids.
            itemBinding.clearExtras();
            itemBinding.set(BR.item, app.goods.mapper.R.layout.item_goods_detail_child_view)
            itemBinding.bindExtra(BR.viewModel, materialVm)
            itemBinding.bindExtra(12, position);
            itemBinding.bindExtra(11, materialInfo);
        }

        fun bindRecycleItem(
            itemBinding: ItemBinding<*>,
            position: Int,
            item: String
        ) {
            itemBinding.clearExtras();
            // Binds only the string item, with no view model extra.
            itemBinding.set(BR.item, app.goods.mapper.R.layout.goods_detai_recycleview_item)

        }

    }

}
