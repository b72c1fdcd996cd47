/*
 * Forwards a tap on the offerwall button to TapjoyOfferwallFragment, passing the activity stored
 * by that fragment.
 */
package com.garbevik.shop.defaultimpl.tapjoy;

import android.view.View;

class OfferwallClickListener implements View.OnClickListener {
    final TapjoyOfferwallFragment fragment;

    OfferwallClickListener(final TapjoyOfferwallFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.showOfferwall(fragment.activity);
    }
}
