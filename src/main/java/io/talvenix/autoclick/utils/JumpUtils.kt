/*
 * Routes navigation to app screens while blocking duplicate and rapid repeat launches. Every go
 * method ends in one of the start overloads. These look up the last start time for the target
 * class name in a shared map and ignore calls within 600 ms. They also skip the start when
 * ActivityStack already holds that activity. A timestamp is written only after a start actually
 * happens, so skipped calls do not extend the window.
 */
package io.talvenix.autoclick.utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import manager.ActivityStack
import io.talvenix.autoclick.ui.WebViewActivity
import io.talvenix.autoclick.ui.login.LoginActivity
import io.talvenix.autoclick.ui.main.MainActivity
import io.talvenix.autoclick.ui.pay.PayActivity
import io.talvenix.autoclick.ui.settings.HelpActivity
import io.talvenix.autoclick.ui.settings.SettingsActivity
import io.talvenix.autoclick.ui.splash.SplashActivity
import io.talvenix.autoclick.ui.splash.SplashAdActivity
import util.DensityUtil
import java.util.HashMap

object JumpUtils {

    /**
     * Keyed by fully qualified activity class name, valued by System.currentTimeMillis() of the
     * last real start; shared by all overloads, so a start through one throttles the others for
     * the same class.
     */
    private val startActivityTimeMap = HashMap<String, Long>()

    fun goHelp(context: Context) {
        startActivity(context, HelpActivity::class.java)
    }

    fun goLogin(context: Context, reason: Boolean = false) {
        val intent = Intent(context, LoginActivity::class.java).apply {
            // LoginActivity reads this flag to know whether the user was forced out.
            putExtra("forced_to_logout", reason)
        }
        val isInActivity = context is Activity
        if(!isInActivity) {
            ActivityStack.getInstance().getTopActivity()
            DensityUtil.findActivity(context)
        }
        if(!isInActivity) {
            // Starting an activity from a non-Activity context such as the application requires
            // FLAG_ACTIVITY_NEW_TASK.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        }
        startActivity(context, intent)
        // Clears every other screen from the stack so login becomes the only one left.
        ActivityStack.getInstance().finishAllExcept(LoginActivity::class.java.name)
    }

    fun goMain(context: Context) {
        val intent = Intent(context, MainActivity::class.java)
        val isInActivity = context is Activity
        if(!isInActivity) {
            ActivityStack.getInstance().getTopActivity()
            DensityUtil.findActivity(context)
        }
        if(!isInActivity) {
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        }
        startActivity(context, intent)
    }

    fun goPay(context: Context) {
        startActivity(context, PayActivity::class.java)
    }

    fun goSettings(context: Context) {
        startActivity(context, SettingsActivity::class.java)
    }

    fun goSplashAd(context: Context, isShowCustomSplashPageOnly: Boolean = false) {
        // Does nothing while the launch SplashActivity is still in the stack, so the ad screen is
        // never layered over it.
        if (ActivityStack.getInstance().getActivity(SplashActivity::class.java.name) != null) {
            return
        }
        val intent = Intent(context, SplashAdActivity::class.java).apply {
            putExtra("show_custom_splash_only", isShowCustomSplashPageOnly)
        }
        startActivity(context, intent)
    }

    fun goWebView(context: Context, url: String, title: String, canOpenInBrowser: Boolean = false) {
        val intent = Intent(context, WebViewActivity::class.java).apply {
            putExtra("title", title)
            putExtra("url", url)
            // Keys read by WebViewActivity; the flag defaults to false.
            putExtra("can_open_in_browser", canOpenInBrowser)
        }
        startActivity(context, intent)
    }

    /**
     * A missing entry defaults to 0, so the first launch always passes the time check. Example:
     * last start at 1000 and a call at 1400 gives 400 < 600, so it is ignored; a call at 1700
     * gives 700 and proceeds unless an instance is already in the stack.
     */
    fun startActivity(context: Context, clazz: Class<*>) {
        val lastStartTime = startActivityTimeMap[clazz.name] ?: 0L

        if (System.currentTimeMillis() - lastStartTime >= 600L) {
            if (ActivityStack.getInstance().getActivity(clazz.name) != null) {
                return
            }
            // Builds a bare explicit intent with no extras or flags.
            context.startActivity(Intent(context, clazz))
            startActivityTimeMap[clazz.name] = System.currentTimeMillis()
        }
    }

    fun startActivityForResult(activity: Activity, intent: Intent, requestCode: Int) {
        // Intents without an explicit component have no class name to throttle by, so they are
        // dropped with no start and no error.
        val componentName = intent.component?.className ?: return
        val lastStartTime = startActivityTimeMap[componentName] ?: 0L
        if (System.currentTimeMillis() - lastStartTime >= 600L) {
            if (ActivityStack.getInstance().getActivity(componentName) != null) {
                return
            }
            activity.startActivityForResult(intent, requestCode)
            startActivityTimeMap[componentName] = System.currentTimeMillis()
        }
    }

    /**
     * Overload used by the go methods so their extras and flags are kept; same throttle and stack
     * check as above.
     */
    fun startActivity(context: Context, intent: Intent) {
        val componentName = intent.component?.className ?: return
        val lastStartTime = startActivityTimeMap[componentName] ?: 0L
        if (System.currentTimeMillis() - lastStartTime >= 600L) {
            if (ActivityStack.getInstance().getActivity(componentName) != null) {
                return
            }
            context.startActivity(intent)
            startActivityTimeMap[componentName] = System.currentTimeMillis()
        }
    }

}
