package galbedex.lib.utils

import com.github.commons.util.l_2
import com.google.gson.JsonParser

import j.d_2

import galbedex.lib.entity.a_2
import galbedex.lib.net.impl.k_2

import okhttp3.ResponseBody

import retrofit2.r_2

/**
 * 通过百度接口获取IP位置信息
 */
class BaiduGeoCallback(
    private val callback: (result: String?) -> Unit
) : d_2<String> {
    override fun onError(t: Throwable) {
        val builder = k_2.a(t, "", "")
        galbedex.lib.net.impl.l_2.a(builder, t.message ?: t.javaClass.name, "")
        callback(null)
    }

    override fun onResponse(response: r_2<ResponseBody>, string: String?, body: ResponseBody?) {
        if (response.g() && string != null) {
            try {
                val jo = JsonParser.parseString(string).asJsonObject
                val status = jo["status"]?.asString ?: ""
                var location = if (status == "0") {
                    val data = jo["data"]?.asJsonArray
                    if (data != null && !data.isEmpty()) {
                        var loc = ""
                        val len = data.size()
                        for (j in 0 until len) {
                            val location = data[j].asJsonObject["location"].asString
                            if (location?.isNotEmpty() == true) {
                                loc += location
                            }
                        }
                        IPGeoUtil.simplifyProvince(loc.replace(" ", ""))
                    } else ""
                } else ""
                if (location.isEmpty()) {
                    l_2.f("", "")
                    callback(null)
                } else {
                    l_2.d("", "$location")
                    callback(location)
                }
            } catch (e: Exception) {
                val builder = a_2.a("")
                galbedex.lib.net.impl.l_2.a(builder, e.message ?: e.javaClass.name, "")
                callback(null)
            }
        } else {
            l_2.f("", "${response.b()}，${response.h()}")
            callback(null)
        }
    }
}
