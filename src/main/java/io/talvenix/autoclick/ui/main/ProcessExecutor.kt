/*
 * Runs a saved process from a floating toolbar (floating_execute_tools_view) that is added in the
 * constructor, as ProcessRecorder adds its own. Start performs the process's items in recorded
 * order through AutoClickService, each once the previous one's GestureResult has come back and the
 * pause has passed: clickInterval ms, or with -1 the recorded gap between the two items' times. It
 * does so for loopTimes rounds, or until stopped with -1. Stop halts the run, setting hands the
 * process to ProcessSettingActivity and stores what comes back through onSettingResult, move drags
 * the toolbar and close removes it.
 */
package io.talvenix.autoclick.ui.main

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.graphics.PixelFormat
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import io.talvenix.autoclick.databinding.FloatingExecuteToolsViewBinding
import io.talvenix.autoclick.db.DataSourceManager
import io.talvenix.autoclick.db.entity.Process
import io.talvenix.autoclick.db.entity.ProcessItem
import io.talvenix.autoclick.entity.GestureResult
import io.talvenix.autoclick.service.AutoClickService
import io.talvenix.autoclick.ui.floating.FloatingManager
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import util.DensityUtil

@SuppressLint("ClickableViewAccessibility")
class ProcessExecutor(
    private val context: AppCompatActivity, settingLauncher: ActivityResultLauncher<Intent>, var process: Process
) {
    var closed: Boolean = false
        private set
    private var running: Boolean = false
    private val toolsBinding = FloatingExecuteToolsViewBinding.inflate(LayoutInflater.from(context))
    private val floatingManager: FloatingManager = FloatingManager.getInstance(context)
    private val toolsViewParams = WindowManager.LayoutParams().apply {
        gravity = Gravity.START or Gravity.CENTER
        type =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY else WindowManager.LayoutParams.TYPE_SYSTEM_ALERT
        format = PixelFormat.RGBA_8888
        flags =
            WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE or WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL or WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH or WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN or WindowManager.LayoutParams.FLAG_LAYOUT_INSET_DECOR
        width = WindowManager.LayoutParams.WRAP_CONTENT
        height = WindowManager.LayoutParams.WRAP_CONTENT
        x = DensityUtil.dp2px(10f)
    }
    private var touchStartX = -1f
    private var touchStartY = -1f
    private var items: List<ProcessItem> = emptyList()
    /**
     * The next item to perform and the rounds done; pendingItem is the one whose GestureResult is
     * awaited.
     */
    private var index = 0
    private var loop = 0
    private var pendingItem: ProcessItem? = null
    private val handler = Handler(Looper.getMainLooper())
    private val performNext = Runnable { performNext() }
    private val processDataSource = DataSourceManager.getProcessDataSource(context)

    init {
        floatingManager.addView(toolsBinding.root, toolsViewParams)
        toolsBinding.itemMove.setOnTouchListener { _, event ->
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    touchStartX = event.rawX
                    touchStartY = event.rawY
                }

                MotionEvent.ACTION_MOVE -> {
                    toolsViewParams.x += (event.rawX - touchStartX).toInt()
                    toolsViewParams.y += (event.rawY - touchStartY).toInt()
                    floatingManager.updateView(toolsBinding.root, toolsViewParams)
                    touchStartX = event.rawX
                    touchStartY = event.rawY
                }
            }
            true
        }
        toolsBinding.itemStart.setOnClickListener {
            showRunning(true)
            DensityUtil.vibrate(context)
            context.lifecycleScope.launch {
                items = DataSourceManager.getProcessItemDataSource(context).findByProcessId(process.id)
                index = 0
                loop = 0
                performNext()
            }
        }
        toolsBinding.itemStop.setOnClickListener { stop() }
        toolsBinding.itemSetting.setOnClickListener {
            settingLauncher.launch(Intent(context, ProcessSettingActivity::class.java).apply {
                putExtra("process", process)
            })
            toolsBinding.root.visibility = View.GONE
        }
        toolsBinding.itemClose.setOnClickListener { close() }
        EventBus.getDefault().register(this)
    }

    /**
     * Stop is the only one of start, stop, setting and close shown while the process runs.
     */
    private fun showRunning(running: Boolean) {
        this.running = running
        toolsBinding.itemStop.visibility = if (running) View.VISIBLE else View.GONE
        toolsBinding.itemStart.visibility = if (running) View.GONE else View.VISIBLE
        toolsBinding.itemSetting.visibility = if (running) View.GONE else View.VISIBLE
        toolsBinding.itemClose.visibility = if (running) View.GONE else View.VISIBLE
    }

    private fun performNext() {
        if (!running) {
            return
        }
        if (index >= items.size) {
            index = 0
            loop++
        }
        if (items.isEmpty() || (process.loopTimes != -1 && loop >= process.loopTimes)) {
            stop()
            return
        }
        val item = items[index]
        pendingItem = item
        context.startService(Intent(context, AutoClickService::class.java).apply {
            putExtra("process", process)
            putExtra("process_item", item)
        })
    }

    fun stop() {
        showRunning(false)
        pendingItem = null
        handler.removeCallbacks(performNext)
    }

    fun close() {
        stop()
        closed = true
        floatingManager.removeView(toolsBinding.root)
        EventBus.getDefault().unregister(this)
    }

    /**
     * Whether or not the gesture completed, the run goes on with the next item after the pause.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onGestureResult(gestureResult: GestureResult) {
        val item = pendingItem
        if (closed || !running || item == null || item.id != gestureResult.item.id) {
            return
        }
        pendingItem = null
        index++
        val next = items[index % items.size]
        val pause = if (process.clickInterval > 0) process.clickInterval.toLong() else maxOf(0L, next.time - item.time)
        handler.postDelayed(performNext, pause)
    }

    /**
     * The host must send settingLauncher's result here. On RESULT_OK the returned process replaces
     * this one and is stored; the toolbar is shown again whatever the result code.
     */
    fun onSettingResult(result: ActivityResult) {
        if (closed) {
            return
        }
        if (result.resultCode == Activity.RESULT_OK) {
            result.data?.getParcelableExtra<Process>("process")?.let {
                process = it
                context.lifecycleScope.launch { processDataSource.save(it) }
            }
        }
        toolsBinding.root.visibility = View.VISIBLE
    }
}
