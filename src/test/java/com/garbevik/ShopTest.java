/*
 * Covers the coin shops. It opens the Google, Amazon and full ShopActivity variants, shows cached
 * and refreshed prices, credits and consumes coin packs and pending purchases, and turns off ads
 * after a premium purchase. bind registers a fake IInAppBillingService for the billing bind
 * intent, so every billing call in the app reaches Billing. Billing records buy intents, consumed
 * tokens and call counts, and keeps owned purchases until they are consumed. Purchase results are
 * faked with paid and delivered through Robolectric's callOnActivityResult, using request code
 * 1234.
 */
package com.garbevik;

import android.app.Activity;
import android.app.Application;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.android.vending.billing.IInAppBillingService;
import com.garbevik.shop.defaultimpl.ShopActivity;
import com.garbevik.shop.defaultimpl.ShopManager;
import com.lannolix.wtw.base.acitivity.shop.amazon.AmazonShopActivity;
import com.lannolix.wtw.base.acitivity.shop.google.GoogleShopActivity;
import com.veldazo.mobile.tools.CounterType;
import com.veldazo.mobile.tools.counter.Counter;
import com.veldazo.mobile.tools.counter.CounterRegistry;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import four.products.one.brand.R;
import four.products.one.brand.TestApp;
import four.products.one.brand.activity.CategoriesActivity;
import four.products.one.brand.activity.GameActivity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/**
 * The coin shops: opening them, buying coin packs and the premium product, pending purchases and prices.
 */
@RunWith(RobolectricTestRunner.class)
public class ShopTest {

    /**
     * Set fresh in setUp after the statics reset, so each test starts from the app's current
     * counter.
     */
    private Application app;
    private Counter coins;

    @Before
    public void setUp() throws Exception {
        TestApp.resetStatics();
        app = RuntimeEnvironment.getApplication();
        coins = CounterRegistry.getCounter(app, CounterType.COINS);
    }

    @Test
    public void shopOpensFromGameAndTopBeltWithPacksPricesAndTapjoy() throws Exception {
        // A cached price for the 2000 pack must win over the default; the other packs show their
        // default prices.
        app.getSharedPreferences("product_preferences", 0).edit().putString("coins_pack_2000_product_price", "EUR 1.49").commit();
        Activity game = TestApp.start(GameActivity.class, new Intent().putExtra("repo_name", "puzzles"));
        game.findViewById(R.id.coins_background).performClick();
        Activity shop = TestApp.next(game);
        assertTrue(shop instanceof GoogleShopActivity);
        assertEquals("$0.99", text(shop, R.id.coins_1000_price));
        assertEquals("EUR 1.49", text(shop, R.id.coins_2000_price));
        assertEquals("$3.99", text(shop, R.id.coins_5000_price));
        assertEquals("$9.99", text(shop, R.id.coins_20000_price));
        shop.findViewById(R.id.tapjoy).performClick();
        // The Tapjoy button sets "was_showed" in "currencyChecked" off the main path, so the test
        // waits for it.
        TestApp.await(() -> app.getSharedPreferences("currencyChecked", 0).getBoolean("was_showed", false));

        Activity categories = TestApp.start(CategoriesActivity.class, new Intent());
        categories.findViewById(R.id.shop_open_frame).performClick();
        // From the categories screen the Google shop is only started, not created.
        assertEquals(GoogleShopActivity.class.getName(), shadowOf(categories).getNextStartedActivity().getComponent().getClassName());

        // AmazonHost answers "amazon" for the environment string, so ShopManager starts
        // AmazonShopActivity instead of the Google one.
        Activity amazonHost = Robolectric.buildActivity(AmazonHost.class).create().get();
        ShopManager.getInstance(app, null).display(amazonHost, coins, null);
        Intent amazon = shadowOf(amazonHost).getNextStartedActivity();
        assertEquals(AmazonShopActivity.class.getName(), amazon.getComponent().getClassName());
        Activity amazonShop = TestApp.start(AmazonShopActivity.class, amazon);
        // The same cached 2000-pack price shows in the Amazon shop.
        assertEquals("EUR 1.49", text(amazonShop, R.id.coins_2000_price));
        assertEquals("$9.99", text(amazonShop, R.id.coins_20000_price));
    }

