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

    class IpGeoInfo {
        var ip: String? = null
        var city: String? = null
    }
}
