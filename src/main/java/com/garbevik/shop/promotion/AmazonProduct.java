/*
 * Amazon-store variants of three GooglePlayProduct entries. Every metadata call is forwarded to
 * the wrapped product, while the link text and the view intent both point at the Amazon store page
 * for its package name. ProductProvider returns this set when the environment resource is
 * "amazon".
 */
package com.garbevik.shop.promotion;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.veldazo.mobile.tools.autopromotion.PromotedApp;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

enum AmazonProduct implements PromotedApp {
    PWR(GooglePlayProduct.POP_WORD),
    P1W(GooglePlayProduct.P1W),
    P1CITY(GooglePlayProduct.P1CITY);

    /**
     * Set once per constant; the source of all metadata.
     */
    private GooglePlayProduct product;

    AmazonProduct(GooglePlayProduct product) {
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
    public Intent createIntent(Context context, String trackerName) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // For PWR the query ends with p=word.link.chain.of.words.friends, and getLinkText returns
        // that same string.
        intent.setData(Uri.parse("http://www.amazon.com/gp/mas/dl/android?p=" + product.getPackageName()));
        return intent;
    }

    @Override
    public String getLinkText(Context context, String trackerName) {
        return "http://www.amazon.com/gp/mas/dl/android?p=" + product.getPackageName();
    }

    public static PromotedApp[] allProducts() {
        // Array order follows HashSet iteration, not declaration order; enum constants rule out
        // duplicates.
        Set<PromotedApp> products = new HashSet<PromotedApp>();
        for (AmazonProduct product: AmazonProduct.values()) {
            products.add(product);
        }
        return products.toArray(new PromotedApp[products.size()]);
    }
}
