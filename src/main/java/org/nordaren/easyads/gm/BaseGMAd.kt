/*
 * Shared base for GroMore-mediated ads that holds the expiry flag, the prices each network loader
 * reports and the winning bid of the ad that was shown. Subclasses implement load(), and reset()
 * clears ready and expired before calling it, so a reload starts fresh. After a show,
 * reportMediation reads the mediation manager's load and eCPM info, logs it as Chinese-labelled
 * text and records the shown network's slot, name and price through setBidding. Network ids from
 * the SDK are turned into display names through provider.media.apps, falling back to the raw id
 * when no app matches.
 */
package org.nordaren.easyads.gm

import ad.core.AdListener
import ad.core.AdLogger
import androidx.activity.ComponentActivity
import com.bytedance.sdk.openadsdk.mediation.manager.MediationAdEcpmInfo
import com.bytedance.sdk.openadsdk.mediation.manager.MediationAdLoadInfo
import com.bytedance.sdk.openadsdk.mediation.manager.MediationBaseManager
import java.util.concurrent.ConcurrentHashMap
import org.nordaren.easyads.base.AdnAdLoader
import org.nordaren.easyads.base.BaseAd
import org.nordaren.easyads.bean.BiddingAdn

internal abstract class BaseGMAd(
    activity: ComponentActivity,
    val provider: GroMoreAdProvider,
    listener: AdListener?
) : BaseAd(activity, listener) {

    /**
     * Subclasses set this when loading fails or the ad is destroyed and treat it as "unusable";
     * only reset() clears it.
     */
    var expired = false
    /**
     * Written only through setBidding, so a blank network name or a non-positive price never
     * replaces a bid already held.
     */
    var bidding: BiddingAdn? = null
        private set
    /**
     * Keyed by loader, so a second price from the same loader overwrites the first; the concurrent
     * map lets writes and iteration overlap without ConcurrentModificationException.
     */
    val bidPrices = ConcurrentHashMap<AdnAdLoader, Double>()

    /**
     * Both flags are cleared before load() so a failed earlier attempt does not leave the new load
     * marked expired.
     */
    override fun reset() {
        ready = false
        expired = false
        load()
    }

    abstract fun load()

    fun setBidPrice(loader: AdnAdLoader, price: Double) {
        bidPrices[loader] = price
    }

    fun reportMediation(mgr: MediationBaseManager) {
        val loadInfo = mgr.adLoadInfo
        if (loadInfo != null) {
            AdLogger.logger.info("${logTag()} 加载的广告信息：\n${describeLoadInfo(loadInfo)}\n")
        }
        // With no shown-ad eCPM nothing is logged or recorded; a missing ecpm becomes 0.0, which
        // setBidding ignores.
        mgr.showEcpm?.let {
            AdLogger.logger.info("${logTag()} 展示的广告信息：\n${describeEcpmInfo(listOf(it))}")
            // The shown ad's sdkName is matched against the configured app ids; with no match the
            // raw sdkName is used as the name.
            val adn = provider.media.apps.firstOrNull { adn -> adn.id == it.sdkName }
            setBidding(it.slotId, adn?.name ?: it.sdkName, it.ecpm?.toDouble() ?: 0.0)
        }
    }

    /**
     * Each entry ends its lines with appendLine, and an extra appendLine before every entry after
     * the first leaves one blank line between entries.
     */
    fun describeLoadInfo(list: List<MediationAdLoadInfo>): String {
        return buildString {
            list.forEachIndexed { index, info ->
                if (index > 0) {
                    appendLine()
                }
                // A known network prints as name【id】, an unknown one as the bare id.
                val adn = provider.media.apps.firstOrNull { it.id == info.adnName }

                if (adn != null) {
                    append("ADN平台：").append(adn.name).append("【").append(info.adnName).appendLine("】")
                } else {
                    append("ADN平台：").appendLine(info.adnName)
                }

                append("广告位类型：").appendLine(info.adType)
                append("广告位ID：").appendLine(info.mediationRit)
                append("错误码：").appendLine(info.errCode)
                append("错误信息：").appendLine(info.errMsg)
            }
        }
    }

    fun describeEcpmInfo(list: List<MediationAdEcpmInfo>): String {
        return buildString {
            list.forEachIndexed { index, info ->
                if (index > 0) {
                    appendLine()
                }
                // Both branches print the custom name; they differ only in whether the configured
                // name is shown before the id.
                val adn = provider.media.apps.firstOrNull { it.id == info.sdkName }

                if (adn != null) {
                    append("ADN平台：").append(adn.name).append("【").append(info.sdkName).appendLine("】")
                    append("ADN平台自定义名称：").appendLine(info.customSdkName)
                } else {
                    append("ADN平台：").appendLine(info.sdkName)
                    append("ADN平台自定义名称：").appendLine(info.customSdkName)
                }

                append("广告位类型：").appendLine(info.ritType)
                append("广告位ID：").appendLine(info.slotId)
                append("价格：").appendLine(info.ecpm)
                append("流量分组ID：").appendLine(info.segmentId)
                append("AB实验分组ID：").appendLine(info.abTestId)
                append("渠道名称：").appendLine(info.channel)
                append("子渠道名称：").appendLine(info.subChannel)
                append("场景ID：").appendLine(info.scenarioId)
            }
        }
    }

    // Highest price first
    fun getBiddingList(): List<BiddingAdn> {
        // Loaders without an adn or codeId are skipped; sort() uses BiddingAdn's natural ordering
        // and reverse() flips it, so with that ordering by price, bids of 3.0, 8.5 and 5.0 come
        // out 8.5, 5.0, 3.0.
        val result = mutableListOf<BiddingAdn>()
        for ((loader, price) in bidPrices) {
            if (loader.adn() != null && loader.codeId != null) {
                result.add(BiddingAdn(loader.codeId!!, loader.adn()!!.name, price))
            }
        }
        result.sort()
        result.reverse()
        return result
    }

    /**
     * Example: a shown ad with null ecpm arrives as 0.0 and fails the price check, so the previous
     * bidding stays.
     */
    fun setBidding(codeId: String, adnName: String, price: Double) {
        if (adnName.isNotBlank() && price > 0) {
            bidding = BiddingAdn(codeId, adnName, price)
        }
    }
}
