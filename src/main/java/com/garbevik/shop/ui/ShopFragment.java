/*
 * Concrete shop fragment: each product button gets a new ActivityItemClickListener built around
 * this fragment.
 */
package com.garbevik.shop.ui;

import android.os.Bundle;
import android.view.View;

import com.garbevik.shop.defaultimpl.AbstractShopFragment;

public class ShopFragment extends AbstractShopFragment {
    @Override
    public void onCreate(Bundle state) {
        super.onCreate(state);
    }

    @Override
    protected void bindButton(View button, String productId) {
        button.setOnClickListener(new ActivityItemClickListener(this));
    }

}
