/*
 * Tracks the connection to the Play billing service for GoogleBaseShopActivity. On connect it
 * wraps the binder as a BillingService only if none is stored yet, so a reconnect keeps the first
 * interface, and it sets bound. On disconnect it clears bound, so onDestroy then skips unbinding.
 */
package com.lannolix.wtw.base.acitivity.shop.google;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.vending.billing.aidl.BillingService;

class BillingServiceConnection implements ServiceConnection {
    final GoogleBaseShopActivity activity;

    BillingServiceConnection(GoogleBaseShopActivity activity) {
        this.activity = activity;
    }

    public void onServiceConnected(ComponentName name, IBinder service) {
        if (activity.billingService == null) {
            activity.billingService = BillingService.BillingServiceStub.asInterface(service);
        }
        activity.bound = true;
    }

    public void onServiceDisconnected(ComponentName name) {
        activity.bound = false;
    }
}
