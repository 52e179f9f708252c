/*
 * Runs each test on a freshly logged-in account. logIn clears remembered screens, waits for the
 * app info, registers and then logs in a fixed phone through chained callbacks, and registers this
 * object on the default EventBus so that posted strings collect in events. Screens are built with
 * settings(), and entries are reached through open(), which finds a row by title in the adapter's
 * data, scrolls it into view, taps it and returns the intent that was started. idle() advances the
 * main looper's clock after each step. finishScreens unregisters from the bus and clears screens
 * again, so one test's activities and subscription do not carry over into the next.
 */
package io.talvenix.autoclick.ui.settings

import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.os.Looper
import android.os.SystemClock
import android.provider.Settings
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import com.google.gson.JsonParser
import galbedex.lib.MKMP
import galbedex.lib.awaitMain
import galbedex.lib.forgetScreens
import galbedex.lib.forgetStartTimes
import galbedex.lib.entity.LoginResp
import galbedex.lib.net.callback.RespCallback
import galbedex.lib.net.callback.RespDataCallback
import galbedex.lib.utils.AppUtils
import io.talvenix.autoclick.R
import io.talvenix.autoclick.ui.WebViewActivity
import io.talvenix.autoclick.ui.login.LoginActivity
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.time.Duration

/**
 * The settings area as a logged-in user drives it: the entries, contact, logout, account deletion,
 * feedback and the privacy settings.
 */
@RunWith(RobolectricTestRunner::class)
class SettingsAreaTest {
    /**
     * The application gives the clipboard service and the files dir that holds
     * mkmp-server/state.json.
     */
    private val app = RuntimeEnvironment.getApplication()
    /**
     * Collects entries only between logIn and finishScreens, while this object is registered on
     * the bus.
     */
    private val events = ArrayList<String>()

    /**
     * EventBus delivers each posted String here, so events keeps the actions in the order they
     * were posted.
     */
    @Subscribe
    fun onEvent(action: String) {
        events += action
    }

    @Before
    fun logIn() {
        forgetScreens()
        awaitMain { AppUtils.getAppInfo() != null }
        var loggedIn = false
        // Login is sent from inside the register callback whatever register's outcome, so an
        // existing phone still logs in; loggedIn becomes true only on a successful login.
        MKMP.instance.api().register("13800138000", "secret-1", RespCallback { _, _, _ ->
            MKMP.instance.api().loginByPassword("13800138000", "secret-1",
                RespDataCallback<LoginResp> { success, _, _, _ -> loggedIn = success })
        })
        awaitMain { loggedIn }
        // Registered after login, so only events posted from here on are recorded.
        EventBus.getDefault().register(this)
    }

    @After
    fun finishScreens() {
        EventBus.getDefault().unregister(this)
        forgetScreens()
    }

    /**
     * Moves the main looper's clock 100 ms ahead and runs every task due by then.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))

    /**
     * setup() brings the activity to resumed, and the idle that follows lets its list bind rows.
     */
    private fun settings() = Robolectric.buildActivity(SettingsActivity::class.java).setup().get().also { idle() }

    /**
     * Returns the one descendant whose text contains text; single() throws when there are none or
     * more than one.
     */
    private fun View.withText(text: String): View =
        ArrayList<View>().also { findViewsWithText(it, text, View.FIND_VIEWS_WITH_TEXT) }.single()

    /** Taps the entry with this title and gives the screen it started, if any. */
    private fun open(activity: SettingsActivity, title: String): Intent? {
        forgetStartTimes() // JumpUtils ignores a screen started again within 600 ms
        val list = activity.binding.recyclerView
        // Looks the title up in the adapter's data rather than in the views, because a row off
        // screen has no view until it is scrolled to.
        val position = (list.adapter as SettingsActivity.Adapter).list.indexOfFirst { it.title == title }
        list.scrollToPosition(position)
        idle()
        // findViewHolderForAdapterPosition finds only a row that has been laid out, which is why
        // the scroll and idle come first.
        list.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        idle()
        // nextStartedActivity removes the intent it returns, so each call sees only what its own
        // tap started. It is null when the entry opened a dialog instead.
        return shadowOf(activity).nextStartedActivity
    }

