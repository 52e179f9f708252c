/*
 * Turns a location lookup response into one simplified place string and passes it to the supplied
 * callback, with null for every failure. onError reports the throwable through ErrorReporter and
 * passes null. onResponse passes null for an HTTP failure, a missing body, a status other than
 * "0", an empty result or a parse exception, and otherwise passes the merged location.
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
 * 通过百度接口获取IP位置信息
 */
class BaiduGeoCallback(
    private val callback: (result: String?) -> Unit
) : Callback<String> {
    override fun onError(t: Throwable) {
        val builder = NetErrorLog.builder(t, "", "")
        ErrorReporter.log(builder, t.message ?: t.javaClass.name, "")
        callback(null)
    }

    /**
     * Status "0" with a non-empty data array joins the non-empty location field of each entry,
     * strips spaces and simplifies the province name via IPGeoUtil. For example, entries "A B" and
     * "C" become "ABC" before simplification. An entry without a location field makes asString
     * throw, which lands in the catch below.
     */
    override fun onResponse(response: Response<ResponseBody>, string: String?, body: ResponseBody?) {
        if (response.isSuccessful && string != null) {
            try {
                val jo = JsonParser.parseString(string).asJsonObject
                val status = jo["status"]?.asString ?: ""
                var location = if (status == "0") {
                    val data = jo["data"]?.asJsonArray
                    if (data != null && !data.isEmpty()) {
                        var loc = ""
                        for (j in 0 until data.size()) {
                            val location = data[j].asJsonObject["location"].asString
                            if (location?.isNotEmpty() == true) {
                                loc += location
                            }
                        }
                        IPGeoUtil.simplifyProvince(loc.replace(" ", ""))
                    } else ""
                } else ""
                if (location.isEmpty()) {
                    LogUtil.f("", "")
                    callback(null)
                } else {
                    LogUtil.d("", "$location")
                    callback(location)
                }
            } catch (e: Exception) {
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
