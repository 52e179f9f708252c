package ad.core

import android.content.pm.PackageInfo
import org.nordaren.easyads.bean.EasyAdsData
import org.nordaren.easyads.bean.GeoInfo

/**
 * What the app lets the ad networks do and know (consent-gated device data, WeChat ids, local
 * configs). A null Boolean leaves the choice to the network.
 */
interface AdConfig {
    fun canInit(): Boolean
    fun supportMultiProcess(): Boolean?
    fun canShowAd(): Boolean?
    fun isPersonalAdsEnabled(): Boolean
    fun isProgrammaticAdsEnabled(): Boolean?
    fun isWxInstalled(): Boolean
    fun canInstallPackage(): Boolean?
    fun canUseStorage(): Boolean?
    fun canUseAndroidId(): Boolean
    fun canReadLocation(): Boolean
    fun canReadAppList(): Boolean
    fun canReadMacAddress(): Boolean
    fun getWxAppId(): String?
    fun getOaid(): String?
    fun getWxOpenId(): String?
    fun getAndroidId(): String?
    fun opensdkVer(): String
    fun getInstallPackageInfoList(): List<PackageInfo>?
    fun getImei(): String?
    fun getLocation(): GeoInfo?
    fun getMacAddress(): String?
    fun getGroMoreLocalConfig(appId: String, sdkVersion: String): String?
    fun getAdData(): EasyAdsData?
    fun shakable(): Boolean?
}
