/*
 * Passes every ad event, arguments unchanged, to the optional wrapped AdEventListener; when none
 * is given each call does nothing. Being open, a subclass can override single events and call
 * super to keep forwarding.
 */
package ad.core

import org.nordaren.easyads.base.Ad as d_2

open class ForwardingAdListener(
    val listener: AdEventListener? = null,
) : AdEventListener {
    override fun onShow(ad: d_2) {
        listener?.onShow(ad)
    }

    override fun onClicked(ad: d_2) {
        listener?.onClicked(ad)
    }

    override fun onClose(ad: d_2) {
        listener?.onClose(ad)
    }

    override fun onRewardArrived(ad: d_2) {
        listener?.onRewardArrived(ad)
    }

    override fun onSkip(ad: d_2) {
        listener?.onSkip(ad)
    }

    override fun onVideoError(ad: d_2) {
        listener?.onVideoError(ad)
    }

    override fun onCreate(ad: d_2) {
        listener?.onCreate(ad)
    }

    override fun onLoad(ad: d_2) {
        listener?.onLoad(ad)
    }

    /**
     * Only onLoadFail accepts a null ad, and that null is forwarded as is.
     */
    override fun onLoadFail(ad: d_2?) {
        listener?.onLoadFail(ad)
    }

    override fun onRenderFail(ad: d_2) {
        listener?.onRenderFail(ad)
    }

    override fun onRenderSuccess(ad: d_2) {
        listener?.onRenderSuccess(ad)
    }

    override fun onDislike(ad: d_2, reason: String?) {
        listener?.onDislike(ad, reason)
    }

}
