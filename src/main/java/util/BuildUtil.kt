package util

import android.content.Context
import android.content.pm.ApplicationInfo

object BuildUtil {
    /**
     * Whether the app was built debuggable (android:debuggable).
     */
    @JvmStatic
    fun isDebuggable(context: Context): Boolean = context.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE != 0
}
