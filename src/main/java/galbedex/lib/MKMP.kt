package galbedex.lib

import ad.core.AdLogger
import android.app.Application
import android.content.Context
import com.tencent.mmkv.MMKV
import galbedex.lib.entity.AppInfo
import galbedex.lib.entity.InitResult
import galbedex.lib.iter.InitDataProvider
import galbedex.lib.net.Api
import galbedex.lib.net.callback.RespDataCallback
import galbedex.lib.utils.AppUtils
import org.greenrobot.eventbus.EventBus
import util.Logger

/**
 * The app's link to its maker's server: started once by the application, it fetches and stores
 * the app info and hands out the [Api]. Kotlin and Java callers reach it as `MKMP.instance` or
 * `MKMP.getInstance()`, and the API also as `MKMP.api()`.
 */
class MKMP private constructor() {

    private lateinit var app: Application
    private lateinit var provider: InitDataProvider
    private val api = Api()
    private var debugMode = false
    private var logEnabled = false
    private var policyAgreed = false

    /**
     * The orders being paid.
     */
    val orderCache = OrderCache()

    fun api(): Api = api

    fun context(): Context = app

    fun getMMKV(): MMKV = provider.mmkv()

    fun isDebugMode() = debugMode

    fun setDebugMode(debug: Boolean) {
        debugMode = debug
    }

    fun setLogEnabled(enabled: Boolean) {
        logEnabled = enabled
    }

    /**
     * The pay methods this build can use (0 Alipay, 1 WeChat).
     */
    fun supportPayMethods(): List<Int> = provider.supportPayMethods()

    /**
     * Fetches the app info; when it has been stored, reports [InitResult.SUCCESS] to the provider
     * and posts [ACTION_ON_APP_INFO_UPDATED] on EventBus, else reports [InitResult.FAILURE].
     */
    fun initialize(app: Application, appKey: String, provider: InitDataProvider) {
        this.app = app
        this.provider = provider
        if (getMMKV().decodeLong(KEY_FIRST_RUN) <= 0) {
            getMMKV().encode(KEY_FIRST_RUN, System.currentTimeMillis())
        }
        AppUtils.getAppConfig()
        api.getAppInfo(appKey, provider.getAppInfoFiltering(), RespDataCallback<AppInfo> { success, _, msg, info ->
            if (success && info != null) {
                AppUtils.saveAppInfo(info)
                provider.onInitComplete(InitResult.SUCCESS)
                EventBus.getDefault().post(ACTION_ON_APP_INFO_UPDATED)
            } else {
                log("app info not fetched: $msg")
                provider.onInitComplete(InitResult.FAILURE)
            }
        })
    }

    /**
     * @param withdrawn false records the user's consent to the privacy policy, true takes it back
     */
    fun submitPolicyAgreed(withdrawn: Boolean) {
        policyAgreed = !withdrawn
    }

    /**
     * Ads need the user's consent, no VIP membership, and no veto from the app's ad config.
     */
    fun canShowAd(): Boolean = policyAgreed && !AppUtils.isVip() && provider.adConfig().canShowAd() != false

    /**
     * Starts the ad module when ads may be shown. No ad network can be had here, so the module
     * starts without one and every ad request reports that no ad was shown.
     */
    fun initEasyAds() {
        if (!canShowAd()) return
        log("no ad network available")
        AdLogger.isAdEnable = true
    }

    fun appFirstRunTimestamp(): Long = getMMKV().decodeLong(KEY_FIRST_RUN)

    private fun log(msg: String) {
        if (logEnabled) Logger.d("MKMP", msg)
    }

    companion object {
        const val ACTION_ON_APP_INFO_UPDATED = "galbedex.lib.ACTION_ON_APP_INFO_UPDATED"
        private const val KEY_FIRST_RUN = "mkmp_first_run_timestamp"

        @JvmField
        val instance = MKMP()

        @JvmStatic
        fun getInstance() = instance

        fun api() = instance.api()
    }
}
