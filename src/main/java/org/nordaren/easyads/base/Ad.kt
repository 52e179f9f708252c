package org.nordaren.easyads.base

/**
 * One ad, as the ad listeners are told of it; its owner releases it with [destroy].
 */
interface Ad {
    fun destroy()
}
