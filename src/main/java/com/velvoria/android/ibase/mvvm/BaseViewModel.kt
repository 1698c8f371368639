/*
 * Base view model that runs Retrofit calls through a lazily created model and reports results
 * through callbacks or result codes. It asks the screen to act by posting event-name strings on
 * eventLiveData, after storing any payload on the event object. While a loading call runs, the
 * model's enabled flag is set, and the dismiss methods clear it. Its lifecycle hooks only log
 * unless subclasses override them.
 */
package com.velvoria.android.ibase.mvvm

import android.os.Bundle
import android.util.Log
import android.view.View

import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.OnLifecycleEvent

import app.core.AppApplication
import app.base.mvvm.BaseModel
import app.base.mvvm.UiEventDispatcher
import app.base.mvvm.ViewModelErrorCallback
import com.app.base.core.mvvm.ViewModelInitializer
import app.base.mvvm.ViewModelResultCallback
import app.net.client.ResultCallback
import app.ui.util.Navigator
import app.ui.util.ToastUtil

import com.velvoria.android.ibase.bean.ResponseBody
import com.velvoria.android.ibase.bean.ResponseNoResult

import retrofit2.Call

abstract class BaseViewModel<Event : UiEventDispatcher, Model : BaseModel>() :
    AndroidViewModel(AppApplication.instance!!), LifecycleObserver {

    /**
     * Each retry click resets this to 3. So does any executeLoading or executeForResult call made
     * before isReady becomes true.
     */
    @JvmField var debouncer = ObservableInt(3)
    @JvmField var model: Model? = null
    private var event: Event? = null
    var emptyMessage = ObservableField("没有相关信息")
    @JvmField var isReady = false
    @JvmField val eventLiveData = MutableLiveData<String>()
    /**
     * onRetry does nothing here, so the retry behaviour comes from the subclass.
     */
    var clickListener = View.OnClickListener {
        debouncer.set(3)
        onRetry()
    }
    @JvmField var arguments: Bundle? = null

    init {
        ViewModelInitializer(this)
    }

    suspend fun execute(
        function: Call<ResponseBody<Any>>,
        loading: Boolean = false,
        message: String? = null,
        callback: ResultCallback<Any>? = null,
    ): Any? {
        // When loading is requested, an enabled model means a call is already in flight, so this
        // call returns null without running. Otherwise the flag is set and the loading dialog is
        // requested before the call starts.
        if (loading) {
            if (getModel().enabled) {
                return null
            }
            getModel().enabled = true
            showLoading("加载中...")
        }
        return getModel().executeWithCallback(
            function,
            ViewModelResultCallback(callback, this, loading)
        )
    }

    suspend fun executeLoading(
        function: Call<ResponseBody<Any>>,
        message: String? = null,
        callback: ResultCallback<Any>? = null,
    ): Any? {
        // Unlike execute, this shows no dialog and ignores the enabled guard; failures go through
        // ViewModelErrorCallback.
        if (!isReady) {
            debouncer.set(3)
        }
        return getModel().executeWithCallback(
            function,
            ViewModelErrorCallback(callback, this)
        )
    }

    /**
     * Typed form of executeLoading: the data of a successful response, or null.
     */
    suspend fun <T> executeForResult(
        function: Call<ResponseBody<T>>,
        message: String? = null,
        callback: ResultCallback<T>? = null,
    ): T? {
        if (!isReady) {
            debouncer.set(3)
        }
        return getModel().executeWithCallback(function, ViewModelErrorCallback(callback, this))
    }

    /**
     * Like executeNoResult, for a call whose response carries data: returns that data, or null
     * after the failure message has been shown.
     */
    @JvmName("executeNoResultData")
    suspend fun <T> executeNoResult(
        function: Call<ResponseBody<T>>,
        loading: Boolean = false,
        message: String? = null
    ): T? {
        if (loading) {
            if (getModel().enabled) {
                return null
            }
            getModel().enabled = true
            showLoading("加载中...")
        }
        return getModel().executeWithCallback(function, ViewModelResultCallback(null, this, loading))
    }

    /**
     * The model cast to the type the caller asks for.
     */
    inline fun <reified M> model(): M = getModel() as M

    abstract fun createModel(): Model

    abstract fun createEvent(): Event

    /**
     * Created on first use and cached; initModel replaces it unconditionally.
     */
    fun getModel(): Model = model ?: createModel().also {
        model = it
    }

    fun getEvent(): Event = event ?: createEvent().also { event = it }

    /**
     * The message must be stored before posting, so the observer can read it when it handles
     * "showLoadingDialog".
     */
    fun showLoading(msg: String) {
        getEvent().loadingMessage = msg
        postViewModelEvent("showLoadingDialog")
    }

    /**
     * The route is stored on the event before "startActivity" is posted, for the same reason.
     */
    fun startActivity(url: String) {
        getEvent().activityRoute = url
        postViewModelEvent("startActivity")
    }

    suspend fun executeNoResult(
        function: Call<ResponseNoResult>,
        loading: Boolean = false,
        message: String? = null
    ): Any? {
        if (loading) {
            if (getModel().enabled) {
                return null
            }
            getModel().enabled = true
            showLoading("加载中...")
        }
        // apply returns the raw result whatever the branch. For example, 10001 only closes the
        // dialog, while any other value, null included, also shows message as a toast, or an empty
        // one if message is null.
        return getModel().executeForResult(function).apply {
            // 10001 is the success result. Any other value dismisses with a toast.
            if (this == 10001) {
                dismissLoading(loading)
            } else {
                val msg = message ?: ""
                dismissLoadingWithMessage(msg, loading)
            }
        }
    }

    /**
     * The toast is shown even when no dialog was opened, and enabled is cleared in both cases.
     */
    open fun dismissLoadingWithMessage(msg: String, loading: Boolean) {
        if (loading) {
            postViewModelEvent("dismissLoadingDialog")
        }
        ToastUtil.showToast(msg)
        model?.enabled = false
    }

    open fun dismissLoading(loading: Boolean) {
        if (loading) {
            postViewModelEvent("dismissLoadingDialog")
        }
        model?.enabled = false
    }

    open fun initModel() {
        model = createModel()
    }

    open fun onRetry() {

    }

    /**
     * LiveData.setValue throws when called off the main thread; runCatching logs the error
     * instead, and the event is then lost.
     */
    fun postViewModelEvent(eventType: String) {
        runCatching {
            eventLiveData.value = eventType
            Log.i("BaseViewModel", "postViewModelEvent-----$this----$eventType")
        }.onFailure {
            Log.i("BaseViewModel", it.message ?: "")
        }
    }

    override fun onCleared() {
        super.onCleared()
        Log.i("BaseViewModel", "onCleared----$this")
    }

    /**
     * These hooks fire only after this object has been added as an observer of some Lifecycle.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    open fun onCreateX() {
        Log.i("BaseViewModel", "onCreate-----$this")
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    open fun onStartX() {
        Log.i("BaseViewModel", "onStart-----$this")
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    open fun onResumeX() {
        Log.i("BaseViewModel", "onResume----$this")
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    open fun onPauseX() {
        Log.i("BaseViewModel", "onPause----$this")
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    open fun onStopX() {
        Log.i("BaseViewModel", "onStop----$this")
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    open fun onDestroyX() {
        Log.i("BaseViewModel", "onDestroy----$this")
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_ANY)
    open fun onAnyX() {

    }

    /**
     * Opens a route or a link (see Navigator.openUrl) from the view model.
     */
    fun navigate(url: String) {
        // Uses the application instance rather than an Activity as the context.
        Navigator.openUrl(AppApplication.instance, url)
    }
}
