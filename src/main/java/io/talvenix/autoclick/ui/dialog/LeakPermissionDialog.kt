/*
 * Shows one switch each for overlay drawing, accessibility service, notifications and
 * battery-optimization exemption. Tapping a switch opens the matching system screen only when that
 * permission is still missing. updateState reads all four states again and swaps the switch
 * backgrounds. onShow calls it, but nothing here reacts to returning from settings, so the owner
 * has to call updateState again. onShow also caps the scroll area height so a long list still fits
 * on screen.
 */
package io.talvenix.autoclick.ui.dialog

import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.view.View
import android.view.ViewGroup

import androidx.core.app.NotificationManagerCompat

import cn.wandersnail.widget.dialog.BaseDialog

import io.talvenix.autoclick.R
import io.talvenix.autoclick.databinding.LeakPermissionDialogBinding
import io.talvenix.autoclick.utils.Util

import util.BatteryUtils
import util.NotificationUtils
import util.RomUtils
import util.ToastUtils
import util.DensityUtil

/**
 * The binding defaults to one inflated from the activity's inflater. It is kept as a property so
 * updateState and onShow can reach the views.
 */
class LeakPermissionDialog(
    activity: Activity,
    private val binding: LeakPermissionDialogBinding = LeakPermissionDialogBinding.inflate(
        activity.layoutInflater
    )
) : BaseDialog<LeakPermissionDialog>(activity, binding.root, 0) {
    init {
        // The dialog is 90% of the screen width, and its height wraps the content.
        setSize((DensityUtil.getScreenWidth() * 0.9).toInt(), ViewGroup.LayoutParams.WRAP_CONTENT)
        binding.ivAlertWindow.setOnClickListener {
            if (!Settings.canDrawOverlays(activity)) {
                val intent = Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION)
                // The "package:" URI opens the overlay setting for this app directly instead of
                // the full app list.
                intent.data = Uri.parse("package:" + context.packageName)
                activity.startActivity(intent)
            }
        }
        binding.ivAccessibility.setOnClickListener {
            if (!Util.isAccessibilityServiceEnabled(activity)) {
                activity.startActivity(Intent(Settings.ACTION_ACCESSIBILITY_SETTINGS))
            }
        }
        binding.ivNotification.setOnClickListener {
            if (!NotificationManagerCompat.from(activity).areNotificationsEnabled()) {
                NotificationUtils.openNotificationSettings(activity)
            }
        }
        binding.ivBat.setOnClickListener {
            if (!BatteryUtils.isIgnoringBatteryOptimizations(activity)) {
                BatteryUtils.requestIgnoreBatteryOptimizations(activity)
            }
        }
        // The explicit component targets a vendor startup-manager screen. On devices without it,
        // startActivity throws, and a toast asks the user to go there by hand.
        binding.tvGoSettings.setOnClickListener {
            try {
                val intent = Intent()
                intent.component = ComponentName(
                    "com.huawei.systemmanager",
                    "com.huawei.systemmanager.startupmgr.ui.StartupNormalAppListActivity"
                )
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                activity.startActivity(intent)
            } catch (e: Exception) {
                ToastUtils.show("自动跳转失败，请手动前往设置")
            }
        }
    }

    fun updateState() {
        if (Settings.canDrawOverlays(activity)) {
            binding.ivAlertWindow.setBackgroundResource(R.drawable.switch_on)
        } else {
            binding.ivAlertWindow.setBackgroundResource(R.drawable.switch_off)
        }
        if (Util.isAccessibilityServiceEnabled(activity)) {
            binding.ivAccessibility.setBackgroundResource(R.drawable.switch_on)
        } else {
            binding.ivAccessibility.setBackgroundResource(R.drawable.switch_off)
        }
        if (NotificationManagerCompat.from(activity).areNotificationsEnabled()) {
            binding.ivNotification.setBackgroundResource(R.drawable.switch_on)
        } else {
            binding.ivNotification.setBackgroundResource(R.drawable.switch_off)
        }
        if (BatteryUtils.isIgnoringBatteryOptimizations(activity)) {
            binding.ivBat.setBackgroundResource(R.drawable.switch_on)
        } else {
            binding.ivBat.setBackgroundResource(R.drawable.switch_off)
        }
        // This only ever shows the button. On other ROMs it keeps whatever visibility the layout
        // gives it.
        if (RomUtils.isHuawei() || RomUtils.isHonor()) {
            binding.tvGoSettings.visibility = View.VISIBLE
        }
    }

    override fun onShow() {
        updateState()
        // measure(0, 0) uses UNSPECIFIED for both sides, which gives the content's natural height.
        binding.layoutRoot.measure(0, 0)
        val contentHeight = binding.layoutRoot.measuredHeight
        // For example, with a 2000 px screen and dp2px(100) = 300, content of 1600 gives 1900 >
        // 1800, so the height is capped at 1800. Content of 1200 gives 1500, so the height becomes
        // MATCH_PARENT.
        val realHeight = if (contentHeight + DensityUtil.dp2px(100f) > DensityUtil.getScreenHeight() * 0.9) {
            (DensityUtil.getScreenHeight() * 0.9).toInt()
        } else {
            ViewGroup.LayoutParams.MATCH_PARENT
        }
        binding.scrollView.layoutParams.height = realHeight
    }
}
