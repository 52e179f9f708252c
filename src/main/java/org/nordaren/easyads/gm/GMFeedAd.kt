/*
 * Loads one GroMore feed ad and places its view in the given container. load() picks the first
 * enabled "feed" code matching the option's level and optional value, builds a slot requesting a
 * single ad, and on success installs a dislike callback and, for express ads, a render listener
 * before asking the ad to render. On render success the view is attached at once, or with
 * manualShow the ad is only marked ready and attached later by show(). Every failure goes through
 * fail(), which reports onLoadFail, drops the listener and marks the ad expired so render() and
 * isReady() stop acting; destroy() detaches and releases the SDK ad and marks it expired too.
 */
package org.nordaren.easyads.gm

import ad.core.AdLogger
import options.FeedAdOption
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.ComponentActivity
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdDislike
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.bytedance.sdk.openadsdk.TTFeedAd
import com.bytedance.sdk.openadsdk.mediation.ad.MediationAdSlot
import com.bytedance.sdk.openadsdk.mediation.ad.MediationExpressRenderListener
import util.DensityUtil

internal class GMFeedAd(
    activity: ComponentActivity,
    val container: ViewGroup,
    provider: GroMoreAdProvider,
    val option: FeedAdOption
) : BaseGMAd(activity, provider, option.listener) {

    /**
     * Set from the first loaded ad; destroy() nulls it, which makes isReady() false.
     */
    var feedAd: TTFeedAd? = null

    override fun load() {
        val act = activity
        // Without a live activity there is nothing to create the ad loader with, so the load fails
        // straight away.
        if (act == null) {
            fail(null)
            return
        }

        // A null option level counts as 0; a blank option value accepts any code at that level,
        // otherwise the code's value must equal it. Example: level null, value null picks the
        // first enabled feed code with level 0.
        val code = provider.media.codes.firstOrNull {
            if (!it.enabled || it.type != "feed") return@firstOrNull false
            if ((option.level ?: 0) != it.level) return@firstOrNull false
            val value = option.value
            value.isNullOrBlank() || it.value == value
        }

        val codeId = code?.value
        // The chosen code's value doubles as the SDK code id, so a code with a blank value counts
        // as no code.
        if (codeId.isNullOrBlank()) {
            fail("没有可用广告位")
            return
        }

        val slot = MediationAdSlot.Builder().apply {
            setBidNotify(true)
            setWxAppId(provider.config.wxAppId)
            setExtraObject("GMFeedAd", this@GMFeedAd)
        }.let {
            // Exactly one ad is requested, which is why onFeedAdLoad only ever uses ads[0].
            AdSlot.Builder()
                .setCodeId(codeId)
                .setImageAcceptedSize(if (option.width > 0) option.width else -1, -2)
                .setAdCount(1)
                .setMediationAdSlot(it.build())
                .build()
        }

        val adNative = TTAdSdk.getAdManager().createAdNative(act)

        // Only a dislike selection is forwarded, with the chosen reason text; show and cancel are
        // ignored.
        val dislikeCallback = object : TTAdDislike.DislikeInteractionCallback {
            override fun onShow() = Unit
            override fun onSelected(position: Int, value: String?, enforce: Boolean) {
                AdLogger.logger.info("${logTag()} onSelected, position = $position, value = $value")
                listener?.onDislike(this@GMFeedAd, value)
            }

            override fun onCancel() = Unit
        }

        adNative.loadFeedAd(slot, object : TTAdNative.FeedAdListener {
            // fail() runs first, so for code 20001 the display time is saved after the ad is
            // already expired and its listener cleared.
            override fun onError(code: Int, message: String?) {
                fail("onError: $code, $message")
                if (code == 20001) {
                    provider.saveDisplayTime("feed")
                }
            }

            override fun onFeedAdLoad(ads: MutableList<TTFeedAd>?) {
                // A null or empty result is handled like a load error.
                if (ads.isNullOrEmpty()) {
                    fail("广告数据为空")
                    return
                }
                // An ad that arrives after destroy() is released at once and never attached.
                if (expired) {
                    ads.forEach { it.destroy() }
                    return
                }

                val ad = ads[0]
                feedAd = ad

                ad.setDislikeCallback(act, dislikeCallback)

                val mgr = ad.mediationManager
                // Show, click and render callbacks, and hence automatic attachment, come only
                // through this listener, which is installed only for express ads.
                if (mgr != null && mgr.isExpress) {
                    ad.setExpressRenderListener(object : MediationExpressRenderListener {
                        // Clearing ready stops show() from attaching the same ad again;
                        // reportMediation then records the winning bid from the shown ad.
                        override fun onAdShow() {
                            AdLogger.logger.info("${logTag()} onAdShow")
                            ready = false
                            listener?.onShow(this@GMFeedAd)
                            provider.saveDisplayTime("feed")
                            reportMediation(mgr)
                        }

                        override fun onAdClick() {
                            AdLogger.logger.info("${logTag()} onAdClick")
                            listener?.onClicked(this@GMFeedAd)
                        }

                        override fun onRenderSuccess(view: View?, width: Float, height: Float, enforce: Boolean) {
                            AdLogger.logger.info("${logTag()} onRenderSuccess: width = $width, height = $height")
                            // With manual show the ad waits for show() instead of being attached now
                            if (option.manualShow) {
                                // ready becomes true only on this path, so show() can attach the
                                // view only for manual-show ads that rendered successfully.
                                listener?.onRenderSuccess(this@GMFeedAd)
                                ready = true
                                return
                            }
                            listener?.onRenderSuccess(this@GMFeedAd)
                            render()
                        }

                        override fun onRenderFail(view: View?, message: String?, code: Int) {
                            AdLogger.logger.error("${logTag()} onRenderFail: $code, $message")
                            listener?.onRenderFail(this@GMFeedAd)
                        }
                    })
                }

                // onLoad is reported before render() is called, so listeners see the load before
                // any render success or failure.
                listener?.onLoad(this@GMFeedAd)
                ad.render()
            }
        })
    }

    // Attaches the ad view to the container, framed by labels when a label is set
    private fun render() {
        // An expired ad leaves the container untouched.
        if (expired) return

        feedAd?.adView?.let {
            // A view can have only one parent, and addView throws if it already has one, so the ad
            // view is detached before every re-attach.
            DensityUtil.detachFromParent(it)

            container.removeAllViews()
            val act = activity
            // With no label, or once the activity is gone, the bare ad view fills the container
            // without the labelled frame.
            if (option.label.isBlank() || act == null) {
                container.addView(it)
                return@let
            }

            // Inflated without attaching, then added full width and as tall as its content.
            val containerView = act.layoutInflater.inflate(
                R.layout.easyads_feedad_container,
                container,
                false
            )
            container.addView(containerView, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))

            val feedAdContainer = containerView.findViewById<ViewGroup>(R.id.container)
            val topLabel = containerView.findViewById<TextView>(R.id.top)
            val bottomLabel = containerView.findViewById<TextView>(R.id.bottom)

            topLabel.text = "↓↓↓↓↓↓↓↓  ${option.label}  ↓↓↓↓↓↓↓↓"
            bottomLabel.text = "↑↑↑↑↑↑↑↑  ${option.label}  ↑↑↑↑↑↑↑↑"
            feedAdContainer.addView(it)
        }

        // ready is cleared after every render attempt, including when there is no ad view, so each
        // ad is attached at most once through show().
        ready = false
    }

    override fun isReady(): Boolean {
        return ready && feedAd != null && !expired
    }

    override fun show() {
        // Does nothing unless a manual-show ad has rendered and is neither expired nor destroyed.
        if (isReady()) {
            render()
        }
    }

    override fun destroy() {
        AdLogger.logger.info("${logTag()} destroy")

        // The view is taken out of its parent before the SDK ad is destroyed, so the container no
        // longer holds it.
        feedAd?.adView?.let {
            DensityUtil.detachFromParent(it)
        }
        feedAd?.destroy()
        feedAd = null

        // With the listener gone, SDK callbacks that arrive late reach nobody, and expired makes a
        // load still pending release its ad.
        listener = null
        ready = false
        expired = true
    }

    fun onViewClosed(adView: View?) {
        // Compared by reference, so only a close of this ad's own view triggers onClose.
        if (adView == feedAd?.adView) {
            listener?.onClose(this)
        }
    }

    /**
     * The listener is cleared after onLoadFail, so a failed ad reports at most one load failure.
     */
    private fun fail(message: String?) {
        message?.let { AdLogger.logger.error("${logTag()} $it") }
        listener?.onLoadFail(this)
        listener = null
        this.expired = true
    }
}
