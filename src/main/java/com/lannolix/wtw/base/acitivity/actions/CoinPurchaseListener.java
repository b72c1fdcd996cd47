/*
 * Opens the full in-app shop when its view is clicked. It passes the shop the current activity and
 * the persistent coin counter as the wallet, then plays the pop sound.
 */
package com.lannolix.wtw.base.acitivity.actions;

import android.app.Activity;
import android.view.View;

import com.veldazo.mobile.tools.CounterType;
import com.veldazo.mobile.tools.counter.Counter;
import com.veldazo.mobile.tools.counter.CounterRegistry;
import com.veldazo.mobile.tools.store.SoundPlayer;
import com.veldazo.mobile.tools.store.StoreProvider;
import com.lannolix.wtw.base.ResourceIds;
import com.garbevik.shop.InAppShop;
import com.garbevik.shop.defaultimpl.ShopManager;

public class CoinPurchaseListener implements View.OnClickListener {

    private ShopManager shop;

    private Activity activity;
    private Counter wallet;
    private SoundPlayer soundPlayer;

    public CoinPurchaseListener(InAppShop shop, Activity context) {
        // The cast requires the passed shop to be a ShopManager; any other InAppShop throws
        // ClassCastException here, at construction rather than at click time.
        this.shop = (ShopManager) shop;
        activity = context;

        wallet = CounterRegistry.getCounter(context, CounterType.COINS);

        soundPlayer = StoreProvider.getInstance(context.getApplicationContext());
    }

    @Override
    public void onClick(View v) {
        shop.openFullShop(activity, wallet);
        soundPlayer.play(ResourceIds.RawIds.pop);
    }

}
