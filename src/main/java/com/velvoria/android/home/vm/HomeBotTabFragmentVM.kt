/*
 * A goods-tab view model whose "type" argument picks which HotTabHandler request fills goodsList.
 * goodsList sits inside the shared item list, and each goods row's layout depends on the current
 * user and the tab type. initModel sets the empty state and runs the first refreshing load through
 * resetKey, while onReload loads again without clearing. Clicks send subsidy or optimization goods
 * through NavigationRouter and all other goods to the goods detail route.
 */
package com.velvoria.android.home.vm

import android.view.View
import androidx.core.os.bundleOf
import androidx.databinding.ObservableArrayList
import androidx.lifecycle.viewModelScope
import app.common.mvvm.coroutines.LoadMoreDispatcher
import app.jump.resource.NavigationRouter
import com.velvoria.android.home.R
import com.velvoria.android.home.entity.GoodsBean
import app.home.search.tab.HotTabHandler
import com.velvoria.android.ibase.activity
import com.velvoria.android.ibase.bean.InitInfoBean
import app.session.SessionManager
import app.common.mvvm.coroutines.AppInitRepository
import app.ui.util.MkvUtil
import app.ui.util.Navigator
import com.velvoria.android.common.mvvm.executeLoadingList
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class HomeBotTabFragmentVM : HomeAndSearchCommonVM<LoadMoreDispatcher, AppInitRepository>() {
    /**
     * Null until initModel runs, so any earlier row binding takes the non-category layout.
     */
    private var type: String? = null

    var goodsList = ObservableArrayList<GoodsBean>()

    init {
        items.insertList(goodsList)
        itemBinding.map(GoodsBean::class.java) { itemBinding, _, _ ->
            itemBinding.clearExtras()
            // Falls back to the persisted "init_info" parcel. If neither holds user info, every
            // row uses layoutc.
            val userInfo = (SessionManager.initInfo
                ?: MkvUtil.getParcelable("init_info", InitInfoBean::class.java))?.userInfo
            // 8、14、7 为数据绑定变量 id
            itemBinding.set(8,
                if (userInfo != null && !userInfo.isC) {
                    // Example: a user whose isC is false on a "category" tab gets
                    // search_result_item_layoutb; the same user on another tab gets
                    // home_tab_fragment_item_layoutb.
                    if (type == "category") {
                        R.layout.search_result_item_layoutb
                    } else {
                        R.layout.home_tab_fragment_item_layoutb
                    }
                } else {
                    R.layout.home_tab_fragment_item_layoutc
                }).bindExtra(
                14,
                this
            ).bindExtra(7, true)
        }
    }

    /**
     * httpGetList casts the model to HotTabHandler, so this must keep returning one.
     */
    override fun createModel(): AppInitRepository = HotTabHandler()
    override fun createEvent(): LoadMoreDispatcher = LoadMoreDispatcher()

    override fun initModel() {
        super.initModel()
        val bundle = arguments
        // This is "" when the key is missing and null when there are no arguments. Both cases
        // reach the subsidyHot branch.
        type = bundle?.getString("type", "")
        emptyIcon.set(R.drawable.search_empty_img)
        emptyMessage.set("没有商品")
        // Clears lastKey and loads with refresh set, so the list starts from an empty cursor.
        resetKey()
    }

    override fun resetKey(){
        lastKey = null
        httpGetList(true)
    }

    fun httpGetList(cleanDatas: Boolean): Job {
        return viewModelScope.launch {
            if (type == "category") {
                val params: MutableMap<String, Any> = HashMap()
                params["wp"] = lastKey?: ""
                // Falls back to 0 when there are no arguments or no "id" entry.
                params["optId"] = if (arguments == null) 0 else arguments!!.getInt("id", 0)
                executeLoadingList(
                    (model as HotTabHandler).categoryGoods(params),
                    refresh = cleanDatas,
                    items = goodsList
                )
            } else {
                // "subsidy" maps to 1 and "hotRmd" to 2. Any other value, including "" or null,
                // also maps to 1.
                executeLoadingList(
                    (model as HotTabHandler).subsidyHot(
                        when (type) {
                            "subsidy" -> 1
                            "hotRmd" -> 2 // 热卖推荐
                            else -> 1
                        }, lastKey
                    ),
                    refresh = cleanDatas,
                    items = goodsList
                )
            }
        }
    }

    /**
     * Passes false so the rows already loaded are kept.
     */
    override fun onReload() {
        httpGetList(false)
    }

    // item点击事件
    override fun onGoodsClick(view: View, item: GoodsBean) {
        // A null nested object counts as false, so only an explicit true status takes the router
        // path.
        if ((item.pddSubsidyPre?.pddSubsidyPreStatus == true) || (item.pddOptimization?.pddOptimizationStatus == true)) {
            NavigationRouter.RouteNavigator.navigate(NavigationRouter.router,
                view.activity, 1, 1, 2,
                item.goodsSign ?: "", "", "", null, 0
            )
        } else {
            Navigator.navigate("/goods/goodsDetail", bundleOf("goodsSign" to item.goodsSign))
        }
    }
}
