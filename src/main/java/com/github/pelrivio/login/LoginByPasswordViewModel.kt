/*
 * Signs in with phone and password. login() checks the phone with AppUtils.isPhoneNumRight and
 * then checks that a password was typed; each failed check fires its own one-shot event and stops
 * there. Otherwise it calls the server's loginByPassword, with loggingIn true until the answer
 * arrives. On success it stores auto_login as true in MKMP's MMKV and fires loginSuccessEvent; on
 * failure the server's msg goes out through errorMessageEvent.
 */
package com.github.pelrivio.login

import androidx.lifecycle.MutableLiveData
import galbedex.lib.MKMP
import galbedex.lib.entity.Event
import galbedex.lib.entity.LoginResp
import galbedex.lib.net.callback.RespDataCallback
import galbedex.lib.ui.BaseViewModel
import galbedex.lib.utils.AppUtils

open class LoginByPasswordViewModel : BaseViewModel() {

    val phone = MutableLiveData<String>()
    val password = MutableLiveData<String>()
    val loggingIn = MutableLiveData<Boolean>()
    val invalidPhoneEvent = MutableLiveData<Event<Unit>>()

    /**
     * A server message, or "password is empty", which the screens show in their own words.
     */
    val errorMessageEvent = MutableLiveData<Event<String>>()
    val loginSuccessEvent = MutableLiveData<Event<Unit>>()

    fun login() {
        if (!AppUtils.isPhoneNumRight(phone.value)) {
            invalidPhoneEvent.value = Event(Unit)
            return
        }
        if (password.value.isNullOrEmpty()) {
            errorMessageEvent.value = Event("password is empty")
            return
        }
        loggingIn.value = true
        MKMP.instance.api().loginByPassword(phone.value!!, password.value!!, object : RespDataCallback<LoginResp> {
            override fun onResponse(success: Boolean, code: Int, msg: String, data: LoginResp?) {
                // loggingIn is cleared on both outcomes, so the screen's busy state always ends.
                loggingIn.value = false
                if (success) {
                    MKMP.instance.getMMKV().encode("auto_login", true)
                    loginSuccessEvent.value = Event(Unit)
                } else {
                    errorMessageEvent.value = Event(msg)
                }
            }
        })
    }
}
