/*
 * Receives Tapjoy's answer to a full-screen ad request; on success it shows the ad and saves a
 * false show state for the offer's currency.
 */
package com.garbevik.shop.defaultimpl.tapjoy;

import android.content.Context;

import com.garbevik.shop.tapjoy.TapjoyUtils;
import com.garbevik.shop.tapjoy.nonmanaged.NonManagedOffer;
import com.tapjoy.TapjoyConnect;
import com.tapjoy.TapjoyFullScreenAdNotifier;

public class TapjoyAdNotifier implements TapjoyFullScreenAdNotifier {
    private final NonManagedOffer offer;
    private final Context context;

    TapjoyAdNotifier(final NonManagedOffer offer, final Context context) {
        this.offer = offer;
        // Stores the application context, so the notifier holds no reference to the activity.
        this.context = context.getApplicationContext();
    }

    @Override
    public void getFullScreenAdResponseFailed(final int error) {

    }

    @Override
    public void getFullScreenAdResponse() {
        TapjoyConnect.getTapjoyConnectInstance().showFullScreenAd();
        TapjoyUtils.saveCurrencyShowState(context, offer, false);
    }
}
