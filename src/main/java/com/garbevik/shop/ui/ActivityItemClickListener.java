package com.garbevik.shop.ui;

import android.view.View;

/**
 * Click handler attached to each reward button by ShopFragment.
 */
class ActivityItemClickListener implements View.OnClickListener {
    final ShopFragment fragment;

    ActivityItemClickListener(ShopFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {

    }
}
