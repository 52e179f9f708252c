/*
 * Passes every ad event, arguments unchanged, to the optional wrapped AdEventListener; when none
 * is given each call does nothing. Being open, a subclass can override single events and call
 * super to keep forwarding.
 */
package ad.core

import org.nordaren.easyads.base.Ad

open class ForwardingAdListener(
    val listener: AdEventListener? = null,
) : AdEventListener {
    override fun onShow(ad: Ad) {
        listener?.onShow(ad)
    }

    override fun onClicked(ad: Ad) {
        listener?.onClicked(ad)
    }

    override fun onClose(ad: Ad) {
        listener?.onClose(ad)
    }

    override fun onRewardArrived(ad: Ad) {
        listener?.onRewardArrived(ad)
    }

    override fun onSkip(ad: Ad) {
        listener?.onSkip(ad)
    }

    override fun onVideoError(ad: Ad) {
        listener?.onVideoError(ad)
    }

    override fun onCreate(ad: Ad) {
        listener?.onCreate(ad)
    }

    override fun onLoad(ad: Ad) {
        listener?.onLoad(ad)
    }

    /**
     * Only onLoadFail accepts a null ad, and that null is forwarded as is.
     */
    override fun onLoadFail(ad: Ad?) {
        listener?.onLoadFail(ad)
    }

    override fun onRenderFail(ad: Ad) {
        listener?.onRenderFail(ad)
    }

    override fun onRenderSuccess(ad: Ad) {
        listener?.onRenderSuccess(ad)
    }

    override fun onDislike(ad: Ad, reason: String?) {
        listener?.onDislike(ad, reason)
    }

}
