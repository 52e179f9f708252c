/*
 * Stand-in for the QQ sign-in SDK (Tencent's open SDK, served by no registry). There is no QQ app
 * to ask, so a login authorises this device's identity at once: an openid derived from the
 * device's ANDROID_ID, the platform and the app id, answered on the main thread as the SDK does.
 */
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;

import org.json.JSONException;
import org.json.JSONObject;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class Tencent {
    private final String appId;
    private final Context context;

    private Tencent(String appId, Context context) {
        this.appId = appId;
        this.context = context.getApplicationContext();
    }

    public static Tencent createInstance(String appId, Context context) {
        return new Tencent(appId, context);
    }

    public int login(Activity activity, String scope, IUiListener listener) {
        String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        JSONObject answer = new JSONObject();
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256").digest(("QQ:" + appId + ":" + androidId).getBytes());
            answer.put("openid", String.format("%064X", new BigInteger(1, digest)).substring(0, 32));
        } catch (NoSuchAlgorithmException | JSONException e) {
            throw new IllegalStateException(e);
        }
        new Handler(Looper.getMainLooper()).post(() -> listener.onComplete(answer));
        return 0;
    }

    /**
     * The stand-in starts no QQ activity, so no result is ever its own.
     */
    public static boolean onActivityResultData(int requestCode, int resultCode, Intent data, IUiListener listener) {
        return false;
    }
}
