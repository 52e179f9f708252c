package com.github.dormedor.auth

import io.talvenix.autoclick.MyApplication
import galbedex.lib.awaitMain
import android.app.Activity
import galbedex.lib.entity.OpenPlatformUserInfo
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * WeiXin sign-in through WeChat's open SDK; the test plays the WeChat app.
 */
@RunWith(RobolectricTestRunner::class)
class WXLoginTest {
    private val outcomes = mutableListOf<String>()
    private val callback = object : LoginCallback {
        override fun onSuccess(loginType: String, info: OpenPlatformUserInfo) {
            outcomes += "$loginType ${info.openId}"
        }

        override fun onCancel(loginType: String) {
            outcomes += "$loginType cancelled"
        }

        override fun onError(loginType: String, code: Int, msg: String?) {
            outcomes += "$loginType error"
        }
    }

    private fun login() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        WXLogin(activity, "wx0000000000local").login(activity, callback)
    }

    @Test
    fun weChatsAnswerReachesTheLoginThroughWXEntryActivity() {
        awaitMain { MyApplication.instance.mkmpInitResult != null }
        WeChat.install()
        login()
        WeChat.answerAuthRequest("wx-user-1")

        assertEquals(listOf("weixin wx-user-1"), outcomes)
    }

    @Test
    fun reportsAnErrorWhenWeChatIsNotInstalled() {
        login()

        assertEquals(listOf("weixin error"), outcomes)
    }
}
