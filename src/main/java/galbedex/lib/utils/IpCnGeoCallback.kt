/*
 * Reads a JSON location response and merges the space-separated parts of one field into a single
 * place string, skipping repeated names. The result is simplified through IPGeoUtil and passed to
 * the callback. A flag other than 1, a blank field, an HTTP failure or a parse exception each end
 * in null.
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
 * 通过ip.cn获取IP地址位置
 */
class IpCnGeoCallback(
    private val callback: (result: String?) -> Unit
) : Callback<String> {
    override fun onError(t: Throwable) {
        val builder = NetErrorLog.builder(t, "", "")
        ErrorReporter.log(builder, t.message ?: t.javaClass.name, "")
        callback(null)
    }

    override fun onResponse(response: Response<ResponseBody>, string: String?, body: ResponseBody?) {
        if (response.isSuccessful && string != null) {
            try {
                val jo = JsonParser.parseString(string).asJsonObject
                // A missing flag counts as 0, so it takes the failure branch.
                if ((jo[""]?.asInt ?: 0) == 1) {
                    val ip = jo[""]?.asString
                    if (ip?.isNotBlank() == true) {
                        var address = ""
                        // Any part already contained in the address built so far is skipped. For
                        // example, once "A" is in the address, a later "A" adds nothing, which
                        // keeps repeated region names from doubling.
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
                        LogUtil.d("", "$address")
                        callback(address)
                        // Returning here stops the shared callback(null) below from also running
                        // after a successful address.
                        return
                    }
                    LogUtil.f("", "$jo")
                } else {
                    LogUtil.f("", "")
                }
                // Reached when the flag is not 1 or the field is blank or missing, and each case
                // is logged first.
                callback(null)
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
