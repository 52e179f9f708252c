/*
 * Holds the phone-and-password login form as LiveData and submits it through the MKMP API. The
 * view should call checkCanLogin whenever phone, password or logging changes, so that canLogin
 * stays current. login checks only for empty fields. It keeps logging true for the length of the
 * request, and on success it stores auto_login before posting a one-shot Event through
 * onLoginSuccess.
 */
package io.talvenix.autoclick.ui.login

import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import galbedex.lib.MKMP
import galbedex.lib.entity.Event
import galbedex.lib.entity.LoginResp
import galbedex.lib.net.callback.RespDataCallback
import galbedex.lib.ui.BaseViewModel
import galbedex.lib.utils.AppUtils
import util.ToastUtils

class PhoneLoginViewModel : BaseViewModel() {

    /**
     * 输入的电话号码
     */
    val phone = MutableLiveData<String>()

    /** 密码 */
    val password = MutableLiveData<String>()

    /** 正在登录 */
    val logging = MutableLiveData<Boolean>()

    /** 登录成功 */
    val onLoginSuccess = MutableLiveData<Event<Unit>>()

    /** 可以登录 */
    val canLogin = MutableLiveData<Boolean>().apply { value = false }

    /**
     * 检查可以登录
     */
    fun checkCanLogin() {
        // A null logging counts as not logging. While a request is in flight this yields false, so
        // a button bound to canLogin cannot start a second login.
        canLogin.value = AppUtils.isPhoneNumRight(phone.value, false) && !password.value.isNullOrEmpty() && logging.value != true
    }

    /**
     * 登录
     */
    fun login() {
        if (TextUtils.isEmpty(phone.value)) {
            ToastUtils.show("请输入账号")
            return
        }
        if (TextUtils.isEmpty(password.value)) {
            ToastUtils.show("请输入密码")
            return
        }
        // Set before the call, so checkCanLogin reports false until the callback resets logging on
        // either branch.
        logging.value = true
        MKMP.instance.api().loginByPassword(phone.value!!,
            password.value!!,
            object : RespDataCallback<LoginResp> {
                override fun onResponse(isSuccess: Boolean, code: Int, msg: String, resp: LoginResp?) {
                    if (isSuccess) {
                        // Written before the success event is posted, so an observer of
                        // onLoginSuccess already finds the flag stored.
                        MKMP.instance.getMMKV().encode("auto_login", true)
                        logging.value = false
                        onLoginSuccess.value = Event(Unit)
                    } else {
                        logging.value = false
                        ToastUtils.show(msg)
                    }
                }
            })
    }
}
