/*
 * Tests PhoneLoginViewModel without a screen. Before each test it waits for mkmpInitResult and
 * registers 13800138000 with secret-1 through the API. login sets phone and password, calls
 * login(), and waits until logging becomes false. The tests then check either the success event,
 * the stored login data, the token and the auto_login flag in MMKV, or the error toast and the
 * absence of all of these.
 */
package io.talvenix.autoclick.ui.login

import galbedex.lib.MKMP
import galbedex.lib.awaitMain
import io.talvenix.autoclick.MyApplication
import galbedex.lib.net.callback.RespCallback
import galbedex.lib.utils.AppUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class PhoneLoginViewModelTest {

    @Before
    fun registerUser() {
        awaitMain { MyApplication.instance.mkmpInitResult != null }
        var answered = false
        MKMP.instance.api().register("13800138000", "secret-1", RespCallback { _, _, _ -> answered = true })
        awaitMain { answered }
    }

    private fun login(password: String): PhoneLoginViewModel {
        val viewModel = PhoneLoginViewModel()
        viewModel.phone.value = "13800138000"
        viewModel.password.value = password
        viewModel.login()
        // logging may still be null or true while the request runs, and only an explicit false
        // ends the wait, so the view model has to set it on both success and failure.
        awaitMain { viewModel.logging.value == false }
        return viewModel
    }

    @Test
    fun logsInARegisteredUser() {
        val viewModel = login("secret-1")

        assertNotNull(viewModel.onLoginSuccess.value)
        assertEquals("13800138000", AppUtils.getLoginRespData()!!.userInfo!!.username)
        assertNotNull(AppUtils.getToken())
        assertTrue(MKMP.instance.getMMKV().decodeBool("auto_login"))
    }

    @Test
    fun showsTheServersMessageForAWrongPassword() {
        val viewModel = login("secret-2")

        // The toast is awaited on its own, so it does not matter whether it appears before or
        // after logging turns false.
        awaitMain { ShadowToast.getTextOfLatestToast() != null }
        assertNull(viewModel.onLoginSuccess.value)
        assertEquals("密码错误", ShadowToast.getTextOfLatestToast())
        assertNull(AppUtils.getToken())
        assertFalse(MKMP.instance.getMMKV().decodeBool("auto_login"))
    }
}
