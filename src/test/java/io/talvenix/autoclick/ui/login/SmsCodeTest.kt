/*
 * Exercises LoginViewModel and ResetPasswordViewModel with SMS codes. Each test instance creates
 * one ComponentActivity as lifecycle owner, and each view model is added to its lifecycle as an
 * observer before use. idle moves the main looper forward by whole seconds. lastCode reads the
 * code as the last six characters of the newest SMSSDK log message.
 */
package io.talvenix.autoclick.ui.login

import io.talvenix.autoclick.MyApplication
import android.os.Looper
import androidx.activity.ComponentActivity
import galbedex.lib.MKMP
import galbedex.lib.awaitMain
import galbedex.lib.net.callback.RespCallback
import galbedex.lib.utils.AppUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import java.time.Duration

/**
 * The view models that log in and reset a password with an SMS code; the code is read where the
 * SMS stand-in writes it, the log.
 */
@RunWith(RobolectricTestRunner::class)
class SmsCodeTest {
    private val owner = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()

    @Before
    fun start() {
        awaitMain { MyApplication.instance.mkmpInitResult != null }
    }

    private fun idle(seconds: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))

    private fun lastCode() = ShadowLog.getLogsForTag("SMSSDK").last().msg.takeLast(6)

    @Test
    fun logsInByCodeAndWaitsAMinuteBeforeTheNextCode() {
        val viewModel = LoginViewModel()
        owner.lifecycle.addObserver(viewModel)
        viewModel.phone.value = "13800138000"
        idle(1)
        viewModel.requestSmsCode()
        awaitMain { viewModel.sendResultEvent.value != null }
        val code = lastCode()

        // A second request only one second later must start nothing: sendingCode is not true, and
        // SMSSDK still holds a single log entry.
        idle(1)
        viewModel.requestSmsCode()
        assertNotEquals(true, viewModel.sendingCode.value)
        assertEquals(1, ShadowLog.getLogsForTag("SMSSDK").size)

        viewModel.code.value = code
        viewModel.loginByCode()
        awaitMain { viewModel.loginSuccessEvent.value != null }
        assertEquals("13800138000", AppUtils.getLoginRespData()!!.userInfo!!.username)
    }

    @Test
    fun aWrongCodeResetsNoPassword() {
        var registered = false
        MKMP.instance.api().register("13800138000", "old-secret", RespCallback { _, _, _ -> registered = true })
        awaitMain { registered }
        val viewModel = ResetPasswordViewModel()
        owner.lifecycle.addObserver(viewModel)
        viewModel.phone.value = "13800138000"
        idle(1)
        viewModel.sendCode()
        awaitMain { viewModel.onCodeSentResult.value != null }

        // The wrong code is 000000 unless that equals the sent code, in which case 111111 is used,
        // so it never matches the sent code.
        viewModel.code.value = "000000".takeIf { it != lastCode() } ?: "111111"
        viewModel.password.value = "new-secret"
        viewModel.resetPassword()
        // resetting turning false marks the request as done; a set onCodeError shows the code was
        // rejected.
        awaitMain { viewModel.resetting.value == false }
        assertNotNull(viewModel.onCodeError.value)
    }
}
