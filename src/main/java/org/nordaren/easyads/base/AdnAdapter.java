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

import p5.d_2;

public interface AdnAdapter {

    /**
     * 当前的requestType支持的能力
     */
    @d_2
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
    boolean isCodeIdExists(@d_2 String codeId);

    /**
     * 广告SDK是否存在
     *
     * @param adnName 广告名称
     */
    boolean isADNSdkExists(@d_2 String adnName);

    /**
     * 获取广告SDK的版本
     *
     * @param adnName 广告名称
     */
    @d_2
    String getADNSdkVersion(@d_2 String adnName);

    /**
     * 初始化
     */
    void initialize(@d_2 Application context, @d_2 AdConfig2 config, @d_2 EasyAdsData data, @d_2 AdnInitListener listener);

    /**
     * 显示 Banner 广告
     */
    void showBanner(@d_2 ComponentActivity activity, @d_2 ViewGroup container, @d_2 BannerAdOption option);

    /**
     * 显示 Feed 广告
     */
    void showFeed(@d_2 ComponentActivity activity, @d_2 ViewGroup container, @d_2 FeedAdOption option);

    /**
     * 显示 插屏广告
     */
    void showInterstitial(@d_2 ComponentActivity activity, @d_2 InterstitialAdOption option);

    /**
     * 显示 激励视频 广告
     */
    void showReward(@d_2 ComponentActivity activity, @d_2 RewardAdOption option);

    /**
     * 显示 全屏视频 广告
     */
    void showFullVideo(@d_2 ComponentActivity activity, @d_2 FullVideoAdOption option);

    /**
     * 显示 开屏 广告
     */
    void showSplash(@d_2 ComponentActivity activity, @d_2 ViewGroup container, @d_2 SplashAdOption option);

    /**
     * Unlike the other show methods, this one takes an OpenOrInstallAppInfo instead of an ad
     * option and has no container parameter.
     */
    void showOpenOrInstallAppDialog(@d_2 ComponentActivity activity, @d_2 OpenOrInstallAppInfo info);
}
