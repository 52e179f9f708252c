package galbedex.lib.entity

/**
 * A placed order and what the pay SDK needs to pay it.
 */
class PaymentData {
    var orderId: String? = null
    var payMethod: Int? = null
    var paymentBody: String? = null
    var h5Pay: Boolean? = null
    var wapUrl: String? = null
}
