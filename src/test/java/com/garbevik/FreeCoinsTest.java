/*
 * Drives the full shop's free-coin flow under Robolectric, with a local MockWebServer answering
 * the currency endpoints. setUp points the private consume service in TapjoyUtils at that server,
 * so each currency check gets a fixed balance and then sends a matching use call. The single test
 * runs the check services that the shop queued, one at a time. It waits for the counter and the
 * belt to reach the sum, then checks the "currencyChecked" flags that the two offer buttons clear.
 * Last, it pushes earned points through the SDK's notifier and expects the belt to follow again.
 */
package com.garbevik;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.TextView;

import com.garbevik.shop.CompletionListener;
import com.garbevik.shop.defaultimpl.ShopActivity;
import com.garbevik.shop.tapjoy.TapjoyCurrencyChecker;
import com.garbevik.shop.tapjoy.TapjoyUtils;
import com.garbevik.shop.tapjoy.nonmanaged.TapjoyCurrencyCheckService;
import com.tapjoy.TapjoyConnect;
import com.tapjoy.TapjoyEarnedPointsNotifier;
import com.veldazo.mobile.tools.CounterType;
import com.veldazo.mobile.tools.counter.Counter;
import com.veldazo.mobile.tools.counter.CounterRegistry;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import four.products.one.brand.R;
import four.products.one.brand.TestApp;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import retrofit2.Retrofit;
import retrofit2.converter.scalars.ScalarsConverterFactory;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/**
 * Free coins in the full shop: the Tapjoy buttons, earned points and the currency server's balance.
 */
@RunWith(RobolectricTestRunner.class)
public class FreeCoinsTest {

    /**
     * A new server per test instance; it is started in setUp and shut down in tearDown.
     */
    private final MockWebServer server = new MockWebServer();

    @Before
    public void setUp() throws Exception {
        // Clears static state so that coins and singletons from an earlier test do not carry over.
        TestApp.resetStatics();
        // Routes by path only: the direct_play check answers 25, the offerwall check answers 40,
        // and every other request (the use calls) gets "ok". Together the balances give the 65
        // asserted later.
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                String path = request.getRequestUrl().encodedPath();
                return new MockResponse().setBody(path.equals("/checkCurrency/direct_play") ? "25"
                        : path.equals("/checkCurrency/offerwall") ? "40" : "ok");
            }
        });
        server.start();
        // consumeService is a private static field, so it is set by reflection on a null target.
        // The scalars converter lets the plain numeric bodies above reach the code as strings.
        Field service = TapjoyUtils.class.getDeclaredField("consumeService");
        service.setAccessible(true);
        service.set(null, new Retrofit.Builder().baseUrl(server.url("/"))
                .addConverterFactory(ScalarsConverterFactory.create()).build()
                .create(TapjoyUtils.TapjoyConsumeCurrencyService.class));
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    @Test
    public void offersAndCheckedCurrencyAddCoinsRefreshTheBeltAndAreConsumed() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        final Counter coins = CounterRegistry.getCounter(app, CounterType.COINS);
        final ShopActivity shop = TestApp.start(ShopActivity.class, new Intent());
        final TextView belt = shop.findViewById(R.id.coins);
        assertEquals("0", belt.getText().toString());

        Intent check;
        int started = 0;
        // Drains every service start the shop queued. Only currency-check intents are built and
        // run, with start ids 1, 2 and so on; other intents are dropped.
        while ((check = shadowOf(app).getNextStartedService()) != null) {
            if (new ComponentName(app, TapjoyCurrencyCheckService.class).equals(check.getComponent())) {
                final int before = coins.getCount();
                Robolectric.buildService(TapjoyCurrencyCheckService.class, check).create().startCommand(0, ++started);
                // Robolectric hands the reply to the receiver on the service's thread, not through
                // its main-thread handler, so the checks are run one after the other.
                TestApp.await(() -> coins.getCount() > before);
            }
        }
        // One check per currency source, direct_play and offerwall.
        assertEquals(2, started);
        // 25 + 40 = 65 must show up both in the counter and in the belt's text.
        TestApp.await(() -> coins.getCount() == 65 && "65".equals(belt.getText().toString()));
        List<String> paths = new ArrayList<>();
        // Two checks plus two use calls make four requests; takeRequest returns null after 5
        // seconds, which fails the test. The paths are sorted because their arrival order is not
        // fixed.
        for (int i = 0; i < 4; i++) {
            paths.add(server.takeRequest(5, TimeUnit.SECONDS).getRequestUrl().encodedPath());
        }
        Collections.sort(paths);
        assertEquals("[/checkCurrency/direct_play, /checkCurrency/offerwall, /useCurrency/direct_play, /useCurrency/offerwall]",
                paths.toString());
        SharedPreferences checked = app.getSharedPreferences("currencyChecked", 0);
        assertTrue(checked.getBoolean("direct_play", false));

        // Opening the offer wall records that it was shown and clears its checked flag; the direct
        // play button then clears its own flag.
        shop.findViewById(R.id.offerwall_button).performClick();
        assertTrue(checked.getBoolean("was_showed", false));
        assertFalse(checked.getBoolean("offerwall", true));
        shop.findViewById(R.id.direct_play_button).performClick();
        assertFalse(checked.getBoolean("direct_play", true));

        // The top belt fragment is passed as the completion listener, and the earned points are
        // injected straight into the SDK's private notifier: 65 + 30 = 95.
        CompletionListener topBelt = (CompletionListener) shop.getSupportFragmentManager().findFragmentById(R.id.top_belt_fragment);
        TapjoyCurrencyChecker.checkCurrencyFromActivity(shop, coins, topBelt);
        Field notifier = TapjoyConnect.class.getDeclaredField("earnedPointsNotifier");
        notifier.setAccessible(true);
        ((TapjoyEarnedPointsNotifier) notifier.get(TapjoyConnect.getTapjoyConnectInstance())).earnedTapPoints(30);
        TestApp.await(() -> coins.getCount() == 95 && "95".equals(belt.getText().toString()));
    }
}
