/*
 * Same lookup as WXEntryActivity: returns the first "WeiXin" open-platform app's appKey, or null
 * if none.
 */
package io.talvenix.autoclick.wxapi

import com.github.dormedor.BaseWXEntryActivity
import galbedex.lib.utils.AppUtils

class WXPayEntryActivity:BaseWXEntryActivity(){

    override fun appId(): String? {
        return AppUtils.getAppInfo()?.openPlatformApps?.firstOrNull { it.platform == "WeiXin" }?.appKey
    }
}
