/*
 * Keeps the promoted-app list together with a private "autopromotion" preferences file that
 * records, per package name, whether an app is still enabled; nothing here sets an app back to
 * enabled. Apps on offer are those that are not installed, are enabled, and match the device's
 * country. pickRandomApp draws one of them by weight, and promoteAsync starts a thread that
 * rewards installed apps.
 */
package com.veldazo.mobile.tools.autopromotion;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.veldazo.mobile.tools.utils.PackageUtils;
import com.veldazo.mobile.tools.utils.ResourceUtils;
import com.veldazo.mobile.tools.counter.Counter;
import com.veldazo.mobile.tools.geolocalization.GeolocalizationUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.concurrent.Callable;

public class PromotionManagerImpl implements PromotionManager {

    List<PromotedApp> apps;
    Context context;

    private SharedPreferences preferences;
    /**
     * Lowercased country code, or null if the lookup threw or returned null. With null, only apps
     * with an empty country list are offered, unless a country list contains null.
     */
    private String countryCode;
    private Random random = new Random();

    public PromotionManagerImpl(List<PromotedApp> apps, Context ctx) {
        this.apps = apps;
        // PromotionManagerProvider keeps this manager statically, so it holds the application
        // context rather than the caller's context.
        this.context = ctx.getApplicationContext();
        this.preferences = ctx.getSharedPreferences("autopromotion", Context.MODE_PRIVATE);
        try {
            countryCode = GeolocalizationUtils.getCountryIso(ctx);
            if (countryCode != null) {
                countryCode = countryCode.toLowerCase();
            }

        } catch (Exception ex) {
            countryCode = null;
            Log.e("in-app-shop", ex.getMessage(), ex);
        }
    }

    public List<PromotedApp> getAvailableApps() {
        List<PromotedApp> availableApps = new ArrayList<PromotedApp>();

        for (PromotedApp app : apps) {
            if (!isInstalled(app) && isEnabled(app)) {
                List<String> countries = app.getCountries();
                // Codes in an app's country list must be lowercase to match countryCode.
                if (countries.isEmpty() || countries.contains(countryCode)) {
                    availableApps.add(app);
                }
            }
        }
        return availableApps;
    }

    public List<PromotedApp> getInstalledApps() {
        List<PromotedApp> installedApps = new ArrayList<PromotedApp>();
        for (PromotedApp app : apps) {
            if (isInstalled(app)) {
                installedApps.add(app);
            }
        }
        return installedApps;
    }

    public void promoteAsync(Counter counter, Callable callback) {
        new Thread(new PromotionCallbackTask(this, counter, callback)).start();
    }

    /**
     * Each app is repeated once per unit of weight. For example, A with weight 2 and B with weight
     * 1 gives [A, A, B], so A is picked two times in three. Returns null when no app is available
     * or every weight is zero or negative.
     */
    public PromotedApp pickRandomApp() {
        List<PromotedApp> availableApps = getAvailableApps();
        PromotedApp result = null;
        if (!availableApps.isEmpty()) {
            // each app appears as many times as its weight
            List<PromotedApp> processedList = new ArrayList<PromotedApp>();
            for (PromotedApp app : availableApps) {
                for (int i = 0; i < app.getWeight(); ++i) {
                    processedList.add(app);
                }
            }
            // With every weight at 0 the list stays empty and no app is picked.
            if (!processedList.isEmpty()) {
                result = processedList.get(Math.abs(random.nextInt(processedList.size())));
            }
        }
        return result;
    }

    public boolean isEnabled(PromotedApp app) {
        // An app that has never been hidden counts as enabled.
        return this.preferences.getBoolean(app.getPackageName(), true);
    }

    /**
     * The coin count comes from the autopromotion_coins_per_app resource when it exists,
     * overriding getCoins; for example, a value of "50" credits 50. A non-numeric value throws
     * after the app is already hidden.
     */
    public void hideAndReward(PromotedApp app, Counter counter) {
        hideApp(app);
        String coinsPerAppStr = ResourceUtils.getStringResource("autopromotion_coins_per_app", context);
        int count = app.getCoins();
        if (coinsPerAppStr != null) {
            count = Integer.parseInt(coinsPerAppStr);
        }
        counter.addCount(count);
    }

    @Override
    public void hideApp(PromotedApp app) {
        // commit writes synchronously, so the app is marked hidden before any reward is credited
        // and a later pass skips it.
        preferences.edit().putBoolean(app.getPackageName(), false).commit();
    }

    public boolean isInstalled(PromotedApp app) {
        return PackageUtils.isPackageInstalled(app.getPackageName(), context);
    }
}
