/*
 * Search-screen view model holding the typed keyword and a history-visibility flag. search()
 * clears input focus, hides the soft keyboard and checks the keyword. An empty keyword produces a
 * toast. Otherwise the keyword is copied into the SearchEventHandler and a jump-to-result event is
 * posted.
 */
package com.velvoria.android.home.vm

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import app.common.mvvm.coroutines.AppInitRepository
import com.velvoria.android.common.mvvm.CommonViewModel
import app.home.search.ui.SearchEventHandler
import app.core.AppApplication
import com.velvoria.android.ibase.activity
import app.ui.util.ToastUtil

class SearchAllVM : CommonViewModel<SearchEventHandler, AppInitRepository>() {
    // 控制显示搜索历史
    @JvmField val history = ObservableBoolean(false)
    @JvmField var keyword = ObservableField("")
    override fun createModel(): AppInitRepository {
        return AppInitRepository()
    }

    override fun createEvent(): SearchEventHandler {
        return SearchEventHandler()
    }

    // 搜索
    fun search(view: View) {
        // Focus is cleared before the keyword is checked, so it also happens when the keyword is
        // empty.
        postViewModelEvent("clear_search_focus");
        // 隐藏软键盘
        val activity = view.activity
        // Fails if the application instance has not been set yet.
        val manager = AppApplication.instance!!
            .getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        val decorView = activity?.window?.peekDecorView()
        // If the window has no decor view yet, the keyboard is left as it is.
        if (decorView != null) {
            manager.hideSoftInputFromWindow(decorView.windowToken, 0)
        }
        // Only null or "" is rejected. A keyword of spaces still gets through.
        if (keyword.get().isNullOrEmpty()) {
            ToastUtil.showToast("请输入搜索内容")
        } else {
            (getEvent() as SearchEventHandler).keyword = keyword.get()?: ""
            // The keyword was copied to the event handler just before this, so the handler of this
            // event sees the current text.
            postViewModelEvent("jump_to_result");
        }
    }
}
