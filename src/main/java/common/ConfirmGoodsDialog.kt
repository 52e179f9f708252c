/*
 * Asks the user to confirm buying the named goods at the given price before the order is placed.
 */
package common

import android.app.Activity
import androidx.appcompat.app.AlertDialog

class ConfirmGoodsDialog(private val activity: Activity, private val name: String, private val price: String) {
    private var onConfirm: (() -> Unit)? = null

    fun setOnConfirmListener(listener: () -> Unit) {
        onConfirm = listener
    }

    fun show() {
        AlertDialog.Builder(activity)
            .setTitle("确认购买")
            .setMessage("$name，¥$price")
            .setPositiveButton("确定") { _, _ -> onConfirm?.invoke() }
            .setNegativeButton("取消", null)
            .show()
    }
}
