package com.github.dormedor.auth

import android.content.pm.PackageInfo
import android.content.pm.Signature
import android.os.Bundle
import com.tencent.mm.opensdk.channel.MMessageActV2
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import io.talvenix.autoclick.wxapi.WXEntryActivity
import org.junit.Assert.assertEquals
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The test's WeChat app: installed signed with the certificate the SDK checks it by (the one in the
 * SDK's class file), it takes the app's auth request and answers it, as WeChat does, through the
 * SDK's channel to the app's WXEntryActivity.
 */
object WeChat {
    private val app get() = RuntimeEnvironment.getApplication()

    fun install() {
        val classFile = WXAPIFactory::class.java.getResourceAsStream("WXApiImplComm.class")!!.readBytes()
        val certificate = Regex("308202eb[0-9a-f]+").find(String(classFile, Charsets.ISO_8859_1))!!.value
        shadowOf(app.packageManager).installPackage(PackageInfo().apply {
            packageName = "com.tencent.mm"
            signatures = arrayOf(Signature(certificate))
        })
    }

    fun answerAuthRequest(openId: String) {
        assertEquals("com.tencent.mm", shadowOf(app).nextStartedActivity.component!!.packageName)
        val resp = SendAuth.Resp().apply { code = "auth-code-1"; this.openId = openId }
        MMessageActV2.send(app, MMessageActV2.Args().apply {
            targetPkgName = app.packageName
            targetClassName = WXEntryActivity::class.java.name
            bundle = Bundle().also { resp.toBundle(it) }
        })
        // WeChat marks what it sends with its token.
        val answer = shadowOf(app).nextStartedActivity.putExtra("wx_token_key", "com.tencent.mm.openapi.token")
        Robolectric.buildActivity(WXEntryActivity::class.java, answer).create()
    }
}
