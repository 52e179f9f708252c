/*
 * Loads and shows a rewarded video ad through the ad SDK, picking a vertical or landscape
 * placement from the option. load() finds a matching media item and requests the ad; once the ad
 * is cached, it is either marked ready for show() or shown right away. While the ad plays, the
 * interaction listener records whether the reward was granted and whether the video failed. On
 * close, dispatchResult turns these flags into exactly one reward, error or skip callback,
 * followed by onClose, so rewardValid and videoError are shared between the SDK callbacks and
 * dispatchResult.
 */
package org.nordaren.easyads.gm

import android.os.Bundle
import androidx.activity.ComponentActivity
import ad.core.AdLogger
import easyads.RewardAdListener
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.bytedance.sdk.openadsdk.TTRewardVideoAd
import com.bytedance.sdk.openadsdk.mediation.ad.MediationAdSlot
import options.RewardAdOption

internal class GMRewardAd(
    activity: ComponentActivity,
    provider: GroMoreAdProvider,
    val option: RewardAdOption
) : BaseGMAd(activity, provider, option.config) {
    private var rewardVideoAd: TTRewardVideoAd? = null
    /**
     * Written by either reward callback; whichever fires last decides the value.
     */
    private var rewardValid = false
    /**
     * Cleared at the start of each load and set by onVideoError; dispatchResult reports it only
     * when no valid reward was recorded.
     */
    private var videoError = false

    /**
     * Ends a load attempt: logs msg only when it is non-null, hides the template, notifies the
     * listener once and then drops it, and sets expired so showAd and isReady() do nothing
     * afterwards.
     */
    private fun failLoad(msg: String?) {
        msg?.let { AdLogger.logger.w("${tag()} $it") }
        option.template?.dismiss()
        listener?.onLoadFail(this)
        listener = null
        expired = true
    }

    @Suppress("DEPRECATION")
    private fun attachVideoAd(placementType: String, video: TTRewardVideoAd?) {
        // The cached and load callbacks both pass the same ad, and only the first call stores it
        // and sets the interaction listener.
        if (rewardVideoAd == null) {
            rewardVideoAd = video
            video?.setRewardAdInteractionListener(object : TTRewardVideoAd.RewardAdInteractionListener {
                override fun onAdShow() {
                    AdLogger.logger.d("${tag()} onAdShow")
                    option.template?.dismiss()
                    ready = false
                    listener?.onShow(this@GMRewardAd)
                    provider.saveDisplayTime(placementType)
                    video.mediationManager?.let { reportMediation(it) }
                }

                override fun onAdVideoBarClick() {
                    AdLogger.logger.d("${tag()} onAdVideoBarClick")
                    listener?.onClicked(this@GMRewardAd)
                }

                // Closing is the only route to dispatchResult, so the reward outcome is reported
                // when the player closes, not when the reward callback fires.
                override fun onAdClose() {
                    AdLogger.logger.d("${tag()} onAdClose")
                    dispatchResult()
                }

                override fun onVideoComplete() {
                    AdLogger.logger.d("${tag()} onVideoComplete")
                }

                // Only hides the template and sets the flag; the outcome is reported later from
                // onAdClose.
                override fun onVideoError() {
                    AdLogger.logger.w("${tag()} onVideoError")
                    option.template?.dismiss()
                    videoError = true
                }

                @Deprecated(
                    "Deprecated in Java",
                    ReplaceWith("onRewardArrived(isRewardValid,rewardType,extraInfo)")
                )
                // An older reward callback kept alongside onRewardArrived; both write the same
                // flag.
                override fun onRewardVerify(
                    rewardVerify: Boolean, rewardAmount: Int, rewardName: String?, errorCode: Int, errorMsg: String?
                ) {
                    AdLogger.logger.d("${tag()} onRewardVerify，rewardVerify = $rewardVerify")
                    rewardValid = rewardVerify
                }

                override fun onSkippedVideo() {
                    AdLogger.logger.d("${tag()} onSkippedVideo")
                }

                override fun onRewardArrived(isRewardValid: Boolean, rewardType: Int, extra: Bundle?) {
                    AdLogger.logger.d("${tag()} onRewardArrived，isRewardValid = $isRewardValid")
                    rewardValid = isRewardValid
                }
            })
        }
    }

    /**
     * Here the SDK show call runs synchronously and rewardVideoAd is kept, so only the cleared
     * ready flag keeps isReady() false afterwards.
     */
    private fun showAd(activity: ComponentActivity) {
        if (expired) return
        rewardVideoAd?.showRewardVideoAd(activity)
        ready = false
    }

    override fun show() {
        if (isReady()) {
            getActivity()?.let { showAd(it) }
        }
    }

    override fun isReady(): Boolean {
        return ready && rewardVideoAd != null && !expired
    }

    /**
     * Releases the mediation manager and forgets the ad and listener, so no close result is
     * dispatched after this.
     */
    override fun destroy() {
        AdLogger.logger.d("${tag()} destroy")
        ready = false
        rewardVideoAd?.mediationManager?.destroy()
        rewardVideoAd = null
        listener = null
    }

    /**
     * Precedence is reward, then video error, then skip: rewardValid true together with videoError
     * true still gives onRewardArrived. A listener that is not a RewardAdListener gets only
     * onClose, and clearing listener afterwards makes a second call do nothing.
     */
    fun dispatchResult() {
        listener?.let {
            if (it is RewardAdListener) {
                if (rewardValid) {
                    it.onRewardArrived(this)
                } else if (videoError) {
                    it.onVideoError(this)
                } else {
                    it.onSkip(this)
                }
            }
            listener?.onClose(this)
            listener = null
        }
    }

    @Suppress("DEPRECATION")
    override fun load() {
        videoError = false
        val activity = getActivity()
        if (activity == null) {
            failLoad(null)
            return
        }
        // The vertical flag selects both the placement type used for the media lookup and the slot
        // orientation, 1 when vertical and 2 otherwise.
        val placementType = if (option.vertical) "reward_vertical" else "reward_landscape"
        // Takes the first enabled item whose type and level match; a null option level counts as
        // 0, and a blank option value accepts any item value.
        val adCodeConfig = provider.getMedia().items.find { item ->
            item.enabled && item.type == placementType && (option.level ?: 0) == item.level && (
                option.value.isNullOrBlank() || option.value == item.value
            )
        }
        val codeId = adCodeConfig?.value
        if (codeId.isNullOrBlank()) {
            failLoad("没有可用广告位")
        } else {
            val adNative = TTAdSdk.getAdManager().createAdNative(activity)
            val slotBuilder = AdSlot.Builder()
                .setCodeId(codeId)
                .setOrientation(if (option.vertical) 1 else 2)
                .setMediationAdSlot(
                    MediationAdSlot.Builder()
                        .setMuted(option.muted)
                        .setVolume(0.7F)
                        .setBidNotify(true)//是否开启竞价回调
                        .setExtraObject("GMRewardAd", this)
                        .build()
                )
            // The template appears only when the ad will be shown as soon as it is cached;
            // onAdShow, onVideoError or failLoad dismisses it.
            if (!option.preload) {
                option.template?.show()
            }
            adNative.loadRewardVideoAd(
                slotBuilder.build(),
                object : TTAdNative.RewardVideoAdListener {
                    override fun onError(code: Int, msg: String?) {
                        failLoad("onError，code = $code，msg = $msg")
                        // For error code 20001 the display time of this placement is also saved,
                        // after failLoad has already expired the ad.
                        if (code == 20001) {
                            provider.saveDisplayTime(placementType)
                        }
                    }

                    @Deprecated("Deprecated", ReplaceWith("onRewardVideoCached(TTRewardVideoAd)"))
                    override fun onRewardVideoCached() {}
                    // The immediate show uses the activity captured when load() began, not a fresh
                    // getActivity() lookup.
                    override fun onRewardVideoCached(ad: TTRewardVideoAd) {
                        AdLogger.logger.d("${tag()} onRewardVideoCached")
                        attachVideoAd(placementType, ad)
                        // A preloaded ad waits for show(); otherwise it is shown as soon as it is cached
                        if (option.preload) {
                            ready = true
                            listener?.onRenderSuccess(this@GMRewardAd)
                        } else {
                            listener?.onRenderSuccess(this@GMRewardAd)
                            showAd(activity)
                        }
                    }

                    // Attaches the ad and reports onLoad but does not set ready; readiness comes
                    // only from the cached callback.
                    override fun onRewardVideoAdLoad(ad: TTRewardVideoAd) {
                        AdLogger.logger.d("${tag()} onRewardVideoAdLoad")
                        attachVideoAd(placementType, ad)
                        listener?.onLoad(this@GMRewardAd)
                    }
                })
        }
    }
}
