/*
 * Connects the SMS-code login flow to the Mob SMSSDK. One handler instance is registered and
 * unregistered by the base class's lifecycle hooks, and it forwards every afterEvent to
 * postSmsCallback.
 */
package io.talvenix.autoclick.ui.login

import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import cn.smssdk.EventHandler
import cn.smssdk.SMSSDK
import com.github.pelrivio.login.CountryCodeResolver
import com.github.pelrivio.login.LoginByCodeViewModel
import com.mob.MobSDK

class LoginViewModel : LoginByCodeViewModel() {

    val smsPhone: MutableLiveData<String> = MutableLiveData()

    private val smsEventHandler = object : EventHandler() {
        override fun afterEvent(event: Int, result: Int, data: Any?) {
            postSmsCallback(event, result, data)
        }
    }

    override fun registerSmsHandler() {
        SMSSDK.registerEventHandler(smsEventHandler)
    }

    override fun unregisterSmsHandler() {
        SMSSDK.unregisterEventHandler(smsEventHandler)
    }

    override fun sendVerificationCode(phoneNum: String) {
        // When the resolver returns an empty value, the two-argument request is used; otherwise
        // the resolved value goes first. Both pass country code "86" and phone.value, which equals
        // phoneNum because requestSmsCode passes phone.value!!.
        val appKey = CountryCodeResolver.INSTANCE.resolve(MobSDK.getAppkey())
        if (TextUtils.isEmpty(appKey)) {
            SMSSDK.getVerificationCode("86", phone.value)
        } else {
            SMSSDK.getVerificationCode(appKey, "86", phone.value)
        }
    }
}
