/*
 * Receives the outcome of a third-party authorization. On success it sends the platform user info
 * to the server endpoint that matches loginType, with the shared LoginRespCallback attached. The
 * loading dialog stays open in that case so the server reply can close it. On cancel or error it
 * closes the dialog at once and shows a toast.
 */
package io.talvenix.autoclick.ui.login

import com.github.dormedor.auth.LoginCallback
import io.talvenix.autoclick.MyApplication
import io.talvenix.autoclick.ui.dialog.LoadDialog
import galbedex.lib.MKMP
import galbedex.lib.entity.DouYinLoginReq
import galbedex.lib.entity.OpenPlatformUserInfo
import galbedex.lib.entity.TencentLoginReq
import util.ToastUtils

class AuthCallback(private val loadingDialog: LoadDialog,
                   private val loginCallback: LoginRespCallback): LoginCallback {

    override fun onSuccess(loginType: String, info: OpenPlatformUserInfo) {
        when(loginType) {
            "qq" -> {
                // QQ and WeiXin both carry TencentLoginReq, while DouYin carries DouYinLoginReq.
                // Any other runtime type throws a ClassCastException on the cast.
                val reqData = info as TencentLoginReq
                MKMP.getInstance().api().loginByQQ(reqData, loginCallback)
            }
            "douyin" -> {
                val reqData = info as DouYinLoginReq
                MKMP.getInstance().api().loginByDouYin(reqData, loginCallback)
            }
            "weixin" -> {
                val reqData = info as TencentLoginReq
                // The WeiXin openId is stored on the application before the server request is
                // sent.
                MyApplication.instance.wxOpenId = reqData.openId
                MKMP.getInstance().api().loginByWeiXin(reqData, loginCallback)
            }
        }
    }

    override fun onCancel(loginType: String) {
        loadingDialog.dismiss()
        ToastUtils.show("登录取消")
    }

    override fun onError(loginType: String, code: Int, msg: String?) {
        loadingDialog.dismiss()
        ToastUtils.show("登录失败")
    }

}
