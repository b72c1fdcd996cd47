/*
 * Plays through the shipped game data under Robolectric at xhdpi. Progress lives in
 * last_lev_puzzles_en as last_finished_level, which sets the current puzzle, and coins come from
 * the shared counter in CounterRegistry. The helpers read the board through GameActivity: slots
 * are the visible letter views, and tiles are the views b1 to b26 that hold a letter and are not
 * locked by the letter animator. tap clicks the first free tile with a letter, and dialog waits
 * for a fragment with a tag. Results from ResultActivity are passed back to GameActivity by hand
 * with receiveResult.
 */
package four.products.one.brand;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.lannolix.wtw.base.acitivity.CongratulationsActivity;
import com.lannolix.wtw.base.acitivity.EndOfGameActivity;
import com.lannolix.wtw.base.acitivity.WelcomeActivity;
import com.garbevik.shop.defaultimpl.ShopActivity;
import com.lannolix.wtw.base.category.Category;
import com.lannolix.wtw.base.category.CategoryLoader;
import com.lannolix.wtw.base.puzzle.Puzzle;
import com.lannolix.wtw.base.puzzle.PuzzleRepository;
import com.veldazo.mobile.tools.utils.ResourceUtils;
import com.veldazo.mobile.tools.CounterType;
import com.veldazo.mobile.tools.counter.Counter;
import com.veldazo.mobile.tools.counter.CounterRegistry;
import com.veldazo.mobile.tools.font.MagicTextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Properties;

