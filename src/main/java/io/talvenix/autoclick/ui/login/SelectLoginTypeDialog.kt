/*
 * Bottom-anchored dialog that offers login choices and reports the pick to onItemClick as an
 * index: 0 and 1 for the two optional items, 2 for tvTest. By default it inflates its own binding
 * and hands binding.root to BaseDialog.
 */
package io.talvenix.autoclick.ui.login

import android.app.Activity
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import cn.wandersnail.widget.dialog.BaseDialog
import io.talvenix.autoclick.R
import io.talvenix.autoclick.databinding.SelectLoginTypeDialogBinding

class SelectLoginTypeDialog(activity: Activity,
                            showQQ: Boolean,
                            showDouYin: Boolean,
                            val onItemClick: (Int) -> Unit,
                            val binding: SelectLoginTypeDialogBinding = SelectLoginTypeDialogBinding.inflate(activity.layoutInflater)) : BaseDialog<SelectLoginTypeDialog>(activity, binding.root, 0) {
    init {
        setSize(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        setAnimation(R.style.DialogAnimFromBottom)
        setGravity(Gravity.BOTTOM)
        binding.tvCancel.setOnClickListener { dismiss() }
        // GONE rather than INVISIBLE, so a hidden item leaves no empty space in the sheet.
        binding.itemQQ.visibility = if (showQQ) View.VISIBLE else View.GONE
        binding.itemQQ.setOnClickListener {
            // Each item dismisses before invoking the callback, so the dialog is already closing
            // when the caller reacts to the index.
            dismiss()
            onItemClick(0)
        }
        binding.itemDouYin.visibility = if (showDouYin) View.VISIBLE else View.GONE
        binding.itemDouYin.setOnClickListener {
            dismiss()
            onItemClick(1)
        }
        binding.tvTest.setOnClickListener {
            dismiss()
            onItemClick(2)
        }
    }
}
