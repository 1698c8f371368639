package app.ui.util

import com.google.gson.Gson
import com.tencent.mmkv.MMKV
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object MkvUtil {
    private var mmkv: MMKV? = MMKV.defaultMMKV()
    fun putString(key: String, value: String) {
        mmkv?.encode(key, value)
    }
    fun getString(key: String, defValue: String): String {
        return mmkv?.decodeString(key, defValue)!!
    }
    suspend fun getBooleanSync(key: String?, default: Boolean): Boolean {
        return withContext(Dispatchers.IO) {
            mmkv?.decodeBool(key, default) ?: false
        }
    }

    fun <T> getObject(key: String, tClass: Class<T>): T? {
        var obj: T? = null
        try {
            var json = getString(key, "")
            if (json.isNullOrEmpty()!!.not()) {
                json?.let {
                    obj = Gson().fromJson(it, tClass)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return obj
    }

    fun putObject(key: String, obj: Any) {
        mmkv?.encode(key, Gson().toJson(obj))
    }

}
