/*
 * Static helpers around the Tapjoy SDK singleton and the currency server. The connect helpers read
 * the app id and key from string resources, adding a flag for store id 2. requestPointsWithConnect
 * and showOffers start a connection only when no Tapjoy instance exists; otherwise they act at
 * once. Shown and credited states go to the private "currencyChecked" preferences. Consume and
 * check calls share one lazily built Retrofit service that returns plain-string bodies.
 */
package com.garbevik.shop.tapjoy;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import com.veldazo.mobile.tools.advertising.AdvertisingIdProvider;
import com.veldazo.mobile.tools.utils.PackageUtils;
import com.veldazo.mobile.tools.utils.ResourceUtils;
import com.garbevik.shop.tapjoy.nonmanaged.NonManagedOffer;
import com.tapjoy.TapjoyConnect;
import com.tapjoy.TapjoyConnectNotifier;
import com.tapjoy.TapjoyEarnedPointsNotifier;
import com.tapjoy.TapjoyNotifier;

import java.util.Hashtable;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.scalars.ScalarsConverterFactory;
import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

public class TapjoyUtils {

    public static void requestPointsWithConnect(TapjoyNotifier tapjoyNotifier, TapjoyEarnedPointsNotifier tapjoyEarnedPointsNotifier, Activity activity) {
        final TapjoyConnect tapjoyConnectInstance = TapjoyConnect.getTapjoyConnectInstance();
        // Without an instance, ConnectNotifier performs the same requestPoints call after the
        // connection succeeds. With an instance, points are requested right away.
        if (tapjoyConnectInstance == null) {
            connectWithNotifier(activity, new ConnectNotifier(activity, tapjoyNotifier, tapjoyEarnedPointsNotifier));
        } else {
            requestPoints(tapjoyConnectInstance, tapjoyNotifier, tapjoyEarnedPointsNotifier);
        }
    }

    public static void saveOfferwallShown(boolean wasShown, Context context) {
        SharedPreferences prefs = context.getSharedPreferences("currencyChecked", Context.MODE_PRIVATE);
        // The flag and the time are two separate edits, each applied asynchronously. The time is
        // the current millis when shown, or 0 when cleared.
        prefs.edit().putBoolean("was_showed", wasShown).apply();
        prefs.edit().putLong("showedAtTime ", wasShown ? System.currentTimeMillis() : 0).apply();
    }

    public static void requestPoints(TapjoyConnect tapjoyConnectInstance, TapjoyNotifier tapjoyNotifier, TapjoyEarnedPointsNotifier tapjoyEarnedPointsNotifier) {
        // Starts the balance query through the TapjoyNotifier, then registers the earned-points
        // notifier, for example the PointsEarnedNotifier built in checkCurrencyFromActivity.
        tapjoyConnectInstance.getTapPoints(tapjoyNotifier);
        tapjoyConnectInstance.setEarnedPointsNotifier(tapjoyEarnedPointsNotifier);
    }

    public static void saveCurrencyShowState(Context context, NonManagedOffer currency, boolean wasShown) {
        SharedPreferences prefs = context.getSharedPreferences("currencyChecked", Context.MODE_PRIVATE);
        // Keys derive from the offer's name. For example, "offerwall" gives the flag key offerwall
        // and the time key offerwall_time. The time is refreshed whether the flag is true or
        // false.
        prefs.edit().putBoolean(currency.getName(), wasShown).apply();
        prefs.edit().putLong(currency.getName() + "_time", System.currentTimeMillis()).apply();
    }

    public static void connectWithNotifier(Activity activity, TapjoyConnectNotifier tapjoyConnectNotifier) {
        // When an instance already exists, connectSuccess runs synchronously on the caller's
        // thread without a new SDK request.
        if (TapjoyConnect.getTapjoyConnectInstance() == null) {
            String appID = ResourceUtils.getStringResource("tapjoy_app_id", activity);
            String secretKey = ResourceUtils.getStringResource("tapjoy_app_secret_key", activity);
            TapjoyConnect.requestTapjoyConnect(activity, appID, secretKey, buildConnectParams(activity), tapjoyConnectNotifier);
        } else {
            tapjoyConnectNotifier.connectSuccess();
        }
    }

    private static Hashtable<String, Object> buildConnectParams(Context context) {
        // A new table is built on each call. For store id 2 it holds the flag that disables the
        // advertising id check; otherwise it is empty.
        Hashtable<String, Object> connectFlags = new Hashtable<>();
        if (PackageUtils.getStoreId(context) == 2) {
            connectFlags.put("disable_advertising_id_check", "true");
        }
        return connectFlags;
    }

    public static void pauseTapjoy() {
        TapjoyConnect tapjoyConnectInstance = TapjoyConnect.getTapjoyConnectInstance();
        if (tapjoyConnectInstance != null) {
            tapjoyConnectInstance.appPause();
        }
    }

    public static void resumeTapjoy() {
        TapjoyConnect tapjoyConnectInstance = TapjoyConnect.getTapjoyConnectInstance();
        if (tapjoyConnectInstance != null) {
            tapjoyConnectInstance.appResume();
        }
    }

    /**
     * Synchronized on the TapjoyUtils class. Unlike connectWithNotifier, it requests a connection
     * even when an instance exists, passes no notifier, and uses the application context.
     */
    public static synchronized void connect(Context context) {
            String appID = ResourceUtils.getStringResource("tapjoy_app_id", context);
            String secretKey = ResourceUtils.getStringResource("tapjoy_app_secret_key", context);
                TapjoyConnect.requestTapjoyConnect(context.getApplicationContext(), appID, secretKey, buildConnectParams(context));
    }

    public static void consumeCurrency(String callback, String userId, Context context) {
        // Queued asynchronously; success and failure are only logged by ConsumeCallback.
        getConsumeService()
                .consume(callback, userId)
                .enqueue(new ConsumeCallback());
    }

    /**
     * Asks the currency server for the balance not yet consumed; the body is the amount.
     */
    public static Call<String> checkCurrency(String callback, String userId) {
        return getConsumeService().check(callback, userId);
    }

    /**
     * Cached after the first getConsumeService call and shared by consume and check.
     */
    private static TapjoyConsumeCurrencyService consumeService;

    private static TapjoyConsumeCurrencyService getConsumeService() {
        if (consumeService != null) {
            return consumeService;
        } else {
            final String baseUrl = "https://currency-service.example/";
            // The scalars converter makes response bodies arrive as raw Strings, matching the
            // Call<String> return types below.
            consumeService = new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .addConverterFactory(ScalarsConverterFactory.create())
                    .build()
                    .create(TapjoyConsumeCurrencyService.class);
            return consumeService;
        }
    }

    public interface TapjoyConsumeCurrencyService {
        /**
         * For example, consume("cb", "id") issues GET useCurrency/cb?deviceId=id relative to the
         * base URL.
         */
        @GET("useCurrency/{callback}")
        Call<String> consume(@Path("callback") String callbackName, @Query("deviceId") String deviceId);

        @GET("checkCurrency/{callback}")
        Call<String> check(@Path("callback") String callbackName, @Query("deviceId") String deviceId);
    }

    public static void showOffers(NonManagedOffer currency, Activity activity) {
        // The advertising id is read before connecting, and ShowOffersNotifier sets it as the
        // Tapjoy user id on success.
        String userId = AdvertisingIdProvider.getInstance(activity).getAdvertisingId();
        connectWithNotifier(activity, new ShowOffersNotifier(userId, currency, activity));
    }
}