    @Test
    public void coinPackPurchaseIsConsumedAndCreditedAndPendingOnesOnce() throws Exception {
        // Billing is bound before the game starts, so the startup purchase query already sees the
        // pending 5000 pack.
        Billing billing = bind(new Billing());
        billing.pending.add(purchase("coins_pack_5000", "pending"));
        Activity game = TestApp.start(GameActivity.class, new Intent().putExtra("repo_name", "puzzles"));
        // The pending 5000 pack is credited at startup, and a price refresh stores its timestamp
        // along with EUR 0.89, the price Billing.getSkuDetails returns for the 1000 pack.
        TestApp.await(() -> coins.getCount() == 5000 && PreferenceManager.getDefaultSharedPreferences(app).contains("timestamps-google prices refresh"));
        assertEquals("EUR 0.89", app.getSharedPreferences("product_preferences", 0).getString("coins_pack_1000_product_price", ""));

        game.findViewById(R.id.coins_background).performClick();
        Activity shop = TestApp.next(game);
        assertEquals("EUR 0.89", text(shop, R.id.coins_1000_price));
        shop.findViewById(R.id.coins_1000).performClick();
        TestApp.await(() -> app.getSharedPreferences("in_app_shop_service_prefs", 0).getBoolean("was_shop_displayed_pref", false));
        // The buy intent is asked for with the 1000 pack's sku, and it is launched with request
        // code 1234, which the faked result must reuse.
        assertEquals("coins_pack_1000", billing.buyIntents.get(0));
        assertEquals(1234, shadowOf(shop).getLastIntentSenderRequest().requestCode);
        // 5000 + 1000 = 6000. The pending token is consumed first, at startup, and t1 after the
        // purchase.
        shadowOf(shop).callOnActivityResult(1234, Activity.RESULT_OK, paid("coins_pack_1000", "t1"));
        assertEquals(6000, coins.getCount());
        assertEquals("[pending, t1]", billing.consumed.toString());

        // A second game start queries purchases again, so purchaseCalls is 2, but both tokens are
        // consumed and the balance stays 6000. The shop-displayed flag is reset, and only one
        // details request is made across both starts.
        TestApp.start(GameActivity.class, new Intent().putExtra("repo_name", "puzzles"));
        TestApp.await(() -> billing.purchaseCalls == 2
                && !app.getSharedPreferences("in_app_shop_service_prefs", 0).getBoolean("was_shop_displayed_pref", true));
        assertEquals(6000, coins.getCount());
        assertEquals(1, billing.detailCalls);

        // A binder without Billing's answers: buying the 2000 pack and returning a paid result
        // must credit nothing.
        bind(new IInAppBillingService.Stub() {
        });
        Activity unpaid = TestApp.start(GoogleShopActivity.class, new Intent());
        unpaid.findViewById(R.id.coins_2000).performClick();
        shadowOf(unpaid).callOnActivityResult(1234, Activity.RESULT_OK, paid("coins_pack_2000", "t2"));
        assertEquals(6000, coins.getCount());
    }

    @Test
    public void premiumRemovesBannerAndInterstitial() throws Exception {
        // A pending premium purchase; opening ShopActivity must write "noads" into both "GTS" and
        // "gamePref".
        Billing billing = bind(new Billing());
        billing.pending.add(purchase("premium", "p"));
        TestApp.start(ShopActivity.class, new Intent());
        TestApp.await(() -> app.getSharedPreferences("GTS", 0).getBoolean("noads", false)
                && app.getSharedPreferences("gamePref", 0).getBoolean("noads", false));

        GameActivity game = TestApp.start(GameActivity.class, new Intent().putExtra("repo_name", "puzzles"));
        // With noads set, the banner container stays empty and the ad manager's interstitial is
        // null. Both are read by reflection through the class hierarchy.
        assertEquals(0, ((ViewGroup) game.findViewById(R.id.adview_container)).getChildCount());
        Object ads = field(game, "adManager");
        assertNull(field(ads, "interstitial"));
    }

