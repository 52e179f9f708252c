package galbedex.lib.utils

import com.github.commons.util.l_2
import com.google.gson.JsonParser

import j.d_2

import galbedex.lib.entity.a_2
import galbedex.lib.net.impl.k_2

import okhttp3.ResponseBody

import retrofit2.r_2

/**
 * 区域预测-太平洋电脑网
 */
class PconlineGeoCallback(
    private val callback: (ip: String?, location: String?) -> Unit
) : d_2<String> {
    override fun onError(t: Throwable) {
        val builder = k_2.a(t, "", "")
        galbedex.lib.net.impl.l_2.a(builder, t.message ?: t.javaClass.name, "")
        callback(null, null)
    }

    override fun onResponse(response: r_2<ResponseBody>, string: String?, body: ResponseBody?) {
        if (response.g() && string != null) {
            try {
                val jo = JsonParser.parseString(string).asJsonObject
                val ip = jo[""]?.asString
                val city = jo[""]?.asString.orEmpty()
                val pro = IPGeoUtil.simplifyProvince(jo[""]?.asString.orEmpty())
                var location = ""
                if (pro.isNotEmpty()) location = pro
                if (city.isNotEmpty() && (pro.isEmpty() || pro != city)) {
                    location += if (city.endsWith("")) {
                        city
                    } else "$city"
                }
                l_2.d("", "$ip$location")
                callback(if (IPGeoUtil.isValidIp4Address(ip)) ip else null, location)
            } catch (e: Exception) {
                val builder = a_2.a("")
                galbedex.lib.net.impl.l_2.a(builder, e.message ?: e.javaClass.name, "")
                callback(null, null)
            }
        } else {
            l_2.f("", "${response.b()}，${response.h()}")
            callback(null, null)
        }
    }
}
