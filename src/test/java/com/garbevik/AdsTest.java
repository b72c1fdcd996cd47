/*
 * Robolectric tests for ads. Banners must appear on the game and result screens, except when
 * "noads" is set in "gamePref" or the screen is small. The game screen must ask for an
 * interstitial on a timer after start and after each puzzle result. The test swaps in a counting
 * InterstitialAds through reflection, then drives the FrequencyCap directly to check how the wait
 * before the next interstitial grows and resets.
 */
package com.garbevik;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.ViewGroup;

import com.garbevik.ads.InterstitialAds;
import com.google.android.gms.ads.AdView;
import com.veldazo.mobile.tools.capping.FrequencyCap;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import four.products.one.brand.R;
import four.products.one.brand.TestApp;
import four.products.one.brand.activity.GameActivity;
import four.products.one.brand.activity.ResultActivity;

import static org.junit.Assert.*;

/**
 * Banners on the game and result screens, and the interstitial after each puzzle under its frequency cap.
 */
@RunWith(RobolectricTestRunner.class)
public class AdsTest {

    private Application app;

    @Before
    public void setUp() throws Exception {
        // Static state is reset so one test's ads or caps do not carry into the next.
        TestApp.resetStatics();
        app = RuntimeEnvironment.getApplication();
    }

    @Test
    public void bannersShowOnGameAndResultUnlessNoadsOrSmallScreen() throws Exception {
        assertTrue(banner(game()));
        assertTrue(banner(result()));

        app.getSharedPreferences("gamePref", 0).edit().putBoolean("noads", true).commit();
        assertFalse(banner(result()));
        // "noads" is cleared again so the small-screen checks below test screen size alone.
        app.getSharedPreferences("gamePref", 0).edit().putBoolean("noads", false).commit();

        RuntimeEnvironment.setQualifiers("small");
        assertFalse(banner(game()));
        assertFalse(banner(result()));
    }

    @Test
    public void interstitialIsAskedForAfterEachPuzzleUnderItsCap() throws Exception {
        GameActivity game = game();
        // A one-element array lets the anonymous subclass increment a count that the test can
        // read.
        final int[] asked = {0};
        InterstitialAds counting = new InterstitialAds(game, false) {
            @Override
            public void showInterstitial() {
                asked[0]++;
            }
        };
        // Replaces the game's adManager with the counting instance, so showInterstitial only
        // counts.
        Field adManager = field(game.getClass(), "adManager");
        adManager.set(game, counting);
        // The first request must come between 1300 and 1400 ms after start.
        TestApp.idleFor(1300);
        assertEquals(0, asked[0]);
        TestApp.idleFor(100);
        assertEquals(1, asked[0]);
        // A successful result for request code 1234 stands for a finished puzzle. The next request
        // must come between 1349 and 1351 ms later.
        game.onActivityResult(1234, Activity.RESULT_OK, null);
        TestApp.idleFor(1349);
        assertEquals(1, asked[0]);
        TestApp.idleFor(2);
        assertEquals(2, asked[0]);

        FrequencyCap cap = (FrequencyCap) field(InterstitialAds.class, "adConfig").get(counting);
        SharedPreferences capping = app.getSharedPreferences("capping", 0);
        assertTrue(cap.canShow(app));
        List<Long> waits = new ArrayList<>();
        // Each advancePhase must push the next allowed show further out, 80, 125 then 170 seconds,
        // then stay at 180, and canShow must be false right after each.
        for (int i = 0; i < 5; i++) {
            waits.add(advance(cap, capping));
            assertFalse(cap.canShow(app));
        }
        assertEquals("[80, 125, 170, 180, 180]", waits.toString());
        // Moving the stored time 600 s into the past allows a show, but the wait stays at 180. A
        // gap of 901 s resets it to 80.
        capping.edit().putLong("whenShowAdMob-INTERSTITIALS", System.currentTimeMillis() - 600000).commit();
        assertTrue(cap.canShow(app));
        assertEquals(180, advance(cap, capping));
        capping.edit().putLong("whenShowAdMob-INTERSTITIALS", System.currentTimeMillis() - 901000).commit();
        assertTrue(cap.canShow(app));
        assertEquals(80, advance(cap, capping));
    }

    /**
     * Returns the stored time minus the time before the call, in whole seconds, truncated by
     * integer division.
     */
    private long advance(FrequencyCap cap, SharedPreferences capping) {
        long before = System.currentTimeMillis();
        cap.advancePhase(app);
        return (capping.getLong("whenShowAdMob-INTERSTITIALS", 0) - before) / 1000;
    }

    private static GameActivity game() {
        return TestApp.start(GameActivity.class, new Intent().putExtra("repo_name", "puzzles"));
    }

    private static Activity result() {
        return TestApp.start(ResultActivity.class, new Intent().putExtra("puzzleId", 1).putExtra("repo_name", "puzzles")
                .putExtra("image_name", "p01").putExtra("correct", true));
    }

    /**
     * True only when the container holds exactly one child and that child is an AdView.
     */
    private static boolean banner(Activity activity) {
        ViewGroup container = activity.findViewById(R.id.adview_container);
        return container.getChildCount() == 1 && container.getChildAt(0) instanceof AdView;
    }

    /**
     * Looks up the class chain for a field named name, private included. If no class declares it,
     * getSuperclass eventually returns null and getDeclaredField then throws NullPointerException.
     */
    private static Field field(Class<?> type, String name) throws Exception {
        while (true) {
            try {
                Field f = type.getDeclaredField(name);
                f.setAccessible(true);
                return f;
            } catch (NoSuchFieldException e) {
                type = type.getSuperclass();
            }
        }
    }
}