    @Test
    public void fullShopOpensOnTooFewCoinsAndItsBeltFollowsPurchases() throws Exception {
        Billing billing = bind(new Billing());
        // With this preference set and zero coins, one click on remove-wrong starts ShopActivity
        // directly.
        app.getSharedPreferences("gamePref", 0).edit().putBoolean("quick_reveal_wrong_alert", true).commit();
        app.getSharedPreferences("product_preferences", 0).edit().putString("coins_pack_2000_product_price", "EUR 1.49").commit();
        Activity game = TestApp.start(GameActivity.class, new Intent().putExtra("repo_name", "puzzles"));
        game.findViewById(R.id.quick_remove_wrong_button).performClick();
        Intent started = shadowOf(game).getNextStartedActivity();
        assertEquals(ShopActivity.class.getName(), started.getComponent().getClassName());

        // The shop is built from the intent the game started, so it gets the same extras.
        ActivityController<ShopActivity> controller = Robolectric.buildActivity(ShopActivity.class, started).setup();
        ShopActivity shop = controller.get();
        assertEquals("0", text(shop, R.id.coins));
        View pack = shop.findViewById(R.id.inapp1_button);
        // The first pack shows the price from getSkuDetails, and the second shows the seeded
        // cached one.
        assertEquals("EUR 0.89", ((TextView) pack.findViewById(R.id.button_price)).getText().toString());
        assertEquals("EUR 1.49", ((TextView) shop.findViewById(R.id.inapp2_button).findViewById(R.id.button_price)).getText().toString());
        assertEquals(View.VISIBLE, shop.findViewById(R.id.inapp4_button).getVisibility());
        assertNotNull(shop.findViewById(R.id.offerwall_button));
        assertNotNull(shop.findViewById(R.id.direct_play_button));
        shop.findViewById(R.id.button_get_app_container).performClick();
        // The get-app button opens a store link whose encoded referrer ends in the shop medium.
        assertTrue(shadowOf(shop).getNextStartedActivity().getDataString().endsWith("%26utm_medium%3Dshop"));

        pack.performClick();
        assertEquals("coins_pack_1000", billing.buyIntents.get(0));
        // The result arrives while the shop is paused, as it would around a purchase screen. After
        // resume, both the counter and the belt must read 1000.
        controller.pause();
        shadowOf(shop).callOnActivityResult(1234, Activity.RESULT_OK, paid("coins_pack_1000", "t1"));
        controller.resume();
        assertEquals(1000, coins.getCount());
        assertEquals("1000", text(shop, R.id.coins));
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Walks up the superclasses until a class declares the field. If no class has it, the walk
     * passes Object and getDeclaredField is called on null, which throws NullPointerException.
     */
    private static Object field(Object owner, String name) throws Exception {
        Class<?> type = owner.getClass();
        while (true) {
            try {
                java.lang.reflect.Field f = type.getDeclaredField(name);
                f.setAccessible(true);
                return f.get(owner);
            } catch (NoSuchFieldException e) {
                type = type.getSuperclass();
            }
        }
    }

    /**
     * Builds purchase JSON by plain concatenation with no escaping, so the sku and the token must
     * not contain quotes.
     */
    private static String purchase(String sku, String token) {
        return "{\"productId\":\"" + sku + "\",\"purchaseToken\":\"" + token + "\"}";
    }

    /**
     * A result intent that carries only the purchase data, with no other extras.
     */
    private static Intent paid(String sku, String token) {
        return new Intent().putExtra("INAPP_PURCHASE_DATA", purchase(sku, token));
    }

    /**
     * Registers the binder for the billing bind intent with its package set, and returns the same
     * binder so the caller can keep its typed handle.
     */
    private <T extends IInAppBillingService.Stub> T bind(T binder) {
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(
                new Intent("com.android.vending.billing.InAppBillingService.BIND").setPackage("com.android.vending"),
                new ComponentName("com.android.vending", "InAppBillingService"), binder);
        return binder;
    }

    /**
     * A billing service that answers paid: buy intents, owned purchases until consumed, prices.
     */
    static class Billing extends IInAppBillingService.Stub implements com.vending.billing.aidl.BillingService {
        /**
         * Copy-on-write lists and volatile counters let the test thread read safely what billing
         * calls made on other threads have recorded.
         */
        final List<String> pending = new CopyOnWriteArrayList<>();
        final List<String> buyIntents = new CopyOnWriteArrayList<>();
        final List<String> consumed = new CopyOnWriteArrayList<>();
        volatile int detailCalls;
        volatile int purchaseCalls;

        @Override
        public Bundle getBuyIntent(int apiVersion, String packageName, String sku, String type, String payload) {
            // Records each requested sku and answers code 0 with an immutable PendingIntent to an
            // empty intent.
            buyIntents.add(sku);
            Bundle bundle = new Bundle();
            bundle.putInt("RESPONSE_CODE", 0);
            bundle.putParcelable("BUY_INTENT", PendingIntent.getActivity(RuntimeEnvironment.getApplication(), 0,
                    new Intent(), PendingIntent.FLAG_IMMUTABLE));
            return bundle;
        }

        @Override
        public Bundle getPurchases(int apiVersion, String packageName, String type, String token) {
            // Returns a copy of pending, so consuming later does not change a list that has
            // already been handed out.
            purchaseCalls++;
            Bundle bundle = new Bundle();
            bundle.putInt("RESPONSE_CODE", 0);
            bundle.putStringArrayList("INAPP_PURCHASE_DATA_LIST", new ArrayList<>(pending));
            return bundle;
        }

        @Override
        public int consumePurchase(int apiVersion, String packageName, String token) {
            consumed.add(token);
            // Matches the token together with its quotes, so consuming "p" does not remove a
            // purchase whose token is "pending".
            pending.removeIf(p -> p.contains("\"" + token + "\""));
            return 0;
        }

        @Override
        public Bundle getSkuDetails(int apiVersion, String packageName, String type, Bundle skus) {
            // Always returns the same single detail, the 1000 pack at EUR 0.89, whatever skus were
            // asked for.
            detailCalls++;
            Bundle bundle = new Bundle();
            bundle.putInt("RESPONSE_CODE", 0);
            ArrayList<String> details = new ArrayList<>();
            details.add("{\"productId\":\"coins_pack_1000\",\"price\":\"EUR 0.89\"}");
            bundle.putStringArrayList("DETAILS_LIST", details);
            return bundle;
        }
    }

    /**
     * An activity of a build whose environment string is "amazon".
     */
    public static class AmazonHost extends Activity {
        /**
         * Created on the first getResources call and reused afterwards.
         */
        private Resources resources;

        @Override
        public Resources getResources() {
            if (resources == null) {
                Resources base = super.getResources();
                resources = new Resources(base.getAssets(), base.getDisplayMetrics(), base.getConfiguration()) {
                    @Override
                    public String getString(int id) {
                        // Only the environment string is overridden; every other id goes to the
                        // base resources.
                        return id == R.string.environment ? "amazon" : super.getString(id);
                    }
                };
            }
            return resources;
        }
    }
}
