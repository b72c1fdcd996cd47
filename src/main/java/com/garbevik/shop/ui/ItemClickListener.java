package com.garbevik.shop.ui;

import android.view.View;

/**
 * Click handler bound to each visible product button in ShopItemsFragment.
 */
class ItemClickListener implements View.OnClickListener {
    final ShopItemsFragment fragment;

    ItemClickListener(ShopItemsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {

    }
}
