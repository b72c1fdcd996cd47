/*
 * Click handler that delegates to TodayOfferView.close, which hides the offer and notifies any
 * callback.
 */
package com.veldazo.mobile.tools.offer.today;

import android.view.View;

class OfferCloseListener implements View.OnClickListener {

    final TodayOfferView owner;

    OfferCloseListener(TodayOfferView owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.close();
    }
}
