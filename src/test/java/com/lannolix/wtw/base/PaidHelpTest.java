/*
 * Plays the first shipped puzzle, "winter", and spends coins on each paid help. It expects reveal
 * to cost 60, remove-wrong 80, skip 150, each hint 30 and four choices 100. open starts
 * GameActivity on the "puzzles" repository. tap and fling send real touch events and then idle 400
 * ms. confirm presses ok on the latest dialog. assertCoins checks both the counter and the belt
 * text, so every charge must reach the screen too. The confirmation dialog appears only on the
 * first use of an action; later uses charge at once.
 */
package com.lannolix.wtw.base;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.garbevik.shop.defaultimpl.ShopActivity;
import com.lannolix.wtw.base.acitivity.AbstractPuzzleActivity;
import com.lannolix.wtw.base.progress.ProgressStoreFactory;
import com.veldazo.mobile.tools.CounterType;
import com.veldazo.mobile.tools.counter.Counter;
import com.veldazo.mobile.tools.counter.CounterRegistry;
import com.veldazo.mobile.tools.font.MagicTextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import four.products.one.brand.R;
import four.products.one.brand.TestApp;
import four.products.one.brand.activity.GameActivity;
import four.products.one.brand.activity.ResultActivity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/**
 * Paid help in a running game on the shipped puzzles (p01 "winter" first): reveal, remove wrong
 * letters, skip, hints, four choices, the shop when coins are short, the help dialog and panels,
 * and the idle offer.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "xhdpi")
public class PaidHelpTest {

    private Application app;
    private Counter coins;

    @Before
    public void setUp() throws Exception {
        TestApp.resetStatics();
        app = RuntimeEnvironment.getApplication();
        coins = CounterRegistry.getCounter(app, CounterType.COINS);
    }

    @Test
    public void revealConfirmsOnceThenTakesSixtyAndLocksOneRightLetter() throws Exception {
        // Enough for every action in the test: 1000 - 6 × 60 = 640.
        coins.addCount(1000);
        GameActivity game = open();
        View reveal = game.findViewById(R.id.quick_reveal);
        List<String> letters = game.getCurrentPuzzle().getLetters();

        // The first tap only opens the confirmation, so nothing is charged until confirm: 1000
        // becomes 940.
        tap(reveal);
        assertCoins(game, 1000);
        confirm();
        assertCoins(game, 940);
        int placed = 0;
        // Exactly one slot gets its correct letter, and that slot stops being clickable.
        for (int i = 0; i < letters.size(); i++) {
            MagicTextView slot = game.getLetterViews().get(i);
            if (slot.getText().length() > 0) {
                placed++;
                assertEquals(letters.get(i), slot.getText().toString());
                assertFalse(slot.isClickable());
            }
        }
        assertEquals(1, placed);
        assertEquals(1, lockedTiles(game, letters));

        // The remaining five reveals need no confirmation, so 1000 - 60 × 6 = 640 and the answer
        // reads "winter".
        for (int i = 1; i < letters.size(); i++) {
            tap(reveal);
        }
        assertCoins(game, 1000 - 60 * letters.size());
        assertEquals("winter", game.getAnswerText());
        // With the answer complete, another reveal charges nothing and the result screen follows.
        tap(reveal);
        assertCoins(game, 1000 - 60 * letters.size());
        awaitResult(game);
    }

    @Test
    public void removeWrongTakesEightyForUpToFiveDecoysAndNothingWhenNoneIsLeft() throws Exception {
        coins.addCount(1000);
        GameActivity game = open();
        View remove = game.findViewById(R.id.quick_remove_wrong_button);
        List<String> letters = game.getCurrentPuzzle().getLetters();

        // 1000 - 80 = 920. Five tiles are greyed out, and none of them shows a letter of the
        // answer.
        tap(remove);
        confirm();
        assertCoins(game, 920);
        assertEquals(5, lockedTiles(game, null));
        assertEquals(0, lockedTiles(game, letters));
        // Three more uses: 920 - 3 × 80 = 680, with 5 × 4 = 20 tiles greyed. The fifth use finds
        // no decoy left, shows the toast and charges nothing.
        for (int use = 2; use <= 4; use++) {
            tap(remove);
        }
        assertCoins(game, 680);
        assertEquals(20, lockedTiles(game, null));
        tap(remove);
        assertCoins(game, 680);
        assertEquals("No letters to remove.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void skipTakesOneFiftyFillsTheAnswerOneByOneAndCountsAsSolved() throws Exception {
        coins.addCount(1000);
        GameActivity game = open();

        // 1000 - 150 = 850. The answer then fills in one letter at a time, so it is seen partly
        // filled before all six letters are in.
        tap(game.findViewById(R.id.quick_skip));
        confirm();
        assertCoins(game, 850);
        TestApp.await(() -> game.getAnswerText().length() > 0);
        assertTrue(game.getAnswerText().length() < 6);
        Intent result = awaitResult(game);
        assertEquals("winter", game.getAnswerText());
        assertTrue(result.getBooleanExtra("correct", false));
        awaitProgress(1);
        // Starting ResultActivity with the solved result adds 10: 850 becomes 860.
        TestApp.start(ResultActivity.class, result);
        assertEquals(860, coins.getCount());
    }

    @Test
    public void hintsCostThirtyOncePerHintThenShowForFree() throws Exception {
        coins.addCount(1000);
        GameActivity game = open();
        View hint1 = game.findViewById(R.id.quick_hint1_help);
        View hint2 = game.findViewById(R.id.quick_hint2_help);

        // 1000 - 30 = 970. The bought hint's button switches to btn_hint3 while hint2 keeps
        // btn_hint1. The second confirm closes the hint dialog.
        tap(hint1);
        confirm();
        assertCoins(game, 970);
        assertEquals("A season of the year", hintText());
        assertSame(background(game, R.drawable.btn_hint3), hint1.getBackground().getConstantState());
        assertSame(background(game, R.drawable.btn_hint1), hint2.getBackground().getConstantState());
        confirm();

        // A hint already paid for opens again without a charge.
        tap(hint1);
        assertCoins(game, 970);
        assertEquals("A season of the year", hintText());
        confirm();
        // hint2 is charged separately: 970 - 30 = 940.
        tap(hint2);
        confirm();
        assertCoins(game, 940);
        assertEquals("Cold days, long nights", hintText());
        assertSame(background(game, R.drawable.btn_hint3), hint2.getBackground().getConstantState());
    }

    @Test
    public void fourChoicesCostOneHundredAreRememberedPerPuzzleAndLeadToTheResult() throws Exception {
        coins.addCount(1000);
        GameActivity game = open();
        // 1000 - 100 = 900. The letter grid is hidden, and the choices are compared after sorting.
        tap(game.findViewById(R.id.quick_abcd));
        confirm();
        assertCoins(game, 900);
        assertEquals(Arrays.asList("autumn", "spring", "summer", "winter"), choices(game));
        assertEquals(View.GONE, game.findViewById(R.id.letters_wrapper).getVisibility());

        // Reopening the same puzzle restores the choices without charging again.
        game = open();
        assertCoins(game, 900);
        assertEquals(Arrays.asList("autumn", "spring", "summer", "winter"), choices(game));
        // The help dialog opens from the top belt's third child. While the choices are shown,
        // remove-letters and skip in that dialog charge nothing.
        View help = ((ViewGroup) game.findViewById(R.id.top_belt)).getChildAt(2);
        for (int id : new int[]{R.id.remove_letters, R.id.skip_level}) {
            help.performClick();
            ShadowDialog.getLatestDialog().findViewById(id).performClick();
        }
        assertCoins(game, 900);
        // A wrong choice still ends the level, as not correct, and progress moves to 1.
        choice(game, "summer").performClick();
        assertFalse(awaitResult(game).getBooleanExtra("correct", true));
        awaitProgress(1);

        // The next puzzle is p02 and starts without choices. Four choices were confirmed before,
        // so this tap charges at once: 900 - 100 = 800.
        game = open();
        assertEquals("p02", game.getCurrentPuzzle().getKey());
        assertEquals(View.GONE, game.findViewById(R.id.abcd).getVisibility());
        tap(game.findViewById(R.id.quick_abcd));
        assertCoins(game, 800);
        choice(game, "bread").performClick();
        assertTrue(awaitResult(game).getBooleanExtra("correct", false));
        awaitProgress(2);
    }

    @Test
    public void tooFewCoinsTakeNothingAndOpenTheShop() throws Exception {
        // 20 is below every price, the cheapest being 30. After confirmation, each help charges
        // nothing and opens ShopActivity instead.
        coins.addCount(20);
        GameActivity game = open();
        for (int id : new int[]{R.id.quick_reveal, R.id.quick_remove_wrong_button, R.id.quick_skip,
                R.id.quick_hint1_help, R.id.quick_hint2_help, R.id.quick_abcd}) {
            tap(game.findViewById(id));
            confirm();
            assertCoins(game, 20);
            Intent shop = shadowOf(game).getNextStartedActivity();
            assertEquals(ShopActivity.class.getName(), shop.getComponent().getClassName());
        }
        assertEquals("", game.getAnswerText());
        assertEquals(View.GONE, game.findViewById(R.id.abcd).getVisibility());
    }

    @Test
    public void helpDialogButtonsAndSlidingPanels() throws Exception {
        coins.addCount(1000);
        GameActivity game = open();
        View help = ((ViewGroup) game.findViewById(R.id.top_belt)).getChildAt(2);

        help.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The dialog's show-letter costs the same as reveal, 1000 - 60 = 940, and closes the
        // dialog. remove-letters then takes 80, leaving 860.
        dialog.findViewById(R.id.show_letter).performClick();
        assertFalse(dialog.isShowing());
        assertCoins(game, 940);
        assertEquals(1, game.getAnswerText().length());
        help.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.remove_letters).performClick();
        assertCoins(game, 860);
        help.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.buy).performClick();
        assertEquals(ShopActivity.class.getName(), shadowOf(game).getNextStartedActivity().getComponent().getClassName());
        help.performClick();
        dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.cancel).performClick();
        assertFalse(dialog.isShowing());
        assertCoins(game, 860);

        View left = game.findViewById(R.id.left_help_buttons);
        View right = game.findViewById(R.id.right_help_buttons);
        // The panels slide by 67% of the left panel's width. The width is only non-zero once
        // layout has run, which the xhdpi config allows.
        int distance = (int) (left.getWidth() * .67);
        assertTrue(distance > 0);
        // show_hints moves the panels out in opposite directions: the left one scrolls to
        // +distance and the right one to -distance.
        game.findViewById(R.id.show_hints).performClick();
        awaitPanels(left, right, distance);
        assertFalse(AbstractPuzzleActivity.arePanelsInPlace());
        Dialog shown = ShadowDialog.getLatestDialog();
        // With the panels moved out, tapping reveal must not open a new dialog.
        tap(game.findViewById(R.id.quick_reveal));
        assertSame(shown, ShadowDialog.getLatestDialog());
        // A 55-pixel drag from x 5 to x 60 on a hint button brings the panels back; the same drag
        // on reveal moves them out again.
        fling(game.findViewById(R.id.quick_hint1_help), 5, 60);
        awaitPanels(left, right, 0);
        assertTrue(AbstractPuzzleActivity.arePanelsInPlace());
        fling(game.findViewById(R.id.quick_reveal), 5, 60);
        awaitPanels(left, right, distance);

        game.findViewById(R.id.show_hints).performClick();
        awaitPanels(left, right, 0);
        help.performClick();
        // Skip from the dialog costs 150: 860 - 150 = 710, and it still ends with the full answer
        // and progress 1.
        ShadowDialog.getLatestDialog().findViewById(R.id.skip_level).performClick();
        assertCoins(game, 710);
        awaitResult(game);
        assertEquals("winter", game.getAnswerText());
        awaitProgress(1);
    }

    @Test
    public void idleOfferShowsAfterTheTimerWithinItsCapAndPaysOnReturn() throws Exception {
        // The last finished level is 7, so the game opens at index 8.
        app.getSharedPreferences("last_lev_puzzles_en", 0).edit().putInt("last_finished_level", 7).commit();
        coins.addCount(150);
        ActivityController<GameActivity> controller = Robolectric.buildActivity(GameActivity.class,
                new Intent(app, GameActivity.class).putExtra("repo_name", "puzzles")).setup();
        GameActivity game = controller.get();
        assertEquals(8, game.getCurrentPuzzle().getIndex());
        View offer = game.findViewById(R.id.todayOfferContainer);

        // With 150 coins the offer is still hidden at 60 s. After dropping to 50 it is hidden at
        // 119 s and shows at 120 s.
        TestApp.idleFor(60000);
        assertNotEquals(View.VISIBLE, offer.getVisibility());
        coins.subtractCount(100);
        TestApp.idleFor(59000);
        assertNotEquals(View.VISIBLE, offer.getVisibility());
        TestApp.idleFor(1000);
        assertEquals(View.VISIBLE, offer.getVisibility());
        assertEquals("and get 250 coins", ((TextView) game.findViewById(R.id.todayOfferLabel2)).getText().toString());
        assertTrue(((TextView) game.findViewById(R.id.todayOfferLabel1)).getText().toString().matches("Install \\S.*"));

        ((ViewGroup) offer).getChildAt(0).performClick();
        Intent store = shadowOf(game).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertNotEquals(View.VISIBLE, offer.getVisibility());
        TestApp.idleFor(120000);
        assertNotEquals(View.VISIBLE, offer.getVisibility());
        // The first resume after the offer pays 250: 50 + 250 = 300. A second resume pays nothing
        // more.
        controller.pause().resume();
        assertCoins(game, 300);
        controller.pause().resume();
        assertCoins(game, 300);
    }

    private GameActivity open() {
        return TestApp.start(GameActivity.class, new Intent(app, GameActivity.class).putExtra("repo_name", "puzzles"));
    }

    private void assertCoins(GameActivity game, int expected) {
        assertEquals(expected, coins.getCount());
        assertEquals(String.valueOf(expected), ((TextView) game.findViewById(R.id.coins)).getText().toString());
    }

    /**
     * The down and up events come 50 ms apart at (5, 5), inside the view. The 400 ms idle lets
     * posted and delayed work finish before the test asserts.
     */
    private static void tap(View view) {
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 5, 5, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 5, 5, 0));
        TestApp.idleFor(400);
    }

    /**
     * Four moves, 10 ms apart, step evenly from fromX to toX before the up event at 50 ms.
     */
    private static void fling(View view, float fromX, float toX) {
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, fromX, 5, 0));
        for (int i = 1; i <= 4; i++) {
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + 10 * i, MotionEvent.ACTION_MOVE, fromX + (toX - fromX) * i / 4, 5, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, toX, 5, 0));
        TestApp.idleFor(400);
    }

    /**
     * Presses ok on the dialog shown last: the paid-action confirmation or the hint.
     */
    private static void confirm() {
        // Fails if no dialog is showing. The main looper is idled after the click so that work
        // posted by the click runs.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.ok_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String hintText() {
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.text_hint)).getText().toString();
    }

    /**
     * Compares constant states, because every getDrawable call returns a new Drawable that shares
     * the resource's state.
     */
    private static Object background(GameActivity game, int drawable) {
        return game.getResources().getDrawable(drawable, null).getConstantState();
    }

    /**
     * Tiles marked used (greyed); with letters given, only those showing one of them.
     */
    private static int lockedTiles(GameActivity game, List<String> letters) {
        int count = 0;
        for (MagicTextView tile : game.getAnswerViews()) {
            // Greyed tiles carry the "invisible" tag; null letters counts every one of them.
            if ("invisible".equals(tile.getTag()) && (letters == null || letters.contains(tile.getText().toString()))) {
                count++;
            }
        }
        return count;
    }

    private static List<String> choices(GameActivity game) {
        assertEquals(View.VISIBLE, game.findViewById(R.id.abcd).getVisibility());
        List<String> texts = new ArrayList<>();
        for (int id : new int[]{R.id.answer_a, R.id.answer_b, R.id.answer_c, R.id.answer_d}) {
            texts.add(((TextView) game.findViewById(id)).getText().toString());
        }
        // Sorted so the comparison does not depend on which button holds which answer.
        texts.sort(null);
        return texts;
    }

    private static View choice(GameActivity game, String text) {
        for (int id : new int[]{R.id.answer_a, R.id.answer_b, R.id.answer_c, R.id.answer_d}) {
            TextView view = game.findViewById(id);
            if (view.getText().toString().equals(text)) {
                return view;
            }
        }
        // Fails the test if no button shows the text.
        throw new AssertionError("no choice " + text);
    }

    /**
     * Waits until both panels mirror each other at the target scroll, then sleeps 50 ms so the
     * movement can settle.
     */
    private static void awaitPanels(View left, View right, int scroll) throws Exception {
        TestApp.await(() -> left.getScrollX() == scroll && right.getScrollX() == -scroll);
        Thread.sleep(50);
    }

    /**
     * Reads the "puzzles" store for "en", the same store the game writes its progress to.
     */
    private void awaitProgress(int solved) throws Exception {
        TestApp.await(() -> ProgressStoreFactory.getStore("puzzles", "en", app).getLastFinishedLevel() == solved);
    }

    private static Intent awaitResult(GameActivity game) throws Exception {
        // A one-element array lets the lambda store the intent. Each poll removes the next started
        // activity from the queue.
        final Intent[] started = new Intent[1];
        TestApp.await(() -> (started[0] = shadowOf(game).getNextStartedActivity()) != null);
        assertEquals(ResultActivity.class.getName(), started[0].getComponent().getClassName());
        return started[0];
    }
}
