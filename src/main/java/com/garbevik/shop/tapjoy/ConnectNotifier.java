/*
 * Handles the result of a Tapjoy connect request. On success it sets the Tapjoy user id to the
 * device advertising id. It then requests the point balance and registers the earned-points
 * notifier it was built with, using the two notifiers given at construction.
 */
package com.garbevik.shop.tapjoy;

import android.app.Activity;

import com.veldazo.mobile.tools.advertising.AdvertisingIdProvider;
import com.tapjoy.TapjoyConnect;
import com.tapjoy.TapjoyConnectNotifier;
import com.tapjoy.TapjoyEarnedPointsNotifier;
import com.tapjoy.TapjoyNotifier;

final class ConnectNotifier implements TapjoyConnectNotifier {
    final Activity activity;
    final TapjoyNotifier notifier;
    final TapjoyEarnedPointsNotifier earnedPointsNotifier;

    ConnectNotifier(Activity activity, TapjoyNotifier notifier, TapjoyEarnedPointsNotifier earnedPointsNotifier) {
        this.activity = activity;
        this.notifier = notifier;
        this.earnedPointsNotifier = earnedPointsNotifier;
    }

    @Override
    public void connectFail() {

    }

    @Override
    public void connectSuccess() {
        final TapjoyConnect tapjoyConnectInstance = TapjoyConnect.getTapjoyConnectInstance();
        String advertisingId = AdvertisingIdProvider.getInstance(activity).getAdvertisingId();
        // The user id is assigned before requestPoints, so the balance query and earned-points
        // registration happen after the id is set.
        tapjoyConnectInstance.setUserID(advertisingId);
        TapjoyUtils.requestPoints(tapjoyConnectInstance, notifier, earnedPointsNotifier);
    }
}
