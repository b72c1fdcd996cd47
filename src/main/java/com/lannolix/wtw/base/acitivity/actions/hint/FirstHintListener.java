/*
 * First-hint variant of BaseHintListener. It uses the id "Hint 1", which HintButtonsUpdater also
 * hard-codes to style the first button, and shows the puzzle's first hint text.
 */
package com.lannolix.wtw.base.acitivity.actions.hint;

import android.view.View;

import com.lannolix.wtw.base.acitivity.AbstractPuzzleActivity;
import com.lannolix.wtw.base.puzzle.Puzzle;

import java.util.concurrent.Callable;

public class FirstHintListener extends BaseHintListener {
    public FirstHintListener(AbstractPuzzleActivity activity, View.OnClickListener listener, Callable callable) {
        super(activity, listener, callable);
    }

    @Override
    protected String getHintId(Puzzle puzzle) {
        return "Hint 1";
    }

    @Override
    protected String getHintText(Puzzle puzzle) {
        return puzzle.getHints().getHint1();
    }
}
