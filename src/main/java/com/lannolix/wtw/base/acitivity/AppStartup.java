/*
 * Runs the app's startup work from an activity. It loads the coins counter and hands it to the
 * shop manager, starts autopromotion, and picks a puzzle category whose puzzles are preloaded on a
 * background thread. It also updates a launch counter on a second thread and starts the wake-up
 * service. initialize must run before grantFirstStartCoins, which adds to the counter stored
 * there. startsWithWelcome is a separate static check of a string resource.
 */
package com.lannolix.wtw.base.acitivity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.veldazo.mobile.tools.CounterType;
import com.veldazo.mobile.tools.counter.Counter;
import com.veldazo.mobile.tools.counter.CounterRegistry;
import com.veldazo.mobile.tools.utils.ResourceUtils;
import com.lannolix.wtw.base.ResourceIds;
import com.lannolix.wtw.base.category.CategoryLoader;
import com.lannolix.wtw.base.puzzle.AlphabetProvider;
import com.lannolix.wtw.base.notifications.ApplicationWakeUpSetterService;
import com.lannolix.wtw.base.shop.AppShopManager;
import com.garbevik.shop.promotion.AutopromotionUtils;
import com.garbevik.shop.promotion.ProductProvider;

public class AppStartup {

    private Counter coins;

    void initialize(Activity activity) {

        // Kept in a field because grantFirstStartCoins, called later from the StartCountUpdater
        // thread, adds to it; it is set before that thread is started.
        coins = CounterRegistry.getCounter(activity.getApplicationContext(), CounterType.COINS);

        AppShopManager.getShopManager(activity).setCoinsCounter(coins);

        final SharedPreferences preferences = activity.getSharedPreferences("gamePref", Context.MODE_PRIVATE);

        AutopromotionUtils.runAsync(activity, coins, ProductProvider.getProducts(activity), null);

        setupCategories(activity);

        new Thread(new StartCountUpdater(this, preferences, activity)).start();

        activity.startService(new Intent(activity, ApplicationWakeUpSetterService.class));
    }

    final void grantFirstStartCoins(Activity activity, int count) {
        // The caller passes the count read before incrementing, with default 1, so only a launch
        // with no stored count sees 1; the second launch reads 2 and gets nothing.
        if (count == 1) {
            // The resource must parse as an integer, otherwise NumberFormatException is thrown on
            // the updater thread.
            int coinsOnFirstStart = Integer.parseInt(activity.getString(ResourceIds.StringIds.coins_on_first_start));
            coins.addCount(coinsOnFirstStart);
        }

    }

    /**
     * Picks the first category when categories are enabled, "puzzles" otherwise,
     * and preloads its puzzles in the background.
     */
    private void setupCategories(final Activity activity) {
        final String categoryStrategy = ResourceUtils.getStringResource("use_categories", activity);
        String category;
        // An empty value or anything Boolean.parseBoolean does not read as true,
        // case-insensitively, selects "puzzles".
        if (TextUtils.isEmpty(categoryStrategy) || !Boolean.parseBoolean(categoryStrategy))
            category = "puzzles";
        else {
            CategoryLoader categoryLoader = new CategoryLoader(activity, AlphabetProvider.getAlphabet(activity));
            // get(0) needs at least one category, otherwise it throws.
            category = categoryLoader.getCategories().get(0).getRepoName();
        }

        new Thread(new PuzzlePreloader(this, activity, category)).start();
    }

    public static boolean startsWithWelcome(Context ctx) {
        String startWithWelcome = ResourceUtils.getStringResource("start_with_welcome_activity",
                ctx);

        // Unlike use_categories, only the exact string "true" counts here, so "TRUE" returns
        // false.
        return !TextUtils.isEmpty(startWithWelcome) && startWithWelcome.equals("true");
    }

}
