/*
 * Adds phone-and-password registration on top of LoginByPasswordViewModel, reusing its phone,
 * password, invalidPhoneEvent and errorMessageEvent fields and adding its own busy flag and result
 * events.
 */
package com.github.pelrivio.login

import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import galbedex.lib.MKMP
import galbedex.lib.entity.Event
import galbedex.lib.net.callback.RespCallback

open class RegisterByPasswordViewModel : LoginByPasswordViewModel() {

    val registering = MutableLiveData<Boolean>()
    val registerSuccessEvent = MutableLiveData<Event<Unit>>()
    val registerErrorEvent = MutableLiveData<Event<String>>()

    /**
     * Only emptiness is checked here, not the phone format. An empty password sends the literal
     * "password is empty", the same text LoginPasswordActivity replaces with a localized toast.
     * registering is true from the call until the callback.
     */
    fun register() {
        if (TextUtils.isEmpty(phone.value)) {
            invalidPhoneEvent.value = Event(Unit)
            return
        }
        if (TextUtils.isEmpty(password.value)) {
            errorMessageEvent.value = Event("password is empty")
            return
        }

        registering.value = true
        MKMP.api().register(
            phone.value!!,
            password.value!!,
            object : RespCallback {
                override fun onResponse(success: Boolean, code: Int, msg: String) {
                    registering.value = false
                    if (success) {
                        registerSuccessEvent.value = Event(Unit)
                    } else {
                        registerErrorEvent.value = Event(msg)
                    }
                }
            }
        )
    }
}
