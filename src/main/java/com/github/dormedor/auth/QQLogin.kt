/*
 * Runs QQ sign-in under the type "qq". login() stores the callback and starts Tencent's login with
 * scope "all", using the one IUiListener that every answer goes through. The host screen forwards
 * its onActivityResult here, and Tencent.onActivityResultData then delivers the result to that
 * same listener.
 */
package com.github.dormedor.auth

import android.app.Activity
import android.content.Intent
import com.tencent.tauth.IUiListener
import com.tencent.tauth.Tencent
import com.tencent.tauth.UiError
import galbedex.lib.entity.TencentLoginReq
import org.json.JSONObject

/**
 * QQ sign-in through Tencent's SDK; its answer may come back through the activity result.
 */
class QQLogin(activity: Activity, appId: String) {
    private val tencent = Tencent.createInstance(appId, activity.applicationContext)

    /** The login waiting for the answer; none after destroy(). */
    private var callback: LoginCallback? = null

    private val listener = object : IUiListener {
        override fun onComplete(response: Any?) {
            val cb = callback ?: return
            // A completed login whose response isn't a JSONObject, or has no non-empty openid,
            // ends in onError with code -1 instead of onSuccess.
            val openId = (response as? JSONObject)?.optString("openid")
            if (openId.isNullOrEmpty()) {
                cb.onError(TYPE, -1, "授权信息无效")
            } else {
                cb.onSuccess(TYPE, TencentLoginReq().apply { this.openId = openId })
            }
        }

        override fun onError(error: UiError) {
            callback?.onError(TYPE, error.errorCode, error.errorMessage)
        }

        override fun onCancel() {
            callback?.onCancel(TYPE)
        }
    }

    fun login(activity: Activity, callback: LoginCallback) {
        this.callback = callback
        tencent.login(activity, "all", listener)
    }

    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        Tencent.onActivityResultData(requestCode, resultCode, data, listener)
    }

    fun destroy() {
        callback = null
    }

    private companion object {
        const val TYPE = "qq"
    }
}
