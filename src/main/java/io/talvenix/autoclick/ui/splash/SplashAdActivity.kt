/*
 * Shows a full-screen splash ad and falls back to a custom splash page when no ad is shown. The
 * custom page fragment is attached first so that any path can start it. An intent extra skips the
 * ad and shows only that page. The ad object comes back through the listener and is kept so it can
 * be released in onDestroy. Home and back key presses are swallowed while the screen is up.
 */
package io.talvenix.autoclick.ui.splash

import ad.core.NoOpAdListener
import adconfig.SplashAdOption
import android.os.Bundle
import android.view.KeyEvent
import io.talvenix.autoclick.MyApplication
import io.talvenix.autoclick.R
import io.talvenix.autoclick.databinding.SplashActivityBinding
import galbedex.lib.helper.AdHelper
import galbedex.lib.ui.BaseSimpleBindingActivity
import galbedex.lib.ui.ad.CustomSplashAdFragment
import galbedex.lib.utils.AppUtils
import org.nordaren.easyads.base.Ad
import util.DensityUtil

class SplashAdActivity : BaseSimpleBindingActivity<SplashActivityBinding>() {

    override fun getLayoutId(): Int =
        R.layout.splash_activity

    private var splashAd: Ad? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding.tvAppName.text = AppUtils.getAppName()
        binding.tvVersion.text = "v" + AppUtils.getVersionName()

        // 预加载自定义开屏页面
        val customSplashFragment = CustomSplashAdFragment()
        // commitNow runs the transaction synchronously, so the fragment is already added when
        // start is called on it below, even on the immediate custom-only path.
        supportFragmentManager.beginTransaction().replace(R.id.customSplashContainer, customSplashFragment).commitNow()

        // 仅显示自定义开屏页后退出
        if (intent.getBooleanExtra("show_custom_splash_only", false)) {
            customSplashFragment.start {
                finish()
            }
            return
        }

        // Element 1 of the returned size is the height, so the ad container is asked for the full
        // screen height in pixels.
        val screenHeightPx = DensityUtil.getScreenSize(this)[1] // 屏幕高度（像素）
        AdHelper.showSplash(this, binding.container, SplashAdOption().apply {
            this.height = screenHeightPx
            timeout = 5000L
            // shown is false when no ad was displayed, including after the 5000 ms timeout, which
            // sends control to the custom page instead.
            this.callback = { shown ->
                if (shown) {
                    // Stores the wall-clock time in milliseconds when an ad was shown.
                    MyApplication.getMMKV().encode("main_splash_ad_showing_millis", System.currentTimeMillis())
                    finish()
                } else {
                    // 广告未展示时显示自定义开屏页面后退出
                    customSplashFragment.start {
                        finish()
                    }
                }
            }
            // Captures the created Ad so onDestroy can release it.
            this.listener = object : NoOpAdListener() {
                override fun onCreate(ad: Ad) {
                    splashAd = ad
                }
            }
        })
    }

    override fun onDestroy() {
        // Null when no ad was created, as on the custom-only path; released before the base class
        // teardown.
        splashAd?.destroy()
        super.onDestroy()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        return when (keyCode) {
            // Returning true marks the key as handled, so the default back handling, which would
            // finish the activity, never runs.
            KeyEvent.KEYCODE_HOME, KeyEvent.KEYCODE_BACK -> true  // 禁用HOME、返回键
            else -> super.onKeyDown(keyCode, event)
        }
    }

    override fun useFullScreenMode(): Boolean {
        return true
    }

}
