/*
 * Implements AdListener's callbacks as empty bodies, so subclasses override only the events they
 * need.
 */
package ad.core

import org.nordaren.easyads.base.Ad as d_2

open class NoOpAdListener : AdListener {
    override fun onShow(ad: d_2) {}
    override fun onClicked(ad: d_2) {}
    override fun onClose(ad: d_2) {}
    override fun onCreate(ad: d_2) {}
    override fun onLoad(ad: d_2) {}
    override fun onLoadFail(ad: d_2?) {}
}
