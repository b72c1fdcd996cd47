/*
 * A paid skip that fills the whole answer with an animation. onClick checks for an ongoing fill
 * and missing slots, charges the skip_level_price resource if the COINS counter covers it, sets
 * the activity's filling flag and calls startFillingAnswer. That method clears the player's
 * clickable slots and starts a FillAnswerTask thread. For each empty slot, the thread asks
 * findMatchingTile for a pool tile with the needed letter and posts a FillTileStep to the UI
 * thread. fillTile places one pool tile into the first empty visible slot and checks whether the
 * puzzle is solved.
 */
package com.lannolix.wtw.base.acitivity.actions;

import android.text.TextUtils;
import android.view.View;

import com.veldazo.mobile.tools.CounterType;
import com.veldazo.mobile.tools.utils.ResourceUtils;
import com.veldazo.mobile.tools.counter.Counter;
import com.veldazo.mobile.tools.counter.CounterRegistry;
import com.veldazo.mobile.tools.font.MagicTextView;
import com.veldazo.mobile.tools.store.SoundPlayer;
import com.veldazo.mobile.tools.store.StoreProvider;
import com.lannolix.wtw.base.ResourceIds.RawIds;
import com.lannolix.wtw.base.acitivity.AbstractPuzzleActivity;
import com.lannolix.wtw.base.puzzle.AlphabetProvider;

import java.util.ArrayList;
import java.util.List;

/**
 * This listener skipps the currently active level and reveals the answer to the
 * level for the given coin amount. The fallback listener is notifed if the user
 * does not have enough coins to reveal the answer.
 */
public class SkipLevelListener implements View.OnClickListener {

    private final View.OnClickListener fallbackClickListener;

    private final LetterTileActions tileActions;

    /**
     * Package-visible because FillAnswerTask reaches the activity through it to post UI steps and
     * clear the filling flag.
     */
    final AbstractPuzzleActivity activity;

    private final Counter coinWallet;

    private final SoundPlayer soundPlayer;

    public SkipLevelListener(final AbstractPuzzleActivity activity,
                             final View.OnClickListener fallbackClickListener,
                             final LetterTileActions tileActions) {
        this.activity = activity;
        this.fallbackClickListener = fallbackClickListener;
        this.tileActions = tileActions;
        this.coinWallet = CounterRegistry.getCounter(activity.getApplicationContext(),
                CounterType.COINS);
        this.soundPlayer = StoreProvider.getInstance(activity.getApplicationContext());
    }

    @Override
    public void onClick(final View v) {
        // While a skip is filling the answer, further clicks are ignored, as they are without answer
        // slots (a puzzle reopened in four-choice mode).
        if (activity.isFillingAnswer() || activity.getLetterViews() == null) {
            return;
        }
        final int price = Integer.parseInt(
                ResourceUtils.getStringResource("skip_level_price", activity));
        if (coinWallet.getCount() < price) {
            fallbackClickListener.onClick(null);
            return;
        }
        // Set before the thread starts and cleared by FillAnswerTask at its end. While it is set,
        // this listener, RevealLetterListener and LetterTapListener ignore clicks, and
        // RemoveWrongLettersListener stops after its clearing loop.
        activity.setFillingAnswer(true);
        // Coins are charged up front, before the fill thread starts moving any tile.
        coinWallet.subtractCount(price);
        activity.refreshPuzzleState();
        soundPlayer.play(RawIds.music_box_ti_dom);
        startFillingAnswer();
    }

    private void startFillingAnswer() {
        // Runs on the UI thread before the worker starts, so the worker begins from a cleared
        // answer.
        clearFilledTiles();
        final List<String> answerLetters = activity.getCurrentPuzzle().getLetters();
        // Visible slots only, so tile i lines up with answer letter i inside FillAnswerTask.
        final List<MagicTextView> tiles = getVisibleTiles();
        int emptySlots = 0;
        for (final MagicTextView tile : tiles) {
            if (TextUtils.isEmpty(tile.getText())) {
                emptySlots++;
            }
        }
        // Example: 10 empty slots at 200 ms take 2 s, but 25 empty slots would take 5 s, so the
        // delay drops to 4000 / 25 = 160 ms. With no empty slots the check is false, so there is
        // no division by zero.
        int delay = 200;
        /* Spread the filling over at most 4 seconds */
        if (emptySlots * 200 > 4000) {
            delay = 4000 / emptySlots;
        }
        new Thread(new FillAnswerTask(this, answerLetters, tiles, delay)).start();
    }

