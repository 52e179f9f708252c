package galbedex.lib.utils

import com.github.commons.util.l_2

import j.d_2

import galbedex.lib.net.impl.k_2

import okhttp3.ResponseBody

import org.json.JSONObject

import retrofit2.r_2

/**
 * 通过douyacun接口获取IP位置信息
 */
class DouyacunGeoCallback(
    private val callback: (result: String?) -> Unit
) : d_2<String> {
    override fun onError(t: Throwable) {
        val builder = k_2.a(t, "", "")
        galbedex.lib.net.impl.l_2.a(builder, t.message ?: t.javaClass.name, "")
        callback(null)
    }

    override fun onResponse(response: r_2<ResponseBody>, string: String?, body: ResponseBody?) {
        if (response.g() && string != null) {
            val jo = try {
                JSONObject(string)
            } catch (e: Exception) {
                callback(null)
                return
            }
            if (jo.optInt("code", -1) == 0) {
                val jo2 = jo.optJSONObject("data")
                val province = IPGeoUtil.simplifyProvince(jo2?.optString("province") ?: "")
                var location = ""
                if (province.isNotEmpty()) location = province
                var city = jo2?.optString("city") ?: ""
                if (city.isNotEmpty() && (province.isEmpty() || province != city)) {
                    if (!city.endsWith("")) {
                        city += ""
                    }
                    location += city
                }
                l_2.d("", "$location")
                callback(location)
            } else {
                l_2.f("", "${jo.optInt("code")}")
                callback(null)
            }
        } else {
            l_2.f("", "${response.b()}，${response.h()}")
            callback(null)
        }
    }
}
