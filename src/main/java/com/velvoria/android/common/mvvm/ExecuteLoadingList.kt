package com.velvoria.android.common.mvvm

import androidx.databinding.ObservableArrayList
import app.net.client.ResultCallback
import com.velvoria.android.ibase.bean.ResponseListBody
import com.velvoria.android.ibase.bean.ResultBean
import retrofit2.Call

/**
 * CommonListViewModel.executeLoadingList as a suspend function: loads one page into items (after
 * clearing them when refresh is true) and returns it, or null on failure.
 */
suspend fun <T> CommonListViewModel<*, *>.executeLoadingList(
    call: Call<ResponseListBody<T>>,
    enqueued: String? = null,
    callback: ResultCallback<ResultBean<T>>? = null,
    refresh: Boolean = true,
    items: ObservableArrayList<T>
): ResultBean<T>? = executeLoadingList(call, enqueued, callback, refresh, items)
