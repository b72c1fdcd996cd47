/*
 * A paid hint that takes letters not in the puzzle off the board. A click first hands every
 * filled, clickable answer slot to the activity's onLetterTapped. If the COINS counter covers the
 * wrong_letters_price resource, it then hides slot letters absent from the puzzle's letter list
 * and returns such pool tiles through restoreLetter, at most five in total. Coins are charged only
 * when something was removed; otherwise a toast is shown. The pool is then saved through
 * LetterStore under the puzzle's category, key and the alphabet save key.
 */
package com.lannolix.wtw.base.acitivity.actions;

import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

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
import com.lannolix.wtw.base.puzzle.LetterStore;
import com.lannolix.wtw.base.puzzle.Puzzle;

import java.util.List;

/**
 * This removes some of the letters that don't solve the current level.
 */
public class RemoveWrongLettersListener implements View.OnClickListener {

    private final AbstractPuzzleActivity activity;

    private final LetterTileActions tileActions;

    private final View.OnClickListener fallbackClickListener;

    private final Counter coinWallet;

    private final SoundPlayer soundPlayer;

    /**
     * Built once per listener with the same tile actions and used only at the end of onClick to
     * save the pool tiles.
     */
    private LetterStore letterStore;

    public RemoveWrongLettersListener(final AbstractPuzzleActivity activity,
                                      final LetterTileActions tileActions,
                                      final View.OnClickListener fallbackClickListener) {
        this.activity = activity;
        this.tileActions = tileActions;
        this.fallbackClickListener = fallbackClickListener;
        coinWallet = CounterRegistry.getCounter(activity.getApplicationContext(),
                CounterType.COINS);
        soundPlayer = StoreProvider.getInstance(activity.getApplicationContext());
        letterStore = new LetterStore(activity, tileActions);
    }

    /**
     * Same loop as in ClearAnswerListener; slots made unclickable by a reveal keep their letters.
     */
    private void removeFilledLetters() {
        final List<MagicTextView> answerLetters = activity.getLetterViews();
        for (final MagicTextView answerLetter : answerLetters) {
            final boolean clickable = answerLetter.isClickable();
            if (!TextUtils.isEmpty(answerLetter.getText()) && clickable) {
                activity.onLetterTapped(answerLetter);
            }
        }
    }

    @Override
    public void onClick(final View v) {
        // A puzzle reopened in four-choice mode has no answer slots, so there is nothing to remove.
        if (activity.getLetterViews() == null) {
            return;
        }
        // Runs before the filling and coin checks, so the answer is cleared even on a click that
        // then returns early or goes to the fallback.
        removeFilledLetters();
        if (activity.isFillingAnswer()) {
            return;
        }
        // The resource must hold a plain integer string, or parseInt throws NumberFormatException
        // out of onClick.
        final int price = Integer.parseInt(
                ResourceUtils.getStringResource("wrong_letters_price", activity));
        final Puzzle puzzle = activity.getCurrentPuzzle();
        if (coinWallet.getCount() < price) {
            fallbackClickListener.onClick(null);
            return;
        }
        final List<MagicTextView> letters = activity.getLetterViews();
        final List<MagicTextView> answers = activity.getAnswerViews();
        boolean somethingRemoved = false;
        // Shared by both loops, so the cap of five covers slot letters and pool tiles together.
        // For example, four wrong slot letters leave room for one pool tile.
        int letterCount=0;

        // First attempt remove unused letters
        for (final MagicTextView letter : letters) {

            if (letterCount >= 5) {
                break; // only allow 5 removed letters at a time
            }

            final String text = letter.getText().toString();
            // List.contains compares with equals, so a tile counts as wrong unless its text
            // matches a puzzle letter exactly, case included.
            if (!TextUtils.isEmpty(text) && !puzzle.getLetters().contains(text)) {
                // remove this one
                tileActions.hideLetter(letter);
                letterCount += 1;
                somethingRemoved = true;
            } else if (!TextUtils.isEmpty(text) && letter.getVisibility() == View.VISIBLE) {
                tileActions.showLetter(letter, text);
            }
        }
        // Attempt remove incorrect letters in answer
        for (final MagicTextView answer : answers) {
            if (letterCount >= 5) {
                break; // only allow 5 removed letters at a time
            }
            final String text = answer.getText().toString();
            if (!TextUtils.isEmpty(text) && !puzzle.getLetters().contains(text)) {
                // Tiles the tile actions report as not removable are skipped and do not count
                // toward the cap.
                if(!tileActions.isRemovable(answer)) {
                    continue;
                }
                tileActions.restoreLetter(answer);
                letterCount += 1;
                somethingRemoved = true;
            }

        }
        // Example: a price of 50 with 80 coins and two wrong tiles found leaves 30 coins; with
        // none found the coins stay at 80 and only the toast appears.
        if (somethingRemoved) {
            coinWallet.subtractCount(price);
            activity.refreshPuzzleState();
            soundPlayer.play(RawIds.music_box_ti_dom);
        } else {
            Toast.makeText(activity, "No letters to remove.", Toast.LENGTH_SHORT).show();
        }

        // Runs whether or not anything was removed, but not after the early returns for missing
        // slots, an ongoing fill or too few coins.
        letterStore.saveLetters(activity.getAnswerViews(), activity.getCurrentPuzzle().getCategory(),
                activity.getCurrentPuzzle().getKey(), AlphabetProvider.getSaveKey(activity));

    }
}
