/*
 * Click handler that delegates to TodayOfferView.open, which hides the offer and launches its URL.
 */
package com.veldazo.mobile.tools.offer.today;

import android.view.View;

class OfferClickListener implements View.OnClickListener {
    final TodayOfferView owner;

    OfferClickListener(TodayOfferView owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.open();
    }
}
