/*
 * Sends clicks on the Amazon shop's cancel view to the activity's onBackPressed, so the button and
 * the system back key share the same sound and closing animation.
 */
package com.lannolix.wtw.base.acitivity.shop.amazon;

import android.view.View;

class AmazonBackButtonListener implements View.OnClickListener {
    final AmazonShopActivity activity;

    AmazonBackButtonListener(AmazonShopActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
