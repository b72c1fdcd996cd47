/*
 * Routes clicks on the Google shop's cancel view to onBackPressed, so the button and the system
 * back key behave alike.
 */
package com.lannolix.wtw.base.acitivity.shop.google;

import android.view.View;

class GoogleBackButtonListener implements View.OnClickListener {
    final GoogleShopActivity activity;

    GoogleBackButtonListener(GoogleShopActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
