package galbedex.lib.entity

/**
 * A pay method (0 Alipay, 1 WeChat) and how the pay dialog shows it.
 */
class PayMethodCtrl {
    var payMethod: Int = 0
    var displayType: String? = null
}
