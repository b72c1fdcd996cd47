/*
 * Runnable that builds a PuzzleRepository for the "en" language code and the given category and
 * calls getPuzzles without keeping the result; AppStartup runs it on its own thread.
 */
package com.lannolix.wtw.base.acitivity;

import android.app.Activity;

import com.lannolix.wtw.base.puzzle.PuzzleRepository;

class PuzzlePreloader implements Runnable {
    final Activity activity;
    final String category;
    final AppStartup owner;

    PuzzlePreloader(AppStartup owner, Activity activity, String category) {
        this.owner = owner;
        this.activity = activity;
        this.category = category;
    }

    public void run() {
        new PuzzleRepository(activity, "en", category).getPuzzles();
    }
}
