/*
 * Animates a ten-coin reward. After a half-second pause it posts ten CoinCountUpTick tasks to the
 * UI thread, each showing one more coin, and plays a sound on some ticks. The ten coins are added
 * to the owner's counter only after the last tick is posted.
 */
package com.lannolix.wtw.base.acitivity;

import android.widget.TextView;

import com.veldazo.mobile.tools.utils.ThreadUtils;
import com.lannolix.wtw.base.ResourceIds.RawIds;

/**
 * Runs on a background thread, since it sleeps between ticks.
 */
class CoinCountUpRunnable implements Runnable {
    final SolvedPresenter owner;

    final TextView coinsView;

    CoinCountUpRunnable(SolvedPresenter owner, TextView coinsView) {
        this.owner = owner;
        this.coinsView = coinsView;
    }

    @Override
    public void run() {
        ThreadUtils.sleepQuietly(500);
        // Read once, so with a stored count of 40 the ticks show 41 through 50.
        int base = owner.coinCounter.getCount();
        // Counts the shown value up by ten, then stores the ten coins
        for (int i = 0; i < 10; i++) {
            // Tick gaps shrink from 60 ms down to 51 ms.
            ThreadUtils.sleepQuietly(60 - i);
            // Sound plays only on ticks 0 and 3.
            if (i % 3 == 0 && i < 6) {
                owner.soundPlayer.play(RawIds.trrrr);
            }
            owner.activity.runOnUiThread(new CoinCountUpTick(this, base, i));
        }
        // The counter keeps the old value while the ticks are being posted.
        owner.coinCounter.addCount(10);
    }
}
