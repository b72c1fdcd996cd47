// Stand-in for the in-app billing v3 AIDL service under this name (not available here): same unpaid answers as the base.
package com.vending.billing.aidl;

import android.os.IBinder;

public interface BillingService extends com.inapp.billing.service.BillingService {

    abstract class BillingServiceStub extends com.inapp.billing.service.BillingService.BillingServiceStub
            implements BillingService {

        public static BillingService asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            if (binder instanceof BillingService) {
                return (BillingService) binder;
            }
            // Other binders yield a local stub, not a proxy.
            return new BillingService.BillingServiceStub() {
            };
        }
    }
}
