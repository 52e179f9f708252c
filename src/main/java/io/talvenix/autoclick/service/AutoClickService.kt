/*
 * The accessibility service that performs a process's steps. ProcessRecorder and ProcessExecutor
 * start it with the extras "process" and "process_item"; it performs the item's action at the
 * item's x,y with the process's settings and posts GestureResult(item, completed) on EventBus when
 * the gesture completes or is cancelled. Action 0 only starts the service and asks for no gesture.
 */
package io.talvenix.autoclick.service

import android.accessibilityservice.AccessibilityService
import android.accessibilityservice.GestureDescription
import android.content.Intent
import android.graphics.Path
import android.view.accessibility.AccessibilityEvent
import io.talvenix.autoclick.db.entity.Process
import io.talvenix.autoclick.db.entity.ProcessItem
import io.talvenix.autoclick.entity.GestureResult
import org.greenrobot.eventbus.EventBus
import kotlin.math.cos
import kotlin.math.max
import kotlin.math.sin
import kotlin.math.sqrt
import kotlin.random.Random

class AutoClickService : AccessibilityService() {

    override fun onAccessibilityEvent(event: AccessibilityEvent?) {}

    override fun onInterrupt() {}

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        val process = intent?.getParcelableExtra<Process>("process")
        val item = intent?.getParcelableExtra<ProcessItem>("process_item")
        if (process != null && item != null) {
            perform(process, item)
        }
        return START_NOT_STICKY
    }

    private fun perform(process: Process, item: ProcessItem) {
        if (item.action == ProcessItem.ACTION_SHOW_DESKTOP) {
            EventBus.getDefault().post(GestureResult(item, performGlobalAction(GLOBAL_ACTION_HOME)))
            return
        }
        val path = Path()
        val duration: Long
        when (item.action) {
            ProcessItem.ACTION_CLICK, ProcessItem.ACTION_LONG_PRESS -> {
                // A point at most clickRandomOffsetRadius away from the item's, evenly spread over the disc
                val angle = Random.nextDouble(2 * Math.PI)
                val r = process.clickRandomOffsetRadius * sqrt(Random.nextDouble())
                path.moveTo(coordinate(item.x + r * cos(angle)), coordinate(item.y + r * sin(angle)))
                duration = if (item.action == ProcessItem.ACTION_CLICK) TAP_DURATION else LONG_PRESS_DURATION
            }
            ProcessItem.ACTION_MOVE -> {
                path.moveTo(item.x, item.y)
                duration = item.duration
            }
            ProcessItem.ACTION_SCROLL_UP, ProcessItem.ACTION_SCROLL_DOWN -> {
                val distance = if (item.action == ProcessItem.ACTION_SCROLL_UP) -process.verticalScrollDistance else process.verticalScrollDistance
                path.moveTo(item.x, item.y)
                path.lineTo(item.x, coordinate(item.y + distance.toDouble()))
                duration = process.verticalScrollDuration.toLong()
            }
            ProcessItem.ACTION_SCROLL_LEFT, ProcessItem.ACTION_SCROLL_RIGHT -> {
                val distance = if (item.action == ProcessItem.ACTION_SCROLL_LEFT) -process.horizontalScrollDistance else process.horizontalScrollDistance
                path.moveTo(item.x, item.y)
                path.lineTo(coordinate(item.x + distance.toDouble()), item.y)
                duration = process.horizontalScrollDuration.toLong()
            }
            else -> return
        }
        val gesture = GestureDescription.Builder()
            .addStroke(GestureDescription.StrokeDescription(path, 0, max(1L, duration)))
            .build()
        val dispatched = dispatchGesture(gesture, object : GestureResultCallback() {
            override fun onCompleted(gestureDescription: GestureDescription?) {
                EventBus.getDefault().post(GestureResult(item, true))
            }

            override fun onCancelled(gestureDescription: GestureDescription?) {
                EventBus.getDefault().post(GestureResult(item, false))
            }
        }, null)
        if (!dispatched) {
            EventBus.getDefault().post(GestureResult(item, false))
        }
    }

    /**
     * Gesture paths may not leave the screen's top or left edge.
     */
    private fun coordinate(value: Double) = max(0.0, value).toFloat()

    companion object {
        private const val TAP_DURATION = 50L
        private const val LONG_PRESS_DURATION = 1000L
    }
}
