/*
 * Shows up to four in-app purchase buttons from the product catalog and runs purchases through the
 * Play billing service. onCreate loads the products, binds the service and registers a listener
 * that turns on no-ads once the premium product is consumed. A button click hands its SKU and the
 * service to BillingHelper, and the result returns through onActivityResult. onDestroy unbinds
 * only while the service is bound.
 */
package com.garbevik.shop.defaultimpl.google;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.android.vending.billing.IInAppBillingService;
import com.garbevik.resources.AppResources;
import com.garbevik.shop.billing.BillingHelper;
import com.garbevik.shop.products.Product;
import com.garbevik.shop.products.ProductCatalog;

import java.util.List;

public class GoogleShopFragment extends Fragment {
    Activity activity;
    BillingHelper purchaseHelper;
    /**
     * Set by BillingServiceConnection when the service connects and null until then;
     * ItemClickListener passes it on unchanged.
     */
    IInAppBillingService billingService;
    private SharedPreferences gtsPrefs;
    /**
     * Written by BillingServiceConnection; onDestroy unbinds only while this is true.
     */
    boolean bound;
    private View view;
    private ProductCatalog productStore;
    private List<Product> products;
    private ServiceConnection connection;

    @Override
    public void onAttach(final Activity activity) {
        super.onAttach(activity);
        this.activity = activity;
        // getActivity() already returns the activity here, because super.onAttach has run.
        this.gtsPrefs = getActivity().getSharedPreferences("GTS", Context.MODE_PRIVATE);
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        productStore = ProductCatalog.getInstance(activity);
        products = productStore.getProducts();
        // Binding completes later through a callback, so billingService can still be null when the
        // buttons are first shown.
        bindBillingService(activity);
        purchaseHelper = BillingHelper.getInstance(activity);
        final SharedPreferences gamePrefs = getActivity().getSharedPreferences("gamePref",
                Context.MODE_PRIVATE);
        // The listener writes the no-ads flag to both the GTS and gamePref preference files.
        purchaseHelper.setConsumeListener(new PremiumPurchaseListener(gtsPrefs, gamePrefs));
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        view = inflater.inflate(AppResources.LayoutRes.google_shop, container, false);
        showProducts(products);
        return view;
    }

    public void bindBillingService(final Activity activity) {
        connection = new BillingServiceConnection(this);
        final Intent intent = new Intent(
                "com.android.vending.billing.InAppBillingService.BIND");
        // Setting the package makes the intent explicit, so only the Play Store's service can
        // answer it.
        intent.setPackage("com.android.vending");
        activity.bindService(intent, connection, Context.BIND_AUTO_CREATE);
    }

    private void showProducts(final List<Product> products) {
        // Buttons are numbered from 1, so with 6 products buttons 1 to 4 show products 0 to 3 and
        // the rest are not shown.
        for (int i = 1; i <= Math.min(products.size(), 4); i++) {
            setupItemButton(i);
        }
    }

    private void setupItemButton(final int i) {
        // Resolves ids such as inapp1_button by name at runtime, so the layout needs one such
        // button for each index shown.
        final int buttonId = getResources().getIdentifier("inapp" + i + "_button", "id",
                activity.getPackageName());
        final View inapp_button = view.findViewById(buttonId);
        inapp_button.setVisibility(View.VISIBLE);
        final TextView item_text = (TextView) inapp_button.findViewById(AppResources.IdRes.button_item);
        final TextView price_text = (TextView) inapp_button.findViewById(AppResources.IdRes.button_price);
        final TextView buttonText = (TextView) inapp_button.findViewById(AppResources.IdRes.button_text);

        final Product product = products.get(i - 1);
        final String sku = product.getId();
        item_text.setText(product.getCoins() + " " + activity.getString(AppResources.StringRes.coins_text));

        final String savedPrice = ProductCatalog.getInstance(activity).getSavedPrice(sku);
        // A cached price from the catalog takes precedence; an empty string falls back to the
        // product's own price.
        if (!"".equals(savedPrice)) {
            price_text.setText(savedPrice);
        } else {
            price_text.setText(product.getPrice());
        }

        buttonText.setText(products.get(i - 1).getTitle());
        inapp_button.setOnClickListener(new ItemClickListener(this, sku));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (connection != null && this.bound) {
            activity.unbindService(connection);
        }
    }

    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        // Only request code 1234 is handled, so the purchase flow must start its activity with
        // that code.
        if (1234 == requestCode) {
            purchaseHelper.onPurchaseResult(resultCode, data, billingService);
        }
    }

    static class PremiumPurchaseListener implements BillingHelper.ConsumeListener {
        private SharedPreferences gtsPrefs;
        private SharedPreferences gamePrefs;

        PremiumPurchaseListener(final SharedPreferences gtsPrefs,
                                final SharedPreferences gamePrefs) {
            this.gtsPrefs = gtsPrefs;
            this.gamePrefs = gamePrefs;
        }

        @Override
        public void onConsumed(final Product product, final int quantity) {
            // Only the premium product sets the no-ads flag, and the quantity is ignored.
            if (product.getId().equals("premium")) {
                gtsPrefs.edit().putBoolean("noads", true).apply();
                gamePrefs.edit().putBoolean("noads", true).apply();
            }
        }
    }
}
