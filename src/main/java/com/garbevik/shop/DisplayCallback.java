/*
 * Billing setup callback: on a connected service it records a use of the shop's price-refresh cap,
 * and it always clears the saved shop-displayed flag through a background write.
 */
package com.garbevik.shop;

import com.garbevik.shop.billing.BillingHelper;

/**
 * Runs when billing setup ends, after connectBilling has assigned priceRefreshCap.
 */
class DisplayCallback implements BillingHelper.SetupListener {
    final InAppShop shop;

    DisplayCallback(InAppShop shop) {
        this.shop = shop;
    }

    @Override
    public void onSetupFinished(boolean isServiceConnected) {
        if (isServiceConnected) {
            shop.priceRefreshCap.markUsed(shop.appContext);
        }
        shop.setShopDisplayed(shop.appContext, false);
    }
}
