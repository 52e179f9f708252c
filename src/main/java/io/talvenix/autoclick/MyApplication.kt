/*
 * Application entry point that sets up storage and the MKMP library, then starts crash reporting
 * and MobSDK once the privacy policy is accepted. onCreate initialises MMKV first and then hands
 * MKMP a provider whose ad config reads consent state from this instance. It then replays policy
 * acceptance if that was stored. Flags such as agreePolicy and wxOpenId live on the single
 * instance, and the ad config reads them at call time, so later changes apply without
 * re-initialising.
 */
package io.talvenix.autoclick

import android.app.Application
import android.content.pm.PackageInfo
import android.os.Build
import android.text.TextUtils
import androidx.appcompat.app.AppCompatDelegate
import com.google.gson.Gson
import com.mob.MobCustomController
import com.mob.MobSDK
import com.tencent.bugly.crashreport.CrashReport
import com.tencent.mmkv.MMKV
import ad.core.AdConfig
import ad.core.AdLogger
import io.talvenix.autoclick.utils.Util
import manager.ActivityStack
import util.BuildUtil
import util.Logger
import pay.PayConst
import java.nio.charset.Charset
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import galbedex.lib.MKMP
import galbedex.lib.entity.InitResult
import galbedex.lib.iter.InitDataProvider
import galbedex.lib.utils.AppUtils
import galbedex.lib.utils.SysInfoUtil
import org.nordaren.easyads.bean.EasyAdsData
import org.nordaren.easyads.bean.GeoInfo

class MyApplication : Application() {

    companion object {
        private var inst: MyApplication? = null

        /**
         * Throws NullPointerException if read before onCreate has assigned inst.
         */
        val instance: MyApplication get() = inst!!

        val gson = Gson()

        private lateinit var autoKeyMmkv: MMKV

        /**
         * 支持按key设置过期时间的MMKV
         */
        fun getAutoKeyMmkv(): MMKV {
            // Created on the first call, after MMKV has been initialised; later calls return the
            // same instance.
            if (!::autoKeyMmkv.isInitialized) {
                autoKeyMmkv = MMKV.mmkvWithID("auto_key_expire", MMKV.MULTI_PROCESS_MODE)
                autoKeyMmkv.enableAutoKeyExpire(0)
            }
            return autoKeyMmkv
        }

        /**
         * Multi-process default store; it relies on MMKV.initialize having run in onCreate.
         */
        fun getMMKV(): MMKV = MMKV.defaultMMKV(MMKV.MULTI_PROCESS_MODE, null)
    }

    /**
     * Shared cached pool that creates threads on demand and reuses idle ones.
     */
    val executor: ExecutorService = Executors.newCachedThreadPool()

    /**
     * 同意隐私政策
     */
    var agreePolicy = false

    /**
     * 进场开屏广告播放过
     */
    var enterSplashAdShown = false

    var wxOpenId: String? = null

    var mkmpInitResult: InitResult? = null

    private var isMobInited = false

    private fun getAdConfig() = object : AdConfig {

        // Evaluated once, when the config object is built, with a threshold of 120*60*1000 =
        // 7,200,000 ms, which is two hours.
        val acceptChance = Util.isLongTermUser(120 * 60 * 1000L)

        private var androidId: String? = null


        override fun canInit(): Boolean {
            return AppUtils.isVip() || MKMP.instance.canShowAd()
        }

        override fun supportMultiProcess(): Boolean? {
            return null
        }

        override fun canShowAd(): Boolean? {
            return null
        }

        override fun isPersonalAdsEnabled(): Boolean {
            // Equivalent to acceptChance OR the stored flag, which defaults to true. A user past
            // the threshold always gets personal ads; others get them only while the flag is unset
            // or true.
            return !(!acceptChance && !getMMKV().decodeBool("personal_ads_enabled", true))
        }

        override fun isProgrammaticAdsEnabled(): Boolean? {
            return null
        }

        override fun isWxInstalled(): Boolean {
            return AppUtils.isWXInstalled(this@MyApplication)
        }

        override fun canInstallPackage(): Boolean? {
            return null
        }

        override fun canUseStorage(): Boolean? {
            return null
        }

        // 已取得androidId时不让SDK自行读取
        override fun canUseAndroidId(): Boolean {
            // Side effect: caches the id that getAndroidId returns, so that getter yields null
            // until this runs after consent.
            if (agreePolicy) androidId = SysInfoUtil.getAndroidId(this@MyApplication)
            return agreePolicy && androidId.isNullOrBlank()
        }

        override fun canReadLocation(): Boolean {
            return false
        }

        override fun canReadAppList(): Boolean {
            return agreePolicy && acceptChance
        }

        override fun canReadMacAddress(): Boolean {
            return agreePolicy && acceptChance
        }

        override fun getWxAppId(): String? {
            // Prefers the appKey of the open-platform entry tagged WeiXin and falls back to the
            // app config's wxAppId. Returns null if both are absent.
            return AppUtils.getAppInfo()?.openPlatformApps?.find {
                it.platform == "WeiXin"
            }?.appKey ?: AppUtils.getAppConfig()?.wxAppId
        }

        override fun getOaid(): String? {
            return null
        }

        override fun getWxOpenId() = wxOpenId

        override fun getAndroidId() = androidId

        override fun opensdkVer(): String {
            return "6.8.40"
        }

        override fun getInstallPackageInfoList(): List<PackageInfo>? {
            return null
        }

        override fun getImei(): String? {
            return null
        }

        override fun getLocation(): GeoInfo? {
            return null
        }

        override fun getMacAddress(): String? {
            return null
        }

        override fun getGroMoreLocalConfig(
            appId: String,
            sdkVersion: String
        ): String? {
            return try {
                // The asset name depends only on appId, not on sdkVersion. Any failure, including
                // a missing file, logs a warning and returns null.
                assets.open("gromore_config_${appId}.json").use {
                    String(it.readBytes(), Charset.defaultCharset())
                }
            } catch (e: Throwable) {
                Logger.w("MyApplication", "缺少相应版本的GroMore本地配置")
                null
            }
        }

        override fun getAdData(): EasyAdsData? {
            return null
        }

        override fun shakable(): Boolean? {
            return null
        }
    }

