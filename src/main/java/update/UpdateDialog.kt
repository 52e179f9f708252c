package update

import android.app.Activity
import androidx.appcompat.app.AlertDialog
import galbedex.lib.helper.AppUpdateHelper
import galbedex.lib.ui.update.AppUpdateCallback
import galbedex.lib.utils.MarketUtil

/**
 * Offers the newer version the helper's update info tells of, with its changelog: updating opens
 * the app's market page and leaves the app; "later" goes on into it.
 */
class UpdateDialog(private val activity: Activity, private val helper: AppUpdateHelper, private val callback: AppUpdateCallback) {

    fun show() {
        showUpdatePrompt(activity, helper.provider.getUpdateInfo()?.newFeature.orEmpty().ifBlank { "新版本已发布，建议更新" }, callback)
    }
}

internal fun showUpdatePrompt(activity: Activity, message: String, callback: AppUpdateCallback) {
    AlertDialog.Builder(activity)
        .setTitle("发现新版本")
        .setMessage(message)
        .setPositiveButton("立即更新") { _, _ ->
            MarketUtil.openMarket(activity)
            callback.callExitApp()
        }
        .setNegativeButton("以后再说") { _, _ -> callback.callNavigate() }
        .setCancelable(false)
        .show()
}
