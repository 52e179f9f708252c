/*
 * Runs the main screen, the floating toolbars and AutoClickService together, end to end. Before
 * each test the process store is reset, the overlay permission and the accessibility setting are
 * granted, one service instance is built, and a user is registered and logged in. host moves every
 * queued service intent into that one service, then completes each gesture not yet completed,
 * tracking progress in completed; tests call it after each step that may start the service.
 * Overlay views are found through the window manager shadow, list tiles by laying out the
 * RecyclerView, and saved writes process p1 with its items straight to the data sources.
 */
package io.talvenix.autoclick.ui.main

import io.talvenix.autoclick.MyApplication
import android.app.Activity
import android.content.ComponentName
import android.os.Looper
import android.provider.Settings
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import android.widget.EditText
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import galbedex.lib.MKMP
import galbedex.lib.awaitMain
import galbedex.lib.resetProcessStore
import galbedex.lib.entity.LoginResp
import galbedex.lib.net.callback.RespCallback
import galbedex.lib.net.callback.RespDataCallback
import galbedex.lib.utils.AppUtils
import io.talvenix.autoclick.R
import io.talvenix.autoclick.db.DataSourceManager
import io.talvenix.autoclick.db.entity.Process
import io.talvenix.autoclick.db.entity.ProcessItem
import io.talvenix.autoclick.service.AutoClickService
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowWindowManagerImpl
import org.robolectric.shadows.ShadowSettings
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/**
 * The auto-clicker as a user drives it. The test plays the host: it grants the overlay permission
 * and turns the accessibility service on, hands every started service intent to AutoClickService
 * and completes each gesture the service dispatches.
 */
