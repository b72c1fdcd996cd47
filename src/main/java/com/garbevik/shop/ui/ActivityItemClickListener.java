package com.garbevik.shop.ui;

import android.view.View;

/**
 * Click handler attached to each reward button by ShopActivity2.
 */
class ActivityItemClickListener implements View.OnClickListener {
    final ShopActivity2 activity;

    ActivityItemClickListener(ShopActivity2 activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {

    }
}
