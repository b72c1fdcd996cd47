/*
 * Connection callback for BillingActivity. It stores the service interface in the fragment on
 * connect and keeps the fragment's serviceBound flag in step with the connection, which onPause
 * reads before unbinding.
 */
package com.garbevik.shop.billing;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.inapp.billing.service.BillingService;

class BillingServiceConnection implements ServiceConnection {

    final BillingActivity billingActivity;

    BillingServiceConnection(BillingActivity billingActivity) {
        this.billingActivity = billingActivity;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        // Only the first interface obtained is kept; later connects leave it unchanged.
        if (billingActivity.billingService == null) {
            billingActivity.billingService = BillingService.BillingServiceStub.asInterface(service);
        }
        billingActivity.serviceBound = true;
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        billingActivity.serviceBound = false;
    }
}
