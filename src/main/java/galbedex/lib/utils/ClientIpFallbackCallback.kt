/*
 * Last fallback step: forwards the ifconfig IP unchanged, including null, without checking it
 * again.
 */
package galbedex.lib.utils

/**
 * 客户端IP回传，回退机制
 */
internal class ClientIpFallbackCallback(
    private val callback: (ip: String?) -> Unit
) : (String?) -> Unit {
    override fun invoke(ip: String?) {
        callback(ip)
    }
}
