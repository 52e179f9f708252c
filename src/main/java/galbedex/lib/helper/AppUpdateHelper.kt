package galbedex.lib.helper

import android.app.Activity
import androidx.core.content.pm.PackageInfoCompat
import galbedex.lib.iter.UpdateInfoProvider

/**
 * Tells whether the provider's latest version is newer than the running app.
 */
class AppUpdateHelper(private val activity: Activity, val provider: UpdateInfoProvider) {

    /**
     * True when the update info has a version code above the app's own.
     */
    fun hasNew(): Boolean {
        val latest = provider.getUpdateInfo()?.versionCode ?: return false
        val info = activity.packageManager.getPackageInfo(activity.packageName, 0)
        return latest > PackageInfoCompat.getLongVersionCode(info)
    }
}
