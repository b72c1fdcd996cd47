package com.garbevik.shop.defaultimpl;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.veldazo.mobile.tools.counter.Counter;
import com.veldazo.mobile.tools.autopromotion.PromotedApp;
import com.veldazo.mobile.tools.utils.PackageUtils;
import com.lannolix.wtw.base.acitivity.shop.amazon.AmazonShopActivity;
import com.lannolix.wtw.base.acitivity.shop.google.GoogleShopActivity;
import com.garbevik.shop.CompletionListener;
import com.garbevik.shop.InAppShop;
import com.garbevik.shop.promotion.AutopromotionUtils;
import com.garbevik.shop.promotion.ProductProvider;

/**
 * Process-wide shop. It keeps the application context in appContext rather than the passed-in
 * context.
 */
public class ShopManager extends InAppShop {

    private static ShopManager instance;
    private Context appContext;

    private ShopManager(Context context, PromotedApp[] products) {
        super(context, products);
        appContext = context.getApplicationContext();
    }

    /**
     * The first call wins; later calls return the existing instance and ignore their arguments.
     * Without products the shop uses those of ProductProvider.
     */
    public static ShopManager getInstance(Context context, PromotedApp[] products) {
        if (instance == null) {
            instance = new ShopManager(context, products != null ? products : ProductProvider.getProducts(context));
        }
        return instance;
    }

    /**
     * Purchases are credited to this counter.
     */
    public void setCoinsCounter(Counter coins) {
        getBillingHelper().setProgressListener(coins);
    }

    /**
     * Opens the full shop screen, with coin packs, free coins and promoted apps, for this wallet.
     */
    public void openFullShop(Activity activity, Counter coins) {
        setCoinsCounter(coins);
        activity.startActivity(new Intent(activity, ShopActivity.class));
    }

    @Override
    public void display(final Activity activity, final Counter coins, final PromotedApp[] promotedApps) {
        getBillingHelper().setProgressListener(coins);
        setShopDisplayed(appContext, true);
        Intent intent;
        // Store id 2 opens AmazonShopActivity; any other id opens GoogleShopActivity.
        if (PackageUtils.getStoreId(activity) == 2) {
            intent = new Intent(activity, AmazonShopActivity.class);
        } else {
            intent = new Intent(activity, GoogleShopActivity.class);
        }
        activity.startActivity(intent);
    }

    @Override
    public void collectRewards(final Activity activity, final Counter coins, final CompletionListener onComplete, final PromotedApp[] promotedApps) {
        // Autopromotion runs before the parent collects the other rewards.
        runAutopromotion(coins, onComplete, promotedApps);
        super.collectRewards(activity, coins, onComplete, promotedApps);
    }

    private void runAutopromotion(final Counter coins, final CompletionListener onComplete, final PromotedApp[] promotedApps) {
        AutopromotionUtils.runAutopromotion(appContext, coins, promotedApps, onComplete);
    }
}
