/*
 * Opens the shop through OpenShopListener's own behavior, since onClick only delegates to the
 * superclass; the fragment is kept alongside the shop manager and activity passed up.
 */
package four.products.one.brand.activity.fragments;

import android.app.Activity;
import android.view.View;

import com.garbevik.shop.InAppShop;
import com.lannolix.wtw.base.acitivity.actions.OpenShopListener;

class ShopClickListener extends OpenShopListener {
    final TopBeltFragment fragment;

    ShopClickListener(TopBeltFragment fragment, InAppShop shopHelper, Activity activity) {
        super(shopHelper, activity);
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
    }
}
