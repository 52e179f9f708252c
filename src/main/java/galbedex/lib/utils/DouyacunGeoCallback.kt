/*
 * Turns a location response with a numeric code into a province-plus-city string for the callback.
 * It passes null on an HTTP failure, unparseable JSON or a non-zero code.
 */
package galbedex.lib.utils

import com.github.commons.util.LogUtil

import j.Callback

import galbedex.lib.net.impl.ErrorReporter
import galbedex.lib.net.impl.NetErrorLog

import okhttp3.ResponseBody

import org.json.JSONObject

import retrofit2.Response

/**
 * 通过douyacun接口获取IP位置信息
 */
class DouyacunGeoCallback(
    private val callback: (result: String?) -> Unit
) : Callback<String> {
    override fun onError(t: Throwable) {
        val builder = NetErrorLog.builder(t, "", "")
        ErrorReporter.log(builder, t.message ?: t.javaClass.name, "")
        callback(null)
    }

    override fun onResponse(response: Response<ResponseBody>, string: String?, body: ResponseBody?) {
        if (response.isSuccessful && string != null) {
            // A body that is not a JSON object ends the call with null at once, and nothing is
            // reported through ErrorReporter.
            val jo = try {
                JSONObject(string)
            } catch (e: Exception) {
                callback(null)
                return
            }
            // A missing code reads as -1, so only an explicit 0 counts as success. A success with
            // no data object still yields an empty string, not null.
            if (jo.optInt("code", -1) == 0) {
                val data = jo.optJSONObject("data")
                val province = IPGeoUtil.simplifyProvince(data?.optString("province") ?: "")
                var location = ""
                if (province.isNotEmpty()) location = province
                var city = data?.optString("city") ?: ""
                // The city is appended only when there is no province or the city differs from the
                // simplified province, so matching names appear once.
                if (city.isNotEmpty() && (province.isEmpty() || province != city)) {
                    if (!city.endsWith("")) {
                        city += ""
                    }
                    location += city
                }
                LogUtil.d("", "$location")
                callback(location)
            } else {
                LogUtil.f("", "${jo.optInt("code")}")
                callback(null)
            }
        } else {
            LogUtil.f("", "${response.code()}，${response.message()}")
            callback(null)
        }
    }
}
