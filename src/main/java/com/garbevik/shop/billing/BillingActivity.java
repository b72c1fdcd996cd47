/*
 * Fragment-style shop screen that binds the in-app billing service while resumed and unbinds it on
 * pause. The bound service is stored in a package field that BillingServiceConnection fills in.
 * Buy buttons start a purchase through BillingHelper with that service, and the purchase result is
 * handed to the shared BillingHelper to consume it and credit coins.
 */
package com.garbevik.shop.billing;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.view.View;

import com.inapp.billing.service.BillingService;
import com.garbevik.shop.defaultimpl.AbstractShopFragment;

public class BillingActivity extends AbstractShopFragment {

    private BillingHelper billingHelper;
    boolean serviceBound;
    private ServiceConnection serviceConnection;
    /**
     * Null until BillingServiceConnection.onServiceConnected runs; after that it is kept across
     * rebinds, because that callback assigns it only while it is null.
     */
    BillingService billingService;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        billingHelper = BillingHelper.getInstance(activity);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Binding on every resume pairs with the unbind in onPause, so the connection is held only
        // while the screen is active.
        bindBillingService(activity);
    }

    @Override
    public void onPause() {
        super.onPause();
        if (serviceConnection != null) {
            if (serviceBound) {
                activity.unbindService(serviceConnection);
                serviceBound = false;
            }
        }
    }

    public void bindBillingService(Activity activity) {
        // Each call makes a new connection object, so onPause unbinds the one created by the
        // latest resume.
        serviceConnection = new BillingServiceConnection(this);
        Intent intent = new Intent("com.android.vending.billing.InAppBillingService.BIND");
        intent.setPackage("com.android.vending");
        activity.bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 1234 is the request code used when starting the purchase flow
        if (1234 == requestCode) {
            if (billingHelper != null) {
                // Passes the service captured at bind time; if none was connected it is null, and
                // BillingHelper.consumePurchase then skips consumption.
                billingHelper.onPurchaseResult(resultCode, data, billingService);
            }
        }
    }

    @Override
    protected void bindButton(View buyButton, final String productId) {
        buyButton.setOnClickListener(new PurchaseClickListener(this, productId));
    }
}
