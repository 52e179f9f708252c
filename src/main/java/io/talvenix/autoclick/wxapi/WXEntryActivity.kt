/*
 * Gives the base entry activity the appKey of the first "WeiXin" open-platform app, else null.
 */
package io.talvenix.autoclick.wxapi

import com.github.dormedor.BaseWXEntryActivity
import galbedex.lib.utils.AppUtils

class WXEntryActivity:BaseWXEntryActivity(){

    override fun appId(): String? {
        return AppUtils.getAppInfo()?.openPlatformApps?.firstOrNull { it.platform == "WeiXin" }?.appKey
    }
}
