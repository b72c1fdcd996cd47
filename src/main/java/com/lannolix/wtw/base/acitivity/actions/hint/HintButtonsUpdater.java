/*
 * Reads the "hint" preferences that BaseHintListener writes. It sets each of the two hint buttons
 * to btn_hint3 once its hint is bought, or to btn_hint1 otherwise.
 */
package com.lannolix.wtw.base.acitivity.actions.hint;

import android.content.Context;
import android.content.SharedPreferences;
import android.widget.Button;

import com.lannolix.wtw.base.ResourceIds;
import com.lannolix.wtw.base.acitivity.AbstractPuzzleActivity;
import com.lannolix.wtw.base.puzzle.Puzzle;

/**
 * Visual class used for changing the background of the hint buttons when the user has already bought
 * the hints.
 */
public class HintButtonsUpdater {
    private AbstractPuzzleActivity activity;

    public HintButtonsUpdater(AbstractPuzzleActivity activity) {
        this.activity = activity;
    }

    public void updateHintButtons() {
        // Both buttons must exist in the activity's current layout; otherwise findViewById returns
        // null and the setBackgroundResource calls below throw.
        Button hint1Button = (Button) activity.findViewById(ResourceIds.ViewIds.quick_hint1_help);
        Button hint2Button = (Button) activity.findViewById(ResourceIds.ViewIds.quick_hint2_help);

        Puzzle puzzle = activity.getCurrentPuzzle();

        // Must match BaseHintListener's key exactly, including the space in "Hint 1"; a different
        // suffix would leave the button unchanged after purchase.
        String firstHintPreference = puzzle.getCategory()
                + puzzle.getKey()
                + puzzle.getLanguage()
                + "Hint 1";

        SharedPreferences prefs = activity.getSharedPreferences("hint", Context.MODE_PRIVATE);

        // The background is set in both branches, so moving to an unbought puzzle restores the
        // plain look.
        if (prefs.getBoolean(firstHintPreference, false)) {
            hint1Button.setBackgroundResource(ResourceIds.DrawableIds.btn_hint3);
        } else {
            hint1Button.setBackgroundResource(ResourceIds.DrawableIds.btn_hint1);
        }

        String secondHintPreference = puzzle.getCategory()
                + puzzle.getKey()
                + puzzle.getLanguage()
                + "Hint 2";

        if (prefs.getBoolean(secondHintPreference, false)) {
            hint2Button.setBackgroundResource(ResourceIds.DrawableIds.btn_hint3);
        } else {
            hint2Button.setBackgroundResource(ResourceIds.DrawableIds.btn_hint1);
        }
    }
}
