/*
 * Drives AutoClickService directly through onStartCommand, with a process and one item in the
 * intent extras, and inspects what it dispatched through Robolectric's shadow. The test class
 * registers itself on the default EventBus around each test, so each GestureResult the service
 * posts lands in results. Scroll, tap, home and action-0 items are checked for stroke geometry,
 * duration, global action, and the result events that follow the gesture callbacks.
 */
package io.talvenix.autoclick.service

import android.accessibilityservice.AccessibilityService
import android.content.Intent
import android.graphics.RectF
import io.talvenix.autoclick.db.entity.Process
import io.talvenix.autoclick.db.entity.ProcessItem
import io.talvenix.autoclick.entity.GestureResult
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AutoClickServiceTest {
    /**
     * Filled by onGestureResult. JUnit creates a new instance for each test, so the list starts
     * empty in every test.
     */
    private val results = ArrayList<GestureResult>()

    @Subscribe
    fun onGestureResult(result: GestureResult) {
        results += result
    }

    @Before
    fun register() = EventBus.getDefault().register(this)

    @After
    fun unregister() = EventBus.getDefault().unregister(this)

    private fun item(action: Int) = ProcessItem().also { it.action = action; it.x = 100f; it.y = 900f }

    /** Starts the service with one item, as ProcessRecorder and ProcessExecutor do. */
    private fun perform(process: Process, item: ProcessItem): AutoClickService {
        val intent = Intent(RuntimeEnvironment.getApplication(), AutoClickService::class.java)
            .putExtra("process", process).putExtra("process_item", item)
        // startCommand(0, 1) calls onStartCommand with flags 0 and start id 1 after create().
        return Robolectric.buildService(AutoClickService::class.java, intent).create().startCommand(0, 1).get()
    }

    @Test
    fun scrollUpSwipesTheProcessDistanceAndReportsTheGestureResult() {
        val process = Process().also { it.verticalScrollDistance = 500; it.verticalScrollDuration = 300 }
        val service = perform(process, item(ProcessItem.ACTION_SCROLL_UP))

        val dispatch = shadowOf(service).gesturesDispatched.single()
        val stroke = dispatch.description().getStroke(0)
        // computeBounds gives the path's extent. A swipe from y 900 up by the distance 500 yields
        // left = right = 100, top 400 and bottom 900.
        val bounds = RectF().also { stroke.path.computeBounds(it, true) }
        assertEquals(RectF(100f, 400f, 100f, 900f), bounds)
        assertEquals(300L, stroke.duration)

        // Cancelling and then completing the same dispatch checks that each callback posts its own
        // result: completed is false, then true.
        dispatch.callback().onCancelled(dispatch.description())
        assertEquals(listOf(false), results.map { it.completed })
        dispatch.callback().onCompleted(dispatch.description())
        assertEquals(ProcessItem.ACTION_SCROLL_UP, results.last().item.action)
        assertTrue(results.last().completed)
    }

    @Test
    fun tapLandsWithinTheRandomOffsetRadius() {
        val process = Process().also { it.clickRandomOffsetRadius = 20 }
        val service = perform(process, item(ProcessItem.ACTION_CLICK))
        val bounds = RectF().also { shadowOf(service).gesturesDispatched.single().description().getStroke(0).path.computeBounds(it, true) }
        // The distance from the bounds' top-left corner to (100, 900) must not exceed the radius
        // 20.
        assertTrue(bounds.toString(), Math.hypot(bounds.left - 100.0, bounds.top - 900.0) <= 20.0)
    }

    @Test
    fun homeIsAGlobalActionAndActionZeroDispatchesNothing() {
        // Action 0 is expected to produce neither a dispatched gesture nor a result event.
        val service = perform(Process(), item(0))
        assertTrue(shadowOf(service).gesturesDispatched.isEmpty())
        assertTrue(results.isEmpty())

        val home = item(ProcessItem.ACTION_SHOW_DESKTOP)
        // The same service instance is reused with start id 2. Home goes through a global action
        // rather than a dispatched gesture, yet still posts exactly one result.
        service.onStartCommand(Intent().putExtra("process", Process()).putExtra("process_item", home), 0, 2)
        assertEquals(listOf(AccessibilityService.GLOBAL_ACTION_HOME), shadowOf(service).globalActionsPerformed)
        assertEquals(home.action, results.single().item.action)
    }
}
