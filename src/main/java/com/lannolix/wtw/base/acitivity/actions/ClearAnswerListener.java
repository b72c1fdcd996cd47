/*
 * Clears the player's current answer when clicked. After a pop sound, each answer slot that holds
 * text and is still clickable is handed to the activity's onLetterTapped handler. Then every
 * visible slot that still has a letter gets its hint text reapplied through LetterTileActions. A
 * null slot list ends the click right after the sound.
 */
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
 * This removes all letters tiles the user placed in the current answer
 * and refreshes the hints.
 */
public class ClearAnswerListener implements View.OnClickListener {

    private AbstractPuzzleActivity activity;

    private LetterTileActions tileActions;

    private SoundPlayer soundPlayer;

    public ClearAnswerListener(final AbstractPuzzleActivity activity,
                               final LetterTileActions tileActions) {
        this.activity = activity;
        this.tileActions = tileActions;
        this.soundPlayer = StoreProvider.getInstance(activity);
    }

    @Override
    public void onClick(final View v) {
        soundPlayer.play(RawIds.pop);
        // getLetterViews returns the answer slots; it can be null for a puzzle without them, hence
        // the early return.
        final List<MagicTextView> answerLetters = activity.getLetterViews();
        if (answerLetters == null) {
            return;
        }
        for (final MagicTextView answerLetter : answerLetters) {
            // The clickable check leaves alone slots that RevealLetterListener made unclickable,
            // so revealed letters survive a clear.
            if (!TextUtils.isEmpty(answerLetter.getText()) && answerLetter.isClickable()) {
                activity.onLetterTapped(answerLetter);
            }
        }
        refreshLetters();
    }

    /**
     * Runs after the clearing loop, so only letters that stayed in their slots get their hint
     * reapplied; it fetches the list again and relies on onClick having returned earlier when it
     * was null.
     */
    private void refreshLetters() {
        final List<MagicTextView> letterViews =
                activity.getLetterViews();
        for (final MagicTextView letterView : letterViews) {
            if (letterView.getVisibility() != View.VISIBLE) {
                continue;
            }
            final String letter = letterView.getText().toString();
            if (!TextUtils.isEmpty(letter)) {
                String hint = AlphabetProvider.getTileHint(letter, activity);
                tileActions.setLetterText(letterView, hint);
            }
        }
    }

}
