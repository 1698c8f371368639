/*
 * Binds the bind-phone screen's views to a LoginCodeVM. The phone EditText mirrors codeText in
 * both directions, and titleText, which carries the send-code click, takes its enabled state and
 * background from codeEnabled. Changes come in through setVm or the observable-field callbacks,
 * which OR bits into dirtyFlags and request a rebind. executeBindings then takes those flags under
 * the lock and updates only the views whose bits are set. The included action bar binding is
 * invalidated, checked and rebound along with this one.
 */
package app.login.bindphone

import android.content.ClipboardManager
import android.text.Editable
import android.util.SparseIntArray
import android.view.View
import android.widget.EditText
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.InverseBindingListener
import androidx.databinding.ObservableField
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.viewModelScope
import app.core.AppApplication
import app.core.BindingAdapters
import app.core.LayoutRes
import app.databinding4.CardHeaderBinding as LayoutActionBarBinding
import app.layout.ScreenAdapter
import app.login.BindPhoneIds
import app.login.ColorRes
import app.login.click.OnClickDispatcher
import app.login.state.bindCodeContinuation
import com.velvoria.android.login.ui.logincode.LoginCodeVM
import kotlinx.coroutines.launch

class BindPhoneBinding private constructor(
    component: DataBindingComponent?,
    root: View,
    os: Array<Any?>,
) : LoginCodeBinding(
    component,
    root,
    3,
    os[5] as android.widget.TextView,
    os[7] as android.widget.TextView,
    os[6] as LayoutActionBarBinding,
    os[4] as android.widget.TextView,
    os[1] as android.view.View,
), OnClickDispatcher.ClickHandler {

    val rootLayout: ConstraintLayout
    val phoneEdit: EditText
    val divider2: View

    // Bits: 1 action bar, 2 codeText, 4 codeEnabled, 8 vm, 16 full rebind
    var dirtyFlags: Long = -1L

    /**
     * Both listeners send their clicks through OnClickDispatcher back to onItemClick with these
     * source ids: 1 pastes from the clipboard and 2 starts the code step.
     */
    val pasteListener: View.OnClickListener = OnClickDispatcher(this, 1)
    val sendCodeListener: View.OnClickListener = OnClickDispatcher(this, 2)

    /**
     * After each edit, recomputes codeEnabled from the view model's codeText. The inverse listener
     * runs in onTextChanged, before afterTextChanged, so codeText already holds the new text:
     * "138" enables the button, while "" or "   " disables it.
     */
    class PhoneTextWatcher : TextViewBindingAdapter.AfterTextChanged {
        // Assigned in executeBindings before the watcher is attached to the EditText.
        lateinit var vm: LoginCodeVM

        override fun afterTextChanged(s: Editable?) {
            val text = vm.codeText.get()
            vm.codeEnabled.set(!text.isNullOrBlank())
        }
    }

    var phoneWatcher: PhoneTextWatcher? = null
    /**
     * Copies the EditText's current string into codeText; with no view model set it does nothing.
     */
    var textListener: InverseBindingListener = object : InverseBindingListener {
        override fun onChange() {
            val textEnable = TextViewBindingAdapter.getTextString(phoneEdit)
            viewModel?.codeText?.set(textEnable)
        }
    }

    /**
     * Example: setVm alone leaves flags at 0x8, which matches masks 0x1c, 0x1e, 0x1a and 0x18. The
     * watcher, text, enabled state and background are all refreshed, but the layout block guarded
     * by 0x10 is skipped.
     */
    override fun executeBindings() {
        // Reading and clearing the flags in one locked step means a change arriving during this
        // pass sets fresh bits for the next pass instead of being lost.
        val flags = synchronized(this) {
            val pending = dirtyFlags
            dirtyFlags = 0L
            pending
        }
        var color__with__alpha: Int
        var color__with__alpha2: Int
        var phoneWatcherJavaLangObjectNull: PhoneTextWatcher?
        var javaLangObjectNull: String?
        var flag = false
        val loginCodeVM = viewModel
        // 0x1c covers codeEnabled, vm and full rebind, the cases where the button's state has to
        // be recomputed.
        val enabledFlags = flags and 0x1cL
        if (enabledFlags != 0L) {
            // The colors are only used in the block guarded by this same mask, so the zeros in the
            // else branch are never applied.
            color__with__alpha = ColorRes.color_FFA6A6
            color__with__alpha2 = ColorRes.color_D31F1F
        } else {
            color__with__alpha2 = 0
            color__with__alpha = 0
        }
        if (flags and 0x1eL != 0L) {
            // One watcher instance is reused and only its vm reference is swapped; without a view
            // model, null is passed and no watcher is installed.
            if (flags and 0x18L != 0L && loginCodeVM != null) {
                val watcher = phoneWatcher ?: PhoneTextWatcher().also { phoneWatcher = it }
                watcher.vm = loginCodeVM
                phoneWatcherJavaLangObjectNull = watcher
            } else {
                phoneWatcherJavaLangObjectNull = null
            }
            if (flags and 0x1aL != 0L) {
                val observabelCodeText = if (loginCodeVM != null) loginCodeVM.codeText else null
                // Slot 1 now follows this field, and dropping the old one is automatic; a later
                // change comes back as onFieldChange index 1 and sets bit 2.
                updateRegistration(1, observabelCodeText)
                javaLangObjectNull = if (observabelCodeText != null) observabelCodeText.get() else null
            } else {
                javaLangObjectNull = null
            }
            if (enabledFlags != 0L) {
                val observabelSendEnabled = loginCodeVM?.codeEnabled
                updateRegistration(2, observabelSendEnabled)
                // A null view model or a null value unboxes to false, so the button starts out
                // disabled.
                flag = ViewDataBinding.safeUnbox(observabelSendEnabled?.get())
            }
        } else {
            phoneWatcherJavaLangObjectNull = null
            javaLangObjectNull = null
        }
        // Runs only on a full rebind, since sizes, margins and click listeners do not depend on
        // the view model.
        if (0x10L and flags != 0L) {
            BindingAdapters.setOnClick(titleText, sendCodeListener)
            ScreenAdapter.setHeight(titleText as View, 88)
            ScreenAdapter.setMarginHorizontal(titleText, 56)
            ScreenAdapter.setMarginTop(titleText, 40)
            ScreenAdapter.setTextSize(titleText, 32)
            BindingAdapters.setOnClick(subtitleText, pasteListener)
            ScreenAdapter.setMarginTop(subtitleText, 40)
            ScreenAdapter.setTextSize(subtitleText, 28)
            ScreenAdapter.setHeight(divider, 96)
            ScreenAdapter.setMarginHorizontal(divider, 56)
            ScreenAdapter.setMarginTop(divider, 106)
            ScreenAdapter.setMarginLeft(phoneEdit, 24)
            ScreenAdapter.setTextSize(phoneEdit, 32)
            ScreenAdapter.setHeight(divider2, 1)
            ScreenAdapter.setMarginHorizontal(divider2, 56)
        }
        if (enabledFlags != 0L) {
            titleText.setEnabled(flag)
            BindingAdapters.setBackground(
                titleText,
                8,
                0,
                0,
                0,
                0,
                0,
                color__with__alpha2,
                0,
                color__with__alpha2,
                0,
                color__with__alpha,
                0,
                flag,
                0,
                0.0f
            )
        }
        // Bit 2, set by typing, also runs this; the adapter's setText returns early when the text
        // is unchanged, so the cursor is not reset.
        if (flags and 0x1aL != 0L) {
            TextViewBindingAdapter.setText(phoneEdit, javaLangObjectNull)
        }
        if (flags and 0x18L != 0L) {
            TextViewBindingAdapter.setTextWatcher(phoneEdit, null, null, phoneWatcherJavaLangObjectNull, textListener)
        }
        // The included action bar is rebound after this binding's own views.
        executeBindingsOn(actionBar)
    }

    override fun setLifecycleOwner(lifecycleowner: LifecycleOwner?) {
        super.setLifecycleOwner(lifecycleowner)
        actionBar.setLifecycleOwner(lifecycleowner)
    }

    /**
     * Sets only bit 0x10, which every mask in executeBindings includes, so the next pass runs
     * every block; this also replaces the initial value of -1.
     */
    override fun invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x10L
        }
        actionBar.invalidateAll()
        requestRebind()
    }

    /**
     * Also reports pending work when only the included action bar has some.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (dirtyFlags != 0L) return true
        }
        return if (actionBar.hasPendingBindings()) true else false
    }

    /**
     * Slot indexes match the updateRegistration calls: 1 is codeText and 2 is codeEnabled, while 0
     * sets the action bar's bit 1. Each handler marks dirty only for field id 0.
     */
    override fun onFieldChange(index: Int, obj: Any?, fieldId: Int): Boolean {
        return when (index) {
            0 -> onChangeTitle(obj as LayoutActionBarBinding?, fieldId)
            1 -> onChangePhone(obj as ObservableField<*>?, fieldId)
            2 -> onChangeSendEnabled(obj as ObservableField<*>?, fieldId)
            else -> false
        }
    }

    fun onChangeTitle(actionBar: LayoutActionBarBinding?, index: Int): Boolean {
        if (index == 0) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 1
            }
            return true
        }
        return false
    }

    fun onChangePhone(codeText: ObservableField<*>?, index: Int): Boolean {
        if (index == 0) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 2
            }
            return true
        }
        return false
    }

    fun onChangeSendEnabled(codeEnabled: ObservableField<*>?, index: Int): Boolean {
        if (index == 0) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 4
            }
            return true
        }
        return false
    }

    /**
     * Bit 8 alone triggers every view-model-dependent block but not the layout block.
     */
    fun setVm(loginCodeVM: LoginCodeVM?) {
        viewModel = loginCodeVM
        synchronized(this) {
            dirtyFlags = dirtyFlags or 8
        }
        notifyPropertyChanged(14)
        super.requestRebind()
    }

    /**
     * Only variable id 14 is accepted; any other id returns false to show it was not handled.
     */
    override fun setVariable(i: Int, `var`: Any?): Boolean {
        if (14 == i) {
            setVm(`var` as LoginCodeVM?)
            return true
        }
        return false
    }

    /**
     * Source 1 writes the text of the first clipboard item into codeText, and that reaches the
     * EditText through slot 1. No clip, no text or any exception gives an empty string, which
     * clears the field. Source 2 launches the code step in the view model's scope, so it is
     * cancelled together with the view model.
     */
    override fun onItemClick(sourceId: Int, callbackArg: View?) {
        when (sourceId) {
            1 -> {
                val vm = viewModel
                if (vm != null) {
                    val text = vm.codeText
                    val textData: String = try {
                        val application = AppApplication.instance!!
                        val clipboard = application.applicationContext.getSystemService("clipboard") as ClipboardManager
                        val item = clipboard.primaryClip?.getItemAt(0)
                        item?.text?.toString() ?: ""
                    } catch (e: Throwable) {
                        e.message
                        ""
                    }
                    if (textData !== text.get()) {
                        text.set(textData)
                    }
                }
            }
            2 -> {
                val vm = viewModel
                if (vm != null) {
                    vm.viewModelScope.launch { vm.bindCodeContinuation() }
                }
            }
        }
    }

    companion object {
        private val INCLUDES: ViewDataBinding.IncludedLayouts
        private val VIEW_IDS: SparseIntArray

        /**
         * Layout slot 0 includes the action bar layout at binding index 6, and the title id maps
         * to index 7. mapBindings fills an 8-slot array that the private constructor reads by
         * index.
         */
        init {
            INCLUDES = ViewDataBinding.IncludedLayouts(8)
            INCLUDES.setIncludes(
                0,
                arrayOf("layout_action_bar"),
                intArrayOf(6),
                intArrayOf(LayoutRes.layout_action_bar),
            )
            VIEW_IDS = SparseIntArray()
            VIEW_IDS.put(BindPhoneIds.bindPhoneTitle, 7)
        }
    }

    /**
     * Clears the mapped views' tags, registers this binding as the root's dataBinding tag, then
     * schedules the first full pass through invalidateAll.
     */
    init {
        titleText.tag = null
        subtitleText.tag = null
        divider.tag = null
        rootLayout = os[0] as ConstraintLayout
        rootLayout.tag = null
        phoneEdit = os[2] as EditText
        phoneEdit.tag = null
        divider2 = os[3] as View
        divider2.tag = null
        root.setTag(androidx.databinding.library.R.id.dataBinding, this)
        invalidateAll()
    }

    constructor(
        component: DataBindingComponent?,
        root: View,
    ) : this(component, root, ViewDataBinding.mapBindings(component, root, 8, INCLUDES, VIEW_IDS))
}
