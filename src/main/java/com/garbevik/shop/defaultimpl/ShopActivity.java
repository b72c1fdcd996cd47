/*
 * Activity shell that shows the shop layout and forwards every activity result to whichever
 * fragment sits in fragment_container.
 */
package com.garbevik.shop.defaultimpl;

import android.content.Intent;
import android.os.Bundle;

import com.veldazo.mobile.tools.activities.SupportLifecycleActivity;
import com.garbevik.resources.AppResources;

/**
 * The full shop: coin packs, free coins, a promoted app and the coin belt. Purchase results come
 * back to this activity and are handed to the coin pack fragment.
 */
public class ShopActivity extends SupportLifecycleActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(AppResources.LayoutRes.shop_activity_layout);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // findFragmentById returns null when the container holds no fragment, so a fragment must
        // be in place before a result arrives.
        getSupportFragmentManager().findFragmentById(AppResources.IdRes.fragment_container)
                .onActivityResult(requestCode, resultCode, data);
    }
}
