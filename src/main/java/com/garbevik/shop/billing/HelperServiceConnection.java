/*
 * Connection callback used by BillingHelper.connect. On connect it publishes the service interface
 * and the bound flag on the helper. It then starts a SetupTask that restores purchases and
 * optionally refreshes prices, reading the flag, listeners and activity held here. The weak
 * references let the activity and completion listener be collected while setup is still pending.
 */
package com.garbevik.shop.billing;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.inapp.billing.service.BillingService;
import com.garbevik.shop.CompletionListener;

import java.lang.ref.WeakReference;

class HelperServiceConnection implements ServiceConnection {

    final BillingHelper helper;
    final boolean checkItems;
    final WeakReference<CompletionListener> listenerRef;
    final BillingHelper.SetupListener listener;
    final WeakReference<Activity> activityRef;

    HelperServiceConnection(BillingHelper helper, boolean checkItems, WeakReference<CompletionListener> listenerRef, BillingHelper.SetupListener listener, WeakReference<Activity> activityRef) {
        this.helper = helper;
        this.checkItems = checkItems;
        this.listenerRef = listenerRef;
        this.listener = listener;
        this.activityRef = activityRef;
    }

    @TargetApi(3)
    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        // Unlike BillingServiceConnection, this always replaces the helper's service with the
        // newest binder.
        this.helper.billingService = BillingService.BillingServiceStub.asInterface(service);
        helper.serviceBound = true;
        (new SetupTask(this)).execute(new Void[]{(Void) null});
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        helper.serviceBound = false;
    }
}
