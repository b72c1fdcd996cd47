/*
 * Base activity for the Google Play coin shop. onCreate loads the product list, starts binding the
 * Play billing service and fetches the BillingHelper. onPostCreate gets the sound player and
 * attaches a GoogleProductClickListener to every view the subclass maps to a product id.
 * BillingServiceConnection writes billingService and bound; the listeners, onDestroy and
 * onActivityResult read them. The subclass must set its layout in onCreate, since getProductViews
 * runs in onPostCreate.
 */
package com.lannolix.wtw.base.acitivity.shop.google;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.veldazo.mobile.tools.store.SoundPlayer;
import com.veldazo.mobile.tools.store.StoreProvider;
import com.garbevik.shop.InAppShop;
import com.garbevik.shop.billing.BillingHelper;
import com.garbevik.shop.products.Product;
import com.garbevik.shop.products.ProductCatalog;
import com.vending.billing.aidl.BillingService;

import java.util.List;
import java.util.Map;

public abstract class GoogleBaseShopActivity extends FragmentActivity {
    private List<Product> products;
    /**
     * True between onServiceConnected and onServiceDisconnected; onDestroy unbinds only while it
     * is true.
     */
    boolean bound;
    private ServiceConnection serviceConnection;

    BillingHelper billingHelper;
    /**
     * Stays null until the connection arrives asynchronously after bindService, so an early click
     * or result still sees null.
     */
    BillingService billingService;
    SoundPlayer soundPlayer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //load products
        products = ProductCatalog.getInstance(this).getProducts();
        bindBillingService(this);
        billingHelper = BillingHelper.getInstance((Context) this);
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        soundPlayer = StoreProvider.getInstance(getApplicationContext());
        bindProductClicks();
    }

    private void bindProductClicks() {
        for (Map.Entry<String, List<View>> entry : getProductViews().entrySet()) {
            String productId = entry.getKey();
            for (View textView : entry.getValue()) {
                bindClick(textView, productId);
            }
        }
    }

    /**
     * The base version starts a purchase of productId when the view is clicked; a subclass can
     * override it to bind differently.
     */
    protected void bindClick(View textView, String productId) {
        textView.setOnClickListener(new GoogleProductClickListener(this, productId));
    }

    /**
     * setPackage makes the intent explicit, which current Android releases require for
     * bindService. BIND_AUTO_CREATE starts the service if it is not running. The connection is
     * kept in a field so onDestroy can pass the same object to unbindService.
     */
    public void bindBillingService(Activity activity) {
        serviceConnection = new BillingServiceConnection(this);
        Intent marketBillingService = new Intent("com.android.vending.billing.InAppBillingService.BIND");
        marketBillingService.setPackage("com.android.vending");
        activity.bindService(marketBillingService, serviceConnection, Context.BIND_AUTO_CREATE);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        if (serviceConnection != null && bound) {
            unbindService(serviceConnection);
        }

    }

    /**
     * Handles only request code 1234, passing its result to billingHelper together with the
     * current billingService; every other code is dropped without calling super.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode,
                                 Intent data) {
        if (1234 == requestCode) {
            billingHelper.onPurchaseResult(resultCode, data, billingService);
        }
    }

    public List<Product> getProducts() {
        return products;
    }

    protected abstract Map<String, List<View>> getProductViews();

    protected abstract InAppShop getShop();
}
