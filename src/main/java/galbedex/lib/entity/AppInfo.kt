package galbedex.lib.entity

/**
 * What the server tells about this app: texts, addresses, sign-in keys and versions.
 */
class AppInfo {
    var policyDialogContent: String? = null
    var agreementUrl: String? = null
    var policyUrl: String? = null
    var sdkListUrl: String? = null
    var personalInfoCollectionListUrl: String? = null
    var helpUrl: String? = null
    var contact: Contact? = null
    var icpApp: String? = null
    var mobTechApp: AppConfig.MobTechApp? = null
    var openPlatformApps: List<OpenPlatformApp>? = null
    var latestVerInfo: UpdateInfo? = null
    var latestPgyerVerInfo: UpdateInfo? = null
    var verOnMarket: VerOnMarket? = null
    var ipGeoInfo: IpGeoInfo? = null
    var customSplashAd: CustomSplashAd? = null

    class Contact {
        var email: String? = null
    }

    class OpenPlatformApp {
        var platform: String? = null
        var appKey: String? = null
    }

    class VerOnMarket {
        var version: Int? = null
        var prompt: Boolean? = null
    }

    /**
     * The app's own splash page: an image shown for [duration] seconds, opening [url] when tapped.
     */
    class CustomSplashAd {
        var imageUrl: String? = null
        var url: String? = null
        var duration: Int? = null
    }

    class IpGeoInfo {
        var ip: String? = null
        var city: String? = null
    }
}
