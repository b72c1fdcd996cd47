package com.lannolix.wtw.base.acitivity;

import android.util.Log;

import com.veldazo.mobile.tools.condition.Condition;

class LevelGate implements Condition {
    final AbstractPuzzleActivity activity;

    LevelGate(AbstractPuzzleActivity activity) {
        this.activity = activity;
    }

    // Only true past the seventh puzzle, or when the puzzle can't be read
    @Override
    public boolean canFire() {
        try {
            // Index 8 and up passes; index 7 does not.
            return activity.getCurrentPuzzle().getIndex() > 7;
        } catch (Exception e) {
            // Any failure, such as a null puzzle, is logged and opens the gate.
            Log.e("WTW", e.getMessage(), e);
            return true;
        }
    }
}
