package util

import android.os.Build

/**
 * The maker of the device's system.
 */
object RomUtils {
    @JvmStatic
    fun isHuawei(): Boolean = Build.MANUFACTURER.equals("HUAWEI", true)

    @JvmStatic
    fun isHonor(): Boolean = Build.MANUFACTURER.equals("HONOR", true)
}
