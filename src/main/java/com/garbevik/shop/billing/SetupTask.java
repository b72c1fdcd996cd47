/*
 * Runs once the helper's service has connected. It restores and consumes owned purchases and
 * optionally refreshes prices off the main thread. Back on the main thread it notifies the
 * completion listener and setup listener, then unbinds the helper's connection, so each connect
 * holds the service for this one pass only.
 */
package com.garbevik.shop.billing;

import android.app.Activity;
import android.os.AsyncTask;
import android.util.Log;

import com.garbevik.shop.CompletionListener;

class SetupTask extends AsyncTask<Void, Void, Void> {

    final HelperServiceConnection connection;
    /**
     * Stays false when checkItems is false, so in that case the setup listener reports false even
     * though the restore ran.
     */
    public boolean success;

    SetupTask(HelperServiceConnection connection) {
        this.connection = connection;
    }

    @Override
    protected Void doInBackground(Void... params) {
        return this.runSetupWork(params);
    }

    @Override
    protected void onPostExecute(Void result) {
        this.notifySetupDone(result);
    }

    protected Void runSetupWork(Void... params) {
        this.connection.helper.restorePurchases(this.connection.helper.billingService);
        if (this.connection.checkItems) {
            this.success = this.connection.helper.refreshPrices();
        }
        return null;
    }

    protected void notifySetupDone(Void result) {
        // The listener may already have been collected, in which case it is skipped.
        CompletionListener completionListener = this.connection.listenerRef.get();
        if (completionListener != null) {
            completionListener.onComplete();
        }

        if (this.connection.listener != null) {
            this.connection.listener.onSetupFinished(this.success);
        }

        // If the activity has been collected, nothing unbinds and the helper's serviceBound stays
        // true.
        Activity activity = this.connection.activityRef.get();
        if (activity != null) {
            this.unbindFromActivity(activity);
        }
    }

    /**
     * Performs the same checks as BillingHelper.disconnect; clearing serviceBound here turns a
     * later disconnect into a no-op.
     */
    private synchronized void unbindFromActivity(Activity activity) {
        if (this.connection.helper.serviceConnection != null) {
            if (this.connection.helper.serviceBound) {
                try {
                    activity.unbindService(this.connection.helper.serviceConnection);
                    this.connection.helper.serviceBound = false;
                } catch (Exception ex) {
                    Log.e("in_app_shop_GoogleInAppBillingService", "exception in unbinding service", ex);
                }
            }

        }
    }
}
