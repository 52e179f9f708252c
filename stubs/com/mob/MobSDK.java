/*
 * Stand-in for MobTech's MobSDK (served by no registry): keeps the app key it is started with.
 */
package com.mob;

import android.content.Context;

public class MobSDK {
    private static String appKey;

    public static void init(Context context, String key, String secret) {
        appKey = key;
    }

    public static String getAppkey() {
        return appKey;
    }

    public static void submitPolicyGrantResult(MobCustomController customController, boolean granted) {
        // The stand-in collects no data, so the answer changes nothing.
    }
}
