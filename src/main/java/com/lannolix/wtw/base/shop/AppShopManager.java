/*
 * Single entry point for shop access; it calls ShopManager.getInstance with the given context and
 * null as the second argument.
 */
package com.lannolix.wtw.base.shop;

import android.content.Context;

import com.garbevik.shop.defaultimpl.ShopManager;

/**
 * Hands out the process-wide shop.
 */
public class AppShopManager {

    public static ShopManager getShopManager(Context context) {
        return ShopManager.getInstance(context, null);
    }
}
