/*
 * Declares what an ad-network adapter must provide. It offers queries about supported request
 * types, whether initialization has run and succeeded, and whether a code id or network SDK
 * exists. It has one initialize call that receives the Application, AdConfig2, EasyAdsData and an
 * AdnInitListener, and one show method per ad format. Banner, feed and splash ads are given a
 * ViewGroup to draw into, while interstitial, reward and full-video ads receive only the activity.
 */
package org.nordaren.easyads.base;

import android.app.Application;
import android.view.ViewGroup;

import androidx.activity.ComponentActivity;

import ad.core.AdConfig2;
import ad.core.AdnInitListener;

import options.BannerAdOption;
import options.FeedAdOption;
import options.FullVideoAdOption;
import options.InterstitialAdOption;
import options.RewardAdOption;
import options.SplashAdOption;

import java.util.List;

import org.nordaren.easyads.bean.EasyAdsData;

import androidx.annotation.NonNull;

public interface AdnAdapter {

    /**
     * 当前的requestType支持的能力
     */
    @NonNull
    List<String> getSupportedRequestTypes();

    /**
     * 是否已经初始化聚合参数
     */
    boolean isInitialized();

    /**
     * 聚合参数初始化成功
     */
    boolean isInitSuccess();

    /**
     * 传入的广告位 codeId 是否存在
     */
    boolean isCodeIdExists(@NonNull String codeId);

    /**
     * 广告SDK是否存在
     *
     * @param adnName 广告名称
     */
    boolean isADNSdkExists(@NonNull String adnName);

    /**
     * 获取广告SDK的版本
     *
     * @param adnName 广告名称
     */
    @NonNull
    String getADNSdkVersion(@NonNull String adnName);

    /**
     * 初始化
     */
    void initialize(@NonNull Application context, @NonNull AdConfig2 config, @NonNull EasyAdsData data, @NonNull AdnInitListener listener);

    /**
     * 显示 Banner 广告
     */
    void showBanner(@NonNull ComponentActivity activity, @NonNull ViewGroup container, @NonNull BannerAdOption option);

    /**
     * 显示 Feed 广告
     */
    void showFeed(@NonNull ComponentActivity activity, @NonNull ViewGroup container, @NonNull FeedAdOption option);

    /**
     * 显示 插屏广告
     */
    void showInterstitial(@NonNull ComponentActivity activity, @NonNull InterstitialAdOption option);

    /**
     * 显示 激励视频 广告
     */
    void showReward(@NonNull ComponentActivity activity, @NonNull RewardAdOption option);

    /**
     * 显示 全屏视频 广告
     */
    void showFullVideo(@NonNull ComponentActivity activity, @NonNull FullVideoAdOption option);

    /**
     * 显示 开屏 广告
     */
    void showSplash(@NonNull ComponentActivity activity, @NonNull ViewGroup container, @NonNull SplashAdOption option);

    /**
     * Unlike the other show methods, this one takes an OpenOrInstallAppInfo instead of an ad
     * option and has no container parameter.
     */
    void showOpenOrInstallAppDialog(@NonNull ComponentActivity activity, @NonNull OpenOrInstallAppInfo info);
}
