/*
 * Holds a counter and a callback from construction. Each earnedTapPoints call credits the counter
 * before it runs the callback, so the callback already sees the new count.
 */
package com.garbevik.shop.tapjoy.points;

import android.util.Log;

import com.veldazo.mobile.tools.counter.Counter;
import com.tapjoy.TapjoyEarnedPointsNotifier;

import java.util.concurrent.Callable;

/**
 * Adds the points Tapjoy reports as earned to the counter, then runs the callback.
 */
public class PointsEarnedNotifier implements TapjoyEarnedPointsNotifier {
    private final Counter counter;
    private final Callable callback;

    public PointsEarnedNotifier(Counter counter, Callable callback) {
        this.counter = counter;
        this.callback = callback;
    }

    @Override
    public void earnedTapPoints(int amount) {
        counter.addCount(amount);
        try {
            callback.call();
        } catch (Exception e) {
            Log.e("in_app_shop_TapjoyUtils", e.getMessage(), e);
        }
    }
}
