/*
 * Starts app promotion for a product set. The first time a set is seen, hideApp is called on each
 * of its installed apps and the set's hash is saved as a preference key. promoteAsync then runs
 * and finishes through ResultCallable.
 */
package com.garbevik.shop.promotion;

import android.content.Context;
import android.content.SharedPreferences;

import com.veldazo.mobile.tools.autopromotion.PromotionManager;
import com.veldazo.mobile.tools.autopromotion.PromotionManagerImpl;
import com.veldazo.mobile.tools.autopromotion.PromotedApp;
import com.veldazo.mobile.tools.counter.Counter;
import com.garbevik.shop.CompletionListener;

import java.util.Arrays;

public class AutopromotionUtils {
    public static void runAutopromotion(Context context, Counter counter, PromotedApp[] promotedApps, CompletionListener listener) {
        if (promotedApps == null) {
            // A null array falls back to all ten GooglePlayProduct constants.
            promotedApps = GooglePlayProduct.values();
        }
        PromotionManager promotionManager = new PromotionManagerImpl(Arrays.asList(promotedApps), context);
        int hash = computeHash(promotedApps);
        if (isFirstCheck(context, hash)) {
            for (PromotedApp app: promotionManager.getInstalledApps()) {
                promotionManager.hideApp(app);
            }
            markChecked(context, hash);
        }
        promotionManager.promoteAsync(counter, new ResultCallable(listener));
    }

    /**
     * Sums the package-name hash codes, so order does not matter and int overflow wraps; a null
     * package name would throw.
     */
    private static int computeHash(PromotedApp[] promotedApps) {
        int result = 0;
        for (PromotedApp promotedApp: promotedApps) {
            String packageName = promotedApp.getPackageName();
            result += packageName.hashCode();
        }
        return result;
    }

    /**
     * Returns at once; the work runs on a new thread.
     */
    public static void runAsync(Context context, Counter counter, PromotedApp[] promotedApps, CompletionListener listener) {
        new Thread(new AutopromotionTask(context, counter, promotedApps, listener)).start();
    }

    private static boolean isFirstCheck(Context context, int hash) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("autopromotion_utils_prefs", Context.MODE_PRIVATE);
        // The key is the prefix plus the hash, which can be negative; it defaults to true for
        // unseen sets.
        return sharedPreferences.getBoolean("is_first_autopromotion_check" + String.valueOf(hash), true);
    }

    private static void markChecked(Context context, int hash) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("autopromotion_utils_prefs", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean("is_first_autopromotion_check" + String.valueOf(hash), false);
        // apply updates memory at once and writes to disk in the background.
        editor.apply();
    }
}
