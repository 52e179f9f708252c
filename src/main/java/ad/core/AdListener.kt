package ad.core

import org.nordaren.easyads.base.Ad

/**
 * Told of one ad's life: created, loaded or not, shown, clicked and closed.
 */
interface AdListener {
    fun onShow(ad: Ad)
    fun onClicked(ad: Ad)
    fun onClose(ad: Ad)
    fun onCreate(ad: Ad)
    fun onLoad(ad: Ad)
    fun onLoadFail(ad: Ad?)
}
