/*
 * Drives the login, phone login, register and reset-password activities by clicking their bound
 * views. It checks the toasts they show, and that a successful path finishes the screen and starts
 * MainActivity. forgetScreens runs before and after each test, and setup waits until
 * MyApplication.instance.mkmpInitResult is set. Server answers arrive through MKMP callbacks, so
 * the helpers and the awaitMain calls keep the main looper running until those callbacks fire.
 * ShadowToast, ShadowDialog and the application's started-activity queue show what each click
 * caused.
 */
package io.talvenix.autoclick.ui.login

import io.talvenix.autoclick.MyApplication
import android.content.Intent
import android.os.Looper
import android.view.View
import com.github.dormedor.auth.WeChat
import galbedex.lib.MKMP
import galbedex.lib.awaitMain
import galbedex.lib.forgetScreens
import galbedex.lib.net.callback.RespCallback
import galbedex.lib.utils.AppUtils
import io.talvenix.autoclick.R
import io.talvenix.autoclick.ui.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/**
 * The account screens as a user drives them, against the server stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class LoginScreensTest {
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun start() {
        forgetScreens()
        awaitMain { MyApplication.instance.mkmpInitResult != null }
    }

    @After
    fun finishScreens() = forgetScreens()

    /**
     * With the default of 0 this runs only tasks that are already due; larger values also move the
     * clock forward, so delayed posts such as a countdown tick get to run.
     */
    private fun idle(seconds: Long = 0) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))

    private fun toast(): String? {
        // Idling first lets a toast posted from a callback appear before it is read.
        idle()
        return ShadowToast.getTextOfLatestToast()
    }

    private fun register(phone: String, password: String) {
        var answered = false
        MKMP.instance.api().register(phone, password, RespCallback { _, _, _ -> answered = true })
        // Waits until the register callback fires, whether the server accepted or rejected the
        // account.
        awaitMain { answered }
    }

    private fun loginScreen(agree: Boolean = true) = Robolectric.buildActivity(LoginActivity::class.java).setup().get().also {
        // Every test but the first needs chkAgree ticked; the first test passes false to show that
        // both login routes are blocked.
        it.binding.chkAgree.isChecked = agree
    }

    private fun <T : android.app.Activity> open(cls: Class<T>, intent: Intent? = null) =
        Robolectric.buildActivity(cls, intent).setup().get().also { idle() }

    /**
     * Opens the login-type dialog and clicks the view with the given id inside it; requireViewById
     * throws if the dialog has no such view.
     */
    private fun otherType(login: LoginActivity, item: Int) {
        login.binding.tvSelectOtherType.performClick()
        ShadowDialog.getLatestDialog().requireViewById<View>(item).performClick()
    }

    private fun assertMainReached(from: android.app.Activity) {
        // Waits for the source screen to finish, then takes the app's next started activity, which
        // must be MainActivity. A different start fails the equality check, and no start fails on
        // the null component.
        awaitMain { from.isFinishing }
        assertEquals(MainActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
    }

    @Test
    fun anUntickedAgreementBlocksBothWaysToLogIn() {
        val login = loginScreen(agree = false)

        login.binding.btnWXLogin.performClick()
        assertEquals("请先阅读我们的隐私政策并勾选同意", toast())
        // Resetting the toast keeps the second assertion from passing on the toast left by the
        // first click.
        ShadowToast.reset()
        login.binding.tvSelectOtherType.performClick()
        assertEquals("请先阅读我们的隐私政策并勾选同意", toast())
        // No dialog means the tvSelectOtherType click stopped before the type chooser opened.
        assertNull(ShadowDialog.getLatestDialog())
    }

    @Test
    fun qqLoginReachesMainActivity() {
        val login = loginScreen()
        otherType(login, R.id.itemQQ)

        assertMainReached(login)
        assertTrue(AppUtils.getToken() != null)
    }

    @Test
    fun weChatLoginFailsWithoutWeChatAndReachesMainActivityWithIt() {
        val login = loginScreen()
        login.binding.btnWXLogin.performClick()
        // Before WeChat.install(), the btnWXLogin click is expected to end in a failure toast
        // rather than a new screen.
        assertEquals("登录失败", toast())

        WeChat.install()
        login.binding.btnWXLogin.performClick()
        WeChat.answerAuthRequest("wx-user-1")
        assertMainReached(login)
    }

    @Test
    fun phoneLoginShowsTheServersMessageThenReachesMainActivity() {
        register("13800138000", "secret-1")
        val login = loginScreen()
        otherType(login, R.id.tvTest)
        // The intent queued by the R.id.tvTest choice is used to build PhoneLoginActivity.
        val phone = open(PhoneLoginActivity::class.java, shadowOf(app).nextStartedActivity)
        phone.binding.etPhone.setText("13800138000")
        phone.binding.etPassword.setText("secret-2")
        phone.binding.tvLogin.performClick()
        // The account was registered with secret-1 and the login uses secret-2, so the server's
        // error toast is awaited before it is read.
        awaitMain { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("密码错误", toast())

        phone.binding.etPassword.setText("secret-1")
        phone.binding.tvLogin.performClick()
        assertMainReached(phone)
        // Logging in from the phone screen also finishes the login screen that opened it.
        assertTrue(login.isFinishing)
    }

    @Test
    fun registerActivityRegistersAndLogsIn() {
        val register = open(RegisterActivity::class.java)
        register.binding.etPhone.setText("13800138001")
        register.binding.etPassword.setText("secret-1")
        register.binding.tvRegister.performClick()

        assertMainReached(register)
        assertEquals("13800138001", AppUtils.getLoginRespData()!!.userInfo!!.username)
    }

    @Test
    fun resetPasswordActivityResetsWithTheCodeAndTheNewPasswordLogsIn() {
        register("13800138000", "old-secret")
        val reset = open(ResetPasswordActivity::class.java)
        idle(1)
        reset.binding.etPhone.setText("13800138000")
        reset.binding.tvSend.performClick()
        awaitMain { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("验证码已发送", toast())
        idle(1)
        // One second after sending, the send button's text is digits only, a countdown rather than
        // its label.
        assertTrue(reset.binding.tvSend.text.matches(Regex("\\d+")))

        // The code is the last six characters of the newest SMSSDK log message.
        reset.binding.etCode.setText(ShadowLog.getLogsForTag("SMSSDK").last().msg.takeLast(6))
        reset.binding.etPassword.setText("new-secret")
        reset.binding.tvSubmit.performClick()
        // The reset screen finishes on success; its toast is read only after that.
        awaitMain { reset.isFinishing }
        assertEquals("重置成功", toast())

        // Logging in with the new password through LoginPasswordActivity shows that the reset took
        // effect.
        val login = open(LoginPasswordActivity::class.java)
        login.binding.etPhone.setText("13800138000")
        login.binding.etPassword.setText("new-secret")
        login.binding.tvLogin.performClick()
        assertMainReached(login)
    }
}
