/*
 * Loads and shows a full-screen video ad through the ad SDK for a placement that subclasses
 * define, along with the mute and orientation flags and an optional loading dialog. load() picks
 * the first enabled media item that matches the placement type, level and optional value, builds a
 * slot and requests the ad. The cached callback attaches the ad and either marks it ready for a
 * later show() or shows it at once. State is shared through videoAd and the base class's ready,
 * expired and listener fields, and a failed load expires the object and drops its listener.
 */
package org.nordaren.easyads.gm

import androidx.activity.ComponentActivity
import ad.core.AdListener
import ad.core.AdLogger
import ad.core.AdTemplate
import ad.core.TaskRunner
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdConstant
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd
import com.bytedance.sdk.openadsdk.mediation.ad.MediationAdSlot
import options.AdOption

internal abstract class GMNewInterstitialAd(
    activity: ComponentActivity,
    provider: GroMoreAdProvider,
    private val option: AdOption<AdListener>
) : BaseGMAd(activity, provider, option.config) {
    /**
     * Holds only the first ad attached in a load; the posted show task clears it after display, so
     * isReady() stays false until another ad is attached.
     */
    private var videoAd: TTFullScreenVideoAd? = null

    abstract fun getLoadingDialog(): AdTemplate?

    abstract fun getPlacementType(): String
    abstract fun isMuted(): Boolean
    abstract fun isPortrait(): Boolean

    /**
     * The load and cached callbacks both call this with the same ad, and the null check turns the
     * second call into a no-op, so the interaction listener is set only once. onAdShow saves the
     * display time under placementType, clears ready and reports mediation data when the ad
     * exposes a manager.
     */
    private fun attachVideoAd(placementType: String, video: TTFullScreenVideoAd?) {
        if (videoAd == null) {
            videoAd = video
            video?.setFullScreenVideoAdInteractionListener(
                object : TTFullScreenVideoAd.FullScreenVideoAdInteractionListener {
                    override fun onAdShow() {
                        AdLogger.logger.d("${tag()} onAdShow")
                        getLoadingDialog()?.dismiss()
                        listener?.onShow(this@GMNewInterstitialAd)
                        provider.saveDisplayTime(placementType)
                        ready = false
                        video.mediationManager?.let {
                            reportMediation(it)
                        }
                    }

                    override fun onAdVideoBarClick() {
                        AdLogger.logger.d("${tag()} onAdVideoBarClick")
                        listener?.onClicked(this@GMNewInterstitialAd)
                    }

                    override fun onAdClose() {
                        AdLogger.logger.d("${tag()} onAdClose")
                        listener?.onClose(this@GMNewInterstitialAd)
                    }

                    override fun onVideoComplete() {
                        AdLogger.logger.d("${tag()} onVideoComplete")
                    }

                    override fun onSkippedVideo() {
                        AdLogger.logger.d("${tag()} onSkippedVideo")
                    }

                }
            )
        }
    }

    /**
     * Ends a load attempt: logs msg only when it is non-null, hides the dialog, notifies the
     * listener once and then drops it, and sets expired so later showAd and isReady calls do
     * nothing.
     */
    private fun failLoad(msg: String?) {
        msg?.let { AdLogger.logger.w("${tag()} $it") }
        getLoadingDialog()?.dismiss()
        listener?.onLoadFail(this)
        listener = null
        expired = true
    }

    /**
     * The SDK show call and the clearing of videoAd run later through TaskRunner.post, but ready
     * is cleared right away, so isReady() is already false when this returns.
     */
    private fun showAd(activity: ComponentActivity) {
        if (expired) return
        TaskRunner.post {
            videoAd?.showFullScreenVideoAd(
                activity, TTAdConstant.RitScenes.CUSTOMIZE_SCENES, "全屏视频"
            )
            videoAd = null
        }
        ready = false
    }

    override fun show() {
        if (isReady()) getActivity()?.let { activity ->
            showAd(activity)
        }
    }

    /**
     * True only after the preload path has set ready, an ad is attached and no failure has expired
     * the object.
     */
    override fun isReady(): Boolean {
        return ready && videoAd != null && !expired
    }

    /**
     * Releases the mediation manager and forgets the ad and listener, so the caller gets no
     * further callbacks.
     */
    override fun destroy() {
        AdLogger.logger.d("${tag()} destroy")
        ready = false
        videoAd?.mediationManager?.destroy()
        videoAd = null
        listener = null
    }

    @Suppress("DEPRECATION")
    override fun load() {
        val activity = getActivity()
        if (activity == null) {
            failLoad(null)
            return
        }
        // Takes the first enabled item whose type and level match; a null option level counts as
        // 0, and a blank option value accepts any item value. Example: level null and value blank
        // match an enabled item of this type at level 0.
        val adCodeConfig = provider.getMedia().items.find { item ->
            item.enabled && item.type == getPlacementType() && (option.level ?: 0) == item.level && (
                option.value.isNullOrBlank() || option.value == item.value
            )
        }
        val codeId = adCodeConfig?.value
        if (codeId.isNullOrBlank()) {
            failLoad("没有可用广告位")
        } else {
            // Orientation is 1 when isPortrait() is true and 2 otherwise, and the slot carries
            // this object as an extra keyed by the class name.
            val slot = AdSlot.Builder()
                .setCodeId(codeId)
                .setOrientation(if (isPortrait()) 1 else 2)
                .setMediationAdSlot(
                    MediationAdSlot.Builder()
                        .setMuted(isMuted())
                        .setVolume(0.7F)
                        .setBidNotify(true) //是否开启竞价回调
                        .setExtraObject("GMNewInterstitialAd", this)
                        .build()
                ).build()

            val adNative = TTAdSdk.getAdManager().createAdNative(activity)
            // The loading dialog appears only for a non-preload load, which shows the ad as soon
            // as it is cached; onAdShow or failLoad dismisses it.
            if (!option.preload) {
                getLoadingDialog()?.show()
            }
            adNative.loadFullScreenVideoAd(
                slot, object : TTAdNative.FullScreenVideoAdListener {
                    override fun onError(code: Int, msg: String?) {
                        failLoad("onError，code = $code，msg = $msg")
                        // For error code 20001 the placement's display time is also saved, after
                        // failLoad has already expired the ad.
                        if (code == 20001) {
                            provider.saveDisplayTime(getPlacementType())
                        }
                    }

                    // Attaches the ad and reports onLoad but does not set ready; readiness comes
                    // only from the cached callback.
                    override fun onFullScreenVideoAdLoad(ad: TTFullScreenVideoAd) {
                        AdLogger.logger.d("${tag()} onFullScreenVideoAdLoad")
                        attachVideoAd(getPlacementType(), ad)
                        listener?.onLoad(this@GMNewInterstitialAd)
                    }

                    @Deprecated("Deprecated", ReplaceWith("onFullScreenVideoCached(TTFullScreenVideoAd)"))
                    override fun onFullScreenVideoCached() {}
                    // The immediate show uses the activity captured when load() began, not a fresh
                    // getActivity() lookup.
                    override fun onFullScreenVideoCached(ad: TTFullScreenVideoAd) {
                        AdLogger.logger.d("${tag()} onFullScreenVideoCached")
                        attachVideoAd(getPlacementType(), ad)
                        // A preloaded ad waits for show(); otherwise it is shown as soon as it is cached
                        if (option.preload) {
                            ready = true
                            listener?.onRenderSuccess(this@GMNewInterstitialAd)
                        } else {
                            listener?.onRenderSuccess(this@GMNewInterstitialAd)
                            showAd(activity)
                        }
                    }

                })
        }
    }
}
