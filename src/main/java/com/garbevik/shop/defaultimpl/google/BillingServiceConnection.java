/*
 * Receives the binding callbacks for the billing service requested by GoogleShopFragment and
 * stores the service interface and the bound flag directly on that fragment.
 */
package com.garbevik.shop.defaultimpl.google;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.android.vending.billing.IInAppBillingService;

class BillingServiceConnection implements ServiceConnection {
    final GoogleShopFragment fragment;

    BillingServiceConnection(final GoogleShopFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onServiceConnected(final ComponentName name,
                                   final IBinder service) {
        // An interface obtained on an earlier connection is kept rather than replaced when the
        // service reconnects.
        if (fragment.billingService == null) {
            fragment.billingService = IInAppBillingService.Stub
                    .asInterface(service);
        }
        fragment.bound = true;
    }

    @Override
    public void onServiceDisconnected(final ComponentName name) {
        // Only the flag is cleared; billingService keeps its last value.
        fragment.bound = false;
    }
}
