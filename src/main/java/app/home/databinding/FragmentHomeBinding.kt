/*
 * Binds a HomeViewModel to the home screen's views: a progress layout, a banner, a tab grid with a
 * scroll bar, and a top tab list. Setters and field observers only OR bits into dirtyFlags and
 * request a rebind. executeBindings later takes and clears those bits under a lock and refreshes
 * only the view groups whose masks match. Bit 1 is the tabs list, 2 the debouncer value, 4 the
 * home data field, 8 a new view model and 16 a full invalidation, so masks 25, 26 and 28 each
 * select one group plus bits 8 and 16.
 */
package app.home.databinding

import me.tatarka.bindingcollectionadapter2.BindingCollectionAdapters
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters

import android.util.SparseIntArray
import android.view.View
import androidx.core.widget.NestedScrollView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import androidx.databinding.ObservableList
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import app.core.BindingAdapters
import app.layout.ScreenAdapter
import app.databinding3.ColorRes
import app.databinding3.ViewIds
import app.home.banner.BannerAdapter
import app.ui.widget.HorizontalScrollListener
import com.google.android.material.appbar.AppBarLayout
import com.velvoria.android.common.view.smartrefresh.MySmartRefreshLayout
import com.velvoria.android.home.entity.Banner
import com.velvoria.android.home.entity.HomeDataBean
import com.velvoria.android.home.entity.HomeTab
import com.velvoria.android.home.ui.custom.HomeBannerView
import com.velvoria.android.home.ui.home.HomeSearchView
import com.velvoria.android.home.ui.home.HomeTopRecycleView
import com.velvoria.android.home.ui.home.HomeViewModel
import com.velvoria.android.ibase.view.ProgressFrameLayout
import me.tatarka.bindingcollectionadapter2.OnItemBind

/**
 * The private constructor gets the views found by mapBindings, indexed 0 to 8, and casts them by
 * index. It passes seven of them to the base class with a count of 3 observed fields, which
 * matches registration ids 0 to 2 used in executeBindings.
 */
