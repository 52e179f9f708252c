/*
 * Shows the permission explanation dialog while permissions are requested and dismisses it when
 * the result arrives, by wrapping the caller's callback.
 */
package app.permission

import androidx.activity.ComponentActivity
import common.PermissionBaseRequester
import common.PermissionHelper

class PermissionRequester(activity: ComponentActivity) : PermissionBaseRequester(activity) {

    val dialog = PermUsageDialog(activity)

    override fun request(list: List<String>) {
        // Skipped when no message was set, so an empty dialog is not shown.
        if (dialog.message.isNotBlank()) {
            dialog.show()
        }
        super.request(list)
    }

    override fun setCallback(callback: PermissionHelper.PermissionCallback?) {
        permissionCallback = PermissionHelper.PermissionCallback { permissions: MutableList<String> ->
            dialog.dismiss()
            callback?.onResult(permissions)
        }
    }

}
