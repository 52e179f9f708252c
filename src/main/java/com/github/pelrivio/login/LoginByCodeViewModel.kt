/*
 * Drives an SMS-code login screen: LiveData fields hold the phone and code input plus busy flags,
 * and Event fields report one-off outcomes to the UI. onCreate starts a one-second timer and
 * registers the subclass's SMS handler, and onDestroy stops both. requestSmsCode checks the resend
 * gate and the phone, then hands off to the subclass's sendVerificationCode. SDK results come back
 * through postSmsCallback, which maps errors to events and stores the send time in MMKV on
 * success. Each timer tick reads that stored time to open or close the resend gate.
 */
package com.github.pelrivio.login

import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import cn.smssdk.SMSSDK
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import com.github.commons.base.entity.AbstractTimer
import util.Logger
import com.tencent.mmkv.MMKV
import galbedex.lib.MKMP
import galbedex.lib.entity.Event
import galbedex.lib.entity.LoginRespData
import galbedex.lib.net.callback.RespDataCallback
import galbedex.lib.ui.BaseViewModel
import galbedex.lib.utils.AppUtils
import org.json.JSONObject

abstract class LoginByCodeViewModel : BaseViewModel() {

    val phone = MutableLiveData<String>().apply { value = AppUtils.getUsername() }
    val code = MutableLiveData<String>()
    val sendingCode = MutableLiveData<Boolean>()
    val loggingIn = MutableLiveData<Boolean>()
    val loginSuccessEvent = MutableLiveData<Event<Unit>>()
    val sendResultEvent = MutableLiveData<Event<Boolean>>()
    val countdownEvent = MutableLiveData<Event<Int>>()
    val invalidPhoneEvent = MutableLiveData<Event<Unit>>()
    val emptyCodeEvent = MutableLiveData<Event<Unit>>()
    val smsLimitEvent = MutableLiveData<Event<Unit>>()
    val errorMessageEvent = MutableLiveData<Event<String>>()

    private var canResend = false

    /**
     * Each tick rereads the stored send time, so the gate does not depend on this instance's own
     * history; canResend stays false until the first tick runs.
     */
    private val countdown = object : AbstractTimer(true) {
        override fun onTick() {
            val last: Long = MMKV.defaultMMKV().decodeLong("sms_last_send_time")
            // Holds the seconds elapsed since the last successful send: a send 45 s ago gives 45
            // and keeps canResend false, and 60 or more opens it. With no stored time MMKV returns
            // 0, so the value is very large and resending is allowed.
            val remaining: Long = (System.currentTimeMillis() - last) / 1000
            canResend = remaining >= 60
            countdownEvent.value = Event(remaining.toInt())
        }
    }

    /**
     * Called from the subclass's SMS handler with the SDK's event, result and data; the work is
     * posted to the main looper because LiveData.value may only be set on the main thread.
     */
    protected fun postSmsCallback(event: Int, result: Int, data: Any?) {
        Handler(Looper.getMainLooper()).post {
            if (data is Throwable) {
                sendingCode.value = false
                // A Throwable without a message ends handling here, after the sending flag is
                // cleared, and raises no event.
                val msg = data.message ?: return@post
                try {
                    // The message is parsed as JSON with an integer status: 603 and 457 raise
                    // invalidPhoneEvent, 467 raises smsLimitEvent, 468 raises emptyCodeEvent, and
                    // every other status reports a failed send. A message that does not parse
                    // falls into the catch and raises no event.
                    val jo = JSONObject(msg)
                    Logger.error("LoginViewModel", "mob error: $jo")
                    when (jo.getInt("status")) {
                        603 -> invalidPhoneEvent.value = Event(Unit)
                        467 -> smsLimitEvent.value = Event(Unit)
                        457 -> invalidPhoneEvent.value = Event(Unit)
                        472 -> sendResultEvent.value = Event(false)
                        478 -> sendResultEvent.value = Event(false)
                        477 -> {
                            sendResultEvent.value = Event(false)
                        }

                        468 -> emptyCodeEvent.value = Event(Unit)
                        464 -> sendResultEvent.value = Event(false)
                        463, 465 -> {
                            sendResultEvent.value = Event(false)
                        }

                        else -> {
                            Logger.error("LoginViewModel", "Mob平台受限了")
                            sendResultEvent.value = Event(false)
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            } else if (event == SMSSDK.EVENT_GET_VERIFICATION_CODE) {
                sendingCode.value = false
                // Only RESULT_COMPLETE counts as success. Storing the time first means the next tick
                // starts the 60 s cooldown.
                if (result == SMSSDK.RESULT_COMPLETE) {
                    MMKV.defaultMMKV().encode("sms_last_send_time", System.currentTimeMillis())
                }
                sendResultEvent.value = Event(result == SMSSDK.RESULT_COMPLETE)
            }
        }
    }

    override fun onCreate(owner: LifecycleOwner) {
        countdown.start(0, 1000L)
        registerSmsHandler()
    }

    override fun onDestroy(owner: LifecycleOwner) {
        countdown.stop()

        unregisterSmsHandler()
    }

    /**
     * The phone format is checked before the code, so if both are wrong only invalidPhoneEvent
     * fires.
     */
    fun loginByCode() {
        if (!AppUtils.isPhoneNumRight(phone.value)) {
            invalidPhoneEvent.value = Event(Unit)
            return
        }
        if (TextUtils.isEmpty(code.value)) {
            emptyCodeEvent.value = Event(Unit)
            return
        }

        // loggingIn stays true until the API callback. On success the stored password is cleared
        // and auto_login is set, and loginSuccessEvent waits for the app config fetch to call
        // back.
        loggingIn.value = true
        MKMP.api().loginByCode(phone.value!!, code.value!!, object : RespDataCallback<LoginRespData?> {
            override fun onResponse(success: Boolean, code: Int, msg: String, data: LoginRespData?) {
                loggingIn.value = false

                if (success) {
                    AppUtils.clearPassword()
                    MMKV.defaultMMKV().encode("auto_login", true)
                    MKMP.api().getAppConfig(true) { loginSuccessEvent.value = Event(Unit) }
                } else {
                    errorMessageEvent.value = Event(msg)
                }
            }
        })
    }

    /**
     * Called from onCreate, and unregisterSmsHandler from onDestroy; LoginViewModel's version
     * forwards SDK results to postSmsCallback.
     */
    abstract fun registerSmsHandler()

    abstract fun unregisterSmsHandler()

    fun requestSmsCode() {
        // Returns silently while the 60 s gate is closed, so requests during the cooldown do
        // nothing.
        if (!canResend) {
            return
        }

        if (AppUtils.isPhoneNumRight(phone.value)) {
            sendingCode.value = true
            sendVerificationCode(phone.value!!)
        } else {
            invalidPhoneEvent.value = Event(Unit)
        }
    }

    /**
     * Receives a number that has already passed the format check, with sendingCode already true;
     * the flag is cleared when postSmsCallback gets the result.
     */
    abstract fun sendVerificationCode(phoneNum: String)
}
