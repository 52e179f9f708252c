/*
 * Implements AdListener's callbacks as empty bodies, so subclasses override only the events they
 * need.
 */
package ad.core

import org.nordaren.easyads.base.Ad

open class NoOpAdListener : AdListener {
    override fun onShow(ad: Ad) {}
    override fun onClicked(ad: Ad) {}
    override fun onClose(ad: Ad) {}
    override fun onCreate(ad: Ad) {}
    override fun onLoad(ad: Ad) {}
    override fun onLoadFail(ad: Ad?) {}
}
