package login

import galbedex.lib.MKMP
import galbedex.lib.entity.LoginResp
import galbedex.lib.entity.UserInfo
import galbedex.lib.net.callback.RespDataCallback
import galbedex.lib.utils.AppUtils

object LoginHelper {

    /**
     * Logs in again as the last user, if that user chose to stay logged in: with the stored phone
     * and password, or else by the stored token. The callback gets whether it worked, on the main
     * thread.
     */
    fun autoLogin(callback: (Boolean) -> Unit) {
        val username = AppUtils.getUsername()
        val password = AppUtils.getPassword()
        if (!MKMP.instance.getMMKV().decodeBool("auto_login")) {
            callback(false)
        } else if (!username.isNullOrEmpty() && !password.isNullOrEmpty()) {
            MKMP.instance.api().loginByPassword(username, password, RespDataCallback<LoginResp> { success, _, _, _ ->
                callback(success)
            })
        } else if (AppUtils.getToken() != null) {
            MKMP.instance.api().getUserInfo(true, RespDataCallback<UserInfo> { success, _, _, _ -> callback(success) })
        } else {
            callback(false)
        }
    }
}
