/*
 * On click, plays the pop sound, marks the shop as displayed for this activity and opens the
 * Tapjoy offerwall for the currency TapjoyCurrencyRegistry reports; shop must have been set by
 * GoogleShopActivity.onCreate.
 */
package com.lannolix.wtw.base.acitivity.shop.google;

import android.view.View;

import com.lannolix.wtw.base.ResourceIds;
import com.garbevik.shop.tapjoy.TapjoyCurrencyRegistry;
import com.garbevik.shop.tapjoy.TapjoyUtils;

class GoogleTapjoyListener implements View.OnClickListener {
    final GoogleShopActivity activity;

    GoogleTapjoyListener(GoogleShopActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.soundPlayer.play(ResourceIds.RawIds.pop);
        activity.shop.setShopDisplayed(activity, true);
        TapjoyUtils.showOffers(TapjoyCurrencyRegistry.getInstance(activity).getOfferwallCurrency(),
                activity);
    }
}
