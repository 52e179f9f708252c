/*
 * Holds an app id and an on/off flag, plus two initially empty mutable config lists.
 */
package ad.request

import app.ads.AdAppConfig
import app.ads.AdCodeConfig

/**
 * @param appId：应用id
 * @param enabled：开关
 */
class AppAdConfig(val appId: String, val enabled: Boolean) {
    val adList = ArrayList<AdAppConfig>()

    val extraList = ArrayList<AdCodeConfig>()
}
