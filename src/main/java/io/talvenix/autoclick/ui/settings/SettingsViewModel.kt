/*
 * Holds the settings screen's state as LiveData, filled from AppUtils when the model is created,
 * and runs the account actions. The VIP flag, VIP visibility and expiry text only change after
 * construction when updateStatus is called. delAccount posts an Event with the server result and
 * clears the session only on success. logout clears the session and opens the login screen
 * straight away.
 */
package io.talvenix.autoclick.ui.settings

import android.app.Activity
import android.content.Context
import androidx.lifecycle.MutableLiveData
import session.SessionManager
import io.talvenix.autoclick.utils.JumpUtils
import io.talvenix.autoclick.utils.Util
import java.text.SimpleDateFormat
import java.util.Locale
import galbedex.lib.MKMP
import galbedex.lib.entity.Event
import galbedex.lib.net.callback.SimpleRespCallback
import galbedex.lib.ui.BaseViewModel
import galbedex.lib.utils.AppUtils

class SettingsViewModel : BaseViewModel() {
    val username: MutableLiveData<String> = MutableLiveData(Util.hidePhone(AppUtils.getUsername()))
    val showVip = MutableLiveData(false)
    val vip = MutableLiveData(AppUtils.isVip())
    val vipExpires = MutableLiveData("")
    val delAccountResult = MutableLiveData<Event<Boolean>>() //注销账号结果
    val icpApp = MutableLiveData(AppUtils.getAppInfo()?.icpApp ?: "")

    private fun getVipExpiresStr(): String {
        AppUtils.getLoginRespData()?.userInfo?.vipExpires?.let {
            // The expiry timestamp is compared with currentTimeMillis in milliseconds. Once it is
            // now or past, this returns empty, so no date is shown for a lapsed VIP.
            if (it - System.currentTimeMillis() <= 0) return ""
            return "${
                SimpleDateFormat("yyyy-MM-dd到期", Locale.CHINA).format(
                    it
                )
            }"
        } ?: let {
            return ""
        }
    }

    /**
     * 删除帐号
     */
    fun delAccount() {
        MKMP.getInstance().api().deleteAccount(object : SimpleRespCallback {
            override fun onResponse(success: Boolean, code: Int, msg: String) {
                if (success) {
                    SessionManager.clearSession()
                    delAccountResult.value = Event(true)
                } else {
                    delAccountResult.value = Event(false)
                }
            }
        })
    }

    fun logout(activity: Activity) {
        SessionManager.clearSession()
        JumpUtils.goLogin(activity)
    }

    fun updateStatus(context: Context) {
        vip.value = AppUtils.isVip()
        // && binds before ||, so a VIP user always gets true. Anyone else gets true only when
        // charging is on and a pay method is available.
        showVip.value = Util.isCharge() && AppUtils.hasAvailablePayMethod(context) || AppUtils.isVip()
        vipExpires.value = getVipExpiresStr()
    }
}
