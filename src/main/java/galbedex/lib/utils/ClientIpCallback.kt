/*
 * Passes on a reported IP only if it is valid IPv4, and otherwise falls back to the ifconfig
 * lookup, whose result is forwarded.
 */
package galbedex.lib.utils

/**
 * 客户端IP回传
 */
internal class ClientIpCallback(
    private val callback: (ip: String?) -> Unit
) : (String?) -> Unit {
    override fun invoke(ip: String?) {
        if (IPGeoUtil.isValidIp4Address(ip)) {
            callback(ip)
        } else {
            IPGeoUtil.getClientIpByIfConfig(
                ClientIpFallbackCallback(
                    callback
                )
            )
        }
    }
}
