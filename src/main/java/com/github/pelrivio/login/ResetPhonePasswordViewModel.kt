/*
 * A subclass wires up the SMS SDK: getVerificationCode sends the code, and the register/unregister
 * hooks, called from the owner's onCreate and onDestroy, route the SDK's events to handleMobEvent.
 * A main-thread timer ticks every second from onCreate and recomputes the seconds since the stored
 * send time; that value both gates sendCode and feeds onDownCount. resetPassword checks the phone,
 * code and password in that order before it calls the server.
 */
package com.github.pelrivio.login

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import cn.smssdk.SMSSDK
import com.github.commons.base.entity.AbstractTimer
import com.tencent.mmkv.MMKV
import galbedex.lib.MKMP
import galbedex.lib.entity.Event
import galbedex.lib.net.callback.RespCallback
import galbedex.lib.ui.BaseViewModel
import galbedex.lib.utils.AppUtils
import org.json.JSONObject

/**
 * Resets a phone account's password with an SMS code: the code is asked for through the SMS SDK
 * (at most once a minute, counted from the send time the screen stores under
 * "sms_last_send_time"), then the server checks it and sets the new password.
 */
abstract class ResetPhonePasswordViewModel : BaseViewModel() {

    val phone = MutableLiveData<String>()
    val code = MutableLiveData<String>()
    val password = MutableLiveData<String>()
    val sending = MutableLiveData<Boolean>()
    val resetting = MutableLiveData<Boolean>()
    val onResetSuccess = MutableLiveData<Event<Unit>>()
    val onCodeResendRequired = MutableLiveData<Event<Unit>>()
    val onCodeSentResult = MutableLiveData<Event<Unit>>()
    val onCodeError = MutableLiveData<Event<Unit>>()
    val onPhoneNumError = MutableLiveData<Event<Unit>>()
    val onResetFail = MutableLiveData<Event<String>>()

    /** Seconds since the last code was sent. */
    val onDownCount = MutableLiveData<Event<Int>>()
    val onPasswordEmpty = MutableLiveData<Event<Unit>>()
    val onUserNotExist = MutableLiveData<Event<Unit>>()

    /**
     * False until the first tick, which the zero start delay posts right after onCreate; each tick
     * sets it again.
     */
    private var canResend = false

    private val countdown = object : AbstractTimer(true) {
        override fun onTick() {
            // With no stored time, decodeLong gives 0, so the seconds are huge and a resend is
            // allowed at once. A send stored 42 500 ms ago gives 42 and canResend false; from 60
            // seconds on it is true.
            val seconds = (System.currentTimeMillis() - MMKV.defaultMMKV().decodeLong("sms_last_send_time")) / 1000
            canResend = seconds >= 60
            onDownCount.value = Event(seconds.toInt())
        }
    }

    abstract fun getVerificationCode(phoneNum: String)

    abstract fun registerEventHandler()

    abstract fun unregisterEventHandler()

    override fun onCreate(owner: LifecycleOwner) {
        countdown.start(0, 1000L)
        registerEventHandler()
    }

    override fun onDestroy(owner: LifecycleOwner) {
        countdown.stop()
        unregisterEventHandler()
    }

    /**
     * What the SMS SDK did, from any thread.
     */
    fun handleMobEvent(event: Int, result: Int, data: Any?) {
        // LiveData values may only be set on the main thread, so the whole result is posted there.
        Handler(Looper.getMainLooper()).post {
            sending.value = false
            if (data is Throwable) {
                // The error message is read as JSON. No message, text that isn't JSON or a missing
                // status all give null, which asks for a resend. Status 603 or 457 is reported as
                // a bad phone number.
                val status = data.message?.let { runCatching { JSONObject(it).getInt("status") }.getOrNull() }
                if (status == 603 || status == 457) {
                    onPhoneNumError.value = Event(Unit)
                } else {
                    onCodeResendRequired.value = Event(Unit)
                }
            } else if (event == SMSSDK.EVENT_GET_VERIFICATION_CODE && result == SMSSDK.RESULT_COMPLETE) {
                onCodeSentResult.value = Event(Unit)
            }
        }
    }

    fun sendCode() {
        // Ignored until a minute has passed since the last code.
        if (!canResend) {
            return
        }
        if (AppUtils.isPhoneNumRight(phone.value)) {
            sending.value = true
            getVerificationCode(phone.value!!)
        } else {
            onPhoneNumError.value = Event(Unit)
        }
    }

    fun resetPassword() {
        if (!AppUtils.isPhoneNumRight(phone.value)) {
            onPhoneNumError.value = Event(Unit)
            return
        }
        if (code.value.isNullOrEmpty()) {
            onCodeError.value = Event(Unit)
            return
        }
        if (password.value.isNullOrEmpty()) {
            onPasswordEmpty.value = Event(Unit)
            return
        }
        resetting.value = true
        // Inside this callback, code is the server's result code, not the code LiveData. 1005 and
        // 1007 get their own events, and any other failure passes msg to onResetFail.
        MKMP.instance.api().resetPassword(phone.value!!, code.value!!, password.value!!, RespCallback { success, code, msg ->
            resetting.value = false
            when {
                success -> onResetSuccess.value = Event(Unit)
                code == 1005 -> onUserNotExist.value = Event(Unit)
                code == 1007 -> onCodeError.value = Event(Unit)
                else -> onResetFail.value = Event(msg)
            }
        })
    }
}
