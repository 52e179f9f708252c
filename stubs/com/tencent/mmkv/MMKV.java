/*
 * Stand-in for Tencent's MMKV key-value store, whose real library needs a native part that does
 * not load on a JVM. It keeps each store in SharedPreferences and has only the members the app
 * calls.
 */
package com.tencent.mmkv;

import android.content.Context;
import android.content.SharedPreferences;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public class MMKV {
    public static final int SINGLE_PROCESS_MODE = 1;
    public static final int MULTI_PROCESS_MODE = 2;

    private static final String DEFAULT_ID = "mmkv.default";
    private static final Map<String, MMKV> stores = new HashMap<>();
    private static Context context;

    private final String id;

    private MMKV(String id) {
        this.id = id;
    }

    public static String initialize(Context ctx) {
        context = ctx.getApplicationContext() == null ? ctx : ctx.getApplicationContext();
        return new File(context.getFilesDir(), "mmkv").getAbsolutePath();
    }

    public static MMKV defaultMMKV() {
        return mmkvWithID(DEFAULT_ID, SINGLE_PROCESS_MODE);
    }

    /**
     * In this stub the cryptKey and mode are ignored, and the store is kept unencrypted in
     * SharedPreferences. MMKV encrypts a store that is opened with a crypt key.
     */
    public static MMKV defaultMMKV(int mode, String cryptKey) {
        return mmkvWithID(DEFAULT_ID, mode);
    }

    /**
     * The mode is ignored here, so MULTI_PROCESS_MODE gets a private SharedPreferences file with
     * no cross-process consistency. MMKV keeps such a store consistent across processes.
     */
    public static synchronized MMKV mmkvWithID(String mmapID, int mode) {
        if (context == null) {
            throw new IllegalStateException("You should Call MMKV.initialize() first.");
        }
        MMKV kv = stores.get(mmapID);
        if (kv == null) {
            kv = new MMKV(mmapID);
            stores.put(mmapID, kv);
        }
        return kv;
    }

    private SharedPreferences prefs() {
        return context.getSharedPreferences("mmkv_" + id, Context.MODE_PRIVATE);
    }

    /**
     * The app asks only for 0, MMKV's "never expire", so keys here never expire.
     */
    public boolean enableAutoKeyExpire(int expireDurationInSecond) {
        return true;
    }

    public boolean encode(String key, boolean value) {
        return prefs().edit().putBoolean(key, value).commit();
    }

    public boolean encode(String key, long value) {
        return prefs().edit().putLong(key, value).commit();
    }

    public boolean encode(String key, String value) {
        if (value == null) {
            removeValueForKey(key);
            return true;
        }
        return prefs().edit().putString(key, value).commit();
    }

    public boolean decodeBool(String key) {
        return decodeBool(key, false);
    }

    public boolean decodeBool(String key, boolean defaultValue) {
        return prefs().getBoolean(key, defaultValue);
    }

    public long decodeLong(String key) {
        return prefs().getLong(key, 0);
    }

    public String decodeString(String key) {
        return prefs().getString(key, null);
    }

    public void removeValueForKey(String key) {
        prefs().edit().remove(key).commit();
    }
}
