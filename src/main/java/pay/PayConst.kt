/*
 * The pay methods this build can use: 0 Alipay, 1 WeChat.
 */
package pay

object PayConst {
    @JvmField
    val SUPPORT_PAY_METHODS = intArrayOf(0, 1)
}
