/*
 * Loads a splash ad through the mediation SDK, places its view in the given container, and reports
 * the outcome once through the option's Boolean callback. load() picks a matching code config,
 * builds the slot and sends the request with loadListener. Load and render events attach the ad
 * and hand it splashListener, then either show it at once or, in deferred mode, wait for show().
 * The finish helpers and destroy clear the callback and listener so each fires at most once, and
 * lifecycle events can end the flow when the activity resumes.
 */
package org.nordaren.easyads.gm

import core.AdsCore
import ad.request.AdRequestHelper
import androidx.activity.ComponentActivity
import androidx.lifecycle.LifecycleOwner
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.CSJAdError
import com.bytedance.sdk.openadsdk.CSJSplashAd
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.bytedance.sdk.openadsdk.mediation.ad.MediationAdSlot
import com.bytedance.sdk.openadsdk.mediation.ad.MediationSplashRequestInfo
import android.view.ViewGroup
import options.SplashAdOption
import util.DensityUtil

class GMSplashAd(
    activity: ComponentActivity,
    container: ViewGroup,
    provider: GroMoreAdProvider,
    option: SplashAdOption
) : BaseGMAd(activity, provider, option.adConfig) {

    private val container: ViewGroup
    private val option: SplashAdOption
    /**
     * Holds the first ad that a load or render event delivers; attachSplashAd never replaces it.
     */
    private var splashAd: CSJSplashAd? = null

    private var loadListener: TTAdNative.CSJSplashAdListener? = null
    private var splashListener: CSJSplashAd.SplashAdListener? = null
    /**
     * Called at most once, because every finish path nulls it after invoking it; destroy nulls it
     * without calling it.
     */
    private var callback: ((Boolean) -> Unit)? = null

    /**
     * Has three states: null before the first resume, true after a resume, false after a stop.
     */
    private var resumeFlag: Boolean? = null

    init {
        this.container = container
        this.option = option
        this.callback = option.callback
    }

    override fun load() {
        // With no activity, the request fails at once and no SDK call is made.
        val activity = this.activity ?: run {
            finishFailure()
            return
        }

        // A config matches when it is enabled, has type "splash", and its level equals
        // option.level (null counts as 0). If option.value is blank, any value matches; for
        // example, a null option.level with a blank value takes the first enabled level-0 splash
        // config.
        val codeConfig = provider.media.configs.firstOrNull { config ->
            config.enabled &&
                    config.type == "splash" &&
                    (option.level ?: 0) == config.level &&
                    (option.value.isNullOrBlank() ||
                            config.value == option.value)
        } ?: run {
            finishFailure()
            AdsCore.logger.error("${logTag()} 没有可用广告位")
            return
        }
        // A matching config with an empty code id is rejected the same way as no match.
        if (codeConfig.value.isEmpty()) {
            finishFailure()
            AdsCore.logger.error("${logTag()} 没有可用广告位")
            return
        }

        val adSlot = AdSlot.Builder().apply {
            setCodeId(codeConfig.value)
            // The image size is given in pixels, while the express size below uses the same width
            // and height converted to dp.
            setImageAcceptedSize(DensityUtil.screenWidth(), option.height)
            setExpressViewAcceptedSize(
                DensityUtil.pxToDp(DensityUtil.screenWidth()).toFloat(),
                DensityUtil.pxToDp(option.height).toFloat()
            )
        }

        val mediationAdSlot = MediationAdSlot.Builder().apply {
            setSplashShakeButton(provider.config.shakable())
            setBidNotify(true)
            setExtraObject("GMSplashAd", this@GMSplashAd)
            setWxAppId(provider.config.wxAppId)
            // Added only when the config carries a custom fallback item; its name is normalized
            // before use as the adn name.
            codeConfig.item?.let { item ->
                val adnName = AdRequestHelper.normalizeCustomAdn(item.name)
                val requestInfo = GMSplashRequestInfo(adnName, item.id, item.source, null)
                AdsCore.logger.info("${logTag()} 设置自定义兜底，" +
                        "adnName = $adnName，appId = ${item.source}，codeId = ${item.id}")
                setMediationSplashRequestInfo(requestInfo)
            }
        }
        adSlot.setMediationAdSlot(mediationAdSlot.build())

        val adNative = TTAdSdk.getAdManager().createAdNative(activity)
        // createListeners must run first, because the request below reads loadListener and the
        // load callbacks rely on splashListener.
        createListeners()

        markLoading()

        adNative.loadSplashAd(adSlot.build(), loadListener, 5000)
    }

    private fun createListeners() {
        loadListener = object : TTAdNative.CSJSplashAdListener {
            override fun onSplashLoadFail(error: CSJAdError?) {
                AdsCore.logger.error("${logTag()} onError: ${error?.code}, ${error?.msg}")
                finishFailure()
                // Only this one error code also records the splash display time; other failures
                // just finish.
                if (error?.code == 20001)
                    provider.saveDisplayTime("splash")
            }

            override fun onSplashRenderFail(ad: CSJSplashAd?, error: CSJAdError?) {
                AdsCore.logger.error("${logTag()} onSplashRenderFail，code = ${error?.code}, msg = ${error?.msg}")
                // A render failure still ends through finishSuccess, so the callback receives
                // true, not false.
                listener?.onRenderFail(this@GMSplashAd)

                finishSuccess()
            }

            override fun onSplashLoadSuccess(ad: CSJSplashAd?) {
                AdsCore.logger.info("${logTag()} onSplashLoadSuccess")
                attachSplashAd(ad)
                listener?.onLoad(this@GMSplashAd)
            }

            override fun onSplashRenderSuccess(ad: CSJSplashAd?) {
                AdsCore.logger.info("${logTag()} onSplashRenderSuccess：${ad?.interactionType}")
                attachSplashAd(ad)
                // In deferred mode, setting ready lets a later show() pass isReady; otherwise the
                // view goes into the container right after onRenderSuccess.
                if (option.deferShow) {
                    // 延时展示，插入视图的时机交由业务代码处理
                    ready = true
                    listener?.onRenderSuccess(this@GMSplashAd)
                } else {
                    listener?.onRenderSuccess(this@GMSplashAd)
                    renderSplashView()
                }
            }
        }

        splashListener = object : CSJSplashAd.SplashAdListener {
            override fun onSplashAdShow(ad: CSJSplashAd?) {
                AdsCore.logger.info("${logTag()} onAdShow")

                listener?.onShow(this@GMSplashAd)
                // Clears ready once the ad is on screen, so show() cannot insert it again.
                ready = false
                ad?.mediationManager?.let { reportMediation(it) }
                // 保存当前广告展示时间
                provider.saveDisplayTime("splash")
            }

            override fun onSplashAdClick(ad: CSJSplashAd?) {
                AdsCore.logger.info("${logTag()} onSplashAdClick")
                listener?.onClicked(this@GMSplashAd)
            }

            override fun onSplashAdClose(ad: CSJSplashAd?, closeType: Int) {
                // The three known close types each log their own message; any other value logs the
                // raw number.
                when (closeType) {
                    1 -> AdsCore.logger.info("${logTag()} onSplashAdClose，点击跳过")
                    2 -> AdsCore.logger.info("${logTag()} onSplashAdClose，倒计时结束")
                    3 -> AdsCore.logger.info("${logTag()} onSplashAdClose，点击跳转")
                    else -> AdsCore.logger.info("${logTag()} onSplashAdClose，closeType = $closeType")
                }
                listener?.onClose(this@GMSplashAd)

                finishSuccess()
            }
        }
    }

    private fun attachSplashAd(ad: CSJSplashAd?) {
        // Both load success and render success call this, so the guard keeps the first ad and sets
        // the show listener only once.
        if (splashAd == null) {
            splashAd = ad
            splashAd?.setSplashAdListener(splashListener)
        }
    }

    override fun isReady(): Boolean {
        // Needs a deferred render that has not been consumed, an attached ad, and no earlier
        // failure.
        return ready && splashAd != null && !expired
    }

    override fun show() {
        if (isReady()) {
            renderSplashView()
        }
    }

    private fun renderSplashView() {
        val activity = this.activity
        // Skips insertion if the activity is gone or the ad has expired, but ready is cleared in
        // every case.
        if (activity != null && !activity.isFinishing && !activity.isDestroyed && !expired) {
            val splashView = splashAd?.splashView
            if (splashView != null) {
                // addView rejects a view that already has a parent, so the view is detached first.
                DensityUtil.detachFromParent(splashView)
                container.removeAllViews()
                container.addView(splashView)
            }
        }
        ready = false
    }

    override fun destroy() {
        AdsCore.logger.info("${logTag()} destroy")
        cancelPending()
        container.removeAllViews()
        // Clears callback and listener without calling them, so no result is reported after
        // destroy.
        splashAd?.mediationManager?.destroy()
        splashAd = null

        ready = false
        callback = null
        listener = null
    }

    private fun handleResume() {
        // This branch is skipped when onResume calls it, because onResume only enters when the
        // flag is true.
        if (resumeFlag == false) {
            resumeFlag = true
            return
        }
        finishSuccess()
    }

    /**
     * Unlike finishFailure, this leaves expired unchanged and does not notify the listener.
     */
    private fun finishSuccess() {
        cancelPending()

        callback?.invoke(true)
        callback = null

        listener = null
    }

    private fun finishFailure() {
        cancelPending()

        // Notifies the listener before clearing it, then sets expired so isReady and
        // renderSplashView refuse the ad.
        listener?.onLoadFail(this)
        listener = null

        callback?.invoke(false)
        callback = null

        expired = true
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        // Finishes only when a resume comes while the flag is already true, with no onStop since
        // the last resume; the first resume (null) and a resume after a stop (false) only set the
        // flag.
        if (resumeFlag == true) {
            handleResume()
        }
        resumeFlag = true
    }

    override fun onStop(owner: LifecycleOwner) {
        super.onStop(owner)
        resumeFlag = false
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        destroy()
    }

    class GMSplashRequestInfo(adnName: String?, codeId: String?, source: String?, extra: String?) :
        MediationSplashRequestInfo(adnName, codeId, source, extra) {
        /**
         * Uses null for extra, the same value load passes explicitly.
         */
        constructor(adnName: String?, codeId: String?, source: String?) : this(adnName, codeId, source, null)
    }
}
