/*
 * Checks that the sound switch persists and silences playback. The options button plays pop once
 * the shadow pool reports it loaded. The switch in the options screen, the first child of the row
 * holding the sound icon, turns sound off, and leaving options then plays nothing. After
 * resetStatics and a relaunch, isSoundOn is still false, so the setting outlives the in-memory
 * state. The menu's sound button then turns sound back on and pop plays again.
 */
package com.veldazo.mobile.tools.store;

import android.app.Activity;
import android.app.Application;
import android.view.View;
import android.view.ViewGroup;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSoundPool;

import four.products.one.brand.R;
import four.products.one.brand.TestApp;
import four.products.one.brand.activity.OptionsActivity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SoundPlayerTest {

    private Application app;

    @Before
    public void setUp() throws Exception {
        TestApp.resetStatics();
        app = RuntimeEnvironment.getApplication();
    }

    @Test
    public void soundSwitchIsKeptAndNothingPlaysWhileItIsOff() throws Exception {
        Activity menu = TestApp.launch();
        // Reads the pool field of the StoreProvider instance; notifyResourceLoaded stands for the
        // SoundPool load finishing so a pending play can go ahead.
        ShadowSoundPool pool = shadowOf(StoreProvider.getInstance(app).pool);
        menu.findViewById(R.id.options).performClick();
        pool.notifyResourceLoaded(R.raw.pop, true);
        assertTrue(pool.wasResourcePlayed(R.raw.pop));

        OptionsActivity options = (OptionsActivity) TestApp.next(menu);
        View soundIcon = options.findViewById(R.id.sound_icon);
        ((ViewGroup) soundIcon.getParent()).getChildAt(0).performClick();
        // Clears the play record so only sounds after the switch is turned off count.
        pool.clearPlayed();
        options.onBackPressed();
        assertFalse(pool.wasResourcePlayed(R.raw.pop));

        TestApp.resetStatics();
        menu = TestApp.launch();
        SoundPlayer player = StoreProvider.getInstance(app);
        assertFalse(player.isSoundOn());
        menu.findViewById(R.id.sound).performClick();
        shadowOf(player.pool).notifyResourceLoaded(R.raw.pop, true);
        assertTrue(shadowOf(player.pool).wasResourcePlayed(R.raw.pop));
    }
}
