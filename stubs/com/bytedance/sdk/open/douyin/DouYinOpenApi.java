/*
 * Stand-in for DouYin's open SDK authorisation (served by no registry). There is no DouYin app to
 * ask, so an authorisation grants this device's identity at once: an openId derived from the
 * device's ANDROID_ID, the platform and the client key, answered on the main thread.
 */
package com.bytedance.sdk.open.douyin;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class DouYinOpenApi {
    public interface AuthListener {
        /**
         * @param errorCode 0 when authorised
         */
        void onAuthResult(int errorCode, String openId, String errorMsg);
    }

    private final Activity activity;
    private final String clientKey;

    public DouYinOpenApi(Activity activity, String clientKey) {
        this.activity = activity;
        this.clientKey = clientKey;
    }

    public boolean authorize(String scope, AuthListener listener) {
        String androidId = Settings.Secure.getString(activity.getContentResolver(), Settings.Secure.ANDROID_ID);
        String openId;
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256").digest(("DouYin:" + clientKey + ":" + androidId).getBytes());
            openId = String.format("%064x", new BigInteger(1, digest)).substring(0, 36);
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
        new Handler(Looper.getMainLooper()).post(() -> listener.onAuthResult(0, openId, null));
        return true;
    }
}
