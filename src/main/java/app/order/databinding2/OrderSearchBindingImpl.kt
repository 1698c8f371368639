/*
 * Binds the order search bar to an OrderSearchVM by recording what changed as bits in mDirtyFlags;
 * executeBindings reads and clears those bits and refreshes only the views they cover. Bit 0x1
 * marks a tabIndex change, 0x2 a searching change and 0x4 a new view model. Bit 0x8 marks a full
 * refresh, which also applies scaled sizes and attaches the click listener. That listener is built
 * from this binding and set on searchLayout. Its callback onItemClick sets searching, opens a type
 * dialog below the order-type row and resets searching when the dialog closes.
 */
package app.order.databinding2

import android.app.Activity
import android.util.Log
import android.view.Gravity
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingComponent
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import app.core.BindingAdapters
import app.dialog.CommonDialogFragment
import app.layout.ScreenAdapter
import app.order.R
import app.order.click.ItemClickListener
import com.velvoria.android.order.ui.search.OrderSearchDialogVM
import com.velvoria.android.order.ui.search.OrderSearchVM

/**
 * mapBindings collects 11 views: indices 2, 4, 7, 8, 9 and 10 fill the parent's typed fields, and
 * 0, 1, 3, 5 and 6 fill this class's fields. A layout whose views sit at other indices fails these
 * casts.
 */
