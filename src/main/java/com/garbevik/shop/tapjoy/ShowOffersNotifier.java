/*
 * Opens the Tapjoy offer wall once a connect succeeds. It sets the given user id and shows offers
 * for the offer's currency id. It then stores false as this currency's show flag, with a
 * timestamp, and records that the offer wall was shown.
 */
package com.garbevik.shop.tapjoy;

import android.app.Activity;

import com.garbevik.shop.tapjoy.nonmanaged.NonManagedOffer;
import com.tapjoy.TapjoyConnect;
import com.tapjoy.TapjoyConnectNotifier;

final class ShowOffersNotifier implements TapjoyConnectNotifier {
    final String userId;
    final NonManagedOffer currency;
    final Activity activity;

    ShowOffersNotifier(String userId, NonManagedOffer currency, Activity activity) {
        this.userId = userId;
        this.currency = currency;
        this.activity = activity;
    }

    @Override
        public void connectFail() {
        }

    @Override
        public void connectSuccess() {
            TapjoyConnect.getTapjoyConnectInstance().setUserID(userId);
            TapjoyConnect.getTapjoyConnectInstance().showOffersWithCurrencyID(currency.getCurrencyId(), false);
            TapjoyUtils.saveCurrencyShowState(activity, currency, false);
            TapjoyUtils.saveOfferwallShown(true, activity);

        }
}