class FragmentHomeBinding private constructor(
    bindingComponent: DataBindingComponent?,
    view: View,
    os: Array<Any?>,
) : AbstractHomeBinding(bindingComponent, view, 3,
        os[6] as AppBarLayout,
        os[5] as HomeSearchView,
        os[8] as ViewPager,
        os[4] as MySmartRefreshLayout,
        os[7] as NestedScrollView,
        os[3] as RecyclerView,
        os[1] as HomeTopRecycleView) {
    companion object {
        /**
         * Maps each view id to its slot in the array that mapBindings fills. Slots 0 to 3 have no
         * entry here; they are found through layout tags, which init clears with setTag(null).
         */
        @JvmField
        val sViewsWithIds = SparseIntArray().apply {
            put(ViewIds.mySmartRefreshLayout, 4)
            put(ViewIds.homeSearchView, 5)
            put(ViewIds.appBarLayout, 6)
            put(ViewIds.scrollView, 7)
            put(ViewIds.home_view_pager, 8)

        }

        /**
         * The inner recycler's layout manager must be a GridLayoutManager. If mBind, its
         * recyclerView or the manager is null, or the manager is another type, the cast throws.
         */
        private fun gridLayoutManager(recycler: HomeTopRecycleView): GridLayoutManager {
            return recycler.mBind?.recyclerView?.layoutManager as GridLayoutManager
        }
    }

    /**
     * mapBindings walks the view tree into a 9-slot array, which the private constructor then
     * casts by index.
     */
    constructor(
        bindingComponent: DataBindingComponent?,
        view: View,
    ) : this(bindingComponent,
        view,
        ViewDataBinding.mapBindings(bindingComponent, view,9,null,sViewsWithIds )) {
    }

    /**
     * Starts at -1, but init resets it to 16 through invalidateAll before any pass can run.
     */
    @JvmField
    var dirtyFlags = -1L

    @JvmField
    val progressLayout: ProgressFrameLayout

    @JvmField
    val bannerView: HomeBannerView

    private var scrollListener: HorizontalScrollListener? = null

    public override fun executeBindings() {
        val syncFlag: Long
        // Taking and clearing the flags under one lock means a change that arrives during this
        // pass sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            syncFlag = this.dirtyFlags
            this.dirtyFlags = 0
        }
        val viewModel = this.viewModel
        var jingangListJava: ObservableList<HomeTab>? = null
        var tabBindingJava: OnItemBind<HomeTab>? = null
        // Only invalidateAll sets bit 16, so the white color and the scaling block below apply on
        // full passes alone.
        val initFlag = syncFlag and 0x10
        val whiteColor: Int = if (initFlag != 0L) ColorRes.color_white else 0
        var state: ObservableInt? = null
        var listener: View.OnClickListener? = null
        var progressState = 0
        var field: ObservableField<HomeDataBean>? = null
        var bannerList: List<Banner>? = null
        var dataBean: HomeDataBean? = null
        // Values stay null or 0 when their group is not dirty or there is no view model. Each
        // block further down checks the same mask as the one that loaded its values.
        if (syncFlag and 0x1F != 0L) {

            if (syncFlag and 25 != 0L) {
                if (viewModel != null) {
                    jingangListJava = viewModel.tabs
                }
                // Registering id 0 even with a null list drops the observer on any earlier list,
                // so a replaced view model stops driving this binding.
                updateRegistration(0,jingangListJava)
                if (viewModel != null) {
                    tabBindingJava = viewModel.tabBinding
                }
            }

            if (syncFlag and 28 != 0L) {
                if (viewModel != null) {
                    field = viewModel.homeData
                }
                updateRegistration(2,field)
                // If the field holds null, bannerList and dataBean stay null, which hides the
                // banner and skips the grid below.
                if (field != null) {
                     val obj = field.get()
                    if (obj != null) {
                        dataBean = obj
                        bannerList = obj.bannerList
                    }
                }

            }
            if (syncFlag and 26 != 0L) {
                if (viewModel != null) {
                    state = viewModel.debouncer
                }
                updateRegistration(1,state)
                if (viewModel != null) {
                    listener = viewModel.clickListener
                }
                if (state != null) {
                    progressState = state.get()
                }
            }
        }

        if (syncFlag and 26 != 0L) {
            // Passes the debouncer value as the layout state and the view model's click listener;
            // every other argument is fixed.
            ProgressFrameLayout.updateState(this.progressLayout,
                progressState,
                0,
                0,
                null,
                false,
                listener,
                null,
                null,
                null,
                0,
                0,
                0,
                0,
                null,
                false)
        }
        if (syncFlag and 28 != 0L) {
            val banner = this.bannerView
            // Rebind the banner only when its list differs from the one already shown
            if (bannerList == null || banner.bannerInfos == null || bannerList.size != banner.bannerInfos.size || !(bannerList.indices.all { bannerList[it] == banner.bannerInfos[it] })
            ) {
                // A non-empty list shows the banner (visibility 0) with a new adapter and copies
                // the list into bannerInfos, so the next pass compares against it. A null or empty
                // list hides the banner (8).
                if (bannerList != null && bannerList.isNotEmpty()) {
                    banner.visibility = 0
                    if (bannerList.isNotEmpty()) {
                        if (banner.bannerView != null) {
                            banner.bannerView!!.visibility = 0
                            banner.bannerView!!.setAdapter(BannerAdapter(banner, bannerList))
                        }
                    } else {
                        if (banner.bannerView != null) {
                            banner.bannerView!!.visibility = 8
                        }
                    }
                    banner.bannerInfos.clear()
                    banner.bannerInfos.addAll(bannerList)
                } else {
                    banner.visibility = 8
                }
            }
            if (recycleView != null) {
                if (dataBean != null) {
                    val list = dataBean.jingangList
                    if (!list.isNullOrEmpty()) {
                        // More than 10 items switch to a horizontal grid of 2 rows, so 12 items
                        // form 6 columns. Up to 10 items use a vertical grid with 5 per row.
                        if (list.size > 10) {
                            val manager = gridLayoutManager(this.recycleView)
                            manager.setOrientation(0)
                            manager.setSpanCount(2)
                        }else{
                            val manager = gridLayoutManager(this.recycleView)
                            manager.setOrientation(1)
                            manager.setSpanCount(5)
                        }
                        recycleView.tabList.clear()
                        recycleView.tabList.addAll(list)
                        // Only the horizontal layout with more than 10 items shows the scroll bar;
                        // smaller lists hide it.
                        if (this.recycleView.tabList.size > 10) {
                            this.recycleView.mBind?.scrollBar?.visibility = 0
                            val bind = this.recycleView.mBind
                            if (bind != null) {
                                val scrollBar = bind.scrollBar
                                if (scrollBar != null) {
                                    val recyclerView = bind.recyclerView
                                    val listSize = this.recycleView.tabList.size
                                    if (listSize >= 1) {
                                        // Items are laid out in two rows, five per visible width
                                        val itemWidth = scrollBar.viewWidth / 5
                                        // Columns round up. With 13 items and a viewWidth of 500,
                                        // itemWidth is 100 and columns is 6 plus 1 for the odd
                                        // item, so contentWidth is 700 and ratio is bgWidth
                                        // divided by 700.
                                        val hasOddItem = listSize % 2
                                        val columns = listSize / 2
                                        val contentWidth = (if (hasOddItem != 0) columns + 1 else columns) * itemWidth
                                        val ratio = scrollBar.bgWidth / contentWidth
                                        scrollBar.scrollOffset = scrollBar.viewWidth * ratio
                                        // The listener from an earlier pass is replaced on each
                                        // pass that reaches this line. The scroll bar offset tracks scrolling through the
                                        // same ratio.
                                        scrollListener?.let { recyclerView.removeOnScrollListener(it) }
                                        val newListener = HorizontalScrollListener(scrollBar,
                                            ratio)
                                        // Kept so that the next pass can remove this listener
                                        // before adding its own.
                                        scrollListener = newListener
                                        recyclerView.addOnScrollListener(newListener)
                                    }
                                }


                            }
                        } else {
                            this.recycleView.mBind?.scrollBar?.visibility = 8
                        }
                    }


                }
            }

        }
        if (initFlag != 0L) {


            // Scaled sizes and margins are applied only on full passes, so a plain data change
            // never resets them.
            ScreenAdapter.setScaledMarginTop(this.bannerView, 16)
            ScreenAdapter.setScaledSize(this.bannerView, 702, 234)
            ScreenAdapter.setScaledHeight(this.topRecycler, 80)
            ScreenAdapter.setScaledMarginHorizontal(this.topRecycler, 24)
            ScreenAdapter.setScaledMarginTop(this.topRecycler, 16)
            ScreenAdapter.initScale()
            // Scales the 80 height by scaleWidth and truncates it to Int; a scaleWidth of 1.5
            // gives 120.
            this.topRecycler.minimumHeight = (80 * ScreenAdapter.scaleWidth).toInt()
            BindingAdapters.setFlag(this.topRecycler, false)
            ScreenAdapter.setScaledMarginLeft(this.recycleView, 24)
            ScreenAdapter.setScaledMarginRight(this.recycleView, 24)
            ScreenAdapter.setScaledMarginTop(this.recycleView, 16)
            // whiteColor is nonzero here because this block runs only when bit 16 is set.
            BindingAdapters.bindHomeTopStyle(this.recycleView,
                8,
                0,
                0,
                0,
                0,
                0,
                0,
                0,
                0,
                0,
                whiteColor,
                0,
                false,
                0,
                0.0f)
        }
        if (syncFlag and 25 != 0L) {
            // Rebuilds the top list's adapter from the view model's tabs and item binding when the
            // list or view model changes, or when everything is invalidated.
            BindingRecyclerViewAdapters.setAdapter(this.topRecycler,
                BindingCollectionAdapters.toItemBinding(tabBindingJava),
                jingangListJava,
                null,
                null,
                null,
                null)
        }
    }

    /**
     * Sets bit 8, which falls inside masks 25, 26 and 28, so every view group refreshes from the
     * new view model. notifyPropertyChanged uses the same id 14 that setVariable accepts.
     */
    fun setViewModel(fragmentHomeviewmodel: HomeViewModel?) {
        this.viewModel = fragmentHomeviewmodel
        synchronized(this) {
            this.dirtyFlags = this.dirtyFlags or 8
        }
        notifyPropertyChanged(14)
        super.requestRebind()
    }

    /**
     * Only variable id 14 is handled. Returning false for any other id tells the caller this
     * binding has no such variable.
     */
    override fun setVariable(variableId: Int, value: Any?): Boolean {
        if (14 != variableId) return false
        setViewModel(value as HomeViewModel?)
        return true
    }

    /**
     * The field ids match the registration ids used in executeBindings: 0 for the tabs list, 1 for
     * the debouncer and 2 for the home data field.
     */
    public override fun onFieldChange(fieldId: Int, observable: Any?, propertyId: Int): Boolean {
        return when (fieldId) {
            0 -> onChangeJingangList(propertyId)
            2 -> onChangeHomeData(propertyId)
            1 -> onChangeSelectedIndex(propertyId)
            else -> false
        }
    }

    /**
     * Only property id 0 marks the data dirty. Returning true lets the base class schedule a
     * rebind.
     */
    fun onChangeHomeData(propertyId: Int): Boolean {
        if (propertyId == 0) {
            synchronized(this) {
                this.dirtyFlags = this.dirtyFlags or 4
            }
            return true
        }
        return false
    }

    /**
     * Sets bit 1, which only mask 25 includes, so only the top list adapter is rebuilt.
     */
    fun onChangeJingangList(propertyId: Int): Boolean {
        if (propertyId == 0) {
            synchronized(this) {
                this.dirtyFlags = this.dirtyFlags or 1
            }
            return true
        }
        return false
    }


    /**
     * Sets bit 2, which only mask 26 includes, so only the progress layout state is refreshed.
     */
    fun onChangeSelectedIndex(propertyId: Int): Boolean {
        if (propertyId == 0) {
            synchronized(this) {
                this.dirtyFlags = dirtyFlags or 2
            }
            return true
        }
        return false
    }

    /**
     * Any set bit means executeBindings still has work to do.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return this.dirtyFlags != 0L
        }
    }

    /**
     * Replaces the flags rather than OR-ing them in. Bit 16 alone is enough, because each group's
     * mask includes it.
     */
    override fun invalidateAll() {
        synchronized(this) {
            this.dirtyFlags = 16
        }
        requestRebind()
    }

    /**
     * Clearing the tags marks these views as bound. The root's dataBinding tag points back to this
     * binding, and invalidateAll schedules the first full pass.
     */
    init {
        this.progressLayout = os[0] as ProgressFrameLayout
        this.progressLayout.setTag(null)
        this.bannerView = os[2] as HomeBannerView
        this.bannerView.setTag(null)
        this.topRecycler.setTag(null)
        this.recycleView.setTag(null)
        view.setTag(androidx.databinding.library.R.id.dataBinding, this)
        invalidateAll()
    }


}
