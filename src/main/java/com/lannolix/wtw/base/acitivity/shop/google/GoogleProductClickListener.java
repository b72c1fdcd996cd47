/*
 * On click, plays the pop sound and starts a purchase of the stored product id through
 * BillingHelper. It passes the activity's current billingService, which is null if binding has not
 * finished, then marks the subclass's shop as displayed.
 */
package com.lannolix.wtw.base.acitivity.shop.google;

import android.view.View;

import com.garbevik.shop.billing.BillingHelper;
import com.lannolix.wtw.base.ResourceIds;

class GoogleProductClickListener implements View.OnClickListener {
    final GoogleBaseShopActivity activity;
    final String productId;

    GoogleProductClickListener(GoogleBaseShopActivity activity, String productId) {
        this.activity = activity;
        this.productId = productId;
    }

    @Override
    public void onClick(View v) {
        activity.soundPlayer.play(ResourceIds.RawIds.pop);
        BillingHelper.purchase(activity, productId, activity.billingService);
        activity.getShop().setShopDisplayed(activity, true);
    }
}
