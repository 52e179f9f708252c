/*
 * Lets the user pick how to pay among the pay methods offered, and reports the choice. Methods
 * shown IN_MORE come after the others; IMPLICIT_TRIGGER ones are not offered.
 */
package com.github.dormedor.pay

import android.app.Activity
import androidx.appcompat.app.AlertDialog
import galbedex.lib.entity.PayMethodCtrl

class PayMethodDialog(private val activity: Activity, private val payMethods: ArrayList<PayMethodCtrl>) {
    var listener: OnPayMethodSelectedListener? = null

    fun show() {
        val offered = payMethods.filter { it.displayType != "IMPLICIT_TRIGGER" }.sortedBy { it.displayType == "IN_MORE" }
        val names = offered.map {
            (if (it.payMethod == 1) "微信支付" else "支付宝") + if (it.displayType == "RECOMMEND") "（推荐）" else ""
        }
        AlertDialog.Builder(activity)
            .setTitle("选择支付方式")
            .setItems(names.toTypedArray()) { _, which -> listener?.onPayMethodSelected(offered[which].payMethod) }
            .setNegativeButton("取消", null)
            .show()
    }

    interface OnPayMethodSelectedListener {
        fun onPayMethodSelected(payMethod: Int)
    }
}
