/*
 * Forwards a tap on the direct play button to TapjoyDirectPlayFragment, which requests and shows a
 * full-screen ad.
 */
package com.garbevik.shop.defaultimpl.tapjoy;

import android.view.View;

class DirectPlayClickListener implements View.OnClickListener {
    final TapjoyDirectPlayFragment fragment;

    DirectPlayClickListener(final TapjoyDirectPlayFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.showDirectPlayAd();
    }
}
