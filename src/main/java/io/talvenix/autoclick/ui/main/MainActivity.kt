/*
 * The main screen: the saved processes behind an add tile. The add tile starts a ProcessRecorder
 * and a tap on a process runs it through a ProcessExecutor, both only with the overlay permission
 * and the accessibility service on (else LeakPermissionDialog shows what is missing); the settings
 * launcher's result goes to whichever of them is open. Unread notifications are shown one after
 * another and marked read. The event "io.talvenix.autoclick.ACTION_ON_FINISH_MAIN_ACTIVITY"
 * finishes the screen.
 */
package io.talvenix.autoclick.ui.main

import android.os.Bundle
import android.provider.Settings
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.GridLayoutManager
import io.talvenix.autoclick.R
import io.talvenix.autoclick.databinding.MainActivityBinding
import io.talvenix.autoclick.db.entity.Process
import io.talvenix.autoclick.ui.dialog.LeakPermissionDialog
import io.talvenix.autoclick.ui.dialog.MyAlertDialog
import io.talvenix.autoclick.utils.JumpUtils
import io.talvenix.autoclick.utils.Util
import galbedex.lib.entity.MyNotification
import galbedex.lib.ui.BaseBindingActivity
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Keeps one recorder and one executor reference. Starting either one first closes whatever
 * floating window of both is still open, and destroying the screen closes them too. The permission
 * state is rechecked on resume and before each start and written into the view model's
 * leakPermission. When something is missing, a dialog is created once and then reused. Processes
 * and unread notifications arrive through view-model LiveData observed in onCreate.
 */
class MainActivity : BaseBindingActivity<MainViewModel, MainActivityBinding>() {
    private val adapter = ProcessRecyclerAdapter()
    private var recorder: ProcessRecorder? = null
    private var executor: ProcessExecutor? = null
    private var leakPermissionDialog: LeakPermissionDialog? = null
    /**
     * The launcher is created as a field initializer because registerForActivityResult must be
     * called before the activity is started. The result is offered to both the recorder and the
     * executor, and ProcessExecutor ignores it once closed.
     */
    private val settingLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        recorder?.onSettingResult(it)
        executor?.onSettingResult(it)
    }

    override fun getLayoutId() = R.layout.main_activity

    override fun getViewModelClass() = MainViewModel::class.java

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.viewModel = viewModel
        binding.recyclerView.layoutManager = GridLayoutManager(this, 2)
        binding.recyclerView.adapter = adapter
        adapter.listener = object : ProcessRecyclerAdapter.ClickListener {
            override fun onAddClick() {
                if (permissionsGranted()) {
                    // Closing both first means a new floating toolbar never stacks on one that is
                    // still open. The field then points to the new instance.
                    closeFloatingWindows()
                    recorder = ProcessRecorder(this@MainActivity, settingLauncher)
                }
            }

            override fun onItemClick(item: Process, position: Int) {
                if (permissionsGranted()) {
                    closeFloatingWindows()
                    executor = ProcessExecutor(this@MainActivity, settingLauncher, item)
                }
            }

            override fun onDeleteClick(item: Process, position: Int) {
                viewModel.delete(item)
            }
        }
        viewModel.processes.observe(this) { adapter.update(it) }
        viewModel.unreadNotifications.observe(this) { showNotifications(it) }
        binding.ivSettings.setOnClickListener { JumpUtils.goSettings(this) }
        binding.ivHelp.setOnClickListener { JumpUtils.goHelp(this) }
        // The link only reruns the check, which shows the permission dialog while something is
        // still missing.
        binding.tvGoOpen.setOnClickListener { permissionsGranted() }
        EventBus.getDefault().register(this)
    }

    override fun onResume() {
        super.onResume()
        // The user may grant or revoke either permission in system settings while away, so the
        // check is repeated on every resume. A dialog that is already open is refreshed to match.
        viewModel.leakPermission.value = !Settings.canDrawOverlays(this) || !Util.isAccessibilityServiceEnabled(this)
        leakPermissionDialog?.updateState()
    }

    /**
     * Shows LeakPermissionDialog when the overlay permission or the accessibility service is off.
     */
    private fun permissionsGranted(): Boolean {
        // Both must hold. For example, overlay allowed but the service off gives false, sets
        // leakPermission to true and shows the dialog.
        val granted = Settings.canDrawOverlays(this) && Util.isAccessibilityServiceEnabled(this)
        viewModel.leakPermission.value = !granted
        if (!granted) {
            (leakPermissionDialog ?: LeakPermissionDialog(this).also { leakPermissionDialog = it }).show()
        }
        return granted
    }

    private fun closeFloatingWindows() {
        recorder?.takeIf { !it.closed }?.close()
        executor?.takeIf { !it.closed }?.close()
    }

    private fun showNotifications(notifications: List<MyNotification>) {
        // Notifications are shown one dialog at a time. The first is marked read as soon as it is
        // shown, and confirming recurses on the rest. An empty list ends the chain, and a
        // notification with a null id is shown but not marked.
        val notification = notifications.firstOrNull() ?: return
        notification.id?.let { viewModel.markNotificationRead(it) }
        MyAlertDialog(this).setTitle(notification.title).setMessage(notification.content)
            .setPositiveButton("知道了") { showNotifications(notifications.drop(1)) }.show()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(action: String) {
        // Every String posted on EventBus reaches this subscriber, and only this exact value
        // finishes the screen.
        if (action == "io.talvenix.autoclick.ACTION_ON_FINISH_MAIN_ACTIVITY") {
            finish()
        }
    }

    override fun onDestroy() {
        // This pairs with the register in onCreate, since EventBus keeps each subscriber until it
        // is unregistered. The floating windows live outside this activity's window, so they are
        // closed here.
        EventBus.getDefault().unregister(this)
        closeFloatingWindows()
        super.onDestroy()
    }
}
