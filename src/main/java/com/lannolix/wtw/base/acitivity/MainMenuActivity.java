/*
 * Base main-menu activity whose subclasses fill in content through onContentReady. onCreate
 * applies the stored language and runs AppStartup unless startsWithWelcome holds, then handles
 * notification and error extras from the launch intent. onPostCreate fetches the shared sound and
 * notification objects and the buttons, which every click handler relies on. The language menu
 * fills its flag groups with LanguageLoadTasks. Picking a flag swaps the saved per-language level,
 * stores the language, resets the locale and reloads content. Other handlers toggle sound or
 * notifications, or start the game, categories and more-apps screens.
 */
package com.lannolix.wtw.base.acitivity;

import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.veldazo.mobile.tools.CounterType;
import com.veldazo.mobile.tools.activities.LifecycleActivity;
import com.veldazo.mobile.tools.counter.CounterRegistry;
import com.veldazo.mobile.tools.notificationsettings.NotificationSettings;
import com.veldazo.mobile.tools.notificationsettings.NotificationSettingsProvider;
import com.veldazo.mobile.tools.store.SoundPlayer;
import com.veldazo.mobile.tools.store.StoreProvider;
import com.veldazo.mobile.tools.utils.ResourceUtils;
import com.lannolix.wtw.base.ResourceIds;
import com.lannolix.wtw.base.ResourceIds.DrawableIds;
import com.lannolix.wtw.base.ResourceIds.RawIds;
import com.lannolix.wtw.base.puzzle.AlphabetProvider;
import com.lannolix.wtw.base.puzzle.PuzzleRepository;
import com.garbevik.ads.InterstitialAds;
import com.garbevik.shop.tapjoy.TapjoyConnector;

import java.util.Locale;

public abstract class MainMenuActivity extends LifecycleActivity {

    SoundPlayer soundManager;

    NotificationSettings notificationSettings;

    private Button soundButton;

    private Button notificationButton;

