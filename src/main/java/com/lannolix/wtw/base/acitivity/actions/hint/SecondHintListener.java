/*
 * Second-hint variant of BaseHintListener. Its id "Hint 2" must match the suffix
 * HintButtonsUpdater uses for the second button, and it shows the puzzle's second hint text.
 */
package com.lannolix.wtw.base.acitivity.actions.hint;

import android.view.View;

import com.lannolix.wtw.base.acitivity.AbstractPuzzleActivity;
import com.lannolix.wtw.base.puzzle.Puzzle;

import java.util.concurrent.Callable;

public class SecondHintListener extends BaseHintListener {
    public SecondHintListener(AbstractPuzzleActivity activity, View.OnClickListener listener, Callable callback) {
        super(activity, listener, callback);
    }

    @Override
    protected String getHintId(Puzzle puzzle) {
        return "Hint 2";
    }

    @Override
    protected String getHintText(Puzzle puzzle) {
        return puzzle.getHints().getHint2();
    }
}
