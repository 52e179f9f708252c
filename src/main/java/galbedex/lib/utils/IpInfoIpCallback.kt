package galbedex.lib.utils

import com.github.commons.util.l_2

import j.d_2

import galbedex.lib.net.impl.k_2

import okhttp3.ResponseBody

import retrofit2.r_2

/**
 * 通过ipinfo获取公网IP信息
 */
class IpInfoIpCallback(
    private val callback: (ip: String?) -> Unit
) : d_2<String> {
    override fun onError(t: Throwable) {
        val builder = k_2.a(t, "", "")
        galbedex.lib.net.impl.l_2.a(builder, t.message ?: t.javaClass.name, "")
        callback(null)
    }

    override fun onResponse(response: r_2<ResponseBody>, string: String?, body: ResponseBody?) {
        if (response.g() && string != null) {
            l_2.d("", "$string")
            callback(if (IPGeoUtil.isValidIp4Address(string)) string else null)
        } else {
            l_2.f("", "${response.b()}，${response.h()}")
            callback(null)
        }
    }
}
