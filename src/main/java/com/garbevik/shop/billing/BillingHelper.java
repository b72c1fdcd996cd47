/*
 * Process-wide singleton that drives in-app purchases of type "inapp" against BillingService API
 * version 3. purchase opens the buy flow with request code 1234, and the returned purchase data
 * comes back through onPurchaseResult. That data is parsed, matched to a ProductCatalog entry and
 * consumed, and a successful consume adds the product's coins to the Counter. connect binds a
 * separate connection whose SetupTask restores purchases and can refresh prices, while
 * HelperServiceConnection writes billingService and serviceBound here. Failures of the service
 * calls are logged rather than thrown.
 */
package com.garbevik.shop.billing;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.RemoteException;
import android.util.Log;

import com.inapp.billing.service.BillingService;
import com.veldazo.mobile.tools.counter.Counter;
import com.garbevik.shop.CompletionListener;
import com.garbevik.shop.products.Product;
import com.garbevik.shop.products.ProductCatalog;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class BillingHelper {

    /**
     * Application context, so the singleton does not keep the Activity it was first requested
     * with.
     */
    private final Context appContext;
    private static BillingHelper instance;
    private ProductCatalog productCatalog;
    BillingService billingService;
    boolean serviceBound;
    ServiceConnection serviceConnection;
    /**
     * Receives the coin amount of each product consumed with response 0. consumePurchase calls
     * addCount without a null check, so this must be set before purchases are restored or
     * completed.
     */
    Counter progressListener;
    private ConsumeListener consumeListener;

    private BillingHelper(Context context) {
        this.appContext = context.getApplicationContext();
    }

    /**
     * The first call creates the instance and its ProductCatalog; later calls return that same
     * object and their context is not used.
     */
    public static BillingHelper getInstance(Context context) {
        Context appContext = context.getApplicationContext();
        if (instance == null) {
            instance = new BillingHelper(appContext);
            instance.productCatalog = ProductCatalog.getInstance(appContext);
        }
        return instance;
    }

    public void setProgressListener(Counter progressListener) {
        this.progressListener = progressListener;
    }

    public void setConsumeListener(ConsumeListener consumeListener) {
        this.consumeListener = consumeListener;
    }

    /**
     * Static, so it uses whatever service the caller passes rather than this helper's own
     * billingService field.
     */
    public static void purchase(Activity activity, String productId, BillingService billingService) {
        startPurchaseFlow(activity, productId, billingService);
    }

    private static void startPurchaseFlow(Activity activity, String productId, BillingService billingService) {
        try {
            Bundle buyIntentBundle = billingService
                    .getBuyIntent(3, activity.getPackageName(), productId, "inapp",
                            "bGoa+V7g/yqDXvKRqq+JTFn4uQZbPiQJo4pf9RzJG");
            // Only response code 0 starts the flow; any other code returns without starting
            // anything or notifying anyone.
            if (buyIntentBundle.getInt("RESPONSE_CODE") == 0) {
                PendingIntent pendingIntent = buyIntentBundle.getParcelable("BUY_INTENT");
                // Request code 1234 must match the value checked in
                // BillingActivity.onActivityResult for the result to reach onPurchaseResult.
                activity.startIntentSenderForResult(pendingIntent.getIntentSender(),
                        1234, new Intent(), 0, 0, 0);
            }
        } catch (RemoteException e) {
            Log.e("in_app_shop_GoogleInAppBillingService", "On purchase button click", e);
        } catch (IntentSender.SendIntentException e) {
            Log.e("in_app_shop_GoogleInAppBillingService", "On purchase button click", e);
        } catch (Exception e) {
            Log.e("in_app_shop_GoogleInAppBillingService", "On purchase button click", e);
        }
    }

    /**
     * Fetches every owned "inapp" purchase and runs each one through processPurchaseData, so items
     * bought earlier but not yet consumed are consumed and credited now; SetupTask runs it on its
     * background thread after connect.
     */
    public void restorePurchases(BillingService billingService) {
        try {
            Bundle ownedItems = billingService
                    .getPurchases(3, appContext.getPackageName(), "inapp", null);
            int response = ownedItems.getInt("RESPONSE_CODE");
            if (response == 0) {
                ArrayList<String> purchaseDataList = ownedItems.getStringArrayList("INAPP_PURCHASE_DATA_LIST");
                // The catch clauses sit outside the loop, so a failure on one entry stops
                // processing of all later entries.
                for (int i = 0; i < purchaseDataList.size(); ++i) {
                    String purchaseData = purchaseDataList.get(i);
                    processPurchaseData(purchaseData, billingService);
                }
            }
        } catch (RemoteException e) {
            Log.e("in_app_shop_GoogleInAppBillingService", e.getMessage(), e);
        } catch (JSONException e) {
            Log.e("in_app_shop_GoogleInAppBillingService", e.getMessage(), e);
        } catch (Exception e) {
            Log.e("in_app_shop_GoogleInAppBillingService", e.getMessage(), e);
        }
    }

    /**
     * Reads productId and purchaseToken from the JSON. A purchase whose productId matches no
     * catalog product is ignored, so it stays unconsumed.
     */
    private void processPurchaseData(String purchaseData, BillingService billingService) throws JSONException, RemoteException {
        JSONObject json = new JSONObject(purchaseData);
        String sku = json.getString("productId");
        String token = json.getString("purchaseToken");
        Product product = productCatalog.findProduct(sku);
        if (product != null) {
            consumePurchase(token, product, billingService);
        }
    }

    /**
     * Synchronized on the helper, so a restore on SetupTask's thread and a purchase result on the
     * main thread consume one at a time.
     */
    private synchronized void consumePurchase(String token, Product product, BillingService billingService) throws RemoteException {
        if (billingService != null) {
            try {
                int response = billingService.consumePurchase(3, appContext.getPackageName(), token);
                // The listener gets the raw response code for every attempt, successful or not,
                // before any coins are added.
                if (consumeListener != null) {
                    consumeListener.onConsumed(product, response);
                }
                // Coins are added only on code 0; for example, a product configured with 50 coins
                // calls addCount(50) once per successful consume.
                if (response == 0) {
                    progressListener.addCount(product.getCoins());
                }
            } catch (RemoteException ex) {
                Log.e("in_app_shop_GoogleInAppBillingService", "Error during consumption. Token=" + token, ex);
            }
        }
    }

    public void onPurchaseResult(int resultCode, Intent data, BillingService billingService) {
        try {
            // The extra is read before the result code is checked, so a null data intent throws
            // for any result code and is logged by the outer catch.
            String purchaseData = data.getStringExtra("INAPP_PURCHASE_DATA");
            // Any result other than RESULT_OK, such as a cancel, is dropped without notifying
            // either listener.
            if (resultCode == Activity.RESULT_OK) {
                try {
                    processPurchaseData(purchaseData, billingService);
                } catch (JSONException e) {
                    Log.e("in_app_shop_GoogleInAppBillingService", "Error during processResponse", e);
                } catch (RemoteException e) {
                    Log.e("in_app_shop_GoogleInAppBillingService", "Error during processResponse", e);
                }
            }
        } catch (Exception ex) {
            Log.e("in_app_shop_GoogleInAppBillingService", ex.getMessage(), ex);
        }
    }

    /**
     * The connection holds the activity and completion listener only weakly, so a pending bind
     * does not keep them alive; the setup listener is held strongly. The bind returns at once, and
     * the work runs in HelperServiceConnection after the service connects.
     */
    public void connect(Activity activity, boolean checkItems, CompletionListener completionListener, SetupListener setupListener) {
        WeakReference<Activity> activityWeakRef = new WeakReference<Activity>(activity);
        WeakReference<CompletionListener> completionListenerWeakRef = new WeakReference<CompletionListener>(completionListener);
        // Replaces any earlier connection; disconnect and SetupTask both unbind whichever
        // connection is current.
        this.serviceConnection = new HelperServiceConnection(this, checkItems, completionListenerWeakRef, setupListener, activityWeakRef);
        Intent intent = new Intent("com.android.vending.billing.InAppBillingService.BIND");
        intent.setPackage("com.android.vending");
        activity.bindService(intent, this.serviceConnection, Context.BIND_AUTO_CREATE);
    }

    /**
     * Needs billingService to be set and runs on SetupTask's background thread. It returns true
     * only if the query answered 0 and every details entry parsed; prices saved before a parse
     * failure stay saved even though it returns false.
     */
    final boolean refreshPrices() {
        List<Product> products = productCatalog.getProducts();
        ArrayList<String> skus = new ArrayList<String>();
        Iterator<Product> productIterator = products.iterator();

        while (productIterator.hasNext()) {
            Product product = productIterator.next();
            skus.add(product.getId());
        }

        Bundle querySkus = new Bundle();
        querySkus.putStringArrayList("ITEM_ID_LIST", skus);

        try {
            // All catalog ids go into a single details query.
            Bundle skuDetails = billingService.getSkuDetails(3, appContext.getPackageName(), "inapp", querySkus);
            int response = skuDetails.getInt("RESPONSE_CODE");
            if (response == 0) {
                ArrayList<String> responseList = skuDetails.getStringArrayList("DETAILS_LIST");
                Iterator<String> detailsIterator = responseList.iterator();

                while (detailsIterator.hasNext()) {
                    String thisResponse = detailsIterator.next();
                    JSONObject jsonObject = new JSONObject(thisResponse);
                    String sku = jsonObject.getString("productId");
                    String price = jsonObject.getString("price");

                    // The price text from the service replaces the resource price on the product
                    // and is also written to preferences.
                    productCatalog.savePrice(sku, price);
                }
                return true;
            }
        } catch (RemoteException e) {
            Log.e("in_app_shop_GoogleInAppBillingService", e.getMessage(), e);
        } catch (JSONException e) {
            Log.e("in_app_shop_GoogleInAppBillingService", e.getMessage(), e);
        } catch (Exception e) {
            Log.e("in_app_shop_GoogleInAppBillingService", e.getMessage(), e);
        }
        return false;
    }

    /**
     * Has no effect unless the current connection is still bound, for example after SetupTask has
     * already unbound it.
     */
    public synchronized void disconnect(Activity activity) {
        if (this.serviceConnection != null && this.serviceBound) {
            try {
                activity.unbindService(this.serviceConnection);
                this.serviceBound = false;
            } catch (Exception ex) {
                Log.e("in_app_shop_GoogleInAppBillingService", "exception in unbinding service", ex);
            }
        }
    }

    public interface SetupListener {

        void onSetupFinished(boolean success);

    }

    public interface ConsumeListener {

        void onConsumed(Product product, int result);

    }

}
