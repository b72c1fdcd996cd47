/*
 * Writes the shop-displayed flag to the preference file and key that wasShopDisplayed reads.
 * setShopDisplayed runs it on its own thread, where the synchronous commit does not block the
 * caller.
 */
package com.garbevik.shop;

import android.content.Context;
import android.content.SharedPreferences;

class SaveShownFlagTask implements Runnable {
    final InAppShop shop;
    final Context context;
    final boolean shown;

    SaveShownFlagTask(InAppShop shop, Context context, boolean shown) {
        this.shop = shop;
        this.context = context;
        this.shown = shown;
    }

    @Override
    public void run() {
        SharedPreferences prefs = context.getSharedPreferences("in_app_shop_service_prefs", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean("was_shop_displayed_pref", shown);
        editor.commit();
    }
}