    /**
     * Iterates the slot list without a null check; onClick has already returned when it was null.
     */
    private List<MagicTextView> getVisibleTiles() {
        final List<MagicTextView> tiles =
                activity.getLetterViews();
        final List<MagicTextView> visibleTiles = new ArrayList<MagicTextView>();
        for (final MagicTextView tile : tiles) {
            if (tile.getVisibility() == View.VISIBLE) {
                visibleTiles.add(tile);
            }
        }
        return visibleTiles;
    }

    private void clearFilledTiles() {
        final List<MagicTextView> answerLetters = activity.getLetterViews();
        for (final MagicTextView answerLetter : answerLetters) {
            if (!TextUtils.isEmpty(answerLetter.getText()) && answerLetter.isClickable()) {
                activity.onLetterTapped(answerLetter);
            }
        }
    }

    /**
     * Returns the first pool tile whose text matches the letter ignoring case, is visible, and is
     * not tagged with the string invisible; it returns null when there is none. It is called from
     * the FillAnswerTask thread.
     */
    MagicTextView findMatchingTile(final String letter) {
        MagicTextView match = null;
        final List<MagicTextView> answers = activity.getAnswerViews();
        for (MagicTextView tile : answers) {
            if (!tile.getText().toString().equalsIgnoreCase(letter)) {
                continue;
            }
            if (tile.getVisibility() != View.VISIBLE
                    || "invisible".equals(tile.getTag())) {
                continue;
            }
            match = tile;
            break;
        }
        return match;
    }

    /**
     * Same placement steps as LetterTapListener.onClick but without its locked and filling checks,
     * so it still acts while the filling flag is set.
     */
    void fillTile(final View v) {
        final MagicTextView letterView = (MagicTextView) v;
        final MagicTextView answerSpot = findEmptyTile(activity.getLetterViews());
        /*
         * The player added a letter tile to the answer. Note that it may be
         * possible that there is no unoccupied tile.
         */
        if (answerSpot != null) {
            soundPlayer.play(RawIds.pop);
            tileActions.restoreLetter( letterView);
            final String letter = letterView.getText().toString();
            final String hint = AlphabetProvider.getTileHint(letter, activity);
            answerSpot.setText(letter);
            tileActions.showLetter(answerSpot, hint);
        }
        final String answer = activity.getAnswerText();
        // Example: a five-letter puzzle is checked once five letters are placed; a match shows the
        // result screen, otherwise every visible slot's hint text is reapplied.
        if (answer.length() == activity.getCurrentPuzzle().getLetters().size()) {
            // The user might be done with the puzzle.
            if (answer.equalsIgnoreCase(
                    activity.getCurrentPuzzle().getPhraseWithoutSpaces())) {
                activity.showResultScreen(true);
            } else {
                /*
                 * The user might have completed the answer. Hints have to
                 * be refreshed.
                 */
                for (final MagicTextView slot : activity
                        .getLetterViews()) {
                    if (slot.getVisibility() == View.VISIBLE) {
                        String slotLetter = (String) slot.getText();
                        String hint = AlphabetProvider.getTileHint(slotLetter, activity);
                        tileActions.applyLetterText(slot, hint);
                    }
                }
            }
        }
    }

    /**
     * Takes the first visible empty slot in list order and returns null when every visible slot is
     * filled.
     */
    private MagicTextView findEmptyTile(final List<MagicTextView> tiles) {
        MagicTextView emptyTile = null;
        for (final MagicTextView tile : tiles) {
            if (tile.getVisibility() != View.VISIBLE) {
                continue;
            }
            if (TextUtils.isEmpty(tile.getText())) {
                emptyTile = tile;
                break;
            }
        }
        return emptyTile;
    }
}
