/*
 * Fullscreen Google Play coin shop screen drawn over a transparent window. onCreate runs the base
 * onCreate first, which loads products and starts billing binding. It then sets the layout, wires
 * the cancel, Tapjoy and optional special views, creates the shop from ShopManager and fills four
 * price labels. The base onPostCreate then calls getProductViews, so product listeners see both
 * the layout and the shop set here. Prices and views both take products 0 to 3 for the 1000, 2000,
 * 5000 and 20000 coin tiers, so the catalog must hold at least four.
 */
package com.lannolix.wtw.base.acitivity.shop.google;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.veldazo.mobile.tools.utils.ResourceUtils;
import com.veldazo.mobile.tools.store.SoundPlayer;
import com.veldazo.mobile.tools.store.StoreProvider;
import com.lannolix.wtw.base.ResourceIds;
import com.garbevik.shop.InAppShop;
import com.garbevik.shop.defaultimpl.ShopManager;
import com.garbevik.shop.products.ProductCatalog;
import com.garbevik.shop.promotion.ProductProvider;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtil;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GoogleShopActivity extends GoogleBaseShopActivity {

    InAppShop shop;
    /**
     * Hides the base class's soundPlayer field. Listeners holding a GoogleShopActivity reference
     * read this one.
     */
    SoundPlayer soundPlayer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        soundPlayer = StoreProvider.getInstance(getApplicationContext());
        int layoutId = ResourceUtils.getResourceId("get_coins", "layout", this);

        // requestWindowFeature must come before setContentView, or Android throws; the fullscreen
        // flag is also set before the content is attached.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window window = getWindow();
        window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(layoutId);
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);

        // Black at alpha 0 is fully transparent, so only the layout's own views are visible over
        // what lies behind.
        Drawable colorDrawable = new ColorDrawable(Color.BLACK);
        colorDrawable.setAlpha(0);
        getWindow().setBackgroundDrawable(colorDrawable);

        // The cancel and tapjoy views are used without null checks, so the layout must contain
        // both names.
        ResourceUtils.findViewByName("cancel", this).setOnClickListener(new GoogleBackButtonListener(this));
        setupTapjoyButton();
        int availability = GooglePlayServicesUtil.isGooglePlayServicesAvailable(getApplicationContext());
        if (availability != ConnectionResult.SUCCESS) {

        }

        // Built from ProductProvider's products. getShop returns it, and
        // GoogleProductClickListener calls getShop on every click.
        shop = ShopManager.getInstance(this, ProductProvider.getProducts(this));

        setupSpecialButton();
        showPrices();
    }

    /**
     * For each tier, shows the saved price when getSavedPrice returns a non-empty string and
     * otherwise the product's getPrice. TextUtils.isEmpty treats null and empty alike, so if
     * nothing was saved for product 2, the coins_5000 label shows that product's catalog price.
     */
    private void showPrices() {
        TextView coins_1000_price_textView = (TextView) ResourceUtils.findViewByName("coins_1000_price", this);
        TextView coins_2000_price_textView = (TextView) ResourceUtils.findViewByName("coins_2000_price", this);
        TextView coins_5000_price_textView = (TextView) ResourceUtils.findViewByName("coins_5000_price", this);
        TextView coins_20000_price_textView = (TextView) ResourceUtils.findViewByName("coins_20000_price", this);
        ProductCatalog catalog = ProductCatalog.getInstance(this);

        String savedPrice1 = catalog.getSavedPrice(getProducts().get(0).getId());
        String savedPrice2 = catalog.getSavedPrice(getProducts().get(1).getId());
        String savedPrice3 = catalog.getSavedPrice(getProducts().get(2).getId());
        String savedPrice4 = catalog.getSavedPrice(getProducts().get(3).getId());

        String price1 = (TextUtils.isEmpty(savedPrice1)) ? getProducts().get(0).getPrice() : savedPrice1;
        String price2 = (TextUtils.isEmpty(savedPrice2)) ? getProducts().get(1).getPrice() : savedPrice2;
        String price3 = (TextUtils.isEmpty(savedPrice3)) ? getProducts().get(2).getPrice() : savedPrice3;
        String price4 = (TextUtils.isEmpty(savedPrice4)) ? getProducts().get(3).getPrice() : savedPrice4;

        coins_1000_price_textView.setText(price1);
        coins_2000_price_textView.setText(price2);
        coins_5000_price_textView.setText(price3);
        coins_20000_price_textView.setText(price4);
    }

    /**
     * The special view is optional: without it the screen has no more-apps button.
     */
    private void setupSpecialButton() {
        View special = ResourceUtils.findViewByName("special", this);
        if (special != null) {
            special.setOnClickListener(new GoogleMoreAppsListener(this));
        }
    }

    /**
     * Maps each of the first four product ids to a one-view list. HashMap.put replaces an earlier
     * entry, so if two products shared an id, only the later view would start purchases.
     */
    @Override
    protected Map<String, List<View>> getProductViews() {

        View coins_1000 = ResourceUtils.findViewByName("coins_1000", this);
        View coins_2000 = ResourceUtils.findViewByName("coins_2000", this);
        View coins_5000 = ResourceUtils.findViewByName("coins_5000", this);
        View coins_20000 = ResourceUtils.findViewByName("coins_20000", this);
        Map<String, List<View>> productViews = new HashMap<>();
        productViews.put(getProducts().get(0).getId(), Collections.singletonList(coins_1000));
        productViews.put(getProducts().get(1).getId(), Collections.singletonList(coins_2000));
        productViews.put(getProducts().get(2).getId(), Collections.singletonList(coins_5000));
        productViews.put(getProducts().get(3).getId(), Collections.singletonList(coins_20000));
        return productViews;
    }

    /**
     * Null until onCreate reaches the ShopManager call; product listeners are attached later, in
     * onPostCreate, so they read it after it is set.
     */
    @Override
    protected InAppShop getShop() {
        return shop;
    }

    private void setupTapjoyButton() {
        ResourceUtils.findViewByName("tapjoy", this).setOnClickListener(new GoogleTapjoyListener(this));
    }

    /**
     * Plays the sound before finishing, the reverse of the Amazon screen. Any exception from the
     * sound, the back handling or the transition is logged under the tag wtw and not rethrown.
     * overridePendingTransition follows super.onBackPressed because it replaces the exit animation
     * only after finishing.
     */
    @Override
    public void onBackPressed() {
        try {
            soundPlayer.play(ResourceIds.RawIds.pop);
            super.onBackPressed();
            overridePendingTransition(0, ResourceIds.AnimIds.slide_out_dialog);
        } catch (Exception e) {
            Log.e("wtw",e.getMessage(),e);
        }


    }
}