@RunWith(RobolectricTestRunner::class)
class AutoClickerTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * Built once in setup without an intent. host calls its onStartCommand directly, so every item
     * reaches this one instance.
     */
    private lateinit var service: AutoClickService
    /**
     * Index of the first gesture in gesturesDispatched not yet completed, so each gesture is
     * completed only once across host calls.
     */
    private var completed = 0
    /** The action of every item the app sent to the service, in order. */
    private val performed = ArrayList<Int>()

    @Before
    fun grantAndLogIn() {
        resetProcessStore()
        awaitMain { MyApplication.instance.mkmpInitResult != null }
        ShadowSettings.setCanDrawOverlays(true)
        // Writes the flattened AutoClickService component name into
        // ENABLED_ACCESSIBILITY_SERVICES, as the system does when the user enables the service.
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES,
            ComponentName(app, AutoClickService::class.java).flattenToString())
        service = Robolectric.buildService(AutoClickService::class.java).create().get()
        var loggedIn = false
        // Login runs inside the register callback, so it starts only after registration has
        // answered; loggedIn then ends the wait.
        MKMP.instance.api().register("13800138000", "secret-1", RespCallback { _, _, _ ->
            MKMP.instance.api().loginByPassword("13800138000", "secret-1", RespDataCallback<LoginResp> { _, _, _, _ -> loggedIn = true })
        })
        awaitMain { loggedIn }
        assertNotNull(AppUtils.getUserId())
    }

    private fun idle(millis: Long = 0) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))

    /** The host: starts the service for every intent sent to it, then completes each new gesture. */
    private fun host() {
        while (true) {
            // nextStartedService removes the intent from the queue, so the loop ends once every
            // started intent has been handled.
            val intent = shadowOf(app).nextStartedService ?: break
            // The !! fails the test if an intent carries no process_item.
            performed += intent.getParcelableExtra<ProcessItem>("process_item")!!.action
            service.onStartCommand(intent, 0, 1)
        }
        val gestures = shadowOf(service).gesturesDispatched
        // Intents started by these completions are handled only by the next host call, because the
        // intent loop above has already finished.
        while (completed < gestures.size) {
            val gesture = gestures[completed++]
            gesture.callback().onCompleted(gesture.description())
        }
    }

    /** The views added over other apps, such as the toolbars. */
    private fun overlay(id: Int): View = idle().let { _ -> Shadow.extract<ShadowWindowManagerImpl>(app.getSystemService(WindowManager::class.java)).views
        .firstNotNullOf { it.findViewById<View>(id)?.takeIf { v -> v.isShown } } }

    /**
     * Clicks a toolbar view, which must accept the click, idles for the given milliseconds, then
     * lets host deliver whatever the click started.
     */
    private fun tap(id: Int, wait: Long = 0) {
        assertTrue(overlay(id).performClick())
        idle(wait)
        host()
    }

    private fun mainScreen(): Pair<Activity, RecyclerView> {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.recyclerView)!!
        return activity to list
    }

    private fun tile(list: RecyclerView, position: Int): View {
        // measure and a fixed 1080 x 1920 layout make the RecyclerView bind its holders; without
        // them, findViewHolderForAdapterPosition returns null.
        list.measure(0, 0)
        list.layout(0, 0, 1080, 1920)
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    /**
     * Saves process p1, named morning and then changed by configure, with one item per action at
     * (300, 900). Items get ids i0, i1 and times 1000, 1001 and so on, so their time order matches
     * the argument order.
     */
    private fun saved(vararg actions: Int, configure: Process.() -> Unit): Process = runBlocking {
        val process = Process().apply { id = "p1"; name = "morning"; configure() }
        DataSourceManager.getProcessDataSource(app).save(process)
        DataSourceManager.getProcessItemDataSource(app).save(actions.mapIndexed { i, action ->
            ProcessItem().also { it.id = "i$i"; it.processId = "p1"; it.action = action; it.x = 300f; it.y = 900f; it.time = 1000L + i }
        })
        process
    }

    @Test
    fun recordsATapAndAScrollAndListsTheSavedProcess() {
        val (_, list) = mainScreen()
        // With an empty store the list holds one tile, at position 0, and clicking it starts
        // recording.
        awaitMain { list.adapter!!.itemCount == 1 }
        tile(list, 0).performClick()
        idle(300)
        host()

        // Placing the marker before start records nothing.
        val marker = Shadow.extract<ShadowWindowManagerImpl>(app.getSystemService(WindowManager::class.java)).views.single { it is ImageView }
        // Down, move and up events drag the marker from x 200 to x 260 at y 300.
        for ((action, x) in listOf(MotionEvent.ACTION_DOWN to 200f, MotionEvent.ACTION_MOVE to 260f, MotionEvent.ACTION_UP to 260f)) {
            marker.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, 300f, 0))
        }
        tap(R.id.itemStart)
        // Each action tap idles 200 ms before host runs.
        tap(R.id.itemClick, 200)
        tap(R.id.itemScrollDown, 200)
        tap(R.id.itemStop)
        val dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<EditText>(R.id.etName)!!.setText("morning")
        dialog.findViewById<View>(R.id.tvPositive)!!.performClick()

        // A second tile appears once the named process is saved.
        awaitMain { list.adapter!!.itemCount == 2 }
        var saved: Process? = null
        DataSourceManager.getProcessDataSource(app).findAll().observeForever { saved = it?.singleOrNull() }
        awaitMain { saved != null }
        assertEquals("morning", saved!!.name)
        val items = runBlocking { DataSourceManager.getProcessItemDataSource(app).findByProcessId(saved!!.id) }
        // Only the click and the scroll are stored; the start and stop taps and the marker drag
        // add no items.
        assertEquals(listOf(ProcessItem.ACTION_CLICK, ProcessItem.ACTION_SCROLL_DOWN), items.map { it.action })
    }

    @Test
    fun runsTheItemsInOrderForLoopTimesLoops() {
        // With two items and loopTimes 2, four performed actions are expected; clickInterval 100
        // matches the 100 ms idles below.
        saved(ProcessItem.ACTION_CLICK, ProcessItem.ACTION_SCROLL_UP) { loopTimes = 2; clickInterval = 100 }
        val (_, list) = mainScreen()
        // One saved process makes two tiles, and the process is at position 1.
        awaitMain { list.adapter!!.itemCount == 2 }
        tile(list, 1).performClick()
        overlay(R.id.itemStart).performClick()
        awaitMain { shadowOf(app).peekNextStartedService() != null }
        // Four rounds of host and 100 ms of idling, then one more host call, give each item of
        // both loops time to be sent and completed.
        repeat(4) { host(); idle(100) }
        host()

        val click = ProcessItem.ACTION_CLICK
        val scroll = ProcessItem.ACTION_SCROLL_UP
        assertEquals(listOf(click, scroll, click, scroll), performed)
        // The start control showing again means the run ended by itself after the second loop.
        assertTrue(overlay(R.id.itemStart).isShown)
    }

    @Test
    fun stopHaltsAnEndlessRun() {
        // loopTimes -1 makes the run endless, so only the stop tap ends it.
        saved(ProcessItem.ACTION_CLICK) { loopTimes = -1; clickInterval = 100 }
        val (_, list) = mainScreen()
        awaitMain { list.adapter!!.itemCount == 2 }
        tile(list, 1).performClick()
        overlay(R.id.itemStart).performClick()
        awaitMain { shadowOf(app).peekNextStartedService() != null }
        host()
        repeat(2) { idle(100); host() }
        overlay(R.id.itemStop).performClick()
        host()
        idle(1000)
        host()

        // Three clicks are expected: one from the first host call and one from each of the two
        // later rounds. The full second of idling after stop must add none.
        assertEquals(3, performed.size)
        assertTrue(overlay(R.id.itemStart).isShown)
    }

    @Test
    fun deleteRemovesTheProcess() {
        saved(ProcessItem.ACTION_CLICK) {}
        val (_, list) = mainScreen()
        awaitMain { list.adapter!!.itemCount == 2 }
        tile(list, 1).findViewById<View>(R.id.ivDelete)!!.performClick()
        awaitMain { list.adapter!!.itemCount == 1 }
    }

    @Test
    fun withoutTheOverlayPermissionAddShowsLeakPermissionDialog() {
        ShadowSettings.setCanDrawOverlays(false)
        val (activity, list) = mainScreen()
        awaitMain { list.adapter!!.itemCount == 1 }
        tile(list, 0).performClick()

        // The permission dialog is recognised by its ivAlertWindow view.
        assertNotNull(ShadowDialog.getLatestDialog().findViewById<View>(R.id.ivAlertWindow))
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.layoutLeakPermission)!!.visibility)
        // No overlay view holds itemStart, so no toolbar was added without the permission.
        assertTrue(Shadow.extract<ShadowWindowManagerImpl>(app.getSystemService(WindowManager::class.java)).views.none { it.findViewById<View>(R.id.itemStart) != null })
    }

    @Test
    fun processSettingRejectsZeroAsClickIntervalAndTheToolbarStoresMinusOne() {
        saved(ProcessItem.ACTION_CLICK) { clickInterval = 250 }
        val (activity, list) = mainScreen()
        awaitMain { list.adapter!!.itemCount == 2 }
        tile(list, 1).performClick()
        overlay(R.id.itemSetting).performClick()
        // The setting screen is started for a result; its intent is used to build
        // ProcessSettingActivity directly.
        val request = shadowOf(activity).nextStartedActivityForResult
        val setting = Robolectric.buildActivity(ProcessSettingActivity::class.java, request.intent).setup().get()
        idle()
        // The interval field is found by its text 250, the clickInterval saved above.
        val interval = allEditTexts(setting.window.decorView).single { it.text.toString() == "250" }

        // Both zero and an empty field are rejected with the same toast and keep the screen open.
        for (wrong in listOf("0", "")) {
            interval.setText(wrong)
            setting.findViewById<View>(R.id.tvSave)!!.performClick()
            idle()
            assertFalse(setting.isFinishing)
            assertEquals("点击频率必须大于0或-1", ShadowToast.getTextOfLatestToast())
        }

        interval.setText("-1")
        setting.findViewById<View>(R.id.tvSave)!!.performClick()
        assertTrue(setting.isFinishing)
        // Hands the setting screen's result code and intent back to the main activity.
        shadowOf(activity).receiveResult(request.intent, shadowOf(setting).resultCode, shadowOf(setting).resultIntent)
        var stored: Int? = null
        DataSourceManager.getProcessDataSource(app).findAll().observeForever { all -> stored = all?.single()?.clickInterval }
        // The wait ends only once the stored clickInterval reads -1 after the main activity has
        // handled the result.
        awaitMain { stored == -1 }
    }

    /**
     * Collects every EditText under the view, depth first in child order.
     */
    private fun allEditTexts(view: View): List<EditText> = when (view) {
        is EditText -> listOf(view)
        is android.view.ViewGroup -> (0 until view.childCount).flatMap { allEditTexts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
