package galbedex.lib.entity

/**
 * A physical item for sale.
 */
class ActualGoods {
    var id: Int? = null
    var name: String? = null
    var originPrice: String = "0"
    var nowPrice: String = "0"
}
