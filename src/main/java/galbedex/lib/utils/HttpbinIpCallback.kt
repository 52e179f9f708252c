/*
 * Reads the public IP from a JSON response and passes it to the callback. It passes null when the
 * request fails or the body cannot be parsed.
 */
package galbedex.lib.utils

import com.github.commons.util.LogUtil

import j.Callback

import galbedex.lib.entity.LogBuilder
import galbedex.lib.net.impl.ErrorReporter
import galbedex.lib.net.impl.NetErrorLog

import okhttp3.ResponseBody

import org.json.JSONObject

import retrofit2.Response

/**
 * 通过httpbin获取公网IP信息
 */
class HttpbinIpCallback(
    private val callback: (ip: String?) -> Unit
) : Callback<String> {
    override fun onError(t: Throwable) {
        val builder = NetErrorLog.builder(t, "", "")
        ErrorReporter.log(builder, t.message ?: t.javaClass.name, "")
        callback(null)
    }

    override fun onResponse(response: Response<ResponseBody>, string: String?, body: ResponseBody?) {
        if (response.isSuccessful && string != null) {
            try {
                val json = JSONObject(string)
                // optString gives an empty string rather than null for an absent key. A parsed
                // body therefore always yields a non-null value, which is passed on without the
                // IPv4 check the plain-text callbacks use.
                val ip = json.optString("")
                LogUtil.d("", "$ip")
                callback(ip)
            } catch (e: Throwable) {
                val builder = LogBuilder.builder("")
                ErrorReporter.log(builder, e.message ?: e.javaClass.name, "")
                callback(null)
            }
        } else {
            LogUtil.f("", "${response.code()}，${response.message()}")
            callback(null)
        }
    }
}
