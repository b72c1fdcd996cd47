/*
 * Abstract coin-shop base. collectRewards may open billing, then always runs a Tapjoy currency
 * check with the same Counter and CompletionListener. Billing connects only when preferences
 * record the shop as displayed or a 24-hour price-refresh cap allows it. On setup, DisplayCallback
 * marks the cap used and clears that record. Subclasses supply display.
 */
package com.garbevik.shop;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import com.veldazo.mobile.tools.autopromotion.PromotedApp;
import com.veldazo.mobile.tools.capping.CappingManager;
import com.veldazo.mobile.tools.utils.PackageUtils;
import com.veldazo.mobile.tools.utils.ResourceUtils;
import com.veldazo.mobile.tools.counter.Counter;
import com.garbevik.shop.billing.BillingHelper;
import com.garbevik.shop.tapjoy.TapjoyCurrencyChecker;

import java.util.concurrent.TimeUnit;

public abstract class InAppShop {
    private BillingHelper billingHelper;
    private PromotedApp[] products;
    /**
     * Null until isPriceRefreshDue runs, and rebuilt on each connectBilling call; DisplayCallback
     * dereferences it.
     */
    CappingManager priceRefreshCap;
    /**
     * Holds the application context, so keeping it alive keeps no Activity alive.
     */
    Context appContext;

    protected InAppShop(Context context, PromotedApp[] products) {
        this.appContext = context.getApplicationContext();
        billingHelper = BillingHelper.getInstance(context);
        this.products = products;

    }

    public PromotedApp[] getProducts() {
        return products;
    }

    /**
     * Connects to billing only when the store id is 1. The currency check below runs either
     * way. The products argument is not read here.
     */
    public void collectRewards(Activity activity, Counter counter, CompletionListener listener, final PromotedApp[] products) {
        if (PackageUtils.getStoreId(appContext) == 1) {
            connectBilling(activity, listener, counter);
        }
        String stringResource = ResourceUtils.getStringResource("tapjoy_is_managed", activity);
        // A missing resource, or any text other than "true" ignoring case, selects
        // checkAllCurrencies.
        boolean isTapjoyManaged = (stringResource != null && Boolean.parseBoolean(stringResource));
        if (isTapjoyManaged) {
            TapjoyCurrencyChecker.checkCurrencyFromActivity(activity, counter, listener);
        } else {
            TapjoyCurrencyChecker.checkAllCurrencies(appContext, listener, counter);
        }
    }

    private void connectBilling(Activity activity, CompletionListener listener, Counter counter) {
        // Computed first because it assigns priceRefreshCap, which DisplayCallback reads.
        boolean priceRefreshDue = isPriceRefreshDue();
        billingHelper.setProgressListener(counter);
        // When neither condition holds, no connection opens and billing never gets the listener.
        if (wasShopDisplayed(activity) || priceRefreshDue) {
            billingHelper.connect(activity, priceRefreshDue, listener, new DisplayCallback(this));
        }
    }

    private boolean isPriceRefreshDue() {
        // Builds a new cap on each call: limit 1, duration 24*60*60 = 86400 seconds, offset 0.
        priceRefreshCap = new CappingManager.Builder()
                .name("google prices refresh")
                .duration(24 * 60 * 60l)
                .timeUnit(TimeUnit.SECONDS)
                .limit(1)
                .offset(0)
                .build();
        return priceRefreshCap.isAllowed(appContext);
    }

    synchronized public void detach(Activity activity) {
        billingHelper.disconnect(activity);
    }



    private boolean wasShopDisplayed(Context context) {
        // Reads the same file and key that SaveShownFlagTask writes; false if never saved.
        SharedPreferences prefs = context.getSharedPreferences("in_app_shop_service_prefs", Context.MODE_PRIVATE);
        return prefs.getBoolean("was_shop_displayed_pref", false);
    }

    /**
     * Saves the flag in a separate thread.
     */
    public void setShopDisplayed(Context context, boolean wasShown) {
        // Starts one thread per call, so wasShopDisplayed may briefly still see the old value.
        new Thread(new SaveShownFlagTask(this, context, wasShown)).start();
    }

    protected BillingHelper getBillingHelper() {
        return billingHelper;
    }

    public void onPricesLoaded(Counter coins) {}

    public abstract void display(Activity activity, Counter coins, PromotedApp[] promotedApps);
}
