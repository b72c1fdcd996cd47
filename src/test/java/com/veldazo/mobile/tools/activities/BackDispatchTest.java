/*
 * Checks back handling on two screens. A callback added with addCallback that returns true from
 * handleBackPressed takes the back press, so the screen does not finish. With no callback,
 * MoreAppsActivity's own handling runs once. A fragment on the back stack is popped and the screen
 * stays open, which would not hold if the default handling ran a second time and finished it.
 */
package com.veldazo.mobile.tools.activities;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;

import com.lannolix.wtw.base.acitivity.EndOfGameActivity;
import com.lannolix.wtw.base.acitivity.MoreAppsActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import four.products.one.brand.TestApp;

import static org.junit.Assert.*;

/**
 * Back goes to a screen's callbacks in order: the first that takes it ends it, and with none the
 * screen's own back handling runs once.
 */
@RunWith(RobolectricTestRunner.class)
public class BackDispatchTest {

    @Before
    public void setUp() throws Exception {
        TestApp.resetStatics();
    }

    @Test
    public void backStopsAtTheCallbackThatTakesItAndElseRunsOnce() {
        EndOfGameActivity end = TestApp.start(EndOfGameActivity.class, new Intent());
        // The callback takes back, so EndOfGameActivity must not start finishing.
        end.addCallback(takesBack(end));
        end.onBackPressed();
        assertFalse(end.isFinishing());

        MoreAppsActivity apps = TestApp.start(MoreAppsActivity.class, new Intent());
        apps.addCallback(takesBack(apps));
        apps.onBackPressed();
        assertFalse(apps.isFinishing());

        apps = TestApp.start(MoreAppsActivity.class, new Intent());
        // executePendingTransactions commits the back stack entry now, so it exists when back is
        // pressed.
        apps.getSupportFragmentManager().beginTransaction().add(new Fragment(), "page").addToBackStack(null).commit();
        apps.getSupportFragmentManager().executePendingTransactions();
        apps.onBackPressed();
        // One press pops the page and stops there; the screen is still open.
        assertNull(apps.getSupportFragmentManager().findFragmentByTag("page"));
        assertFalse(apps.isFinishing());
    }

    private static ActivityCallback takesBack(Activity activity) {
        // A callback that claims every back press.
        return new ActivityCallbackBase(activity) {
            @Override
            public boolean handleBackPressed() {
                return true;
            }
        };
    }
}
