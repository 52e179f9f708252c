/*
 * Starts WeiXin sign-in with scope snsapi_userinfo and hands WeChat's later answer to the waiting
 * callback under the type "weixin". The callback lives in the companion because the entry activity
 * calls WXLogin.onResp statically. So only one login can wait at a time, and a newer login
 * replaces an older one.
 */
package com.github.dormedor.auth

import android.app.Activity
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import galbedex.lib.entity.TencentLoginReq

/**
 * WeiXin sign-in through WeChat's open SDK: the auth request goes to the WeChat app, whose answer
 * reaches the app's WXEntryActivity (BaseWXEntryActivity) and then [onResp].
 */
class WXLogin(activity: Activity, appId: String) {
    private val api: IWXAPI = WXAPIFactory.createWXAPI(activity.applicationContext, appId).apply { registerApp(appId) }

    fun login(activity: Activity, callback: LoginCallback) {
        if (!api.isWXAppInstalled) {
            callback.onError(TYPE, BaseResp.ErrCode.ERR_UNSUPPORT, "未安装微信")
            return
        }
        pending = callback
        // If sendReq returns false, the caller hears onError at once and nothing is left pending,
        // just as when WeChat isn't installed.
        if (!api.sendReq(SendAuth.Req().apply { scope = "snsapi_userinfo" })) {
            pending = null
            callback.onError(TYPE, BaseResp.ErrCode.ERR_SENT_FAILED, "调起微信失败")
        }
    }

    fun destroy() {
        pending = null
        api.detach()
    }

    companion object {
        private const val TYPE = "weixin"

        /** The login waiting for WeChat's answer. */
        private var pending: LoginCallback? = null

        @JvmStatic
        fun onResp(resp: SendAuth.Resp) {
            val callback = pending ?: return
            // Clearing pending before dispatch means a duplicate or late answer is dropped, as is
            // any answer that arrives when nothing is waiting.
            pending = null
            when (resp.errCode) {
                BaseResp.ErrCode.ERR_OK -> callback.onSuccess(TYPE, TencentLoginReq().apply { openId = resp.openId })
                BaseResp.ErrCode.ERR_USER_CANCEL -> callback.onCancel(TYPE)
                else -> callback.onError(TYPE, resp.errCode, resp.errStr)
            }
        }
    }
}
