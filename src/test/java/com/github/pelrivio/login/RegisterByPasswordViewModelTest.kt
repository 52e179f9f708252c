package com.github.pelrivio.login

import galbedex.lib.awaitMain
import io.talvenix.autoclick.MyApplication
import galbedex.lib.entity.EventObserver
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class RegisterByPasswordViewModelTest {

    private fun register(phone: String): RegisterByPasswordViewModel {
        val viewModel = RegisterByPasswordViewModel()
        viewModel.phone.value = phone
        viewModel.password.value = "pass-123"
        viewModel.register()
        awaitMain { viewModel.registering.value == false }
        return viewModel
    }

    @Test
    fun registersANewPhoneAndRefusesATakenOne() {
        awaitMain { MyApplication.instance.mkmpInitResult != null }
        val first = register("13900139000")
        assertNotNull(first.registerSuccessEvent.value)

        val second = register("13900139000")
        var error: String? = null
        second.registerErrorEvent.observeForever(EventObserver { error = it })
        assertNull(second.registerSuccessEvent.value)
        assertEquals("该手机号已注册", error)
    }
}
