/*
 * Checks cross-promotion rewards and the more-apps screen. install registers a package with
 * Robolectric's package manager shadow, and each TestApp.launch runs the app's startup again. The
 * first test expects 200 coins for the first promoted package found and 150 more for a second one,
 * with no repeat credit on later launches. The second test expects four store rows when no
 * promoted app is installed, and a jump to the publisher search once all of them are installed.
 */
package com.garbevik;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.view.ViewGroup;

import com.lannolix.wtw.base.acitivity.MoreAppsActivity;
import com.veldazo.mobile.tools.CounterType;
import com.veldazo.mobile.tools.counter.Counter;
import com.veldazo.mobile.tools.counter.CounterRegistry;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import four.products.one.brand.R;
import four.products.one.brand.TestApp;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/**
 * Cross-promotion: install rewards and the more-apps list.
 */
@RunWith(RobolectricTestRunner.class)
public class PromotionTest {

    private Application app;

    @Before
    public void setUp() throws Exception {
        TestApp.resetStatics();
        app = RuntimeEnvironment.getApplication();
    }

    @Test
    public void onlyAnAppInstalledAfterTheFirstCheckPaysOnce() throws Exception {
        final Counter coins = CounterRegistry.getCounter(app, CounterType.COINS);
        install("whats.the.word.game.quiz");
        TestApp.launch();
        // Waits for three things: 200 coins credited, the package's flag in "autopromotion"
        // switched to false, and exactly one entry in "autopromotion_utils_prefs".
        TestApp.await(() -> coins.getCount() == 200
                && !app.getSharedPreferences("autopromotion", 0).getBoolean("whats.the.word.game.quiz", true)
                && app.getSharedPreferences("autopromotion_utils_prefs", 0).getAll().size() == 1);
        // The sleep followed by an always-true await lets late background work land before the
        // test asserts that nothing was paid twice.
        Thread.sleep(300);
        TestApp.await(() -> true);
        assertEquals(200, coins.getCount());

        install("which.is.bigger.quiz");
        TestApp.launch();
        // A second promoted package adds 150: 200 + 150 = 350.
        TestApp.await(() -> coins.getCount() == 350);
        // Relaunching with both packages already rewarded must leave the count at 350.
        TestApp.launch();
        Thread.sleep(300);
        TestApp.await(() -> true);
        assertEquals(350, coins.getCount());
    }

    @Test
    public void moreAppsListsPromotedAppsOrOpensTheDeveloperPage() throws Exception {
        Activity menu = TestApp.launch();
        menu.findViewById(R.id.more_apps).performClick();
        Activity moreApps = TestApp.next(menu);
        assertTrue(moreApps instanceof MoreAppsActivity);
        // The rows sit in the container's first child, one row for each of the four promoted apps
        // while none is installed.
        ViewGroup rows = (ViewGroup) ((ViewGroup) moreApps.findViewById(R.id.my_apps_containter)).getChildAt(0);
        assertEquals(4, rows.getChildCount());
        rows.getChildAt(0).findViewById(R.id.download_button).performClick();
        String store = shadowOf(moreApps).getNextStartedActivity().getDataString();
        // The store link must carry a referrer whose source and medium are URL-encoded into a
        // single parameter.
        assertTrue(store, store.matches("https://play.google.com/store/apps/details\\?id=[a-z.]+"
                + "&referrer=utm_source%3Dbrand_puzzle%26utm_medium%3Dour_apps"));

        // With every promoted package installed, there is nothing left to list.
        for (String pkg : new String[]{"whats.the.word.game.quiz", "word.link.chain.of.words.friends",
                "whats.the.pic.quiz", "which.is.bigger.quiz"}) {
            install(pkg);
        }
        Activity empty = TestApp.start(MoreAppsActivity.class, new Intent());
        // The activity finishes at once and opens a market search for the publisher instead.
        assertTrue(empty.isFinishing());
        assertEquals("market://search?q=pub:Example+Studio", shadowOf(empty).getNextStartedActivity().getDataString());
    }

    /**
     * Only the package names are set, on both the PackageInfo and its ApplicationInfo; that is all
     * these checks need.
     */
    private void install(String pkg) {
        PackageInfo info = new PackageInfo();
        info.packageName = pkg;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = pkg;
        shadowOf(app.getPackageManager()).installPackage(info);
    }
}
