/*
 * Runnable that carries its four constructor arguments to AutopromotionUtils.runAutopromotion.
 * runAsync starts one on a new thread, so the promotion setup, including its preference reads and
 * writes, runs off the caller's thread.
 */
package com.garbevik.shop.promotion;

import android.content.Context;

import com.veldazo.mobile.tools.autopromotion.PromotedApp;
import com.veldazo.mobile.tools.counter.Counter;
import com.garbevik.shop.CompletionListener;

final class AutopromotionTask implements Runnable {
    final Context context;
    final Counter counter;
    final PromotedApp[] promotedApps;
    final CompletionListener listener;

    AutopromotionTask(Context context, Counter counter, PromotedApp[] promotedApps, CompletionListener listener) {
        this.context = context;
        this.counter = counter;
        this.promotedApps = promotedApps;
        this.listener = listener;
    }

    @Override
    public void run() {
        AutopromotionUtils.runAutopromotion(context, counter, promotedApps, listener);
    }
}
