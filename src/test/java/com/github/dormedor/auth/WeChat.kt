package com.github.dormedor.auth

import android.app.Activity
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.pm.Signature
import android.os.Bundle
import com.tencent.mm.opensdk.channel.MMessageActV2
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.modelpay.PayResp
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import io.talvenix.autoclick.wxapi.WXEntryActivity
import io.talvenix.autoclick.wxapi.WXPayEntryActivity
import org.junit.Assert.assertEquals
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The test's WeChat app: installed signed with the certificate the SDK checks it by (the one in the
 * SDK's class file) and naming its pay screen in the meta-data where the SDK looks for it, it takes
 * the app's auth and pay requests and answers them, as WeChat does, through the SDK's channel to
 * the app's WXEntryActivity and WXPayEntryActivity.
 */
object WeChat {
    private val app get() = RuntimeEnvironment.getApplication()

    private const val PAY_ENTRY = "com.tencent.mm.pay.PayEntryActivity"

    fun install() {
        val classFile = WXAPIFactory::class.java.getResourceAsStream("WXApiImplComm.class")!!.readBytes()
        val certificate = Regex("308202eb[0-9a-f]+").find(String(classFile, Charsets.ISO_8859_1))!!.value
        shadowOf(app.packageManager).installPackage(PackageInfo().apply {
            packageName = "com.tencent.mm"
            signatures = arrayOf(Signature(certificate))
            applicationInfo = ApplicationInfo().apply {
                packageName = "com.tencent.mm"
                metaData = Bundle().apply { putString("com.tencent.mm.BuildInfo.OPEN_SDK_PAY_ENTRY_CLASSNAME", PAY_ENTRY) }
            }
        })
    }

    fun answerAuthRequest(openId: String) {
        assertEquals("com.tencent.mm", shadowOf(app).nextStartedActivity.component!!.packageName)
        answer(WXEntryActivity::class.java, SendAuth.Resp().apply { code = "auth-code-1"; this.openId = openId })
    }

    /**
     * Takes the app's pay request and answers it with [errCode]; gives the request.
     */
    fun answerPayRequest(errCode: Int): PayReq {
        val request = shadowOf(app).nextStartedActivity
        assertEquals(PAY_ENTRY, request.component!!.className)
        val req = PayReq().apply { fromBundle(request.extras!!) }
        answer(WXPayEntryActivity::class.java, PayResp().apply { this.errCode = errCode; prepayId = req.prepayId })
        return req
    }

    private fun answer(entry: Class<out Activity>, resp: BaseResp) {
        MMessageActV2.send(app, MMessageActV2.Args().apply {
            targetPkgName = app.packageName
            targetClassName = entry.name
            bundle = Bundle().also { resp.toBundle(it) }
        })
        // WeChat marks what it sends with its token.
        val answer = shadowOf(app).nextStartedActivity.putExtra("wx_token_key", "com.tencent.mm.openapi.token")
        Robolectric.buildActivity(entry, answer).create()
    }
}
