/*
 * Base activity for the Amazon coin shop. onCreate loads the product list from the catalog.
 * onPostCreate runs after the subclass's onCreate has set its layout; it fetches the sound player
 * and attaches a click listener to every view that getProductViews maps to a product id, so those
 * views must already exist by then. Product clicks here only play the pop sound. The id is passed
 * to bindClick but not used, so a subclass overrides bindClick to act on it.
 */
package com.lannolix.wtw.base.acitivity.shop.amazon;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.veldazo.mobile.tools.store.SoundPlayer;
import com.veldazo.mobile.tools.store.StoreProvider;
import com.garbevik.shop.products.Product;
import com.garbevik.shop.products.ProductCatalog;

import java.util.List;
import java.util.Map;

public abstract class AmazonBaseShopActivity extends FragmentActivity {
    private List<Product> products;
    /**
     * Assigned in onPostCreate and read by AmazonButtonSoundListener. AmazonShopActivity declares
     * its own field of the same name, which hides this one for listeners typed to that class.
     */
    SoundPlayer soundPlayer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //load products
        products = ProductCatalog.getInstance(this).getProducts();

    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        soundPlayer = StoreProvider.getInstance(getApplicationContext());
        bindProductClicks();
    }

    private void bindProductClicks() {
        for (Map.Entry<String, List<View>> entry : getProductViews().entrySet()) {
            String productId = entry.getKey();
            for (View textView : entry.getValue()) {
                bindClick(textView, productId);
            }
        }
    }

    protected void bindClick(View textView, String productId) {
        textView.setOnClickListener(new AmazonButtonSoundListener(this));
    }


    @Override
    public void onDestroy() {
        super.onDestroy();

    }

    public List<Product> getProducts() {
        return products;
    }

    protected abstract Map<String, List<View>> getProductViews();
}
