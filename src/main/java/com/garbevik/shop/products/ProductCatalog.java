/*
 * Process-wide singleton holding up to five products read from string resources on first request,
 * plus price storage in a private preferences file. BillingHelper looks products up by id to
 * credit coins. It also writes fresh prices through savePrice, which updates both the in-memory
 * product and the stored copy that getSavedPrice reads back.
 */
package com.garbevik.shop.products;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.veldazo.mobile.tools.utils.ResourceUtils;

import java.util.ArrayList;
import java.util.List;

public class ProductCatalog {

    private final Context appContext;
    /**
     * Filled once in the constructor. getProducts returns this same list, so callers see the
     * prices savePrice sets.
     */
    List<Product> products;

    private static ProductCatalog instance;

    /**
     * Only the first caller's context is used, and its application context is the one kept.
     */
    public static ProductCatalog getInstance(Context context) {
        if (instance == null) {
            instance = new ProductCatalog(context.getApplicationContext());
        }
        return instance;
    }

    private ProductCatalog(Context context) {
        this.appContext = context;
        products = loadProducts(context);
    }

    public List<Product> getProducts() {
        return products;
    }

    protected List<Product> loadProducts(Context context) {
        List<Product> productList = new ArrayList<Product>();
        String title, productId, price, coins, buttonName;
        // Probes slots inapp1 to inapp5; for example, slot 2 reads resources named inapp2_text,
        // inapp2_id, inapp2_price and inapp2_coins.
        for (int i = 1; i <= 5; i++) {
            try {
                buttonName = "inapp" + i;
                title = ResourceUtils.getStringResource(buttonName + "_text", context);
                productId = ResourceUtils.getStringResource(buttonName + "_id", context);
                price = ResourceUtils.getStringResource(buttonName + "_price", context);
                coins = ResourceUtils.getStringResource(buttonName + "_coins", context);
                // A slot with a null or empty id is skipped without a log. A lookup or coin-parse
                // failure is caught per slot, so one bad slot does not stop the others.
                if (productId != null && !productId.equals("")) {
                    productList.add(createProduct(title, productId, price, coins));
                }
            } catch (Exception e) {
                Log.w("in_app_shop_ProductService", "button not configured " + (i + 1));
            }
        }
        return productList;
    }

    private Product createProduct(String title, String productId, String price, String coins) {
        Product product = new Product();
        product.setPrice(price);
        product.setTitle(title);
        // Coins must be a decimal integer string: "50" gives 50, while a missing or non-numeric
        // value throws NumberFormatException and drops that slot in loadProducts.
        product.setCoins(Integer.parseInt(coins));
        product.setId(productId);
        return product;
    }

    /**
     * Ids not in the catalog are ignored and nothing is stored for them. For id gold_pack the key
     * is "gold_pack_product_price", and commit writes it synchronously.
     */
    public void savePrice(String productId, String price) {
        Product product = findProduct(productId);
        if (product != null) {
            product.setPrice(price);
            SharedPreferences sharedPreferences = appContext.getSharedPreferences(
                    "product_preferences", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putString(productId + "_product_price", price);
            editor.commit();
        }
    }

    /**
     * Returns an empty string when no price has been saved for the id.
     */
    public String getSavedPrice(String productId) {
        SharedPreferences sharedPreferences = appContext.getSharedPreferences(
                "product_preferences", Context.MODE_PRIVATE);
        return sharedPreferences.getString(productId + "_product_price", "");
    }

    public Product findProduct(String sku) {
        return findProductById(products, sku);
    }

    /**
     * Linear search by exact, case-sensitive id that returns the first match, or null if there is
     * none; loadProducts never adds a product with an empty id.
     */
    public Product findProductById(List<Product> products, String sku) {
        for(Product product : products) {
            if(product.getId().equals(sku)) {
                return product;
            }
        }
        return null;
    }
}
