/*
 * Handles the server's login reply. On success it sets auto_login to true, closes the dialog,
 * opens the main screen and finishes LoginActivity. On failure it closes the dialog and toasts the
 * server's message.
 */
package io.talvenix.autoclick.ui.login

import io.talvenix.autoclick.ui.dialog.LoadDialog
import io.talvenix.autoclick.utils.JumpUtils
import galbedex.lib.MKMP
import galbedex.lib.entity.LoginResp
import galbedex.lib.net.callback.RespDataCallback
import util.ToastUtils

class LoginRespCallback(private val loadingDialog: LoadDialog,
                        private val activity: LoginActivity): RespDataCallback<LoginResp> {

    override fun onResponse(success: Boolean, code: Int, msg: String, resp: LoginResp?) {
        if (success) {
            MKMP.getInstance().getMMKV().encode("auto_login", true)
            loadingDialog.dismiss()
            JumpUtils.goMain(activity)
            activity.finish()
        } else {
            loadingDialog.dismiss()
            ToastUtils.show(msg)
        }
    }

}
