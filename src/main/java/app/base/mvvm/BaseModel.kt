/*
 * Runs Retrofit calls on the IO dispatcher and sorts each outcome by the body's code: 10001 yields
 * the data, 10002 opens the "/login/index" route, and any other code, a non-successful HTTP
 * response or a thrown exception yields either a fixed message or the server's msg. The callback
 * variants then call onSuccess only for 10001 and onFailure in every other case, while
 * executeForResult shows the message as a toast instead. Each method keeps its own local code,
 * which starts at 40001, so a null call or a null body counts as failure.
 */
package app.base.mvvm

import com.velvoria.android.ibase.bean.ResponseBody
import com.velvoria.android.ibase.bean.ResponseListBody
import com.velvoria.android.ibase.bean.ResponseNoResult
import com.velvoria.android.ibase.bean.ResultBean
import app.net.client.ResultCallback
import app.ui.util.Navigator
import app.ui.util.ToastUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.Call

open class BaseModel {

    var enabled = false

    companion object {
        /**
         * Same steps as the instance executeWithCallback, but it can be called without a BaseModel
         * instance.
         */
        suspend fun <T> executeWithCallback(call: Call<ResponseBody<T>>?, callback: ResultCallback<in T>): T? {
            var result: T? = null
            // If call is null or a successful response has a null body, code stays 40001 and
            // message stays empty, so onFailure receives an empty string.
            var code = 40001
            var message = ""
            try {
                // The blocking execute runs on IO, and the locals set inside this block are read
                // after withContext returns, so the callback runs in the caller's context.
                withContext(Dispatchers.IO) {
                    val response = call?.execute()
                    if (response?.isSuccessful == true) {
                        val body = response.body()
                        if (body != null) {
                            code = body.code
                            if (code == 10001) {
                                result = body.data
                            } else if (code == 10002) {
                                // The callback versions still reach onFailure for 10002, with an
                                // empty message, because only 10001 counts as success below.
                                Navigator.navigate("/login/index")
                            } else {
                                message = body.msg
                            }
                        }
                    } else {
                        message = "服务器开小差了"
                    }
                }
            } catch (e: Throwable) {
                // A throw from execute leaves code at 40001, so this message goes to onFailure.
                message = "网络不太顺畅，请稍等～"
            }

            if (code != 10001) {
                callback.onFailure(message)
            } else {
                callback.onSuccess(result)
            }

            return result
        }
    }

    /**
     * Returns the boxed code 10001 on success and null otherwise; it reports failures through
     * ToastUtil instead of a callback.
     */
    suspend fun executeForResult(call: Call<ResponseNoResult>?): Any? {
        var result: Any? = null
        var code = 40001
        var message = ""
        try {
            withContext(Dispatchers.IO) {
                val response = call?.execute()
                if (response?.isSuccessful == true) {
                    val body = response.body()
                    if (body != null) {
                        code = body.code
                        if (code == 10001) {
                            result = code
                        } else if (code == 10002) {
                            Navigator.navigate("/login/index")
                        } else {
                            message = body.msg
                        }
                    }
                } else {
                    message = "服务器开小差了"
                }
            }
        } catch (e: Throwable) {
            message = "网络不太顺畅，请稍等～"
        }
        // Success and the login redirect show no toast
        if (code != 10001 && code != 10002) {
            ToastUtil.showToast(message)
        }
        return result
    }

    /**
     * Instance copy of the companion method, so subclasses can call it directly.
     */
    suspend fun <T> executeWithCallback(call: Call<ResponseBody<T>>?, callback: ResultCallback<in T>): T? {
        var result: T? = null
        var code = 40001
        var message = ""

        try {
            withContext(Dispatchers.IO) {
                val response = call?.execute()
                if (response?.isSuccessful == true) {
                    val body = response.body()
                    if (body != null) {
                        code = body.code
                        if (code == 10001) {
                            result = body.data
                        } else if (code == 10002) {
                            Navigator.navigate("/login/index")
                        } else {
                            message = body.msg
                        }
                    }
                } else {
                    message = "服务器开小差了"
                }
            }
        } catch (e: Throwable) {
            message = "网络不太顺畅，请稍等～"
        }

        if (code != 10001) {
            callback.onFailure(message)
        } else {
            callback.onSuccess(result)
        }

        return result
    }

    /**
     * Same steps as executeWithCallback, except that data is a ResultBean<T> taken from a
     * ResponseListBody, and that bean goes to onSuccess and is returned.
     */
    suspend fun <T> executeListWithCallback(call: Call<ResponseListBody<T>>?, callback: ResultCallback<in ResultBean<T>>): ResultBean<T>? {
        var result: ResultBean<T>? = null
        var code = 40001
        var message = ""

        try {
            withContext(Dispatchers.IO) {
                val response = call?.execute()
                if (response?.isSuccessful == true) {
                    val body = response.body()
                    if (body != null) {
                        code = body.code
                        if (code == 10001) {
                            result = body.data
                        } else if (code == 10002) {
                            Navigator.navigate("/login/index")
                        } else {
                            message = body.msg
                        }
                    }
                } else {
                    message = "服务器开小差了"
                }
            }
        } catch (e: Throwable) {
            message = "网络不太顺畅，请稍等～"
        }

        if (code != 10001) {
            callback.onFailure(message)
        } else {
            callback.onSuccess(result)
        }

        return result
    }

}
