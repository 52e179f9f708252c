package galbedex.lib.utils

import android.annotation.SuppressLint
import android.content.Context
import android.provider.Settings

object SysInfoUtil {
    @SuppressLint("HardwareIds")
    @JvmStatic
    fun getAndroidId(context: Context): String? =
        Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)

    /**
     * Hands the callback an id of this device: its Android ID, the one device id to be had here.
     */
    @JvmStatic
    fun getDevUniqueId(context: Context, callback: (String?) -> Unit) {
        callback(getAndroidId(context))
    }
}
