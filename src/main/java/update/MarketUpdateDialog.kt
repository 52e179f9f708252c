package update

import android.app.Activity
import galbedex.lib.entity.AppInfo
import galbedex.lib.ui.update.AppUpdateCallback

/**
 * Offers the newer version on the app market, with its changelog when there is one: updating
 * opens the app's market page and leaves the app; "later" goes on into it.
 */
class MarketUpdateDialog(
    private val activity: Activity,
    verOnMarket: AppInfo.VerOnMarket,
    private val callback: AppUpdateCallback,
    private val changelog: String = ""
) {
    fun show() {
        showUpdatePrompt(activity, changelog.ifBlank { "应用市场已有新版本，建议前往更新" }, callback)
    }
}
