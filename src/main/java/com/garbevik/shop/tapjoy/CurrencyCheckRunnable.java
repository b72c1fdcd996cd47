/*
 * Performs one currency check when a handler runs it. It builds a result receiver around the
 * listener and counter, then starts the currency check service for the given offer with that
 * receiver. TapjoyCurrencyChecker.checkCurrency posts it to the main looper.
 */
package com.garbevik.shop.tapjoy;

import android.content.Context;
import android.os.Handler;

import com.veldazo.mobile.tools.counter.Counter;
import com.garbevik.shop.CompletionListener;
import com.garbevik.shop.tapjoy.nonmanaged.NonManagedOffer;

final class CurrencyCheckRunnable implements Runnable {
    final Context appContext;
    final CompletionListener listener;
    final Counter counter;
    final NonManagedOffer currency;

    CurrencyCheckRunnable(Context appContext, CompletionListener currencyListener, Counter counter, NonManagedOffer currency) {
        this.appContext = appContext;
        this.listener = currencyListener;
        this.counter = counter;
        this.currency = currency;
    }

    @Override
    public void run() {
        // new Handler() binds to the looper of the thread running run. When posted by
        // checkCurrency this is the main looper, so results are delivered there.
        final TapjoyCurrencyCheckResultReceiver receiver = new TapjoyCurrencyCheckResultReceiver(appContext, new Handler(), listener, counter);
        TapjoyCurrencyChecker.startCurrencyCheckService(currency, appContext, receiver);
    }
}
