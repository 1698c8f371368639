/*
 * Wraps the default MMKV store for strings, booleans, JSON-encoded objects and Parcelables, with
 * suspend variants that move boolean access to the IO dispatcher. Every call goes through the
 * shared mmkv field, and when it is null the writes are skipped.
 */
package app.ui.util

import android.os.Parcelable
import com.google.gson.Gson
import com.tencent.mmkv.MMKV
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

object MkvUtil {
    @JvmField var mmkv: MMKV? = MMKV.defaultMMKV()
    fun putString(key: String, value: String) {
        mmkv?.encode(key, value)
    }
    fun getString(key: String, defValue: String): String {
        // The !! makes this throw, instead of returning defValue, when mmkv is null or the decode
        // yields null.
        return mmkv?.decodeString(key, defValue)!!
    }
    suspend fun getBooleanSync(key: String?, default: Boolean): Boolean {
        return withContext(Dispatchers.IO) {
            // A null store gives false, not the passed default.
            mmkv?.decodeBool(key, default) ?: false
        }
    }

    suspend fun putBooleanSync(key: String, value: Boolean) {
        withContext(Dispatchers.IO) {
            mmkv?.encode(key, value)
        }
    }

    fun <T> getObject(key: String, tClass: Class<T>): T? {
        var obj: T? = null
        try {
            // putObject stores objects as Gson JSON strings. An empty or missing string returns
            // null without parsing.
            var json = getString(key, "")
            if (json.isNullOrEmpty()!!.not()) {
                json?.let {
                    obj = Gson().fromJson(it, tClass)
                }
            }
        } catch (e: Exception) {
            // JSON that does not fit tClass is printed and yields null.
            e.printStackTrace()
        }
        return obj
    }

    fun putObject(key: String, obj: Any) {
        mmkv?.encode(key, Gson().toJson(obj))
    }

    fun <T : Parcelable> getParcelable(key: String, tClass: Class<T>): T? {
        return mmkv?.decodeParcelable(key, tClass)
    }

    /**
     * Writes a Parcelable on an IO thread; readers on the main thread may see the old value until
     * it is done.
     */
    fun saveAsync(key: String, value: Parcelable) {
        // Fire-and-forget: the write is tied to no lifecycle, and the caller cannot wait for it or
        // see whether it succeeded.
        GlobalScope.launch(Dispatchers.IO) {
            mmkv?.encode(key, value)
        }
    }

    fun remove(key: String) {
        mmkv?.removeValueForKey(key)
    }
}
