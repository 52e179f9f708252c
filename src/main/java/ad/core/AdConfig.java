package ad.core;

import android.content.pm.PackageInfo;

import java.util.List;

import org.nordaren.easyads.bean.EasyAdsData;
import org.nordaren.easyads.bean.GeoInfo;

/**
 * What the app lets the ad networks do and know (consent-gated device data, WeChat ids, local
 * configs). A Java interface, so Kotlin implements {@code getWxAppId()} as a function and reads it
 * as {@code wxAppId}. A null Boolean leaves the choice to the network.
 */
public interface AdConfig {
    boolean canInit();

    Boolean supportMultiProcess();

    Boolean canShowAd();

    boolean isPersonalAdsEnabled();

    Boolean isProgrammaticAdsEnabled();

    boolean isWxInstalled();

    Boolean canInstallPackage();

    Boolean canUseStorage();

    boolean canUseAndroidId();

    boolean canReadLocation();

    boolean canReadAppList();

    boolean canReadMacAddress();

    String getWxAppId();

    String getOaid();

    String getWxOpenId();

    String getAndroidId();

    String opensdkVer();

    List<PackageInfo> getInstallPackageInfoList();

    String getImei();

    GeoInfo getLocation();

    String getMacAddress();

    String getGroMoreLocalConfig(String appId, String sdkVersion);

    EasyAdsData getAdData();

    Boolean shakable();
}
