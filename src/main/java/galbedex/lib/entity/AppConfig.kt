/*
 * Holds the server's app switches; Api.getAppConfig stores it through AppUtils, and
 * AppUtils.isCharge is true only when charge is exactly true.
 */
package galbedex.lib.entity

/**
 * Switches the server sets for this app.
 */
class AppConfig {
    var charge: Boolean? = null
    var showOrderConfirm: Boolean? = null
    var wxAppId: String? = null
    var mobTechApp: MobTechApp? = null
    var adCtrl: AdCtrl? = null

    class MobTechApp {
        var appKey: String? = null
        var appSecret: String? = null
    }

    class AdCtrl {
        var disableSplashFirstTime: Boolean? = null
    }
}
