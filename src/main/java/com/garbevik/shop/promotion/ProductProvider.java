/*
 * Chooses the promoted product set: AmazonProduct when the environment string resource equals
 * "amazon" ignoring case, otherwise PromoProduct, including when the lookup yields null.
 */
package com.garbevik.shop.promotion;

import android.content.Context;

import com.veldazo.mobile.tools.autopromotion.PromotedApp;
import com.veldazo.mobile.tools.utils.ResourceUtils;

public class ProductProvider {
    public static PromotedApp[] getProducts(Context context) {
        String environment = ResourceUtils.getStringResource("environment", context);
        if ("amazon".equalsIgnoreCase(environment)) {
            return AmazonProduct.allProducts();
        } else {
            return PromoProduct.allProducts();
        }
    }
}
