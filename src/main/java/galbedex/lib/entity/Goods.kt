package galbedex.lib.entity

import com.github.commons.util.StringUtils

class Goods {

    private var originPrice: String? = null
    private var nowPrice: String? = null

    var id: Int? = null
    var goodsId: Int? = null
    var name: String? = null
    var effectiveDays: Int? = null
    var sortNo: Int? = null
    var appId: String? = null
    var recommend: Boolean = false

    var checked: Boolean = false

    fun getOriginPrice(): String {
        return if (originPrice == null || originPrice!!.isEmpty()) {
            "0"
        } else StringUtils.subZeroAndDot(originPrice!!)
    }

    fun setOriginPrice(originPrice: Float?) {
        this.originPrice = originPrice?.toInt()?.toString() ?: "0"
    }

    fun getNowPrice(): String {
        return if (nowPrice == null || nowPrice!!.isEmpty()) {
            "0"
        } else StringUtils.subZeroAndDot(nowPrice!!)
    }

    fun setNowPrice(nowPrice: Float?) {
        this.nowPrice = nowPrice?.toInt()?.toString() ?: "0"
    }
}
