/*
 * Full-window dialog that explains why a permission is needed. It inflates its own view binding
 * and gives the content layout a rounded 10dp background. It also exposes its text so callers can
 * set it and check whether any text was set.
 */
package app.permission

import android.app.Activity
import android.view.ViewGroup
import cn.wandersnail.widget.dialog.BaseDialog
import common.ShapeBuilder
import galbedex.lib.databinding.BasemodulePermUsageExplanDialogBinding
import util.DensityUtil

class PermUsageDialog(
    activity: Activity,
    private val binding: BasemodulePermUsageExplanDialogBinding = BasemodulePermUsageExplanDialogBinding
        .inflate(activity.layoutInflater)
) : BaseDialog<PermUsageDialog>(activity, binding.root, 0) {

    init {
        setSize(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        val gradient = ShapeBuilder()
            .apply {
                solidColor = -1
                setStrokeColor(-1)
                // The dp value is converted to pixels for this screen, and the same radius is
                // applied to all four corners.
                val radius = DensityUtil.dpToPx(10f)
                topLeftRadius = radius
                topRightRadius = radius
                bottomRightRadius = radius
                bottomLeftRadius = radius
            }.build()
        binding.layoutContent.setBackground(gradient)
    }

    val message: CharSequence
        get() = binding.tvContent.text ?: ""

    fun setMessage(text: String): PermUsageDialog {
        binding.tvContent.text = text
        return this
    }

}
