/*
 * Click handler for one buy button that starts a purchase for its product id using the service
 * BillingActivity holds at that moment.
 */
package com.garbevik.shop.billing;

import android.view.View;

class PurchaseClickListener implements View.OnClickListener {

    final BillingActivity activity;
    final String productId;

    PurchaseClickListener(BillingActivity billingActivity, String productId) {
        this.activity = billingActivity;
        this.productId = productId;
    }

    @Override
    public void onClick(View v) {
        // The service is read at click time; a click before the connection arrives passes null,
        // and startPurchaseFlow logs the resulting exception.
        BillingHelper.purchase(activity.activity, productId, activity.billingService);
    }
}
