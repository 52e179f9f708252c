package galbedex.lib.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.tencent.mmkv.MMKV;


import galbedex.lib.MKMP;
import galbedex.lib.entity.AppConfig;
import galbedex.lib.entity.AppInfo;
import galbedex.lib.entity.LoginRespData;
import galbedex.lib.entity.RefundConfig;
import galbedex.lib.entity.UserInfo;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * What the app knows from its server (app info, app config, the session) and small checks built on
 * it. The app info, config and session live in the MMKV the app gave MKMP.
 */
public class AppUtils {
    private static final String KEY_APP_INFO = "mkmp_app_info";
    private static final String KEY_APP_CONFIG = "mkmp_app_config";
    private static final String KEY_LOGIN_RESP_DATA = "mkmp_login_resp_data";
    private static final String KEY_USERNAME = "mkmp_username";
    private static final String KEY_PASSWORD = "mkmp_password";

    /**
     * The app config, read by {@link #getAppConfig()} from storage when not yet set.
     */
    public static AppConfig appConfig;
    public static RefundConfig refundConfig;

    /**
     * Network time less the device's clock, learnt by {@link #getNetworkTime}.
     */
    private static long networkTimeOffset;

    private static MMKV mmkv() {
        return MKMP.getInstance().getMMKV();
    }

    private static Gson gson() {
        return MKMP.getInstance().api().gson();
    }

    private static Context context() {
        return MKMP.getInstance().context();
    }

    private static <T> T read(String key, Class<T> type) {
        String json = mmkv().decodeString(key);
        return json == null ? null : gson().fromJson(json, type);
    }

    private static void write(String key, Object value) {
        mmkv().encode(key, value == null ? null : gson().toJson(value));
    }

    public static AppInfo getAppInfo() {
        return read(KEY_APP_INFO, AppInfo.class);
    }

    public static void saveAppInfo(AppInfo info) {
        write(KEY_APP_INFO, info);
    }

    public static AppConfig getAppConfig() {
        if (appConfig == null) {
            appConfig = read(KEY_APP_CONFIG, AppConfig.class);
        }
        return appConfig;
    }

    public static void saveAppConfig(AppConfig config) {
        appConfig = config;
        write(KEY_APP_CONFIG, config);
    }

    public static String getAppName() {
        return context().getApplicationInfo().loadLabel(context().getPackageManager()).toString();
    }

