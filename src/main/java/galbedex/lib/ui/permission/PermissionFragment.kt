/*
 * The permission part of a privacy settings screen: a row for each permission it is given, with
 * whether it is granted, and a row that opens the app's page in the system settings, where the
 * user manages them. The view is built in code.
 */
package galbedex.lib.ui.permission

import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

class PermissionFragment : Fragment() {
    @StringRes
    private var titleRes = 0
    private var permissions: List<String> = emptyList()

    /**
     * @param titleRes a text shown above the rows; 0 shows none
     * @param permissions the permissions to list
     */
    fun setData(@StringRes titleRes: Int, permissions: List<String>) {
        this.titleRes = titleRes
        this.permissions = permissions
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        val layout = LinearLayout(context)
        layout.orientation = LinearLayout.VERTICAL
        if (titleRes != 0) {
            layout.addView(row(getString(titleRes), null))
        }
        val pm = context.packageManager
        permissions.forEach {
            val label = try {
                pm.getPermissionInfo(it, 0).loadLabel(pm)
            } catch (e: PackageManager.NameNotFoundException) {
                it
            }
            val granted = ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED
            layout.addView(row(label, if (granted) "已开启" else "未开启"))
        }
        layout.addView(row("系统权限设置", "去设置"))
        return layout
    }

    private fun row(label: CharSequence, state: String?): View {
        val context = requireContext()
        val padding = (16 * resources.displayMetrics.density).toInt()
        val row = LinearLayout(context)
        row.setPadding(padding, padding, padding, padding)
        row.addView(TextView(context).apply { text = label; textSize = 15f },
            LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))
        if (state != null) {
            row.addView(TextView(context).apply { text = state; textSize = 13f; gravity = Gravity.END })
            row.setOnClickListener {
                startActivity(Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                    Uri.fromParts("package", context.packageName, null)))
            }
        }
        return row
    }
}
