package galbedex.lib.iter

import galbedex.lib.entity.UpdateInfo

/**
 * Where AppUpdateHelper learns of the latest version.
 */
interface UpdateInfoProvider {
    fun getUpdateInfo(): UpdateInfo?
}
