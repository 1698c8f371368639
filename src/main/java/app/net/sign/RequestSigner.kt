/*
 * Builds the common query parameters that requests carry and computes a request signature from
 * them. fillCommonParams refreshes the shared map (timestamp, app version, session token and user
 * id) and stores a copy for the calling thread. signUrl calls it, merges that copy into the
 * caller's sorted map and hashes the values. addCommonQueryParams adds the same thread's copy to
 * the URL, so the query and the signature share one timestamp when both run on that thread.
 */
package app.net.sign

import android.text.TextUtils
import app.core.AppApplication
import app.core.BindingAdapters
import app.session.SessionManager
import app.ui.util.MkvUtil
import okhttp3.HttpUrl
import java.util.TreeMap

object RequestSigner {
    @JvmField val commonParams = HashMap<String, String>()
    /**
     * Per-thread snapshot. Readers fall back to a locked copy of commonParams when the current
     * thread has never filled one.
     */
    private val threadParams = ThreadLocal<HashMap<String, String>>()
    /**
     * 生成公共请求参数
     */
    fun addCommonQueryParams(builder: HttpUrl.Builder) {
        val params = threadParams.get() ?: synchronized(this) { HashMap(commonParams) }
        params.forEach {
            builder.addEncodedQueryParameter(it.key, it.value)
        }
    }
    /**
     * 生成公共请求参数
     */
    @Synchronized
    fun fillCommonParams(url: String) {
        commonParams.put("_atype", "Android")
        commonParams.put("_app", "sampleapp")
        // Seconds, not milliseconds: 12345678 ms becomes "12345".
        commonParams.put("_st", (System.currentTimeMillis() / 1000).toString())
        val app = AppApplication.instance!!
        var versionName = ""
        try {
            // A failed version lookup leaves "" or 0 rather than throwing.
            versionName = app.packageManager.getPackageInfo(app.packageName, 0).versionName ?: ""
        } catch (e: Exception) {
        }
        commonParams.put("versionName", versionName)
        var versionCode = 0
        try {
            versionCode = app.packageManager.getPackageInfo(app.packageName, 0).versionCode
        } catch (e: Exception) {
        }
        commonParams.put("_av", versionCode.toString())
        // token and user id are loaded from storage when not yet cached
        if (SessionManager.token.isNullOrEmpty()) {
            SessionManager.token = MkvUtil.getString("login_token", "")
        }
        // The token is sent under the key "sign"; values missing from storage give "".
        commonParams.put("sign", SessionManager.token)
        if (SessionManager.userId.isNullOrEmpty()) {
            SessionManager.userId = MkvUtil.getString("login_userId", "")
        }
        commonParams.put("uid", SessionManager.userId)
        commonParams.put("_platform", "android")
        // The channel comes from the packaging of a store build; this build has none.
        val channelId: String? = ""
        commonParams.put("_channel", if (!TextUtils.isEmpty(channelId)) channelId!! else "")
        threadParams.set(HashMap(commonParams))
    }
    fun signUrl(mapP: TreeMap<String, String>, url: String): String {
        fillCommonParams(url)
        val params = threadParams.get() ?: synchronized(this) { HashMap(commonParams) }
        params.forEach {
            // Common params are written into the caller's map, overwriting keys with the same name
            // and changing that map for the caller.
            mapP[it.key] = it.value
        }
        var data = ""
        val paramMap = mapP
        paramMap?.forEach {
            // TreeMap iterates in key order, so values are joined sorted by key with no
            // separators: {b:"Y", a:"x"} gives "xY", then "xy" after lowercasing.
            data += "${it.value}"
        }
        data = data.lowercase()
        data = BindingAdapters.getStringMD5(data)
        data = data.lowercase()
        // Second round: the MD5 of app name, platform type, a fixed salt and the first hash,
        // joined as "sampleapp" + "Android" + salt + hex, then lowercased.
        data = BindingAdapters.getStringMD5("${params["_app"]}${params["_atype"]}YOUR_SIGN_SALT$data")
        data = data.lowercase()
        return data
    }
}