    @Test
    fun eachEntryOpensItsTarget() {
        val activity = settings()
        // withText throws unless exactly one view shows the masked form of 13800138000, which
        // keeps the first three and last four digits.
        activity.binding.root.withText("138****8000")

        assertEquals(FeedbackActivity::class.java.name, open(activity, "意见反馈")!!.component!!.className)
        assertEquals(PrivacySettingsActivity::class.java.name, open(activity, "隐私设置")!!.component!!.className)
        mapOf(
            "用户协议" to "http://localhost/agreement.html",
            "隐私政策" to "http://localhost/policy.html",
            "个人信息收集清单" to "http://localhost/personal-info-list.html",
            "第三方共享清单" to "http://localhost/sdk-list.html"
        ).forEach { (title, url) ->
            val intent = open(activity, title)!!
            assertEquals(WebViewActivity::class.java.name, intent.component!!.className)
            assertEquals(url, intent.getStringExtra("url"))
            assertEquals(title, intent.getStringExtra("title"))
        }

        // Builds the help screen from the intent that the entry's tap produced.
        val help = Robolectric.buildActivity(HelpActivity::class.java, open(activity, "使用教程")).setup().get()
        assertEquals("使用教程", help.binding.titleView.tvTitle.text.toString())
        help.binding.titleView.ivBack.performClick()
        assertTrue(help.isFinishing)

        // The contact entry starts no screen; it shows the dialog read below.
        assertNull(open(activity, "联系我们"))
        val copy = ShadowDialog.getLatestDialog().requireViewById<TextView>(R.id.tvPositive)
        assertEquals("复制", copy.text.toString())
        copy.performClick()
        val clipboard = app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals("support@localhost", clipboard.primaryClip!!.getItemAt(0).text.toString())

        // The ICP line opens its page in the web view, which also offers the browser.
        activity.binding.tvIcp.performClick()
        val web = Robolectric.buildActivity(WebViewActivity::class.java, shadowOf(activity).nextStartedActivity).setup().get()
        assertEquals("https://beian.miit.gov.cn/", shadowOf(web.binding.webView).lastLoadedUrl)
        assertEquals("备案查询", web.binding.titleBar.tvTitle.text.toString())
        web.binding.titleBar.ivEnd.performClick()
        assertEquals(Intent.ACTION_VIEW, shadowOf(web).nextStartedActivity.action)
        // A WebViewActivity built without an intent, and so without a url extra, is expected to
        // finish during create.
        assertTrue(Robolectric.buildActivity(WebViewActivity::class.java).create().get().isFinishing)
    }

    /** Drags a finger up the view by [distance] px, from its header. */
    private fun View.dragUp(distance: Float) {
        // All events share this down time, and each step adds 20 ms of event time.
        val start = SystemClock.uptimeMillis()
        // y runs from 150 to 150 − distance in ten equal steps; with 400 that is 40 px per step,
        // ending at −250, while x stays at 100.
        fun touch(action: Int, step: Int) =
            dispatchTouchEvent(MotionEvent.obtain(start, start + step * 20L, action, 100f, 150f - distance * step / 10, 0))
        touch(MotionEvent.ACTION_DOWN, 0)
        for (step in 1..10) touch(MotionEvent.ACTION_MOVE, step)
        // The up event uses the last move's position, so it adds no further motion.
        touch(MotionEvent.ACTION_UP, 10)
        idle()
    }

