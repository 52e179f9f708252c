/*
 * Parses a JSON response that carries both an IP and a province/city and delivers both through a
 * two-argument callback. The IP is passed only if IPGeoUtil accepts it as IPv4, while the location
 * is passed even when empty. onError, a failed response and a parse exception each pass null for
 * both.
 */
package galbedex.lib.utils

import com.github.commons.util.LogUtil
import com.google.gson.JsonParser

import j.Callback

import galbedex.lib.entity.LogBuilder
import galbedex.lib.net.impl.ErrorReporter
import galbedex.lib.net.impl.NetErrorLog

import okhttp3.ResponseBody

import retrofit2.Response

/**
 * 区域预测-太平洋电脑网
 */
class PconlineGeoCallback(
    private val callback: (ip: String?, location: String?) -> Unit
) : Callback<String> {
    override fun onError(t: Throwable) {
        val builder = NetErrorLog.builder(t, "", "")
        ErrorReporter.log(builder, t.message ?: t.javaClass.name, "")
        callback(null, null)
    }

    override fun onResponse(response: Response<ResponseBody>, string: String?, body: ResponseBody?) {
        if (response.isSuccessful && string != null) {
            try {
                val jo = JsonParser.parseString(string).asJsonObject
                val ip = jo[""]?.asString
                val city = jo[""]?.asString.orEmpty()
                val pro = IPGeoUtil.simplifyProvince(jo[""]?.asString.orEmpty())
                var location = ""
                if (pro.isNotEmpty()) location = pro
                // The city is added only when there is no province or it differs from the
                // simplified province, so matching names appear once.
                if (city.isNotEmpty() && (pro.isEmpty() || pro != city)) {
                    location += if (city.endsWith("")) {
                        city
                    } else "$city"
                }
                LogUtil.d("", "$ip$location")
                // The IP and location are judged separately, so a caller can receive a location
                // together with a null IP.
                callback(if (IPGeoUtil.isValidIp4Address(ip)) ip else null, location)
            } catch (e: Exception) {
                val builder = LogBuilder.builder("")
                ErrorReporter.log(builder, e.message ?: e.javaClass.name, "")
                callback(null, null)
            }
        } else {
            LogUtil.f("", "${response.code()}，${response.message()}")
            callback(null, null)
        }
    }
}
