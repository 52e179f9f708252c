/*
 * Shows a non-cancelable dialog at 90% of screen width that asks for a refund reason and a contact
 * number. Cancel only dismisses it. Confirm passes both values to the callback, and only when
 * neither is empty.
 */
package ui.dialog

import android.app.Activity
import android.view.WindowManager

import cn.wandersnail.widget.dialog.BaseDialog

import galbedex.lib.databinding.BasemoduleInputRefundReasonDialogBinding

import util.DensityUtil
import util.ToastUtils

class RefundReasonDialog(
    activity: Activity,
    callback:(contactWay: String, reason: String) -> Unit,
    val binding: BasemoduleInputRefundReasonDialogBinding = BasemoduleInputRefundReasonDialogBinding.inflate(activity.layoutInflater)
) : BaseDialog<RefundReasonDialog?>(activity, binding.root, 0) {
    init {
        setCancelable(false)
        setSize((DensityUtil.getScreenWidth() * 0.9).toInt(), WindowManager.LayoutParams.WRAP_CONTENT)

        binding.btnCancel.setOnClickListener {
            dismiss()
        }
        binding.btnConfirm.setOnClickListener {
            // The reason is checked before the contact, so a fully empty form reports only the
            // missing reason.
            val reason = binding.etReason.text?.toString().orEmpty()
            if (reason.isEmpty()) {
                ToastUtils.show("申请理由不能为空")
                return@setOnClickListener
            }
            val contactWay = binding.etContact.text?.toString().orEmpty()
            if (contactWay.isEmpty()) {
                ToastUtils.show("联系电话不能为空")
                return@setOnClickListener
            }
            // The dialog closes before the callback runs, and the callback gets the contact first,
            // then the reason.
            dismiss()
            callback.invoke(contactWay, reason)
        }
    }
}
