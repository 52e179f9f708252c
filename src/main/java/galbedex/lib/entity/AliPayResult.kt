package galbedex.lib.entity

/**
 * The map Alipay's PayTask.payV2 returns.
 */
class AliPayResult(raw: Map<String, String>?) {
    val resultStatus: String? = raw?.get("resultStatus")
    val result: String? = raw?.get("result")
    val memo: String? = raw?.get("memo")
}
