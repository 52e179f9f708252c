package com.github.dormedor

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.github.dormedor.auth.WXLogin
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.modelpay.PayResp
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import galbedex.lib.entity.WXPayResult
import org.greenrobot.eventbus.EventBus

/**
 * Where WeChat delivers its answers: the open SDK reads the intent and calls [onResp]. A sign-in
 * answer goes to WXLogin, a payment's is posted as a WXPayResult. The screen then closes.
 */
abstract class BaseWXEntryActivity : Activity(), IWXAPIEventHandler {

    abstract fun appId(): String?

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        handle(intent)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        setIntent(intent)
        handle(intent)
    }

    private fun handle(intent: Intent) {
        WXAPIFactory.createWXAPI(this, appId()).handleIntent(intent, this)
        finish()
    }

    override fun onReq(req: BaseReq) {
    }

    override fun onResp(resp: BaseResp) {
        when (resp) {
            is SendAuth.Resp -> WXLogin.onResp(resp)
            is PayResp -> EventBus.getDefault().post(WXPayResult(resp.errCode))
        }
    }
}
