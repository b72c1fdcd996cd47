/*
 * Entry points for checking Tapjoy currencies. checkCurrency posts a CurrencyCheckRunnable to the
 * main looper. That runnable builds a result receiver and calls startCurrencyCheckService, which
 * launches TapjoyCurrencyCheckService with the receiver and the offer as intent extras.
 * checkAllCurrencies does this for the direct play currency and then the offer wall currency.
 * checkCurrencyFromActivity goes through the Tapjoy SDK instead: it connects and requests points
 * with an earned-points notifier that calls the listener.
 */
package com.garbevik.shop.tapjoy;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.ResultReceiver;

import com.veldazo.mobile.tools.counter.Counter;
import com.garbevik.shop.CompletionListener;
import com.garbevik.shop.tapjoy.points.PointsEarnedNotifier;
import com.garbevik.shop.tapjoy.nonmanaged.NonManagedOffer;
import com.garbevik.shop.tapjoy.nonmanaged.TapjoyCurrencyCheckService;

import java.lang.ref.WeakReference;
import java.util.Arrays;

public class TapjoyCurrencyChecker {
    public static void checkAllCurrencies(Context context, CompletionListener currencyListener, Counter counter) {
        //or call from activity using .checkCurrencyFromActivity
        TapjoyCurrencyRegistry registry = TapjoyCurrencyRegistry.getInstance(context.getApplicationContext());
        // Two offers from the registry singleton, direct play first. Each gets its own posted
        // check and its own receiver.
        for (NonManagedOffer currency : Arrays.asList(registry.getDirectPlayCurrency(), registry.getOfferwallCurrency())) {
            checkCurrency(context, currencyListener, counter, currency);
        }
    }

    public static void checkCurrency(Context context, CompletionListener currencyListener, Counter counter, NonManagedOffer currency) {
        Context appContext = context.getApplicationContext();
        // Posting to the main looper makes the runnable run on the main thread even when this is
        // called from a background thread.
        Handler handler = new Handler(context.getMainLooper());
        handler.post(new CurrencyCheckRunnable(appContext, currencyListener, counter, currency));
    }

    static void startCurrencyCheckService(NonManagedOffer currency, Context appContext, ResultReceiver receiver) {
        Intent tapjoyCurrencyIntent = new Intent(Intent.ACTION_SYNC, null, appContext, TapjoyCurrencyCheckService.class);
        // The service reads these extras under the keys "receiver" and "currency". The receiver
        // later expects "currency" in its result bundle as well.
        tapjoyCurrencyIntent.putExtra("receiver", receiver);
        tapjoyCurrencyIntent.putExtra("currency", currency);
        appContext.startService(tapjoyCurrencyIntent);
    }

    public static void checkCurrencyFromActivity(Activity activity, Counter counter, CompletionListener currencyListener) {
        // Only a weak reference reaches the notifier, so the SDK-held notifier does not keep the
        // listener alive.
        WeakReference<CompletionListener> currencyListenerRef = new WeakReference<>(currencyListener);
        TapjoyUtils.connect(activity);
        PointsEarnedNotifier tapPointsListener = new PointsEarnedNotifier(counter, new CallbackInvoker(currencyListenerRef));
        // Depending on whether a Tapjoy instance exists by now, points are requested at once or
        // through a further connect with a ConnectNotifier.
        TapjoyUtils.requestPointsWithConnect(TapjoyNotifierHolder.getNotifier(), tapPointsListener, activity);
    }


}
