// Stand-in for the legacy Tapjoy SDK's TapjoyConnect (not available here): connects without a server; no offerwall, ads or points.
package com.tapjoy;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.Hashtable;

public final class TapjoyConnect {

    private static TapjoyConnect instance;
    private TapjoyEarnedPointsNotifier earnedPointsNotifier;

    public static TapjoyConnect getTapjoyConnectInstance() {
        return instance;
    }

    public static void requestTapjoyConnect(Context context, String appId, String secretKey, Hashtable<String, Object> flags) {
        requestTapjoyConnect(context, appId, secretKey, flags, null);
    }

    public static void requestTapjoyConnect(Context context, String appId, String secretKey, Hashtable<String, Object> flags,
                                            final TapjoyConnectNotifier notifier) {
        if (instance == null) {
            instance = new TapjoyConnect();
        }
        // Success is always posted to the main thread and connectFail is never called; without a
        // notifier nothing is posted.
        if (notifier != null) {
            post(new Runnable() {
                @Override
                public void run() {
                    notifier.connectSuccess();
                }
            });
        }
    }

    private static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    public void appResume() {
    }

    public void appPause() {
    }

    public void setUserID(String userId) {
    }

    public void getTapPoints(final TapjoyNotifier notifier) {
        post(new Runnable() {
            @Override
            public void run() {
                notifier.getUpdatePointsFailed("Tapjoy is not available");
            }
        });
    }

    public void setEarnedPointsNotifier(TapjoyEarnedPointsNotifier notifier) {
        // Kept but never called, so earnedTapPoints never fires.
        earnedPointsNotifier = notifier;
    }

    public void showOffersWithCurrencyID(String currencyId, boolean enableCurrencySelector) {
    }

    /**
     * Always reports failure, never a response.
     */
    public void getFullScreenAdWithCurrencyID(String currencyId, final TapjoyFullScreenAdNotifier notifier) {
        post(new Runnable() {
            @Override
            public void run() {
                notifier.getFullScreenAdResponseFailed(1);
            }
        });
    }

    public void showFullScreenAd() {
    }
}
