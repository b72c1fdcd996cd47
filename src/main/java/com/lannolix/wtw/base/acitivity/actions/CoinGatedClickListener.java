package com.lannolix.wtw.base.acitivity.actions;

import android.util.Log;
import android.view.View;

import com.veldazo.mobile.tools.CounterType;
import com.veldazo.mobile.tools.utils.ResourceUtils;
import com.veldazo.mobile.tools.counter.Counter;
import com.veldazo.mobile.tools.counter.CounterRegistry;
import com.veldazo.mobile.tools.store.SoundPlayer;
import com.veldazo.mobile.tools.store.StoreProvider;
import com.lannolix.wtw.base.ResourceIds.RawIds;
import com.lannolix.wtw.base.acitivity.AbstractPuzzleActivity;
import com.lannolix.wtw.base.acitivity.answerview.ViewState;

import java.util.concurrent.Callable;

/**
 * This click listener gates a specified action behind a coin price. If the
 * player can pay, the coins are subtracted and the action is run.
 */
public class CoinGatedClickListener implements View.OnClickListener {

    /**
     * The fallback listener gets notified if the player doesn't have enough coins.
     */
    private View.OnClickListener fallbackClickListener;

    private Counter coinWallet;

    private Callable action;

    private AbstractPuzzleActivity activity;

    private SoundPlayer soundPlayer;

    private final ViewState viewState;


    /**
     * The coin counter and sound player are looked up once here and reused for every click.
     */
    public CoinGatedClickListener(final AbstractPuzzleActivity activity,
                                  final View.OnClickListener fallbackClickListener,
                                  final Callable action,
                                  final ViewState viewState) {
        this.activity = activity;
        this.fallbackClickListener = fallbackClickListener;
        this.action = action;
        this.coinWallet = CounterRegistry.getCounter(activity, CounterType.COINS);
        this.viewState = viewState;
        this.soundPlayer = StoreProvider.getInstance(activity);

    }

    @Override
    public void onClick(final View v) {
        final int coins = coinWallet.getCount();
        final int price = getPrice();
        // If the user doesn't have enough coins, invoke the fallback action.
        if (coins < price) {
            // The fallback receives null instead of the clicked view, so it must not rely on its
            // argument. No coins are taken.
            fallbackClickListener.onClick(null);
            return;
        }
        soundPlayer.play(RawIds.music_box_tap_low);
        // Pay the coins and run the wrapped action.
        coinWallet.subtractCount(price);
        // Coins are already paid at this point. An exception from the action is only logged and
        // the price is not returned.
        try {
            action.call();
        } catch (final Exception e) {
            Log.d("WTW", "Error in callable", e);
        }
        // Views are reapplied even when the action threw.
        viewState.applyViews();
    }

    private int getPrice() {
        // Price comes from the "abcd_price" string resource. A non-numeric value throws
        // NumberFormatException on every click.
        return Integer.parseInt(ResourceUtils.getStringResource("abcd_price", activity));
    }

}
