/*
 * Drives the options screen, the language screen and the main menu's sound, notification and flag
 * controls through clicks, then checks what each leaves in SharedPreferences and on screen. Views
 * are found by id or by visible text, and activities started by a click are created through
 * TestApp.next. Each test resets the program's statics and seeds the start count in gamePref.
 * Preference asserts use the opposite value as default, so a missing key fails just as a wrong one
 * does.
 */
package four.products.one.brand;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.lannolix.wtw.base.acitivity.AbstractPuzzleActivity;
import com.lannolix.wtw.base.category.Category;
import com.lannolix.wtw.base.category.CategoryLoader;
import com.lannolix.wtw.base.progress.ProgressStore;
import com.lannolix.wtw.base.progress.ProgressStoreFactory;
import com.lannolix.wtw.base.puzzle.PuzzleRepository;
import com.veldazo.mobile.tools.CounterType;
import com.veldazo.mobile.tools.counter.CounterRegistry;
import com.veldazo.mobile.tools.group.GroupServiceProvider;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import four.products.one.brand.activity.GameActivity;
import four.products.one.brand.activity.LanguageActivity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/**
 * The options screen, the language screen and the main menu's own settings and flag menu.
 */
@RunWith(RobolectricTestRunner.class)
public class OptionsLanguageTest {

    /**
     * Application of the current Robolectric run; set in setUp and used for every preference and
     * counter lookup.
     */
    private Application app;

    @Before
    public void setUp() throws Exception {
        TestApp.resetStatics();
        app = RuntimeEnvironment.getApplication();
        // A start count of 2 marks the program as started before; commit writes it synchronously,
        // before any launch reads it.
        prefs("gamePref").edit().putInt("app_start", 2).commit();
    }

    @Test
    public void optionsAndMenuButtonsToggleAndKeepSoundAndNotificationsAndRateOpensTheStore() throws Exception {
        Activity menu = TestApp.launch();
        menu.findViewById(R.id.options).performClick();
        Activity options = TestApp.next(menu);
        ImageView soundIcon = options.findViewById(R.id.sound_icon);
        ImageView notificationIcon = options.findViewById(R.id.notification_icon);
        // Notifications start on; the icon's resource id is read back through its Robolectric
        // shadow.
        assertEquals(R.drawable.options_on_icon, shadowOf(notificationIcon.getDrawable()).getCreatedFromResId());

        // Sound is toggled by its own click, while turning notifications off goes through a dialog
        // confirmed with its ok button.
        click(options, "Sound");
        click(options, "Notifications");
        ShadowDialog.getLatestDialog().findViewById(R.id.ok_button).performClick();
        assertFalse(prefs("sound").getBoolean("soundOn", true));
        assertFalse(prefs("notification_service").getBoolean("notificationOn", true));
        assertEquals(R.drawable.option_off_icon, shadowOf(soundIcon.getDrawable()).getCreatedFromResId());
        assertEquals(R.drawable.option_off_icon, shadowOf(notificationIcon.getDrawable()).getCreatedFromResId());

        // The activity started by Rate us must carry the market URI of the program's own package.
        click(options, "Rate us");
        assertEquals("market://details?id=four.products.one.brand",
                shadowOf(options).getNextStartedActivity().getDataString());

        // The menu's own buttons switch both settings back on; the notification change is
        // confirmed in an AlertDialog and the looper is idled so posted updates run before the
        // checks.
        menu.findViewById(R.id.sound).performClick();
        menu.findViewById(R.id.notification).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(prefs("sound").getBoolean("soundOn", false));
        assertTrue(prefs("notification_service").getBoolean("notificationOn", false));
        assertEquals(R.drawable.sound_on, shadowOf(menu.findViewById(R.id.sound).getBackground()).getCreatedFromResId());
        assertEquals(R.drawable.notification_on, shadowOf(menu.findViewById(R.id.notification).getBackground()).getCreatedFromResId());
    }

    @Test
    public void resetProgressStartsTheGameOverWith500Coins() throws Exception {
        // Seeds progress to be wiped: 1234 extra coins, finished levels for two repository and
        // language pairs, the no-ads flag, a selected group and a dummy key in four more
        // preference files.
        CounterRegistry.getCounter(app, CounterType.COINS).addCount(1234);
        prefs("last_lev_puzzles_en").edit().putInt("last_finished_level", 5).commit();
        prefs("last_lev_brands2_fr").edit().putInt("last_finished_level", 2).commit();
        prefs("gamePref").edit().putBoolean("noads", true).commit();
        GroupServiceProvider.getInstance(app).selectGroup(2);
        String[] cleared = {"hint", "abcd", "tiles", "savelettersWTW"};
        for (String name : cleared) {
            prefs(name).edit().putBoolean("p06", true).commit();
        }
        Activity menu = TestApp.launch();
        menu.findViewById(R.id.options).performClick();
        Activity options = TestApp.next(menu);
        click(options, "Reset game");
        ShadowDialog.getLatestDialog().findViewById(R.id.ok_button).performClick();

        // The test polls because the reset need not finish on the click; coins must end at exactly
        // 500, so the seeded 1234 is discarded rather than added to.
        TestApp.await(() -> CounterRegistry.getCounter(app, CounterType.COINS).getCount() == 500
                && prefs("last_lev_puzzles_en").getAll().isEmpty() && prefs("last_lev_brands2_fr").getAll().isEmpty()
                && prefs("savelettersWTW").getAll().isEmpty());
        for (String name : cleared) {
            assertTrue(name, prefs(name).getAll().isEmpty());
        }
        assertFalse(prefs("gamePref").getBoolean("noads", false));
        assertFalse(GroupServiceProvider.getInstance(app).isGroupSelected(2));
        // A new game in the puzzles repository starts again from puzzle index 1.
        AbstractPuzzleActivity game = TestApp.start(GameActivity.class, new Intent().putExtra("repo_name", "puzzles"));
        assertEquals(1, game.getCurrentPuzzle().getIndex());

        // Checks the store on its own: a level of 5 written straight into its preferences reads 0
        // after reset.
        ProgressStore store = ProgressStoreFactory.getStore("puzzles", "en", app);
        prefs("last_lev_puzzles_en").edit().putInt("last_finished_level", 5).commit();
        store.reset();
        assertEquals(0, store.getLastFinishedLevel());
    }

