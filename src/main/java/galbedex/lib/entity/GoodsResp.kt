/*
 * Response whose data field carries the goods list, or null when absent.
 */
package galbedex.lib.entity

class GoodsResp : Resp() {
    var data: List<AppGoods>? = null
}
