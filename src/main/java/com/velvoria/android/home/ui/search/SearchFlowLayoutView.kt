/*
 * A ConstraintLayout that inflates the search-history flow layout with data binding and binds
 * itself as a layout variable, so the layout's click handlers call back into it. A tapped history
 * word is handed to the hosting SearchAllActivity to run a search. Clearing deletes the stored
 * history entry, hides this view and resets its history flag.
 */
package com.velvoria.android.home.ui.search

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.databinding.ObservableBoolean
import com.velvoria.android.home.R
import app.home.databinding.AbstractSearchHistoryBinding
import app.ui.util.MkvUtil

/**
 * 搜索结果 历史搜索 页面布局
 */
class SearchFlowLayoutView(context: Context, attrs: AttributeSet?, defStyleAttr: Int) :
    ConstraintLayout(
        context,
        attrs,
        defStyleAttr
    ) {
    /**
     * Both shorter constructors chain to the three-argument one, with null attributes and a zero
     * default style.
     */
    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?
    ) : this(context, attrs, 0)

    @JvmField var history = ObservableBoolean(false)

    @JvmField var mInflater: LayoutInflater? = LayoutInflater.from(context)
    /**
     * attachToParent is false, so the root is added explicitly in init once its variable is bound.
     */
    @JvmField var binding: AbstractSearchHistoryBinding? = DataBindingUtil.inflate(
        mInflater!!,
        R.layout.search_view_flow_layout,
        this,
        false
    )

    init {
        // 14 为数据绑定变量 id
        binding?.setVariable(14, this)
        // Applies the bound variable right away, before the root is added to this layout.
        binding?.executePendingBindings()
        this.addView(binding?.root)
    }

    // 点击搜索历史子项
    fun onHistoryItemClick(word: String, view: View) {
        (context as? SearchAllActivity)?.search(word)
    }

    // 清除搜索历史
    fun clearHistory(view: View) {
        // The stored list is removed before hiding, so the history stays gone the next time it is
        // loaded.
        MkvUtil.remove("search_history")
        visibility = GONE
        history.set(false)
    }
}
