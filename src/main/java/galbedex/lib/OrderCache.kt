package galbedex.lib

/**
 * The ids of orders handed to a pay SDK and not yet settled, kept in the app's MMKV.
 */
class OrderCache internal constructor() {

    private fun ids(): Set<String> =
        MKMP.instance.getMMKV().decodeString(KEY)?.split(',')?.filter { it.isNotEmpty() }?.toSet() ?: emptySet()

    private fun save(ids: Set<String>) {
        MKMP.instance.getMMKV().encode(KEY, ids.joinToString(","))
    }

    fun cachePayingOrderId(orderId: String) = save(ids() + orderId)

    fun deletePayingOrderId(orderId: String) = save(ids() - orderId)

    private companion object {
        const val KEY = "mkmp_paying_order_ids"
    }
}
