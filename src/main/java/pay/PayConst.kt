/*
 * Pay constants of the app.
 */
package pay

object PayConst {
    /**
     * The pay methods this build supports: 0 Alipay, 1 WeChat.
     */
    @JvmField
    val SUPPORT_PAY_METHODS = intArrayOf(0, 1)
}
