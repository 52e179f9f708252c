/*
 * Turns the string body of an IP geolocation HTTP response into an IP and a location label, and
 * passes both to a two-argument callback. onError and onResponse are the two entry points from
 * Callback, and every branch ends by invoking the callback. On success, the label is the
 * simplified province followed by the city, and the IP is passed only if IPGeoUtil accepts it as
 * IPv4. Parse errors, non-success statuses and null bodies are logged and yield (null, null).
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
 * Parses the IP geolocation response and hands the IP (only when it is a valid IPv4 address)
 * and the "province + city" location text to [callback]; both are null on failure.
 */
class GeoUseragentInfoCallback(
    private val callback: (ip: String?, useragentInfo: String?) -> Unit
):Callback<String> {
    private val TAG = ""

    override fun onError(e: Throwable) {
        // Logs the exception message, or its class name when the message is null.
        val builder = NetErrorLog.builder(e, TAG, "")
        ErrorReporter.log(builder, e.message ?: e.javaClass.name, TAG)
        callback.invoke(null, null)
    }


    override fun onResponse(
        response: Response<ResponseBody>,
        data: String?,
        error: ResponseBody?
    ) {
        // A non-2xx status or a null body goes to the failure branch below.
        if (response.isSuccessful && data != null){
            try {
                // asJsonObject throws if the body is not a JSON object, and the catch turns that
                // into (null, null).
                val jsonObj = JsonParser.parseString(data).asJsonObject
                val ip = jsonObj[""]?.asString
                var city = jsonObj["city"]?.asString ?: ""
                var useragentInfo = ""
                val province = jsonObj["province"]?.asString ?: ""
                val simplifyProvince = IPGeoUtil.simplifyProvince(province)
                if (simplifyProvince.isNotEmpty()){
                    useragentInfo = simplifyProvince
                }
                // Skip the city when it is the same as the province (e.g. municipalities)
                if (city.isNotEmpty()){
                    // When the province simplifies to empty, the city alone becomes the label.
                    if (simplifyProvince.isEmpty() || simplifyProvince != city){
                        if (!city.endsWith("")){
                            city += ""
                        }
                        useragentInfo += city
                    }
                }
                LogUtil.d(TAG,"UseragentInfo IP定位成功：IP = $ip$useragentInfo")
                // The label is passed even when it is empty, and ip may be null when the field is
                // absent.
                callback.invoke(
                    if (IPGeoUtil.isValidIp4Address(ip).not())
                        null else ip,
                    useragentInfo
                )
            } catch (e: Exception) {
                val builder = LogBuilder.builder("")
                ErrorReporter.log(builder, e.message ?: e.javaClass.name, TAG)
                callback.invoke(null,null)
            }
        } else {
            // Records the HTTP status code and message before reporting failure.
            LogUtil.f(TAG, LogBuilder.builder("").append(response.code()).append('，').append(response.message()).toString())
            callback.invoke(null,null)
        }
    }

}
