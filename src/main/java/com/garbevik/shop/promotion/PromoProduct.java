/*
 * Default-store set of eight GooglePlayProduct entries, leaving out P1W and P1CITY. Metadata calls
 * are forwarded to the wrapped product. Store links and view intents come from StoreLinkHelper,
 * using the package name and the caller's tracker name. ProductProvider returns this set unless
 * the environment resource is "amazon".
 */
package com.garbevik.shop.promotion;

import android.content.Context;
import android.content.Intent;

import com.veldazo.mobile.tools.analytics.StoreLinkHelper;
import com.veldazo.mobile.tools.autopromotion.PromotedApp;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

enum PromoProduct implements PromotedApp {
    GTS(GooglePlayProduct.GTS),
    MMQUIZ(GooglePlayProduct.MMQUIZ),
    WIB(GooglePlayProduct.WIB),
    WTW(GooglePlayProduct.WTW),
    POP_WORD(GooglePlayProduct.POP_WORD),
    WTS(GooglePlayProduct.WTS),
    WTP(GooglePlayProduct.WTP),
    P1B(GooglePlayProduct.P1B);

    /**
     * Set once per constant; the source of all metadata.
     */
    private GooglePlayProduct product;

    PromoProduct(GooglePlayProduct product) {
        this.product = product;
    }

    @Override
    public String getLabel(Context context) {
        return product.getLabel(context);
    }

    @Override
    public String getPackageName() {
        return product.getPackageName();
    }

    @Override
    public int getIconRes() {
        return product.getIconRes();
    }

    @Override
    public int getCoins() {
        return product.getCoins();
    }

    @Override
    public String getDescription(Context context) {
        return product.getDescription(context);
    }

    @Override
    public int getWeight() {
        return product.getWeight();
    }

    @Override
    public List<String> getCountries() {
        return product.getCountries();
    }

    @Override
    public String getLinkText(Context context, String trackerName) {
        // The tracker app name is read from the Context on every call and passed along with the
        // caller's trackerName.
        String trackerAppName = StoreLinkHelper.getTrackerAppName(context);
        return StoreLinkHelper.buildStoreUrl(context, product.getPackageName(), trackerAppName, trackerName);
    }

    @Override
    public Intent createIntent(Context context, String trackerName) {
        // getPackageName here yields the wrapped product's package, the same value getLinkText
        // uses.
        return StoreLinkHelper.buildStoreIntent(getPackageName(), context, trackerName);
    }

    public static PromotedApp[] allProducts() {
        // Array order comes from HashSet iteration, not declaration order.
        Set<PromotedApp> products = new HashSet<PromotedApp>();
        for (PromoProduct product: PromoProduct.values()) {
            products.add(product);
        }
        return products.toArray(new PromotedApp[products.size()]);
    }
}
