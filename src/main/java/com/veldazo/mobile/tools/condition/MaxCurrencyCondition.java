package com.veldazo.mobile.tools.condition;

import android.util.Log;

import com.veldazo.mobile.tools.counter.Counter;

/**
 * This condition
 * * is true if there is at most X coins in the pool.
 * * is false if there is more than X coins
 */
public class MaxCurrencyCondition implements Condition {
    /** the wallet which is monitored */
    private Counter wallet;
    /** the maximum amount allowed for the fire to be able to happen. */
    private int maxAmount;

    /**
     * maxAmount is inclusive: with 5, a count of 5 fires and 6 does not.
     */
    public MaxCurrencyCondition(Counter wallet, int maxAmount) {
        this.wallet = wallet;
        this.maxAmount = maxAmount;
    }

    @Override
    public boolean canFire() {
        boolean canFire = wallet.getCount() <= maxAmount;
        Log.d("BTC", "MaxCurrencyAmountCondition condition - can be fired: " + canFire + "(maxCurrencyAmount=" + maxAmount + ")");
        return canFire;
    }

}