    private PuzzleRepository puzzleRepository;
    private SharedPreferences prefs;
    /**
     * True only for a launch from a notification, until the first onResume clears it.
     */
    private boolean fromNotification;
    private String notificationLabel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Applied here and again in onPostCreate, so resources resolved in between already use the
        // stored language.
        setLocale(AlphabetProvider.getLanguage(this));
        // Startup initialisation and the install and connector callbacks are skipped when
        // AppStartup.startsWithWelcome is true for this activity.
        if (!AppStartup.startsWithWelcome(this)) {
            new AppStartup().initialize(this);
            addCallbacks(
                    new FacebookInstallPublisher(this),
                    new TapjoyConnector(this));
        }
        prefs = getSharedPreferences("gamePref", Context.MODE_PRIVATE);
        puzzleRepository = new PuzzleRepository(this, "en", "puzzles");
        // Launch extras decide the notification handling; the label is only read in onResume when
        // the flag is set. A screen recreated from saved state keeps no label, so the launch's
        // coins are not granted again.
        this.fromNotification = getIntent().getBooleanExtra("ga_start_from_notification", false);
        this.notificationLabel = savedInstanceState == null ? getIntent().getStringExtra("ga_start_from_notification_label") : null;
        // Interstitial ads are registered only for launches that did not come from a notification.
        if (!fromNotification) {
            addCallback(new InterstitialAds(this, true));
        }
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            String errorMsg = extras.getString("error");
            // Only the exact value error_while_downloading_picture opens the dialog; other values
            // or a missing key are ignored.
            if (errorMsg != null && errorMsg.equals("error_while_downloading_picture")) {
                showLoadError();
            }
        }
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // Both objects come from getInstance on the application context; every click handler plays
        // sounds through soundManager, so it relies on this step having run.
        soundManager = StoreProvider.getInstance(getApplicationContext());
        notificationSettings = NotificationSettingsProvider.getInstance(getApplicationContext());
        // Buttons are looked up by resource name; a layout without them leaves null, which the
        // refresh methods tolerate.
        soundButton = (Button) findViewById(ResourceUtils.getResourceId("sound", "id", this));
        notificationButton = (Button) findViewById(ResourceUtils.getResourceId("notification", "id", this));
        refreshSoundIcon();
        refreshNotificationIcon();
        setLocale(AlphabetProvider.getLanguage(this));
        // Subclass content hook, run after the shared objects and icons are set up and the locale
        // is reapplied; the flag button is updated after it.
        onContentReady();
        updateFlagButton();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (this.fromNotification) {
            // Clearing the flag first means the coins and dialog come on only the first resume of
            // this launch, not on returning from another screen.
            this.fromNotification = false;
            if ("notification_coins".equals(notificationLabel)) {
                // Adds 75 to the COINS counter, the amount the dialog reports.
                CounterRegistry.getCounter(getApplicationContext(), CounterType.COINS).addCount(75);
                AlertDialog.Builder dialogBuilder;
                // On API 11 and later the dialog uses the Holo theme; older versions use the
                // activity's own theme.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                    ContextThemeWrapper dialogWrapper = new ContextThemeWrapper(this, android.R.style.Theme_Holo);
                    dialogBuilder = new AlertDialog.Builder(dialogWrapper);
                } else {
                    dialogBuilder = new AlertDialog.Builder(this);
                }
                dialogBuilder
                        .setTitle("Extra Coins")
                        .setMessage("You've just got 75 extra coins!")
                        .setNegativeButton("OK", new DismissDialogListener(this)).create().show();
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    private void updateFlagButton() {
        String lang = AlphabetProvider.getLanguage(getApplicationContext());
        // Unknown codes keep the English flag: "pt" maps to flag_pt, while "xx" stays flag_en.
        int id = DrawableIds.flag_en;
        if (lang.equals("en")) {
            id = DrawableIds.flag_en;
        } else if (lang.equals("fr")) {
            id = DrawableIds.flag_fr;
        } else if (lang.equals("es")) {
            id = DrawableIds.flag_es;
        } else if (lang.equals("de")) {
            id = DrawableIds.flag_de;
        } else if (lang.equals("it")) {
            id = DrawableIds.flag_it;
        } else if (lang.equals("nd")) {
            id = DrawableIds.flag_nd;
        } else if (lang.equals("dk")) {
            id = DrawableIds.flag_dk;
        } else if (lang.equals("no")) {
            id = DrawableIds.flag_no;
        } else if (lang.equals("pt")) {
            id = DrawableIds.flag_pt;
        } else if (lang.equals("se")) {
            id = DrawableIds.flag_se;
        } else if (lang.equals("pl")) {
            id = DrawableIds.flag_pl;
        } else if (lang.equals("ru")) {
            id = DrawableIds.flag_ru;
        }
        int currentLangId = ResourceUtils.getResourceId(
                "current_lang",
                "id",
                this);
        // A zero id means the layout has no current_lang button, so nothing changes; a view that
        // isn't found is skipped too.
        if (currentLangId != 0) {
            Button button = (Button) findViewById(currentLangId);
            if (button != null) {
                button.setBackgroundResource(id);
            }
        }
    }

    protected abstract void onContentReady();

    public void langMenu(View v) {
        // Only the vertical flags group decides the toggle; INVISIBLE or GONE both count as hidden
        // and open the menu.
        if (((ViewGroup) findViewById(ResourceUtils.getResourceId("flags", "id", this))).getVisibility() == View.VISIBLE) {
            hideLangMenu();
        } else {
            showLangMenu();
        }
    }

    private void showLangMenu() {
        soundManager.play(RawIds.pop);
        ViewGroup vertFlagsLayout = (ViewGroup) findViewById(ResourceUtils.getResourceId("flags", "id", this));
        // Each flag group gets its own LanguageLoadTask, which finishes asynchronously after the
        // group is already shown.
        loadLanguageInto(vertFlagsLayout);
        vertFlagsLayout.setVisibility(View.VISIBLE);
        final int horizontalFlagsId = ResourceUtils.getResourceId("flags_horizontal", "id", this);
        // The first horizontal group is optional by resource id, the second by its view being
        // found; both are filled and shown like the vertical one.
        if (horizontalFlagsId != 0) {
            ViewGroup horzFlagsLayout = (ViewGroup) findViewById(horizontalFlagsId);
            loadLanguageInto(horzFlagsLayout);
            horzFlagsLayout.setVisibility(View.VISIBLE);
        }
        ViewGroup otherHorzFlagsLayout = (ViewGroup) findViewById(ResourceUtils.getResourceId("flags_horizontal2", "id", this));
        if (otherHorzFlagsLayout != null) {
            loadLanguageInto(otherHorzFlagsLayout);
            otherHorzFlagsLayout.setVisibility(View.VISIBLE);
        }
    }

    private void loadLanguageInto(ViewGroup flags) {
        LanguageLoadTask task = new LanguageLoadTask(this, flags);
        task.execute((Void) null);
    }

    public void setLang(View view) {
        // The clicked flag's tag holds the language code to switch to.
        String lang = (String) view.getTag();
        // Read before applyLanguage stores the new code, so the current level is saved under the
        // old language's key.
        String oldLang = AlphabetProvider.getLanguage(getApplicationContext());
        int lastLevel = getLastFinishedLevel();
        SharedPreferences.Editor edit = prefs.edit();
        // Swaps progress per language: leaving en at level 12 for fr saved at 5 writes
        // last_level_en=12 and last_finished_level=5; a language never played starts at 0.
        int lastLevelForNewLang = prefs.getInt("last_level_" + lang, 0);
        edit.putInt("last_level_" + oldLang, lastLevel);
        // Both writes go through one editor and are applied together.
        edit.putInt("last_finished_level", lastLevelForNewLang).apply();
        applyLanguage(lang);
        // Reloads content so the subclass shows the new language.
        onContentReady();
    }

    private void applyLanguage(final String lang) {
        // Stores the code under the "lang" preference, then updates locale, flag button and menu
        // in that order.
        prefs.edit().putString("lang", lang).apply();
        setLocale(lang);
        updateFlagButton();
        hideLangMenu();
    }

    private void setLocale(String lang) {
        // Keeps the current country and swaps only the language: current en_US with lang fr gives
        // fr_US; with no current locale the country is left empty.
        Locale currentLocale = getResources().getConfiguration().locale;
        Locale locale;
        if (currentLocale != null) {
            locale = new Locale(lang, currentLocale.getCountry());
        } else {
            locale = new Locale(lang);
        }
        // Sets both the JVM default locale and the base context's resource configuration, so
        // Locale-based formatting and resource lookups follow it.
        Locale.setDefault(locale);
        Configuration config = new Configuration();
        config.locale = locale;
        getBaseContext().getResources().updateConfiguration(
                config,
                getBaseContext().getResources().getDisplayMetrics());
    }

    private void hideLangMenu() {
        soundManager.play(RawIds.pop);
        ((ViewGroup) findViewById(ResourceUtils.getResourceId("flags", "id", this))).setVisibility(View.INVISIBLE);
        // Hides the same groups showLangMenu shows, with the same id and null guards.
        int flagsHorzId = ResourceUtils.getResourceId("flags_horizontal", "id", this);
        if (flagsHorzId != 0) {
            ((ViewGroup) findViewById(flagsHorzId)).setVisibility(View.INVISIBLE);
        }
        ViewGroup otherHorzFlagsLayout = (ViewGroup) findViewById(ResourceUtils.getResourceId("flags_horizontal2", "id", this));
        if (otherHorzFlagsLayout != null) {
            otherHorzFlagsLayout.setVisibility(View.INVISIBLE);
        }
    }

    public void sound(View v) {
        // Flips the sound setting first, then plays pop and redraws the icon from the new state.
        soundManager.toggle();
        soundManager.play(RawIds.pop);
        refreshSoundIcon();
    }

    public void showConfirmDialog(String message) {
        AlertDialog.Builder bld;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            ContextThemeWrapper themedContext = new ContextThemeWrapper(this, android.R.style.Theme_Holo);
            bld = new AlertDialog.Builder(themedContext);
        } else {
            bld = new AlertDialog.Builder(this);
        }
        PopClickListener noAction = new PopClickListener(this);
        NotificationToggleClickListener yesAction = new NotificationToggleClickListener(this);
        bld
                .setMessage(message)
                .setNegativeButton("NO", noAction)
                .setPositiveButton("YES", yesAction)
                .show();
    }

    public void notification(View v) {
        soundManager.play(RawIds.pop);
        // The question offered is the opposite of the current setting.
        if (notificationSettings.isNotificationOn()) {
            showConfirmDialog("Turn off notifications?");
        } else {
            showConfirmDialog("Turn on notifications?");
        }
    }

    public void moreApps(View v) {
        startActivity(new Intent(this, MoreAppsActivity.class));
        overridePendingTransition(ResourceIds.AnimIds.enter_anim_slide_left, ResourceIds.AnimIds.exit_anim_slide_left);
    }

    private void refreshSoundIcon() {
        // Does nothing without a sound button; otherwise the drawable follows the current sound
        // setting.
        if (soundButton != null) {
            int resId;
            if (soundManager.isSoundOn()) {
                resId = ResourceUtils.getResourceId("sound_on", "drawable", this);
                soundButton.setBackgroundResource(resId);
            } else {
                resId = ResourceUtils.getResourceId("sound_off", "drawable", this);
                soundButton.setBackgroundResource(resId);
            }
        }
    }

    final void refreshNotificationIcon() {
        // Does nothing without a notification button; otherwise picks notification_on or
        // notification_off from the current setting.
        if (notificationButton != null) {
            int resId;
            if (notificationSettings.isNotificationOn()) {
                resId = ResourceUtils.getResourceId("notification_on", "drawable", this);
                notificationButton.setBackgroundResource(resId);
            } else {
                resId = ResourceUtils.getResourceId("notification_off", "drawable", this);
                notificationButton.setBackgroundResource(resId);
            }
        }
    }

    public void play(View v) {
        soundManager.play(RawIds.pop);
        Intent intent = new Intent();
        String packageName = getPackageName();
        String useCategories = ResourceUtils.getStringResource("use_categories", this);
        // Categories are used only when use_categories is non-empty and parses as true, ignoring
        // case; anything else opens the game directly on the "puzzles" repository.
        if (!TextUtils.isEmpty(useCategories) && Boolean.parseBoolean(useCategories)) {
            // Targets are named by class under the app package, so for package p this is
            // p.activity.CategoriesActivity and the activity must live there.
            intent.setComponent(new ComponentName(
                    packageName,
                    packageName + ".activity.CategoriesActivity"));
        } else {
            intent.setComponent(new ComponentName(
                    packageName,
                    packageName + ".activity.GameActivity"));
            intent.putExtra("repo_name", "puzzles");
        }
        startActivity(intent);
        overridePendingTransition(
                ResourceIds.AnimIds.enter_anim_slide_left,
                ResourceIds.AnimIds.exit_anim_slide_left);
    }

    protected int getLastFinishedLevel() {
        // Defaults to 0 when no level has been stored.
        return prefs.getInt("last_finished_level", 0);
    }

    public void back(View v) {
        soundManager.play(RawIds.pop);
        // Runs the superclass back handling directly after the pop sound.
        super.onBackPressed();
    }

    private void showLoadError() {
        // Any exception while building or showing the dialog is caught, so onCreate carries on
        // without it.
        try {
            AlertDialog.Builder builder;

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                // This dialog uses the light Holo theme on API 11 and later, unlike the other
                // dialogs here.
                ContextThemeWrapper wrapper = new ContextThemeWrapper(this, android.R.style.Theme_Holo_Light);
                builder = new AlertDialog.Builder(wrapper);
            } else {
                builder = new AlertDialog.Builder(this);
            }

            builder.setTitle("Try later").setMessage("Something went wrong while loading picture. Check your internet connection or try later.").setPositiveButton(
                    "OK", new NoOpClickListener(this)).show();
        } catch (Exception e) {
        }
    }
}
