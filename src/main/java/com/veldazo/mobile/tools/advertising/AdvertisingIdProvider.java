/*
 * Gives one process-wide provider that answers advertising ID requests at once from memory or
 * preferences while refreshing in the background. Each getAdvertisingId call returns the last
 * known value, which may be null before any fetch succeeds, and starts a new AdvertisingIdFetcher
 * thread.
 */
package com.veldazo.mobile.tools.advertising;

import android.content.Context;
import android.content.SharedPreferences;

public class AdvertisingIdProvider {

    private static AdvertisingIdProvider instance;

    /**
     * AdvertisingIdFetcher writes this on its worker thread, and volatile makes the write visible
     * to callers of getAdvertisingId.
     */
    static volatile String advertisingId;

    Context appContext;
    private SharedPreferences preferences;

    private AdvertisingIdProvider(Context context) {
        preferences = context.getSharedPreferences("GoogleAdId", Context.MODE_PRIVATE);
        appContext= context.getApplicationContext();
    }

    public static AdvertisingIdProvider getInstance(Context context) {
        if(instance == null) {
            instance = new AdvertisingIdProvider(context);
        }
        return instance;
    }

    public void fetchAdvertisingId() {
        new Thread(new AdvertisingIdFetcher(this)).start();
    }

    final void saveAdvertisingId(String id) {
        preferences.edit().putString("googleAdvertisingId", id).apply();
    }

    private String loadSavedAdvertisingId() {
        return preferences.getString("googleAdvertisingId", null);
    }

    public String getAdvertisingId() {
        String id = advertisingId != null ? advertisingId : loadSavedAdvertisingId();
        fetchAdvertisingId();
        return id;
    }
}
