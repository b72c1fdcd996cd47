package com.garbevik.shop.ui;

import android.view.View;

import com.garbevik.shop.defaultimpl.AbstractShopFragment;

/**
 * Click handler bound to each visible product button in AbstractShopFragment.
 */
class ItemClickListener implements View.OnClickListener {
    final AbstractShopFragment fragment;

    ItemClickListener(AbstractShopFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {

    }
}
