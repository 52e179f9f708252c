package galbedex.lib.helper

import adconfig.SplashAdOption
import android.view.ViewGroup
import androidx.activity.ComponentActivity

/**
 * Shows the app's ads. No ad network can be had here, so no ad is ever shown.
 */
object AdHelper {
    /**
     * Reports at once through the option's callback that no splash ad was shown, so the screen
     * goes on to its custom splash page.
     */
    fun showSplash(activity: ComponentActivity, container: ViewGroup, option: SplashAdOption) {
        option.callback?.invoke(false)
    }
}
