/*
 * Receives the currency check service's result on the handler given at construction. For result
 * code 0 it adds the reported amount to the counter. Only if that call returns true does it store
 * true as the currency's show flag, ask the server to consume the currency for the advertising id,
 * and notify the listener. Any other result code is ignored.
 */
package com.garbevik.shop.tapjoy;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.ResultReceiver;

import com.veldazo.mobile.tools.advertising.AdvertisingIdProvider;
import com.veldazo.mobile.tools.counter.Counter;
import com.garbevik.shop.CompletionListener;
import com.garbevik.shop.tapjoy.nonmanaged.NonManagedOffer;

import java.io.Serializable;
import java.lang.ref.WeakReference;

public class TapjoyCurrencyCheckResultReceiver extends ResultReceiver implements Serializable {

    private final Context appContext;
    /**
     * Held weakly so a pending check does not keep the listener alive. A collected listener is
     * simply not notified.
     */
    private final WeakReference<CompletionListener> currencyListenerRef;
    private final Counter counter;

    public TapjoyCurrencyCheckResultReceiver(Context appContext, Handler handler, CompletionListener currencyListener, Counter counter) {
        super(handler);
        // The parameter is replaced by the application context before being stored, so the
        // receiver never keeps the caller's context.
        appContext = appContext.getApplicationContext();
        currencyListenerRef = new WeakReference<>(currencyListener);
        this.appContext = appContext;
        this.counter = counter;
    }

    @Override
    public void onReceiveResult(int resultCode, Bundle resultData) {
        switch (resultCode) {
            case 0:
                // Bundle.getInt returns 0 when "amount" is missing. For example, an amount of 5 is
                // passed unchanged to addCount.
                int balance = resultData.getInt("amount");
                boolean countIncremented = counter.addCount(balance);
                if (countIncremented) {
                    final NonManagedOffer currency = (NonManagedOffer) resultData.getSerializable("currency");
                    TapjoyUtils.saveCurrencyShowState(appContext, currency, true);
                    String advertisingId = AdvertisingIdProvider.getInstance(appContext).getAdvertisingId();
                    // The consume request is queued asynchronously. Its outcome is only logged by
                    // ConsumeCallback and does not delay or block the listener call below.
                    TapjoyUtils.consumeCurrency(currency.getCallback(), advertisingId, appContext);
                    CompletionListener listener = currencyListenerRef.get();
                    if (listener != null) {
                        listener.onComplete();
                    }
                }
                break;
        }
    }
}
