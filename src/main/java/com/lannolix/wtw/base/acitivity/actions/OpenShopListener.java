/*
 * Opens the in-app shop when clicked, after playing a pop sound. The COINS counter is fetched from
 * CounterRegistry once in the constructor. It is handed to InAppShop.display together with the
 * activity, the same counter type that the coin-gated listeners read and charge. The third display
 * argument is passed as null.
 */
package com.lannolix.wtw.base.acitivity.actions;

import android.app.Activity;
import android.view.View;

import com.veldazo.mobile.tools.CounterType;
import com.veldazo.mobile.tools.counter.Counter;
import com.veldazo.mobile.tools.counter.CounterRegistry;
import com.veldazo.mobile.tools.store.SoundPlayer;
import com.veldazo.mobile.tools.store.StoreProvider;
import com.lannolix.wtw.base.ResourceIds.RawIds;
import com.garbevik.shop.InAppShop;

/**
 * Opens the in app shop when clicked.
 */
public class OpenShopListener implements View.OnClickListener {

    private InAppShop shop;

    private Activity activity;

    private Counter coinWallet;

    private SoundPlayer soundPlayer;

    public OpenShopListener(final InAppShop shop, final Activity activity) {
        this.shop = shop;
        this.activity = activity;
        this.coinWallet = CounterRegistry.getCounter(activity, CounterType.COINS);
        this.soundPlayer = StoreProvider.getInstance(activity);
    }

    @Override
    public void onClick(final View v) {
        soundPlayer.play(RawIds.pop);
        shop.display(activity, coinWallet, null);
    }
}
