package ad.core

import org.nordaren.easyads.base.Ad

/**
 * Every event of an ad, reward and render events included; [ForwardingAdListener] passes them on.
 */
interface AdEventListener {
    fun onShow(ad: Ad)
    fun onClicked(ad: Ad)
    fun onClose(ad: Ad)
    fun onRewardArrived(ad: Ad)
    fun onSkip(ad: Ad)
    fun onVideoError(ad: Ad)
    fun onCreate(ad: Ad)
    fun onLoad(ad: Ad)
    fun onLoadFail(ad: Ad?)
    fun onRenderFail(ad: Ad)
    fun onRenderSuccess(ad: Ad)
    fun onDislike(ad: Ad, reason: String?)
}