    @Test
    fun logoutReachesTheLoginScreenWithoutTheSession() {
        val activity = settings()
        // 退出登录 lies below the window until the user drags the list up.
        assertFalse(activity.binding.tvLogout.getGlobalVisibleRect(Rect()))
        // Dispatched to the root view, so the scrolling container inside it receives the drag; 400
        // px is enough to bring tvLogout on screen, as the next assert checks.
        activity.binding.root.dragUp(400f)
        assertTrue(activity.binding.tvLogout.getGlobalVisibleRect(Rect()))
        activity.binding.tvLogout.performClick()

        assertEquals(LoginActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        assertNull(AppUtils.getLoginRespData())
        assertTrue(activity.isFinishing)
        // onEvent must have caught this action string posted on the bus during logout.
        assertTrue("io.talvenix.autoclick.ACTION_ON_FINISH_MAIN_ACTIVITY" in events)
    }

    @Test
    fun deletingTheAccountMakesALaterLoginFail() {
        val activity = settings()
        assertNull(open(activity, "注销账号"))
        // In this dialog tvNegative carries the deletion forward, as the finish and the failed
        // login below confirm.
        ShadowDialog.getLatestDialog().requireViewById<TextView>(R.id.tvNegative).performClick()
        awaitMain { activity.isFinishing }

        assertEquals(LoginActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        assertNull(AppUtils.getLoginRespData())
        // Starts as null so that the wait ends on an answer of either kind, success or failure.
        var loggedIn: Boolean? = null
        MKMP.instance.api().loginByPassword("13800138000", "secret-1",
            RespDataCallback<LoginResp> { success, _, _, _ -> loggedIn = success })
        awaitMain { loggedIn != null }
        assertFalse(loggedIn!!)
    }

    @Test
    fun aFailedDeletionClosesItsLoadDialog() {
        val activity = settings()
        // The account is already gone, deleted on another device.
        var deleted = false
        // The account is removed through the api first, so the screen's own deletion request then
        // fails.
        MKMP.instance.api().deleteAccount(RespCallback { success, _, _ -> deleted = success })
        awaitMain { deleted }
        open(activity, "注销账号")
        ShadowDialog.getLatestDialog().requireViewById<TextView>(R.id.tvNegative).performClick()
        awaitMain { ShadowToast.getTextOfLatestToast() == "注销失败" }

        // Matches dialogs by the loading label in R.id.tv; none of them may still be showing after
        // the failure.
        assertTrue(ShadowDialog.getShownDialogs().none { it.isShowing && it.findViewById<TextView>(R.id.tv)?.text == "注销中..." })
        assertFalse(activity.isFinishing)
    }

    @Test
    fun feedbackRejectsNineCharactersAndStoresAValidOne() {
        val activity = Robolectric.buildActivity(FeedbackActivity::class.java).setup().get()
        // Nine characters, one short of the minimum that the toast names.
        activity.binding.etContent.setText("太短了只有九个字！")
        activity.binding.tvSubmit.performClick()
        idle()
        assertEquals("最少10个字", ShadowToast.getTextOfLatestToast())
        assertFalse(activity.isFinishing)

        // Ten spaces pass the length check here; the server refuses them and the form stays.
        activity.binding.etContent.setText(" ".repeat(10))
        activity.binding.tvSubmit.performClick()
        awaitMain { ShadowToast.getTextOfLatestToast() == "反馈内容不能为空" }
        assertFalse(activity.isFinishing)

        // A text above the minimum, with a contact, should be accepted and close the form.
        activity.binding.etContent.setText("锁屏后流程停止运行，希望能继续")
        activity.binding.etContact.setText("user@example.com")
        activity.binding.tvSubmit.performClick()
        awaitMain { activity.isFinishing }

        val state = JsonParser.parseString(File(app.filesDir, "mkmp-server/state.json").readText()).asJsonObject
        // single() also proves that neither refused attempt was stored.
        val stored = state.getAsJsonArray("feedback").single().asJsonObject
        assertEquals("锁屏后流程停止运行，希望能继续", stored["content"].asString)
        assertEquals("user@example.com", stored["contact"].asString)
    }

    @Test
    fun personalAdsChoiceStaysForTheNextVisit() {
        val first = Robolectric.buildActivity(PrivacySettingsActivity::class.java).setup()
        idle()
        // createdFromResId shows which drawable the toggle was loaded from; it starts as on.
        assertEquals(R.drawable.ic_toggle_on, shadowOf(first.get().binding.ivPersonalAds.drawable).createdFromResId)
        first.get().binding.ivPersonalAds.performClick()
        // Takes the first instance fully down, so the second one can only know the choice from
        // what was saved.
        first.pause().stop().destroy()

        val second = Robolectric.buildActivity(PrivacySettingsActivity::class.java).setup().get()
        idle()
        assertEquals(R.drawable.ic_toggle_off, shadowOf(second.binding.ivPersonalAds.drawable).createdFromResId)
        // The permission part leads to the app's page in the system settings.
        (second.binding.container.withText("系统权限设置").parent as View).performClick()
        // The intent action is the system page for this app's details.
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(second).nextStartedActivity.action)
    }
}
