/*
 * Supplies the SMS backend for the inherited phone password-reset flow. Codes are requested
 * through SMSSDK, and its callbacks are forwarded to the base class's handleMobEvent. This goes
 * through one handler object that the register and unregister overrides attach and detach.
 */
package io.talvenix.autoclick.ui.login

import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import cn.smssdk.EventHandler
import cn.smssdk.SMSSDK
import com.github.pelrivio.login.ResetPhonePasswordViewModel
import com.github.pelrivio.login.CountryCodeResolver
import com.mob.MobSDK

class ResetPasswordViewModel : ResetPhonePasswordViewModel() {

    /**
     * Text for the send-code button, written by the activity's countdown observer.
     */
    val sendText: MutableLiveData<String> = MutableLiveData<String>()

    /**
     * Keeping one instance lets unregisterEventHandler remove the same handler that
     * registerEventHandler added.
     */
    private val mobEventHandler = object : EventHandler() {
        override fun afterEvent(event: Int, result: Int, data: Any?) {
            this@ResetPasswordViewModel.handleMobEvent(event, result, data)
        }
    }

    override fun getVerificationCode(phoneNum: String) {
        val defaultCountry = CountryCodeResolver.INSTANCE.resolve(MobSDK.getAppkey())
        // If no country is resolved from the Mob app key, only "86" is passed; otherwise the
        // resolved value goes first, followed by "86". In both cases the number is read from
        // phone, not from the parameter.
        if (TextUtils.isEmpty(defaultCountry)) {
            SMSSDK.getVerificationCode("86", phone.getValue())
        } else {
            SMSSDK.getVerificationCode(defaultCountry, "86", phone.getValue())
        }
    }

    override fun registerEventHandler() {
        SMSSDK.registerEventHandler(mobEventHandler)
    }

    override fun unregisterEventHandler() {
        SMSSDK.unregisterEventHandler(mobEventHandler)
    }
}