    private static PackageInfo packageInfo() {
        try {
            return context().getPackageManager().getPackageInfo(context().getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    public static String getVersionName() {
        return packageInfo().versionName;
    }

    private static String url(String url) {
        return url == null ? "" : url;
    }

    public static String getAgreementUrl() {
        AppInfo info = getAppInfo();
        return url(info == null ? null : info.getAgreementUrl());
    }

    public static String getPolicyUrl() {
        AppInfo info = getAppInfo();
        return url(info == null ? null : info.getPolicyUrl());
    }

    public static String getSdkListUrl() {
        AppInfo info = getAppInfo();
        return url(info == null ? null : info.getSdkListUrl());
    }

    public static String getPersonalInfoCollectionListUrl() {
        AppInfo info = getAppInfo();
        return url(info == null ? null : info.getPersonalInfoCollectionListUrl());
    }

    public static LoginRespData getLoginRespData() {
        return read(KEY_LOGIN_RESP_DATA, LoginRespData.class);
    }

    public static void saveLoginRespData(LoginRespData data) {
        write(KEY_LOGIN_RESP_DATA, data);
    }

    /**
     * Forgets the logged-in user; the stored account stays to fill in the login form.
     */
    public static void clearSession() {
        mmkv().removeValueForKey(KEY_LOGIN_RESP_DATA);
    }

    public static String getToken() {
        LoginRespData data = getLoginRespData();
        return data == null || data.getTokenInfo() == null ? null : data.getTokenInfo().getToken();
    }

    public static String getUserId() {
        LoginRespData data = getLoginRespData();
        UserInfo user = data == null ? null : data.getUserInfo();
        return user == null || user.getId() == null ? null : String.valueOf(user.getId());
    }

    /**
     * The logged-in user's picture, if the user is the one with this id.
     */
    public static String getFigureUrl(int id) {
        LoginRespData data = getLoginRespData();
        UserInfo user = data == null ? null : data.getUserInfo();
        return user != null && user.getId() != null && user.getId() == id ? user.getFigureUrl() : null;
    }

    /**
     * Stores the account of the last login by phone; a null password removes the stored one.
     */
    public static void saveAccount(String username, String password) {
        mmkv().encode(KEY_USERNAME, username);
        mmkv().encode(KEY_PASSWORD, password);
    }

    public static String getUsername() {
        return mmkv().decodeString(KEY_USERNAME);
    }

    public static String getPassword() {
        return mmkv().decodeString(KEY_PASSWORD);
    }

    public static void clearPassword() {
        mmkv().removeValueForKey(KEY_PASSWORD);
    }

    /**
     * Asks the server for its time and hands it to the callback; nothing is called when it cannot
     * be had.
     */
    public static void getNetworkTime(Function1<Long, Unit> callback) {
        MKMP.getInstance().api().getNetworkTime((success, code, msg, time) -> {
            if (success && time != null) {
                networkTimeOffset = time - System.currentTimeMillis();
                callback.invoke(time);
            }
        });
    }

    public static boolean isVip() {
        LoginRespData data = getLoginRespData();
        Long expires = data == null || data.getUserInfo() == null ? null : data.getUserInfo().getVipExpires();
        return expires != null && expires > System.currentTimeMillis() + networkTimeOffset;
    }

    /**
     * Whether the app sells its membership.
     */
    public static boolean isCharge() {
        AppConfig config = getAppConfig();
        return config != null && Boolean.TRUE.equals(config.getCharge());
    }

    public static boolean isPhoneNumRight(String phone) {
        return isPhoneNumRight(phone, true);
    }

    /**
     * @param strict true wants a mainland mobile number (1, then 3-9, then 9 digits); false any 11
     *               digits starting with 1
     */
    public static boolean isPhoneNumRight(String phone, boolean strict) {
        return phone != null && phone.matches(strict ? "1[3-9]\\d{9}" : "1\\d{10}");
    }

    public static boolean isWXInstalled(Context context) {
        try {
            context.getPackageManager().getPackageInfo("com.tencent.mm", 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static boolean supportWxPay() {
        return MKMP.getInstance().supportPayMethods().contains(1);
    }

    public static boolean supportAlipay() {
        return MKMP.getInstance().supportPayMethods().contains(0);
    }

    public static boolean hasAvailablePayMethod(Context context) {
        return supportAlipay() || supportWxPay() && isWXInstalled(context);
    }

    public static boolean hasNewVersionOnMarket() {
        AppInfo info = getAppInfo();
        Integer version = info == null || info.getVerOnMarket() == null ? null : info.getVerOnMarket().getVersion();
        return version != null && version > packageInfo().versionCode;
    }

    /**
     * The Mob keys the app info gives, for when the app config gives none.
     */
    public static AppConfig.MobTechApp getDefaultMobApp() {
        AppInfo info = getAppInfo();
        return info == null || info.getMobTechApp() == null ? new AppConfig.MobTechApp() : info.getMobTechApp();
    }

    /**
     * The city of the device's location; no location is read here (the ad config's
     * canReadLocation is false), so there is none.
     */
    public static String getCurrentGeoCity() {
        return null;
    }

    /**
     * The city the server found for the device's IP address.
     */
    public static String getCurrentIpCity() {
        AppInfo info = getAppInfo();
        return info == null || info.getIpGeoInfo() == null ? null : info.getIpGeoInfo().getCity();
    }
}