import four.products.one.brand.activity.CategoriesActivity;
import four.products.one.brand.activity.GameActivity;
import four.products.one.brand.activity.ResultActivity;
import four.products.one.brand.activity.StartActivity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/**
 * The game on the shipped data: categories, a puzzle from the first tap to the result, double
 * coins, a finished category and the end of the game.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "xhdpi")
public class GameFlowTest {

    private Context app;
    /**
     * The app-wide coins counter; tests add to it directly and read the payouts from it.
     */
    private Counter coins;

    @Before
    public void setUp() throws Exception {
        TestApp.resetStatics();
        app = RuntimeEnvironment.getApplication();
        coins = CounterRegistry.getCounter(app, CounterType.COINS);
    }

    @Test
    public void playOpensTheCategoriesWithTheirProgress() throws Exception {
        Activity menu = TestApp.launch();
        menu.findViewById(R.id.play_button).performClick();
        Activity categories = TestApp.next(menu);
        assertTrue(categories instanceof CategoriesActivity);
        ListView list = list(categories);
        // With no progress, each row shows puzzle 1 of its total: 1/10 for Everyday and 1/3 for
        // Holidays.
        assertEquals(2, list.getChildCount());
        assertRow(list.getChildAt(0), "Everyday", "1/10");
        assertRow(list.getChildAt(1), "Holidays", "1/3");
    }

    @Test
    public void aPricedCategoryOpensTheShopUntilTheCoinsAreThere() throws Exception {
        Activity menu = TestApp.launch();
        // The launch grant of 200 is below the 500 price of the second category.
        TestApp.await(() -> coins.getCount() == 200);
        menu.findViewById(R.id.play_button).performClick();
        Activity categories = TestApp.next(menu);
        View row = list(categories).getChildAt(1);
        assertEquals("500", ((TextView) row.findViewById(R.id.price)).getText().toString());

        // With too few coins, unlock opens the shop, spends nothing, and leaves the row's play
        // control hidden.
        row.findViewById(R.id.unlock).performClick();
        assertTrue(TestApp.next(categories) instanceof ShopActivity);
        assertEquals(200, coins.getCount());
        assertEquals(View.GONE, row.findViewById(R.id.category_play).getVisibility());

        // 200 + 300 is exactly 500. Unlock then spends it all down to 0, starts no activity, shows
        // play and hides unlock.
        coins.addCount(300);
        row.findViewById(R.id.unlock).performClick();
        assertNull(shadowOf(categories).getNextStartedActivity());
        assertEquals(0, coins.getCount());
        assertEquals(View.VISIBLE, row.findViewById(R.id.category_play).getVisibility());
        assertEquals(View.GONE, row.findViewById(R.id.unlock).getVisibility());
        // The unlocked row opens the game on repo brands2.
        row.performClick();
        Activity game = TestApp.next(categories);
        assertTrue(game instanceof GameActivity);
        assertEquals("brands2", game.getIntent().getStringExtra("repo_name"));
        // The coins label on the categories screen updates later, so the test waits for "0".
        TestApp.await(() -> "0".equals(((TextView) categories.findViewById(R.id.coins)).getText().toString()));
    }

    @Test
    public void aPuzzleShowsPicturesSlotsAndTilesAndTakesTaps() throws Exception {
        // 200 coins as a baseline, so a wrong answer can be shown to pay nothing.
        coins.addCount(200);
        GameActivity game = game("puzzles");
        for (int id : new int[]{R.id.image1, R.id.image2, R.id.image3, R.id.image4}) {
            assertNotNull(((ImageView) game.findViewById(id)).getDrawable());
        }
        List<TextView> slots = slots(game);
        // "winter" has six letters, so six slots are visible, the first with id a1.
        assertEquals(6, slots.size());
        assertEquals(R.id.a1, slots.get(0).getId());
        List<String> tiles = tileLetters(game);
        // Of the 26 tiles, every letter of the answer is among them.
        assertEquals(26, tiles.size());
        for (String letter : "winter".split("")) {
            assertTrue(tiles.contains(letter));
        }

        // Tapping fills slots left to right. Clicking a filled slot returns its letter, and the
        // rest shift left: "wi" becomes "i", and one tile stays used, leaving 25.
        tap(game, "w");
        tap(game, "i");
        assertEquals("wi", text(slots));
        slots.get(0).performClick();
        assertEquals("i", text(slots));
        assertEquals(25, tileLetters(game).size());
        // Clear returns every letter, so all 26 tiles are free again.
        game.findViewById(R.id.clear_letters).performClick();
        assertEquals("", text(slots));
        assertEquals(26, tileLetters(game).size());

        // The right letters in the wrong order turn every slot #bd2626, open no result screen and
        // pay nothing.
        for (String letter : "retniw".split("")) {
            tap(game, letter);
        }
        assertEquals("retniw", text(slots));
        for (TextView slot : slots) {
            assertEquals(Color.parseColor("#bd2626"), slot.getCurrentTextColor());
        }
        // Idling the looper around a real sleep covers delays on both clocks before the test
        // checks that nothing started.
        TestApp.idleFor(1000);
        Thread.sleep(2000);
        TestApp.idleFor(1000);
        assertNull(shadowOf(game).getNextStartedActivity());
        assertEquals(200, coins.getCount());

        game.findViewById(R.id.btn_back).performClick();
        assertTrue(game.isFinishing());
        // A reopened game on the same repo deals the tiles in the same order.
        assertEquals(tiles, tileLetters(game("puzzles")));

        // With lang set to es, the same first puzzle uses the Spanish answer's length and the slot
        // set starting at as1.
        app.getSharedPreferences("gamePref", 0).edit().putString("lang", "es").commit();
        slots = slots(game("puzzles"));
        assertEquals("invierno".length(), slots.size());
        assertEquals(R.id.as1, slots.get(0).getId());
    }

    @Test
    public void aCorrectAnswerSavesProgressPaysAndLeadsToTheNextPuzzle() throws Exception {
        GameActivity game = game("puzzles");
        // Solving level 1 pays 10 coins from zero, and the result screen shows the answer in
        // capitals.
        ShadowActivity.IntentForResult started = solve(game, "winter", 1);

        ResultActivity result = TestApp.start(ResultActivity.class, started.intent);
        assertEquals("WINTER", ((TextView) result.findViewById(R.id.answer)).getText().toString());
        assertEquals(10, coins.getCount());
        // Next round sets RESULT_OK; passing it back by hand moves the game to puzzle 2, "bread",
        // with all 26 tiles free.
        result.findViewById(R.id.next_round_text).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(result).getResultCode());
        shadowOf(game).receiveResult(started.intent, Activity.RESULT_OK, shadowOf(result).getResultIntent());
        assertEquals(game.getString(R.string.puzzle, 2), ((TextView) game.findViewById(R.id.level_id)).getText().toString());
        assertEquals("bread".length(), slots(game).size());
        assertEquals(26, tileLetters(game).size());
    }

    @Test
    public void doubleCoinsPaysTheRightAnswerAndHidesTheButtonOnAWrongOne() throws Exception {
        // Puzzle 1's result pays 10 coins, and the double_coins dialog appears after a short
        // delay. Closing it pays nothing and leaves the button visible.
        ResultActivity result = result("puzzles", 1);
        assertEquals(10, coins.getCount());
        TestApp.idleFor(700);
        DialogFragment dialog = dialog(result, "double_coins");
        dialog.getView().findViewById(R.id.close).performClick();
        TestApp.idleFor(1000);
        assertEquals(10, coins.getCount());
        assertEquals(View.VISIBLE, result.findViewById(R.id.double_your_coins).getVisibility());

        // The button reopens the dialog, and the true answer is right for puzzle 1, so 10 more are
        // paid, giving 20.
        result.findViewById(R.id.double_your_coins_text).performClick();
        answer(dialog(result, "double_coins"), R.id.true_button);
        assertEquals(20, coins.getCount());

        // Puzzle 2 pays 10, to 30. True is the wrong answer for it: no extra coins, and the button
        // is hidden.
        result = result("puzzles", 2);
        TestApp.idleFor(700);
        answer(dialog(result, "double_coins"), R.id.true_button);
        TestApp.idleFor(1000);
        assertEquals(30, coins.getCount());
        assertEquals(View.GONE, result.findViewById(R.id.double_your_coins).getVisibility());
    }

    @Test
    public void theLastPuzzleOfACategoryPaysItsBonusOnceThenLeadsToCongratulationsAndTheEnd() throws Exception {
        // With 9 finished, level 10, the last of Everyday's 10, is current.
        app.getSharedPreferences("last_lev_puzzles_en", 0).edit().putInt("last_finished_level", 9).commit();
        GameActivity game = game("puzzles");
        ShadowActivity.IntentForResult started = solve(game, "sport", 10);
        ResultActivity result = TestApp.start(ResultActivity.class, started.intent);
        // Next round on the last puzzle finishes the result screen and opens categories flagged
        // repoFinished with the level_finished dialog. Its OK pays the 200 bonus: 10 becomes 210.
        result.findViewById(R.id.next_round_text).performClick();
        assertTrue(result.isFinishing());
        Activity categories = TestApp.next(result);
        assertTrue(categories instanceof CategoriesActivity);
        assertTrue(categories.getIntent().getBooleanExtra("repoFinished", false));
        DialogFragment dialog = dialog(categories, "level_finished");
        assertEquals(10, coins.getCount());
        dialog.getView().findViewById(R.id.ok_wrapper).performClick();
        assertEquals(210, coins.getCount());

        // Passing the result back finishes the game and opens Congratulations, then the end
        // screen, with the coins still at 210, so the bonus is paid once.
        shadowOf(game).receiveResult(started.intent, shadowOf(result).getResultCode(), shadowOf(result).getResultIntent());
        assertTrue(game.isFinishing());
        Activity congratulations = TestApp.next(game);
        assertTrue(congratulations instanceof CongratulationsActivity);
        congratulations.findViewById(R.id.ok_button).performClick();
        Activity end = TestApp.next(congratulations);
        assertTrue(end instanceof EndOfGameActivity);
        assertEquals(210, coins.getCount());
        ((ViewGroup) ((ViewGroup) end.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(1).performClick();
        assertTrue(end.isFinishing());
        assertTrue(shadowOf(end).getNextStartedActivity().getDataString().startsWith("market://details?id="));

        // With checkActivities on, Robolectric throws for an intent no known activity handles.
        // exit(null) must still finish the screen when no store app is there.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        EndOfGameActivity noStore = TestApp.start(EndOfGameActivity.class, new Intent(app, EndOfGameActivity.class));
        noStore.exit(null);
        assertTrue(noStore.isFinishing());
    }

    @Test
    public void welcomeHandsOnToTheStartScreen() throws Exception {
        Activity welcome = TestApp.start(WelcomeActivity.class, new Intent(app, WelcomeActivity.class));
        assertTrue(welcome.isFinishing());
        assertTrue(TestApp.next(welcome) instanceof StartActivity);
    }

    @Test
    public void theProgressPicksThePuzzleAndMarksAFinishedCategory() throws Exception {
        // With 9 finished, the row reads 10/10 and opens puzzle 10, "sport".
        app.getSharedPreferences("last_lev_puzzles_en", 0).edit().putInt("last_finished_level", 9).commit();
        Activity categories = TestApp.start(CategoriesActivity.class, new Intent(app, CategoriesActivity.class));
        View row = list(categories).getChildAt(0);
        assertRow(row, "Everyday", "10/10");
        row.performClick();
        GameActivity game = (GameActivity) TestApp.next(categories);
        assertEquals(game.getString(R.string.puzzle, 10), ((TextView) game.findViewById(R.id.level_id)).getText().toString());
        assertEquals("sport".length(), slots(game).size());

        TestApp.resetStatics();
        // With all 10 finished, the row still reads 10/10, but neither play nor the row starts a
        // game; a "Level completed" toast appears instead.
        app.getSharedPreferences("last_lev_puzzles_en", 0).edit().putInt("last_finished_level", 10).commit();
        categories = TestApp.start(CategoriesActivity.class, new Intent(app, CategoriesActivity.class));
        row = list(categories).getChildAt(0);
        assertRow(row, "Everyday", "10/10");
        row.findViewById(R.id.category_play).performClick();
        row.performClick();
        assertNull(shadowOf(categories).getNextStartedActivity());
        assertEquals("Level completed", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void everyShippedPuzzlePassesTheRowAndLetterLimits() throws Exception {
        // The default locale is changed per language and restored in finally so later tests see
        // the device one.
        Locale device = Locale.getDefault();
        try {
            for (String lang : new String[]{"en", "fr", "de", "es", "it"}) {
                Locale.setDefault(new Locale(lang));
                // For each shipped language and category, the test checks the icon drawable and
                // the properties file. The file must hold one row per puzzle with the same phrase.
                // Each puzzle's index must equal its key without the first character, it must have
                // a double coins question, and it must have drawables key_1 to key_4.
                for (Category category : new CategoryLoader(app, lang).getCategories()) {
                    assertNotEquals(0, ResourceUtils.getResourceId(category.getIcon(), "drawable", app));
                    Properties rows = new Properties();
                    rows.load(app.getAssets().open(category.getRepoName() + "_" + lang + ".properties"));
                    List<Puzzle> puzzles = new PuzzleRepository(app, lang, category.getRepoName(), true).getPuzzles();
                    assertEquals(lang + " " + category.getRepoName(), rows.size(), puzzles.size());
                    for (Puzzle puzzle : puzzles) {
                        assertEquals(rows.getProperty(puzzle.getKey()), puzzle.getPhrase());
                        // Drops the key's first character and parses the rest; a one-letter prefix
                        // followed by 7 must give index 7.
                        assertEquals(puzzle.getIndex(), Integer.parseInt(puzzle.getKey().substring(1)));
                        assertNotNull(puzzle.getKey(), puzzle.getHints().getDoubleCoinsQuestion());
                        for (int n = 1; n <= 4; n++) {
                            assertNotEquals(0, ResourceUtils.getResourceId(puzzle.getKey() + "_" + n, "drawable", app));
                        }
                    }
                }
            }
        } finally {
            Locale.setDefault(device);
        }
    }

    private static ListView list(Activity activity) {
        // Measuring and laying out at 480 by 800 makes the ListView create its rows; without it
        // getChildCount would be 0.
        View root = activity.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 480, 800);
        return (ListView) activity.findViewById(R.id.category_list);
    }

    private static void assertRow(View row, String name, String progress) {
        assertEquals(name, ((TextView) row.findViewById(R.id.category_name)).getText().toString());
        assertEquals(progress, ((TextView) row.findViewById(R.id.level)).getText().toString());
    }

    private GameActivity game(String repo) {
        Intent intent = new Intent(app, GameActivity.class).putExtra("repo_name", repo);
        return TestApp.start(GameActivity.class, intent);
    }

    /**
     * Taps the answer in and waits for the result screen's request and the saved progress.
     */
    private ShadowActivity.IntentForResult solve(GameActivity game, String answer, int level) throws Exception {
        // Types the answer, then waits for the result request with code 1234 and for the saved
        // progress to reach the given level.
        for (String letter : answer.split("")) {
            tap(game, letter);
        }
        TestApp.idleFor(1000);
        TestApp.await(() -> shadowOf(game).peekNextStartedActivityForResult() != null);
        ShadowActivity.IntentForResult started = shadowOf(game).getNextStartedActivityForResult();
        assertEquals(1234, started.requestCode);
        TestApp.await(() -> app.getSharedPreferences("last_lev_puzzles_en", 0).getInt("last_finished_level", 0) == level);
        return started;
    }

    private ResultActivity result(String repo, int puzzle) {
        Intent intent = new Intent(app, ResultActivity.class).putExtra("puzzleId", puzzle).putExtra("repo_name", repo);
        return TestApp.start(ResultActivity.class, intent);
    }

    /**
     * Letter views beyond the answer's length are not visible, so only the visible ones count as
     * slots.
     */
    private static List<TextView> slots(GameActivity game) {
        List<TextView> slots = new ArrayList<>();
        for (TextView slot : game.getLetterViews()) {
            if (slot.getVisibility() == View.VISIBLE) {
                slots.add(slot);
            }
        }
        return slots;
    }

    private static List<String> tileLetters(GameActivity game) {
        List<String> letters = new ArrayList<>();
        for (TextView tile : views(game, "b", 26)) {
            // Empty tiles and tiles locked by the letter animator are left out, so the list holds
            // only letters still free to tap.
            if (tile.length() > 0 && !game.getLetterAnimator().isLocked((MagicTextView) tile)) {
                letters.add(tile.getText().toString());
            }
        }
        return letters;
    }

    /**
     * Clicks the first free tile with the letter; if there is none it throws, so a test fails at
     * the missing letter.
     */
    private static void tap(GameActivity game, String letter) {
        for (TextView tile : views(game, "b", 26)) {
            if (tile.getText().toString().equals(letter) && !game.getLetterAnimator().isLocked((MagicTextView) tile)) {
                tile.performClick();
                return;
            }
        }
        throw new AssertionError("no tile " + letter);
    }

    private static List<TextView> views(Activity activity, String prefix, int count) {
        List<TextView> views = new ArrayList<>();
        for (int i = 1; i <= count; i++) {
            // Resolves ids by name, prefix plus 1 to count, through getIdentifier.
            views.add((TextView) activity.findViewById(activity.getResources().getIdentifier(prefix + i, "id", activity.getPackageName())));
        }
        return views;
    }

    private static String text(List<TextView> views) {
        StringBuilder text = new StringBuilder();
        for (TextView view : views) {
            text.append(view.getText());
        }
        return text.toString();
    }

    private static DialogFragment dialog(Activity activity, String tag) throws Exception {
        // The dialog is added asynchronously, so this polls the fragment manager for the tag
        // first.
        TestApp.await(() -> ((FragmentActivity) activity).getSupportFragmentManager().findFragmentByTag(tag) != null);
        return (DialogFragment) ((FragmentActivity) activity).getSupportFragmentManager().findFragmentByTag(tag);
    }

    /**
     * Clicks the answer, waits for the close button to appear, closes the dialog, and then lets
     * pending work run.
     */
    private static void answer(DialogFragment dialog, int button) throws Exception {
        dialog.getView().findViewById(button).performClick();
        View close = dialog.getView().findViewById(R.id.close);
        TestApp.await(() -> close.getVisibility() == View.VISIBLE);
        close.performClick();
        TestApp.await(() -> true);
    }
}
