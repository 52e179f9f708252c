/*
 * Asks the user for a name. The positive button passes non-empty text to the callback and closes
 * the dialog. Empty text shows a toast and leaves the dialog open. Because the dialog is not
 * cancelable, only the two buttons close it.
 */
package io.talvenix.autoclick.ui.dialog

import android.app.Activity
import android.view.ViewGroup

import cn.wandersnail.widget.dialog.BaseDialog

import io.talvenix.autoclick.databinding.SaveProcessDialogBinding

import util.ToastUtils
import util.DensityUtil

class SaveProcessDialog(
    activity: Activity,
    callback: (name: String) -> Unit,
    binding: SaveProcessDialogBinding = SaveProcessDialogBinding.inflate(activity.layoutInflater)
) : BaseDialog<SaveProcessDialog>(activity, binding.root, 0) {
    init {
        setSize((DensityUtil.getScreenWidth() * 0.8).toInt(), ViewGroup.LayoutParams.WRAP_CONTENT)
        binding.tvPositive.setOnClickListener {
            // Only null or "" is rejected. A name made only of spaces, such as "  ", still reaches
            // the callback.
            if (!binding.etName.text?.toString().isNullOrEmpty()) {
                callback.invoke(binding.etName.text!!.toString())
                dismiss()
            } else {
                ToastUtils.show("名称不能为空")
            }
        }
        binding.tvNegative.setOnClickListener { dismiss() }
        setCancelable(false)
    }
}