    override fun onCreate() {
        super.onCreate()
        AppCompatDelegate.setDefaultNightMode(
            AppCompatDelegate.MODE_NIGHT_NO
        )
        // Assigned first so instance is readable during the setup below.
        inst = this
        registerActivityLifecycleCallbacks(ActivityStack.getInstance())
        // Must precede every getMMKV and getAutoKeyMmkv call, including those MKMP makes through
        // the provider.
        MMKV.initialize(this)
        MKMP.instance.apply {
            setLogEnabled(BuildUtil.isDebuggable(this@MyApplication))
            initialize(
                this@MyApplication,
                "YOUR_MKMP_APP_KEY",
                object : InitDataProvider {
                    override fun adConfig(): AdConfig {
                        return getAdConfig()
                    }

                    override fun mmkv(): MMKV {
                        return MyApplication.getMMKV()
                    }

                    override fun buildConfigClass(): Class<*> {
                        return BuildConfig::class.java
                    }

                    override fun supportPayMethods(): List<Int> {
                        return PayConst.SUPPORT_PAY_METHODS.toList()
                    }

                    override fun onInitComplete(result: InitResult) {
                        // Stays null until MKMP reports completion, so readers must handle the
                        // case where it is not yet set.
                        mkmpInitResult = result
                        Logger.d("MKMP-API", "初始化结果: $result")
                    }

                    override fun getSupportedAdRequestTypes(): Set<String> {
                        return AdLogger.requestTypes().toSet()
                    }

                    override fun getAppInfoFiltering(): Set<String> {
                        return setOf(
                            "appUniversalInfo", "appUpdateVersion", "verOnMarket",
                            "openPlatformApps", "customSplashAd", "ipGeoInfo", "adData"
                        )
                    }
                })
        }
        // decodeBool without a default yields false for a missing key, so a first launch stays
        // without consent. Once consent is stored, onPolicyAgree repeats the consent-gated setup
        // on every start.
        agreePolicy = getMMKV().decodeBool("policy_shown")
        if (agreePolicy) {
            onPolicyAgree()
        }
    }

    /**
     * Sets and persists the consent flag, submits it to MKMP and MobSDK, and then starts crash
     * reporting. Every step runs again on each call.
     */
    fun onPolicyAgree() {
        val policyShown = true
        agreePolicy = policyShown
        MMKV.defaultMMKV().encode("policy_shown", policyShown)
        MKMP.instance.setDebugMode(isDebugMode())
        MKMP.instance.submitPolicyAgreed(false)
        // The controller turns off app-list and location data collection for MobSDK.
        MobSDK.submitPolicyGrantResult(object : MobCustomController() {
            override fun isAppListDataEnable(): Boolean {
                return false
            }

            override fun isLocationDataEnable(): Boolean {
                return false
            }
        }, true)
        initBugly(isDebugMode())
    }

    private fun initBugly(isDebug: Boolean) {
        CrashReport.initCrashReport(this, "YOUR_BUGLY_APP_ID", isDebug)
        // The device id arrives through a callback and is applied only when it is non-empty.
        SysInfoUtil.getDevUniqueId(this) {
            if (!it.isNullOrEmpty()) CrashReport.setDeviceId(this, it)
        }
        CrashReport.setDeviceModel(this, Build.MODEL)
        CrashReport.setIsDevelopmentDevice(this, isDebug)
    }

    @Synchronized
    fun initMobSdk() {
        // @Synchronized together with isMobInited means concurrent callers initialise MobSDK at
        // most once; the method does nothing before consent.
        if (isMobInited || !agreePolicy) return
        val appConfig = AppUtils.getAppConfig()
        val mobApp = appConfig?.mobTechApp
        val resultApp =
            if (TextUtils.isEmpty(mobApp?.appKey) || TextUtils.isEmpty(mobApp?.appSecret)) {
                AppUtils.getDefaultMobApp()
            } else {
                mobApp
            }
        MobSDK.init(this, resultApp!!.appKey, resultApp.appSecret)
        isMobInited = true;
    }

    fun isDebugMode(): Boolean {
        return BuildUtil.isDebuggable(this)
    }

}
