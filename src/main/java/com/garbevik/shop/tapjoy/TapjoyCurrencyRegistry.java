/*
 * Lazily built singleton holding two Tapjoy currency configs, direct play and offer wall. The
 * first getInstance call keeps the application context and fills each config with its name,
 * callback and currency id. The callback and id come from string resources named
 * tapjoy_<name>_currency_callback and tapjoy_<name>_currency_id. Later calls ignore their context
 * argument and return the same instance.
 */
package com.garbevik.shop.tapjoy;

import android.content.Context;

import com.veldazo.mobile.tools.utils.ResourceUtils;
import com.garbevik.shop.tapjoy.nonmanaged.NonManagedOffer;
import com.garbevik.shop.tapjoy.nonmanaged.TapjoyCurrencyConfig;

public class TapjoyCurrencyRegistry {

    private static TapjoyCurrencyRegistry instance;

    private Context appContext;
    private TapjoyCurrencyConfig offerwallCurrency;
    private TapjoyCurrencyConfig directPlayCurrency;

    public static TapjoyCurrencyRegistry getInstance(Context context) {
        // The setup helpers write through the static field, so instance and its appContext must be
        // assigned before they run, as done here.
        if (instance == null) {
            instance = new TapjoyCurrencyRegistry();
            instance.appContext = context.getApplicationContext();
            setUpDirectPlayCurrency();
            setUpOfferwallCurrency();
        }
        return instance;
    }

    public NonManagedOffer getOfferwallCurrency() {
        return offerwallCurrency;
    }

    public NonManagedOffer getDirectPlayCurrency() {
        return directPlayCurrency;
    }

    private static void setUpOfferwallCurrency() {
        instance.offerwallCurrency = new TapjoyCurrencyConfig();
        instance.offerwallCurrency.setCallback(getCurrencyCallback(instance.appContext, "offerwall"));
        instance.offerwallCurrency.setCurrencyId(getCurrencyId(instance.appContext, "offerwall"));
        instance.offerwallCurrency.setName("offerwall");
    }

    private static void setUpDirectPlayCurrency() {
        instance.directPlayCurrency = new TapjoyCurrencyConfig();
        instance.directPlayCurrency.setCallback(getCurrencyCallback(instance.appContext, "direct_play"));
        instance.directPlayCurrency.setCurrencyId(getCurrencyId(instance.appContext, "direct_play"));
        instance.directPlayCurrency.setName("direct_play");
    }

    private static String getCurrencyId(Context context, String currencyName) {
        // For example, "offerwall" gives the resource name tapjoy_offerwall_currency_id.
        return ResourceUtils.getStringResource("tapjoy_" + currencyName + "_currency_id", context);
    }

    private static String getCurrencyCallback(Context context, String currencyName) {
        // For example, "direct_play" gives the resource name tapjoy_direct_play_currency_callback.
        return ResourceUtils.getStringResource("tapjoy_" + currencyName + "_currency_callback", context);
    }
}
