/*
 * Starts a purchase of one SKU when its shop button is tapped.
 */
package com.garbevik.shop.defaultimpl.google;

import android.view.View;

import com.garbevik.shop.billing.BillingHelper;

class ItemClickListener implements View.OnClickListener {
    final GoogleShopFragment fragment;

    final String sku;

    ItemClickListener(final GoogleShopFragment fragment,
                      final String sku) {
        this.fragment = fragment;
        this.sku = sku;
    }

    @Override
    public void onClick(final View v) {
        // The service is read at click time, so a connection made after the view was built is
        // still used.
        BillingHelper.purchase(fragment.activity, sku, fragment.billingService);
    }
}
