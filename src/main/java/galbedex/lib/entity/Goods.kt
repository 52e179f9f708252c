/*
 * Holds one goods item parsed from JSON. Prices are stored as raw text and exposed as strings that
 * fall back to "0" when the text is missing or empty.
 */
package galbedex.lib.entity

import com.github.commons.util.StringUtils
import com.google.gson.annotations.SerializedName

class AppGoods {

    @SerializedName("originPrice")
    private var originPriceText: String? = null
    @SerializedName("nowPrice")
    private var nowPriceText: String? = null

    var id: Int? = null
    var goodsId: Int? = null
    var name: String? = null
    var effectiveDays: Int? = null
    var sortNo: Int? = null
    var appId: String? = null
    var recommend: Boolean = false
    var type: Int? = null

    var checked: Boolean = false

    val originPrice: String get() {
        // Null and empty text both read as "0"; any other text goes through
        // StringUtils.subZeroAndDot.
        return if (originPriceText == null || originPriceText!!.isEmpty()) {
            "0"
        } else StringUtils.subZeroAndDot(originPriceText!!)
    }

    /**
     * The fraction is truncated, so 19.9f is stored as "19"; a null argument stores "0".
     */
    fun setOriginPrice(originPrice: Float?) {
        this.originPriceText = originPrice?.toInt()?.toString() ?: "0"
    }

    val nowPrice: String get() {
        return if (nowPriceText == null || nowPriceText!!.isEmpty()) {
            "0"
        } else StringUtils.subZeroAndDot(nowPriceText!!)
    }

    fun setNowPrice(nowPrice: Float?) {
        this.nowPriceText = nowPrice?.toInt()?.toString() ?: "0"
    }
}
