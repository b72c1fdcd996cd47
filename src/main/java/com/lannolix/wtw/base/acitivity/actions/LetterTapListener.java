package com.lannolix.wtw.base.acitivity.actions;

import android.text.TextUtils;
import android.view.View;

import com.veldazo.mobile.tools.font.MagicTextView;
import com.veldazo.mobile.tools.store.SoundPlayer;
import com.veldazo.mobile.tools.store.StoreProvider;
import com.lannolix.wtw.base.ResourceIds.RawIds;
import com.lannolix.wtw.base.acitivity.AbstractPuzzleActivity;
import com.lannolix.wtw.base.puzzle.AlphabetProvider;

import java.util.List;

/**
 * This click listener removes the clicked letter tile from the pool of available
 * letters and places it in the current answer.
 */
public class LetterTapListener implements View.OnClickListener {

    private AbstractPuzzleActivity activity;

    private LetterTileActions tileActions;

    private SoundPlayer soundPlayer;

    public LetterTapListener(final AbstractPuzzleActivity activity,
                             final LetterTileActions tileActions) {
        this.activity = activity;
        this.tileActions = tileActions;
        this.soundPlayer = StoreProvider.getInstance(activity);
    }

    @Override
    public void onClick(final View v) {
        // The view is cast to MagicTextView, so this listener may only be attached to such tiles.
        // Locked tiles ignore taps.
        if (tileActions.isLocked((MagicTextView)v)) {
            return;
        }
        if (activity.isFillingAnswer()) {
            /*
             * The hints system is filling the slots right now, we must not touch
             * it.
             */
            return;
        }

        final MagicTextView letterView = (MagicTextView) v;
        // Answer slots are filled in list order, so the first visible empty slot gets the letter.
        final MagicTextView answerSpot = findEmptyTile(activity.getLetterViews());
        /*
         * The player added a letter tile to the answer. Note that it may be
         * possible that there is no unoccupied tile.
         */
        if (answerSpot != null) {
            soundPlayer.play(RawIds.pop);
            // The tapped tile is restored before its text is read, and the same text is copied
            // into the slot.
            tileActions.restoreLetter(letterView);
            final String letter = letterView.getText().toString();
            final String hint = AlphabetProvider.getTileHint(letter, activity);
            answerSpot.setText(letter);
            tileActions.showLetter(answerSpot, hint);
        }
        // The completion check runs even when no slot was free.
        final String answer = activity.getAnswerText();
        // The answer is full once its length equals the puzzle letter count, for example after six
        // letters for a 6-letter puzzle. The comparison ignores case and the phrase's spaces.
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
                        String slotLetter = slot.getText()
                                .toString();
                        String hint = AlphabetProvider.getTileHint(slotLetter, activity);
                        tileActions.applyLetterText(slot, hint);
                    }
                }
            }
        }
    }

    /**
     * Returns the first visible tile with empty text. Returns null when the visible tiles are all
     * filled or none are visible.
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
