package galbedex.lib.utils

import com.github.commons.util.l_2
import com.google.gson.JsonParser

import j.d_2

import galbedex.lib.entity.a_2
import galbedex.lib.net.impl.k_2

import okhttp3.ResponseBody

import retrofit2.r_2

/**
 * 通过ip.cn获取IP地址位置
 */
class IpCnGeoCallback(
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
                if ((jo[""]?.asInt ?: 0) == 1) {
                    val ip = jo[""]?.asString
                    if (ip?.isNotBlank() == true) {
                        var address = ""
                        ip.split(" ").forEach {
                            val provinceName = it.replace(" ", "")
                                .replace("", "")
                                .replace("", "")
                            if (!address.contains(provinceName)) {
                                if (!provinceName.endsWith("")
                                    || !address.contains(provinceName.replace("", ""))
                                ) {
                                    address += provinceName
                                }
                            }
                        }
                        address = IPGeoUtil.simplifyProvince(address)
                        l_2.d("", "$address")
                        callback(address)
                        return
                    }
                    l_2.f("", "$jo")
                } else {
                    l_2.f("", "")
                }
                callback(null)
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
