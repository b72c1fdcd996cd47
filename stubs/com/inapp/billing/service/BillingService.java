// Stand-in for the in-app billing v3 AIDL service (not available here): answers unpaid unless a test binds its own stub subclass.
package com.inapp.billing.service;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.RemoteException;

import java.util.ArrayList;

public interface BillingService {

    Bundle getBuyIntent(int apiVersion, String packageName, String sku, String type, String developerPayload)
            throws RemoteException;

    Bundle getPurchases(int apiVersion, String packageName, String type, String continuationToken)
            throws RemoteException;

    int consumePurchase(int apiVersion, String packageName, String purchaseToken) throws RemoteException;

    Bundle getSkuDetails(int apiVersion, String packageName, String type, Bundle skusBundle) throws RemoteException;

    abstract class BillingServiceStub extends Binder implements BillingService {

        public static BillingService asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            if (binder instanceof BillingService) {
                return (BillingService) binder;
            }
            // Any other binder is ignored for a local stub, not wrapped in a proxy.
            return new BillingServiceStub() {
            };
        }

        @Override
        public Bundle getBuyIntent(int apiVersion, String packageName, String sku, String type, String developerPayload)
                throws RemoteException {
            Bundle bundle = new Bundle();
            // No BUY_INTENT is set, so no purchase can start.
            bundle.putInt("RESPONSE_CODE", 3);
            return bundle;
        }

        @Override
        public Bundle getPurchases(int apiVersion, String packageName, String type, String continuationToken)
                throws RemoteException {
            // The item and signature lists the service also returns are left out.
            return emptyList("INAPP_PURCHASE_DATA_LIST");
        }

        @Override
        public int consumePurchase(int apiVersion, String packageName, String purchaseToken) throws RemoteException {
            return 3;
        }

        @Override
        public Bundle getSkuDetails(int apiVersion, String packageName, String type, Bundle skusBundle)
                throws RemoteException {
            return emptyList("DETAILS_LIST");
        }

        private static Bundle emptyList(String key) {
            Bundle bundle = new Bundle();
            bundle.putInt("RESPONSE_CODE", 0);
            bundle.putStringArrayList(key, new ArrayList<String>());
            return bundle;
        }
    }
}
