/*
 * Launches SplashActivity under Robolectric and follows each start path to the screen it opens.
 * appStarted clears remembered screens and waits for the app's init result; launch builds a
 * resumed splash, and agreeToPolicy waits for the first showing dialog and taps its positive
 * button. runUntil alternates short real sleeps with 100 ms steps of the main looper's clock, so
 * that both background answers and the splash countdown can progress, and it fails after 10 s of
 * wall time. startedActivity uses it to wait for the intent the splash starts next.
 */
package io.talvenix.autoclick.ui.splash

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import galbedex.lib.awaitMain
import galbedex.lib.forgetScreens
import galbedex.lib.entity.UpdateInfo
import galbedex.lib.utils.AppUtils
import io.talvenix.autoclick.MyApplication
import io.talvenix.autoclick.R
import io.talvenix.autoclick.ui.login.LoginActivity
import io.talvenix.autoclick.ui.login.PhoneLoginViewModel
import io.talvenix.autoclick.ui.main.MainActivity
import galbedex.lib.MKMP
import galbedex.lib.net.callback.RespCallback
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/** The start as a user meets it: policy consent, checks, splash page, update prompt, auto-login. */
@RunWith(RobolectricTestRunner::class)
class SplashTest {

    @Before
    fun appStarted() {
        forgetScreens()
        awaitMain { MyApplication.instance.mkmpInitResult != null }
    }

    private fun launch(): Activity = Robolectric.buildActivity(SplashActivity::class.java).setup().get()

    /**
     * Only dialogs still showing count, so a dismissed consent dialog is not taken for the next
     * one.
     */
    private fun shownDialog(): Dialog? = ShadowDialog.getShownDialogs().lastOrNull { it.isShowing }

    /** Lets the main looper's clock run (the splash page counts down) until [done]. */
    private fun runUntil(done: () -> Boolean) {
        // The deadline is wall-clock time, because looper time advances only as fast as the loop
        // drives it.
        val deadline = System.currentTimeMillis() + 10_000
        while (!done()) {
            check(System.currentTimeMillis() < deadline) { "not reached in time" }
            // The real sleep lets other threads post their results before the looper runs.
            Thread.sleep(10)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        }
    }

    private fun startedActivity(splash: Activity): Intent {
        var next: Intent? = null
        runUntil {
            // Kept in next because nextStartedActivity consumes the intent, so a second read would
            // return null.
            next = shadowOf(splash).nextStartedActivity
            next != null
        }
        return next!!
    }

    private fun agreeToPolicy(splash: Activity) {
        awaitMain { shownDialog() != null }
        shownDialog()!!.requireViewById<TextView>(R.id.tvPositive).performClick()
    }

    @Test
    fun firstLaunchAsksForConsentThenOpensLoginWithoutASession() {
        val splash = launch()
        agreeToPolicy(splash)

        // The consent is stored as policy_shown in the MMKV instance that MyApplication gives.
        assertTrue(MyApplication.getMMKV().decodeBool("policy_shown"))
        assertEquals(LoginActivity::class.java.name, startedActivity(splash).component!!.className)
    }

    @Test
    fun refusingThePolicyClosesTheApp() {
        val splash = launch()
        awaitMain { shownDialog() != null }
        shownDialog()!!.requireViewById<TextView>(R.id.tvNegative).performClick()

        assertTrue(splash.isFinishing)
    }

    @Test
    fun aStoredSessionOpensTheMainScreen() {
        var registered = false
        MKMP.instance.api().register("13900139000", "secret-9", RespCallback { _, _, _ -> registered = true })
        awaitMain { registered }
        // Logs in through the login screen's view model; logging turning false marks the end of
        // the attempt, after which the splash is expected to find the stored session.
        val login = PhoneLoginViewModel()
        login.phone.value = "13900139000"
        login.password.value = "secret-9"
        login.login()
        awaitMain { login.logging.value == false }

        val splash = launch()
        agreeToPolicy(splash)

        assertEquals(MainActivity::class.java.name, startedActivity(splash).component!!.className)
    }

    @Test
    fun aNewerVersionIsOfferedAndLaterGoesOn() {
        val info = AppUtils.getAppInfo()!!
        // Saves version 2 as the latest version; the test expects it to count as newer than the
        // app's own, with newFeature shown as the prompt message.
        info.latestVerInfo = UpdateInfo().apply { versionCode = 2; newFeature = "更快的点击" }
        AppUtils.saveAppInfo(info)

        val splash = launch()
        agreeToPolicy(splash)
        // Waits specifically for an AlertDialog, since the consent dialog read through tvPositive
        // is a different dialog.
        awaitMain { shownDialog() is AlertDialog }
        val update = shownDialog() as AlertDialog
        assertEquals("更快的点击", update.findViewById<TextView>(android.R.id.message)!!.text.toString())
        // The negative button puts the update off, and the start then goes on to login.
        update.getButton(AlertDialog.BUTTON_NEGATIVE).performClick()

        assertEquals(LoginActivity::class.java.name, startedActivity(splash).component!!.className)
    }

    @Test
    fun splashAdScreenShowsTheCustomPageAndCloses() {
        val splashAd = Robolectric.buildActivity(SplashAdActivity::class.java).setup().get()
        // Collects visible TextView texts depth first; isShown also checks ancestors, so a hidden
        // parent hides its whole subtree.
        fun shownTexts(view: View): List<String> = when {
            !view.isShown -> emptyList()
            view is TextView -> listOf(view.text.toString())
            view is ViewGroup -> (0 until view.childCount).flatMap { shownTexts(view.getChildAt(it)) }
            else -> emptyList()
        }
        assertTrue(shownTexts(splashAd.window.decorView).any { it.startsWith("跳过") })
        // The countdown runs on the looper clock, so runUntil keeps advancing it until the screen
        // closes itself.
        runUntil { splashAd.isFinishing }
    }
}
