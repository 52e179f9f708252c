/*
 * Drives the splash screen. Startup waits on policy consent, network time, network availability
 * and SDK init, then runs a splash ad and an auto-login in parallel before opening the login or
 * main screen. App info arrives either at creation or through an EventBus string event, and
 * onAppInfoLoaded acts on it only once: it waits on a background thread, then decides on the UI
 * thread. Two executor tasks, one for the ad and one for login, each set a flag and call
 * checkAndNavigate, which goes on only once both flags are set. Before navigating, a market or
 * in-app update dialog may step in and later hand control back through navigate or finish.
 */
package io.talvenix.autoclick.ui.splash

import adconfig.SplashAdOption
import ad.core.AdLogger
import ad.core.NoOpAdListener
import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import android.view.KeyEvent
import androidx.appcompat.app.AlertDialog
import io.talvenix.autoclick.MyApplication
import io.talvenix.autoclick.R
import io.talvenix.autoclick.databinding.SplashActivityBinding
import io.talvenix.autoclick.utils.JumpUtils
import io.talvenix.autoclick.utils.Util
import kotlin.math.abs
import login.LoginHelper
import galbedex.lib.MKMP
import galbedex.lib.entity.AppInfo
import galbedex.lib.entity.InitResult
import galbedex.lib.entity.UpdateInfo
import galbedex.lib.helper.AdHelper
import galbedex.lib.helper.AppUpdateHelper
import galbedex.lib.iter.UpdateInfoProvider
import galbedex.lib.ui.BaseSimpleBindingActivity
import galbedex.lib.ui.ad.CustomSplashAdFragment
import galbedex.lib.ui.update.AppUpdateCallback
import galbedex.lib.utils.AppUtils
import galbedex.lib.utils.MarketUtil
import org.nordaren.easyads.base.Ad
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import update.MarketUpdateDialog
import update.UpdateDialog
import update.UpdatePromptChecker
import util.DensityUtil
import util.ThreadUtils

class SplashActivity : BaseSimpleBindingActivity<SplashActivityBinding>() {

    /**
     * 是否已显示广告
     */
    private var adShown: Boolean = false

    /**
     * 是否登录完成
     */
    private var loginOver: Boolean = false

    /**
     * 是否已获取到AppInfo
     */
    private var infoGot: Boolean = false

    /**
     * 是否需要登录
     */
    private var needLogin: Boolean = false

    /**
     * Holds the object given to the ad listener's onCreate so that onDestroy can destroy it; stays
     * null when no splash ad is requested.
     */
    internal var splashAd: Ad? = null

    /**
     * 系统时间是否准确
     */
    private var isSystemTimeAccurate: Boolean? = null

    /**
     * Created lazily, so users who already agreed to the policy never build it.
     */
    private val dialog: PolicyDialog by lazy { PolicyDialog(this) }

    /**
     * Replaced into its container with commitNow in onCreate, so it is attached before the ad
     * callback may call start on it.
     */
    private lateinit var customSplashFragment: CustomSplashAdFragment

    /**
     * Set before the first update check or navigation, so the second of the ad and login callbacks
     * cannot start another dialog or jump.
     */
    private var jumping: Boolean = false

    /**
     * Its provider is also read directly in checkAndNavigate to compare the changelog's version
     * code with the market version.
     */
    private var helper: AppUpdateHelper? = null