class OrderSearchBindingImpl private constructor(bindingComponent: DataBindingComponent?, root: View, bindings: Array<Any?>):
    OrderSearchBinding(bindingComponent, root, 2, bindings[7] as EditText, bindings[10] as FrameLayout, 
            bindings[2] as ImageView, bindings[8] as ImageView, bindings[4] as LinearLayout, bindings[9] as TextView), 
            ItemClickListener.ItemClickCallback  {

    constructor(bindingComponent: DataBindingComponent?, root: View) :
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, null, null))

    /**
     * Starts with every bit set, but init calls invalidateAll, which overwrites it with 0x8 before
     * the first pass.
     */
    var mDirtyFlags: Long = -1L
    val layoutFirst: LinearLayout
    val layoutSecond: LinearLayout
    val layoutThird: LinearLayout
    val textHint: TextView
    val viewDivider: View
    // OnClickListener
    val clickListener: View.OnClickListener

    /**
     * Clears the tag on each mapped view and tags the root with this binding, so the binding can
     * be found from its root view.
     */
    init {
        this.searchInput.setTag(null)
        this.filterLayout.setTag(null)
        this.clearIcon.setTag(null)
        this.searchIcon.setTag(null)
        this.searchLayout.setTag(null)
        this.layoutFirst = bindings[0] as LinearLayout
        this.layoutFirst.let { layoutFirst ->
            layoutFirst.setTag(null)
        }
        this.layoutSecond = bindings[1] as LinearLayout
        this.layoutSecond.let { layoutSecond ->
            layoutSecond.setTag(null)
        }
        this.layoutThird = bindings[3] as LinearLayout
        this.layoutThird.let { layoutThird ->
            layoutThird.setTag(null)
        }
        this.textHint = bindings[5] as TextView
        this.textHint.let { textHint ->
            textHint.setTag(null)
        }
        this.viewDivider = bindings[6] as View
        this.viewDivider.let { viewDivider ->
            viewDivider.setTag(null)
        }
        this.cancelText.setTag(null)
        root.setTag(androidx.databinding.library.R.id.dataBinding, this)
        // Uses this binding as the callback with id 1; executeBindings attaches it to searchLayout
        // on a full refresh.
        this.clickListener = ItemClickListener(this, 1)
        invalidateAll()
    }

    /**
     * Does nothing without a view model; otherwise searching is set to true before the dialog is
     * built.
     */
    override fun onItemClick( position: Int,  itemView: View) {
        val Vm: OrderSearchVM? = this.mViewModel
        if (Vm != null) {
            val searching: ObservableField<Boolean> = Vm.searching
            searching.set(true)
            val type: Int = Vm.tabIndex.get()
            // The dialog title is the first label when tabIndex is 1 and the second label for any
            // other value.
            val other_type: String = if (type == 1)  "售后" else "普通"

            val location: IntArray = IntArray(2)
            // Throws if the clicked view's parent is not a LinearLayout; if no ll_order_type view
            // is found there, location stays at 0,0.
            val layoutOrderType: LinearLayout = itemView.parent as LinearLayout
            layoutOrderType.findViewById<LinearLayout>(R.id.ll_order_type)?.getLocationOnScreen(location)
            val context: Activity? = BindingAdapters.getActivity(itemView)
            CommonDialogFragment().apply {
                themeResId = R.style.AppCompatDialogFragment1
                title =  other_type
                canceledOnTouchOutside = true
                windowGravity = Gravity.TOP or Gravity.LEFT
                layoutId =  R.layout.dialog_order_search_type
                xOffset = location[0]
                // Puts the dialog's top-left at the row's screen x, and 70 scaled units below the
                // row's top.
                yOffset = location[1] + ScreenAdapter.scale(70)
                viewModelClass =  OrderSearchDialogVM::class.java
                // Closing the dialog hands the same view model to resetSearching, which pairs with
                // the searching flag set above.
                dismissListener = CommonDialogFragment.OnDismissListener {
                    OrderSearchVM.resetSearching(Vm)
                }
                // With an invalid activity the error is only logged and no dialog is shown.
                if (BindingAdapters.isActivityInvalid(context)) {
                    Log.e("CommonDialogFragment", "activity为空")
                } else {
                    context.let { context ->
                        Log.i("Builder", CommonDialogFragment::class.java.simpleName)
                        // Only an AppCompatActivity supplies the supportFragmentManager the dialog
                        // needs; other activities just log.
                        if (context is AppCompatActivity) {
                            show(context.supportFragmentManager, CommonDialogFragment::class.java.simpleName)
                        } else {
                            Log.e("CommonDialogFragment", "activity格式不正确")
                        }
                    }
                }
            }
        }
    }

    /**
     * Copies and clears the flags under the lock, so a change that arrives during this pass sets
     * bits for the next pass.
     */
    protected override fun executeBindings() {
        var dirtyFlags: Long
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        var colorStr0: Int = 0
        var textVmSearchTypeString0: String? = null
        var textVmSearchTypeString1: String? = null
        var flag: Boolean = false
        var vmSearchingInversionInt0: Int = 0
        val vm: OrderSearchVM? = this.mViewModel
       
        // Uses the same mask as the background block at the end, so colorStr0 is always set before
        // that block reads it.
        if ((0xeL and dirtyFlags) != 0L) {
            colorStr0 = R.color.color_FFFFFF
        }
        if ((0xfL and dirtyFlags) != 0L) {
           
            var vmTabIndexInt1Int10: Int = 0
            // 0xd combines 0x1, 0x4 and 0x8, so this runs when tabIndex changed, a view model was
            // set, or everything was invalidated.
            if ((0xdL and dirtyFlags) != 0L) {
                var tabIndex: ObservableInt? = null
                if (vm != null) {
                    tabIndex = vm.tabIndex
                }
                // Slot 0 ties tabIndex to the case 0 branch of onFieldChange; a later tabIndex
                // change sets bit 0x1.
                updateRegistration(0, tabIndex)
                // A missing view model or tabIndex counts as 0, so it gets the same texts as any
                // tab other than 1.
                vmTabIndexInt1Int10 = if ((tabIndex?.get() ?: 0) == 1) 1 else 0
                if ((0xdL and dirtyFlags) != 0L) {
                    if (vmTabIndexInt1Int10 != 0) {
                        dirtyFlags = dirtyFlags or 0x20L or 0x200L
                    } else {
                        dirtyFlags = dirtyFlags or 0x10L or 0x100L
                    }
                }
                // For example, tabIndex 1 gives the longer hint and the first label; tabIndex 0 or
                // 2 gives the shorter hint and the second label.
                if (vmTabIndexInt1Int10 != 0) {
                    textVmSearchTypeString0 = "输入订单编号或商品标题"
                } else {
                    textVmSearchTypeString0 = "输入订单编号"
                }
                if (vmTabIndexInt1Int10 != 0) {
                    textVmSearchTypeString1 = "普通"
                } else {
                   textVmSearchTypeString1 = "售后"
                }
            }
            // 0xe combines 0x2, 0x4 and 0x8: a searching change, a new view model, or a full
            // refresh.
            if ((0xeL and dirtyFlags) != 0L) {
                var searching: ObservableField<Boolean>? = null
                if (vm != null) {
                   searching = vm.searching
                }
                // Slot 1 ties searching to the case 1 branch of onFieldChange.
                updateRegistration(1, searching)
                var searchingValue: Boolean? = null
                if (searching != null) {
                    searchingValue = searching.get()
                }
                // A null field or null value unboxes to false, so the shape value below becomes 4.
                flag = ViewDataBinding.safeUnbox(searchingValue)
                if ((0xeL and dirtyFlags) != 0L) {
                    if (flag) {
                        dirtyFlags = dirtyFlags or 0x80L
                    } else {
                        dirtyFlags = dirtyFlags or 0x40L
                    }
                }
                vmSearchingInversionInt0 = if (flag) 0 else 4
            }
        }
        if ((0xdL and dirtyFlags) != 0L) {
            searchInput.setHint(textVmSearchTypeString0)
            TextViewBindingAdapter.setText(textHint, textVmSearchTypeString1)
        }
        // Only invalidateAll sets 0x8, so the scaled sizes and the click listener are applied on a
        // full refresh and not after setVm or field changes.
        if ((0x8L and dirtyFlags) != 0L) {
           
            ScreenAdapter.setScaledMarginRight(searchInput, 16)
            ScreenAdapter.setScaledTextSize(searchInput, 28)
            ScreenAdapter.setScaledMarginLeft(filterLayout, 24)
            ScreenAdapter.setScaledMarginRight(filterLayout, 24)
            ScreenAdapter.setScaledSize(clearIcon, 88, 88)
            ScreenAdapter.setScaledMarginRight(searchIcon, 16)
            ScreenAdapter.setScaledSize(searchIcon, 32, 32)
            BindingAdapters.setOnClick(searchLayout, clickListener)
            ScreenAdapter.setScaledMarginRight(searchLayout, 16)
            ScreenAdapter.setScaledWidth(searchLayout, 112)
            ScreenAdapter.setScaledHeight(layoutSecond, 88)
            ScreenAdapter.setScaledHeight(layoutThird, 70)
            ScreenAdapter.setScaledMarginLeft(textHint, 16)
            ScreenAdapter.setScaledTextSize(textHint, 28)
            ScreenAdapter.setScaledHeight(viewDivider, 30)
            ScreenAdapter.setScaledMarginLeft(viewDivider, 16)
            ScreenAdapter.setScaledMarginLeft(cancelText, 28)
            ScreenAdapter.setScaledMarginRight(cancelText, 28)
            ScreenAdapter.setScaledTextSize(cancelText, 28)
        }
        if ((0xeL and dirtyFlags) != 0L) {
            // The fourth value is 0 while searching and 4 otherwise; the fill color is always
            // color_FFFFFF.
            BindingAdapters.setShapeBackground(layoutThird, 0, 4,
                    4, vmSearchingInversionInt0, 4, 0, colorStr0,
                    0, colorStr0, 0, 0, 0, true, 0, 0f)
        }
    }

    /**
     * True whenever any flag bit is set, including bits not yet handled by a pass.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return (mDirtyFlags != 0L)
        }
    }
    /**
     * Assigns 0x8 instead of adding it to the existing bits, which is enough because 0x8 is inside
     * every mask that executeBindings checks.
     */
    override fun invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L
        }
        requestRebind()
    }
    /**
     * Only variable id 14 is accepted; any other id leaves the binding unchanged and returns
     * false.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean  {
        var variableSet: Boolean = false 
            when (variableId) {
        14 -> {
            setVm(variable as OrderSearchVM?)
            
            variableSet = true
            }
        }
        return variableSet
    }
    /**
     * Bit 0x4 reruns both observable blocks, which registers the new view model's tabIndex and
     * searching in place of the old ones.
     */
    fun setVm(Vm: OrderSearchVM?) {
        this.mViewModel = Vm
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x4L
        }
        notifyPropertyChanged(14)
       super.requestRebind()
    }
    /**
     * localFieldId is the slot number from updateRegistration: 0 for tabIndex and 1 for searching.
     * Any other slot is ignored.
     */
    override  fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean  {
        when (localFieldId) {
            0 -> {
                `object` as ObservableInt?
                return onChangeVmSearchType(fieldId)
            }
            1 -> {
                `object` as ObservableField<*>?
                return onChangeVmFlag(fieldId)
            }
        }
        return false
    }
    /**
     * Only fieldId 0 marks tabIndex dirty and reports the change; other field ids return false
     * without setting a bit.
     */
    fun onChangeVmSearchType(fieldId: Int): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                        mDirtyFlags = mDirtyFlags or 0x1L
                }
                return true
            }
        }
        return false
    }
    /**
     * Same rule for searching: fieldId 0 sets bit 0x2, and any other id is ignored.
     */
    fun onChangeVmFlag(fieldId: Int): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                        mDirtyFlags = mDirtyFlags or 0x2L
                }
                return true
            }
        }
        return false
    }
}
