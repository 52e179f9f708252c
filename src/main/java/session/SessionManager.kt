package session

import galbedex.lib.MKMP
import galbedex.lib.utils.AppUtils

object SessionManager {

    /**
     * Logs the user out on this device: the session is dropped and the next start asks for a login.
     */
    fun clearSession() {
        AppUtils.clearSession()
        MKMP.instance.getMMKV().encode("auto_login", false)
    }
}
