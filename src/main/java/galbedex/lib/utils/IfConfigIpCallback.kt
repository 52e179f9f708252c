/*
 * Treats the response body as a plain-text IP and passes it on only if IPGeoUtil accepts it as
 * IPv4, and otherwise passes null.
 */
package galbedex.lib.utils

import com.github.commons.util.LogUtil

import j.Callback

import galbedex.lib.net.impl.ErrorReporter
import galbedex.lib.net.impl.NetErrorLog

import okhttp3.ResponseBody

import retrofit2.Response

/**
 * 通过ifconfig获取公网IP信息
 */
class IfConfigIpCallback(
    private val callback: (ip: String?) -> Unit
) : Callback<String> {
    override fun onError(t: Throwable) {
        val builder = NetErrorLog.builder(t, "", "")
        ErrorReporter.log(builder, t.message ?: t.javaClass.name, "")
        callback(null)
    }

    override fun onResponse(response: Response<ResponseBody>, string: String?, body: ResponseBody?) {
        if (response.isSuccessful && string != null) {
            LogUtil.d("", "$string")
            // The body is checked exactly as received, with no trimming, so only a body that
            // isValidIp4Address accepts unchanged is forwarded.
            callback(if (IPGeoUtil.isValidIp4Address(string)) string else null)
        } else {
            LogUtil.f("", "${response.code()}，${response.message()}")
            callback(null)
        }
    }
}
