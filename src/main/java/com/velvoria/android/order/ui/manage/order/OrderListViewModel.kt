package com.velvoria.android.order.ui.manage.order

import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import androidx.lifecycle.viewModelScope
import app.net.client.ApiClient
import app.net.client.ResultCallback
import app.order.api.OrderApi
import app.order.databinding.OrderLayouts
import app.session.SessionManager
import com.velvoria.android.common.mvvm.CommonListViewModel
import com.velvoria.android.common.mvvm.executeLoadingList
import com.velvoria.android.ibase.bean.Header
import com.velvoria.android.ibase.bean.ResultBean
import com.velvoria.android.order.bean.OrderBean
import h.j.a.l.k.order.list.OrderFragmentEventHandler
import h.j.a.l.k.order.list.OrderListContainer
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import me.tatarka.bindingcollectionadapter2.collections.MergeObservableList
import me.tatarka.bindingcollectionadapter2.itembindings.OnItemBindClass

/**
 * One order list (OrderListFragment): the orders of one role, belong and platform status, or the
 * matches of a search, a page at a time from GET app/order/v1/getOrderList.
 */
class OrderListViewModel : CommonListViewModel<OrderFragmentEventHandler, OrderListContainer>() {
    /** 0 all, 1 about to be credited, 2 credited, 3 invalid. */
    @JvmField val platformStatus = ObservableInt(0)
    /** 1 normal orders, 2 after-sales. */
    @JvmField val orderRole = ObservableInt(1)
    /** 1 the user's promotions, 2 the fans' promotions, 0 the user's own. */
    @JvmField val belong = ObservableInt(0)
    @JvmField val keyWord = ObservableField("")
    @JvmField val isSearch = ObservableField(false)

    /** Set by the list's hide/show button; the cards read it as hideAmount. */
    @JvmField val hideDataState = ObservableField(false)
    /**
     * The same object as hideDataState, not a copy, so the hide/show button and the cards always
     * read one value.
     */
    @JvmField val hideAmount: ObservableField<Boolean> = hideDataState

    /** The header row shows the list's tip from the server, when it sends one. */
    @JvmField val headerHidden = ObservableField(true)
    @JvmField val headerTitle = ObservableField("")

    /**
     * A C user's cards show the order number to copy in place of the amount and the income
     * details.
     */
    @JvmField var memberMode = SessionManager.instance.initInfo?.userInfo?.isC == true
    /** The side buttons: only back-to-top when true, hide/show and back-to-top when false. */
    @JvmField var statsVisible = false

    @JvmField val orders = ObservableArrayList<OrderBean>()
    /**
     * refreshCmd and rvAdapter are the base list's items and itemBinding, under the names the
     * layout binds.
     */
    @JvmField val refreshCmd: MergeObservableList<Any> = items
    @JvmField val rvAdapter: OnItemBindClass<Any> = itemBinding

    init {
        // The header goes in first so it stays above the orders. orders goes in as a live list, so
        // filling it later shows without inserting it again.
        items.insertItem(Header())
        items.insertList(orders)
        // 2 and 8 are the card's and the header's variable ids, 14 the view model's.
        itemBinding.map(OrderBean::class.java) { itemBinding, _, _ ->
            itemBinding.clearExtras().set(2, OrderLayouts.item_order).bindExtra(14, this)
        }
        itemBinding.map(Header::class.java) { itemBinding, _, _ ->
            itemBinding.clearExtras().set(8, OrderLayouts.item_order_head_tip).bindExtra(14, this)
        }
    }

    override fun createModel() = OrderListContainer()

    override fun createEvent() = OrderFragmentEventHandler()

    override fun getEmptyLayout(): Int = OrderLayouts.layout_order_empty

    /**
     * Loads the first page again (refresh true, the list is replaced) or the next page after
     * lastKey.
     */
    fun loadData(refresh: Boolean): Job = viewModelScope.launch {
        // wp is the paging key: "" asks for the first page, lastKey for the page after it. A null
        // keyWord is sent as "".
        val params = hashMapOf<String, Any>(
            "orderRole" to orderRole.get(),
            "belong" to belong.get(),
            "platformStatus" to platformStatus.get(),
            "keyWord" to (keyWord.get() ?: ""),
            "wp" to (if (refresh) "" else lastKey ?: "")
        )
        val call = ApiClient.getInstance().create(OrderApi::class.java).getOrderList(params)
        // orders is the list handed over to be filled; this callback only sets the header row.
        executeLoadingList(call, callback = object : ResultCallback<ResultBean<OrderBean>> {
            override fun onSuccess(result: ResultBean<OrderBean>?) {
                // A missing result or tip hides the header. It is set again on every load, so a
                // later page without a tip hides it.
                val tip = result?.tip ?: ""
                headerTitle.set(tip)
                headerHidden.set(tip.isEmpty())
            }

            // A failed load leaves the header as it was.
            override fun onFailure(error: String?) {
            }
        }, refresh = refresh, items = orders)
    }

    override fun resetKey() {
        // Cleared so that a later onReload does not page on from the old list's key.
        lastKey = null
        loadData(true)
    }

    override fun onReload() {
        // Next page: sends lastKey as wp, or "" when none is held, which asks for the first page
        // again.
        loadData(false)
    }
}
