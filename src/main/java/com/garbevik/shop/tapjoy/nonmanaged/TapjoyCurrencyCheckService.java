/*
 * Runs each request on the IntentService worker thread. It reads the currency and the result
 * receiver from the intent, takes the device's advertising id and makes a blocking call through
 * TapjoyUtils.checkCurrency. It then parses the reply as an integer.
 */
package com.garbevik.shop.tapjoy.nonmanaged;

import android.app.IntentService;
import android.content.Intent;
import android.os.Bundle;
import android.os.ResultReceiver;
import android.util.Log;

import com.veldazo.mobile.tools.advertising.AdvertisingIdProvider;
import com.garbevik.shop.tapjoy.TapjoyUtils;

import retrofit2.Response;

/**
 * Asks the currency server for this device's unconsumed balance of one currency and sends it to
 * the "receiver" extra with result code 0. Nothing is sent when the server cannot be reached.
 */
public class TapjoyCurrencyCheckService extends IntentService {

    public TapjoyCurrencyCheckService() {
        super("TapjoyCurrencyCheckService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        ResultReceiver receiver = intent.getParcelableExtra("receiver");
        // A missing "currency" extra only fails at getCallback inside the try below, so it is
        // logged rather than sent.
        NonManagedOffer currency = (NonManagedOffer) intent.getSerializableExtra("currency");
        String deviceId = AdvertisingIdProvider.getInstance(this).getAdvertisingId();
        try {
            // execute() blocks, which is acceptable here because onHandleIntent runs off the main
            // thread.
            Response<String> response = TapjoyUtils.checkCurrency(currency.getCallback(), deviceId).execute();
            if (response.isSuccessful()) {
                Bundle result = new Bundle();
                // The body is trimmed and parsed. A non-numeric reply throws
                // NumberFormatException, which is logged, and the receiver is not called.
                result.putInt("amount", Integer.parseInt(response.body().trim()));
                result.putSerializable("currency", currency);
                receiver.send(0, result);
            }
        } catch (Exception e) {
            Log.e("in_app_shop_TapjoyUtils", "currency check failed", e);
        }
    }
}
