package com.github.dormedor

import galbedex.lib.utils.AppUtils

/**
 * The entry WeChat answers a payment to when the app has no WXPayEntryActivity of its own; the app
 * id is the one the payment saved in the app config.
 */
class DefaultWXEntryActivity : BaseWXEntryActivity() {
    override fun appId(): String? = AppUtils.getAppConfig()?.wxAppId
}
