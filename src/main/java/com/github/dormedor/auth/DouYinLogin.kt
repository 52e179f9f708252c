/*
 * Asks DouYin's open SDK for the user_info scope and turns its answer into a LoginCallback call
 * under the type "douyin". Error code 0 gives a DouYinLoginReq carrying the open id, and any other
 * code goes to onError with the SDK's message.
 */
package com.github.dormedor.auth

import android.app.Activity
import com.bytedance.sdk.open.douyin.DouYinOpenApi
import galbedex.lib.entity.DouYinLoginReq

/**
 * DouYin sign-in through DouYin's open SDK.
 */
class DouYinLogin(activity: Activity, clientKey: String) {
    private val api = DouYinOpenApi(activity, clientKey)
    private var callback: LoginCallback? = null

    fun login(activity: Activity, callback: LoginCallback) {
        this.callback = callback
        api.authorize("user_info") { errorCode, openId, errorMsg ->
            // After destroy() the answer has no one to go to.
            val cb = this.callback ?: return@authorize
            if (errorCode == 0) {
                cb.onSuccess(TYPE, DouYinLoginReq().apply { this.openId = openId })
            } else {
                cb.onError(TYPE, errorCode, errorMsg)
            }
        }
    }

    fun destroy() {
        callback = null
    }

    private companion object {
        const val TYPE = "douyin"
    }
}