    @Test
    public void languageScreenAppliesEnglishAtOnceAndAnotherLanguageAfterItsDialog() throws Exception {
        // German is current at the start so both the direct switch to English and the
        // dialog-confirmed switch to French change the stored value.
        prefs("gamePref").edit().putString("lang", "de").commit();
        Activity menu = TestApp.launch();
        click(menu, "Language");
        Activity screen = TestApp.next(menu);
        // English is stored and the screen finishes on the click itself, with no dialog.
        screen.findViewById(R.id.en).performClick();
        assertEquals("en", prefs("gamePref").getString("lang", null));
        assertTrue(screen.isFinishing());

        // A fresh language screen for the second switch, since the first one is finishing.
        screen = TestApp.start(LanguageActivity.class, new Intent());
        screen.findViewById(R.id.fr).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Even after the looper runs, French is not stored until the dialog tagged language_dialog
        // is confirmed.
        assertEquals("en", prefs("gamePref").getString("lang", null));
        DialogFragment dialog = (DialogFragment) ((FragmentActivity) screen).getSupportFragmentManager().findFragmentByTag("language_dialog");
        dialog.getDialog().findViewById(R.id.ok).performClick();
        assertEquals("fr", prefs("gamePref").getString("lang", null));
        assertTrue(screen.isFinishing());

        // The menu started before the switch now opens categories and puzzles in French, read from
        // the first category row and the game it starts.
        menu.findViewById(R.id.play_button).performClick();
        Activity categories = TestApp.next(menu);
        ListView list = categories.findViewById(R.id.category_list);
        View row = list.getAdapter().getView(0, null, list);
        assertEquals("Quotidien", ((TextView) row.findViewById(R.id.category_name)).getText().toString());
        row.performClick();
        AbstractPuzzleActivity game = (AbstractPuzzleActivity) TestApp.next(categories);
        assertEquals("hiver", game.getCurrentPuzzle().getPhrase());
        assertEquals("printemps", game.getCurrentPuzzle().getHints().getOptionB());
    }

    @Test
    public void everyOfferedLanguageShipsItsCategoriesAndPuzzles() throws Exception {
        Activity screen = TestApp.start(LanguageActivity.class, new Intent());
        int[] buttons = {R.id.en, R.id.fr, R.id.de, R.id.es, R.id.it};
        for (int id : buttons) {
            // Each flag button carries its language code as its view tag, which keys both the
            // categories and the puzzle repositories.
            String lang = (String) screen.findViewById(id).getTag();
            List<Category> categories = new CategoryLoader(app, lang).getCategories();
            assertFalse(lang, categories.isEmpty());
            for (Category category : categories) {
                assertFalse(lang + category.getRepoName(),
                        new PuzzleRepository(app, lang, category.getRepoName(), true).getPuzzles().isEmpty());
            }
        }
    }

    @Test
    public void flagMenuSwitchesLanguageKeepingALastLevelPerLanguage() throws Exception {
        // English is current with level 4 finished; French has 2 saved under its own key.
        prefs("gamePref").edit().putInt("last_finished_level", 4).putInt("last_level_fr", 2).commit();
        Activity menu = TestApp.launch();
        View flags = menu.findViewById(R.id.flags);
        menu.findViewById(R.id.current_lang).performClick();
        // Opening the flag panel hides the current language's flag; the test waits because the
        // change need not be immediate.
        TestApp.await(() -> flags.findViewWithTag("en").getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, flags.getVisibility());
        assertEquals(View.VISIBLE, flags.findViewWithTag("fr").getVisibility());

        // Switching to French saves English's 4 as last_level_en, loads French's 2 into
        // last_finished_level, hides the panel and shows the French flag.
        flags.findViewWithTag("fr").performClick();
        SharedPreferences game = prefs("gamePref");
        assertEquals("fr", game.getString("lang", null));
        assertEquals(4, game.getInt("last_level_en", 0));
        assertEquals(2, game.getInt("last_finished_level", 0));
        assertEquals(View.INVISIBLE, flags.getVisibility());
        assertEquals(R.drawable.flag_fr, shadowOf(menu.findViewById(R.id.current_lang).getBackground()).getCreatedFromResId());

        menu.findViewById(R.id.current_lang).performClick();
        TestApp.await(() -> flags.findViewWithTag("fr").getVisibility() == View.GONE);
        flags.findViewWithTag("en").performClick();
        // Switching back restores 4 from last_level_en and leaves French's saved 2 untouched.
        assertEquals(4, game.getInt("last_finished_level", 0));
        assertEquals(2, game.getInt("last_level_fr", 0));
    }

    /**
     * Mode 0 is Context.MODE_PRIVATE; the name selects the same preference file the program reads
     * and writes.
     */
    private SharedPreferences prefs(String name) {
        return app.getSharedPreferences(name, 0);
    }

    /**
     * Clicks the first view in tree order whose text contains the given string, ignoring case, as
     * findViewsWithText matches; throws if none is found.
     */
    private static void click(Activity activity, String text) {
        ArrayList<View> found = new ArrayList<>();
        activity.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        found.get(0).performClick();
    }
}
