/*
 * Handles a tap on the promotion panel by storing the clicked flag and then launching the app that
 * AutoPromotionFragment currently promotes.
 */
package com.garbevik.shop.defaultimpl.autopromotion;

import android.content.Intent;
import android.view.View;

class AutoPromotionClickListener implements View.OnClickListener {
    final AutoPromotionFragment fragment;

    AutoPromotionClickListener(final AutoPromotionFragment fragment) {
        this.fragment = fragment;
    }

    public void onClick(View v) {
        AutoPromotionFragment.setWasClicked(fragment.activity.getApplicationContext(), true);
        // Reads the static currentApp, which onCreateView always sets before it attaches this
        // listener.
        final Intent intent = AutoPromotionFragment.currentApp.createIntent(fragment.getActivity(), "shop");
        fragment.activity.startActivity(intent);
    }
}