    override fun getLayoutId(): Int {
        return R.layout.splash_activity
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.tvAppName.text = AppUtils.getAppName()
        binding.tvVersion.text = "v${AppUtils.getVersionName()}"
        MyApplication.instance.enterSplashAdShown = false
        customSplashFragment = CustomSplashAdFragment()
        supportFragmentManager.beginTransaction().replace(R.id.customSplashContainer, customSplashFragment).commitNow()
        // Without consent, only the dialog listener is set here; the dialog is shown later by
        // onAppInfoLoaded, and network time is never fetched, so isSystemTimeAccurate stays null.
        if (!MyApplication.instance.agreePolicy) {
            dialog.listener = {
                if (it) {
                    MyApplication.instance.onPolicyAgree()
                    showAdAndAutoLogin()
                } else {
                    finish()
                }
            }
            dialog.setCancelable(false)
        } else {
            AppUtils.getNetworkTime {
                // The clock counts as accurate within 180000 ms (3 minutes) of network time; a gap
                // of 200000 ms gives false and leads to the date-settings prompt.
                isSystemTimeAccurate = abs(it - System.currentTimeMillis()) < 3 * 60 * 1000
            }
        }

        // EventBus rejects a second registration of the same subscriber, so this check avoids an
        // exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }

        helper = AppUpdateHelper(this, object : UpdateInfoProvider {
            override fun getUpdateInfo(): UpdateInfo? {
                // Prefers latestPgyerVerInfo and falls back to latestVerInfo when it is null.
                return AppUtils.getAppInfo()?.latestPgyerVerInfo ?: AppUtils.getAppInfo()?.latestVerInfo
            }
        })

        // If app info is already cached, it is handled now; otherwise onEvent handles it when the
        // update event arrives.
        AppUtils.getAppInfo()?.let {
            onAppInfoLoaded(it)
        }
    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        splashAd?.destroy()
        super.onDestroy()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(action: String) {
        if (action == "galbedex.lib.ACTION_ON_APP_INFO_UPDATED") {
            onAppInfoLoaded(AppUtils.getAppInfo())
        }
    }

    /**
     * 显示广告并自动登录
     */
    private fun showAdAndAutoLogin() {
        var configLoaded = false
        // The callback sets configLoaded, so both tasks below block until config loading reports
        // back or the 5 second wait ends.
        Util.getAppConfig { configLoaded = true }
        MyApplication.instance.executor.execute {
            // 等待配置或超时降级
            wait({ !configLoaded })
            if (MKMP.getInstance().canShowAd()) {
                // 等待广告SDK就绪，期间持续尝试初始化
                wait({ !AdLogger.isAdEnable }, { MKMP.getInstance().initEasyAds() })
                // A user who already holds a login token always gets the ad; without a token, the
                // config flag decides, and a missing config counts as false.
                val disableSplashFirstTime = if (!AppUtils.getLoginRespData()?.tokenInfo?.token.isNullOrEmpty()) false else AppUtils.getAppConfig()?.adCtrl?.disableSplashFirstTime == true
                if (disableSplashFirstTime) {
                    // 禁止冷启动首次显示广告
                    adShown = true
                    checkAndNavigate()
                } else {
                    runOnUiThread {
                        val option = SplashAdOption()
                        // Index 1 of the screen size is used as the ad height, so the ad fills the
                        // full screen height.
                        option.height = DensityUtil.getScreenSize(this)[1]
                        option.showSkip = false
                        option.showCountdown = false
                        option.timeout = 5000L
                        // true means the SDK ad was shown and its start time is stored in MMKV;
                        // false falls back to the custom fragment, whose completion marks the ad
                        // step done.
                        option.callback = {
                            if (it) {
                                MyApplication.instance.enterSplashAdShown = true
                                MyApplication.getMMKV().encode("main_splash_ad_showing_millis", System.currentTimeMillis())
                                adShown = true
                                checkAndNavigate()
                            } else {
                                customSplashFragment.start {
                                    adShown = true
                                    checkAndNavigate()
                                }
                            }
                        }
                        option.listener = object : NoOpAdListener() {
                            override fun onCreate(ad: Ad) {
                                splashAd = ad
                            }
                        }
                        AdHelper.showSplash(this, binding.container, option)
                    }
                }
            } else {
                adShown = true
                checkAndNavigate()
            }
        }

        MyApplication.instance.executor.execute {
            // 等待配置或超时降级
            wait({ !configLoaded })
            LoginHelper.autoLogin {
                loginOver = true
                needLogin = !it
                checkAndNavigate()
            }
        }
    }

    private fun checkAndNavigate() {
        runOnUiThread {
            // Both the ad path and the login path call this, so the order in which they finish
            // does not matter.
            if (adShown && loginOver && !jumping) {
                jumping = true
                val callback = object : AppUpdateCallback {
                    override fun callNavigate() {
                        navigate()
                    }

                    override fun callExitApp() {
                        finish()
                    }
                }
                if (MarketUtil.isBrandChannelMatched(this) && AppUtils.hasNewVersionOnMarket() && AppUtils.getAppInfo()?.verOnMarket?.prompt == true) {
                    val verOnMarket = AppUtils.getAppInfo()!!.verOnMarket!!
                    val updateInfo = helper?.provider?.getUpdateInfo()
                    val changelog = updateInfo?.newFeature ?: ""
                    // The changelog is passed only when it belongs to the same version as the
                    // market release, is not blank and is not the generic placeholder text.
                    val shouldApplyChangelog = updateInfo != null && (updateInfo.versionCode == verOnMarket.version) && (!changelog.isBlank()) && (changelog != "修复已知问题")
                    if (shouldApplyChangelog) {
                        MarketUpdateDialog(this, verOnMarket, callback, changelog).show()
                    } else {
                        MarketUpdateDialog(this, verOnMarket, callback).show()
                    }
                } else {
                    val updateInfo = helper?.provider?.getUpdateInfo()
                    // The in-app dialog needs a non-null update info, a newer version from the
                    // helper and approval from UpdatePromptChecker for that version code;
                    // otherwise navigation goes straight on.
                    if (updateInfo != null && helper!!.hasNew() && UpdatePromptChecker.shouldPrompt(updateInfo.versionCode!!)) {
                        UpdateDialog(this, helper!!, callback).show()
                    } else {
                        navigate()
                    }
                }
            }
        }
    }

    /**
     * 进行实际跳转
     */
    internal fun navigate() {
        // needLogin is the negated result of autoLogin, so a failed auto-login sends the user to
        // the login screen.
        if (needLogin) {
            JumpUtils.goLogin(this)
        } else {
            JumpUtils.goMain(this)
        }
        finish()
    }

    /**
     * AppInfo加载完成后调用
     */
    private fun onAppInfoLoaded(appInfo: AppInfo?) {
        // Both onCreate and onEvent can reach this, so the flag limits it to one run.
        if (infoGot) return
        infoGot = true

        MyApplication.instance.executor.execute {
            // Only the consent path fetches network time, so only then is there a value worth
            // waiting for.
            if (MyApplication.instance.agreePolicy) {
                wait({ isSystemTimeAccurate == null })
            }
            wait({ MyApplication.instance.mkmpInitResult == null })
            runOnUiThread {
                // Checks run in priority order: clock, then network or missing info, then SDK init
                // result, then consent.
                if (isSystemTimeAccurate == false) {
                    showInitFailPrompt("系统时间异常，请同步系统时间，确保时间准确", Settings.ACTION_DATE_SETTINGS)
                } else if (!ThreadUtils.isNetworkAvailable(this) || appInfo == null) {
                    showInitFailPrompt("网络异常，请检查网络设置", Settings.ACTION_SETTINGS)
                } else if (MyApplication.instance.mkmpInitResult != InitResult.SUCCESS) {
                    showInitFailPrompt("初始化失败，请稍后重试", "")
                } else if (MyApplication.instance.agreePolicy) {
                    showAdAndAutoLogin()
                } else {
                    dialog.setContent(appInfo.policyDialogContent ?: "")
                    dialog.show()
                }
            }
        }
    }

    /**
     * 显示初始化失败提示对话框
     * @param message 提示信息
     * @param action 跳转的设置动作，空字符串表示不需要跳转
     */
    private fun showInitFailPrompt(message: String, action: String) {
        AlertDialog.Builder(this).setTitle("初始化失败").setMessage(message).setPositiveButton("确定") { _, _ ->
            try {
                // Failures in starting the settings screen are ignored, and the activity finishes
                // either way.
                if (action.isNotBlank()) {
                    JumpUtils.startActivity(this, Intent(action))
                }
            } catch (ignored: Exception) {
            }
            finish()
        }.setCancelable(false).show()
    }

    /**
     * Polls every 100 ms while check is true, for at most 5000 ms, and calls tick after each
     * sleep; if check never clears, about 50 rounds pass and it returns anyway.
     */
    private fun wait(check: () -> Boolean, tick: Runnable? = null) {
        val start = System.currentTimeMillis()
        val timeout = 5000
        while (check() && System.currentTimeMillis() - start < timeout) {
            runCatching { Thread.sleep(100) }
            tick?.run()
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // Home and back are consumed, so the user cannot leave the splash with these keys.
        return if (keyCode == KeyEvent.KEYCODE_HOME || keyCode == KeyEvent.KEYCODE_BACK) {
            true
        } else {
            super.onKeyDown(keyCode, event)
        }
    }

    override fun useFullScreenMode() = true

}
