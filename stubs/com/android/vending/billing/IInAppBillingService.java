// Stand-in for the in-app billing v3 AIDL IInAppBillingService (not available here): same unpaid answers as the base.
package com.android.vending.billing;

import android.os.IBinder;

import com.inapp.billing.service.BillingService;

public interface IInAppBillingService extends BillingService {

    abstract class Stub extends BillingService.BillingServiceStub implements IInAppBillingService {

        public static IInAppBillingService asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            if (binder instanceof IInAppBillingService) {
                return (IInAppBillingService) binder;
            }
            // Other binders yield a local stub, not a proxy.
            return new Stub() {
            };
        }
    }
}
