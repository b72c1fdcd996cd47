package com.lannolix.wtw.base.acitivity;

import android.app.Activity;

import com.lannolix.wtw.base.puzzle.PuzzleRepository;

class PuzzlePreloader implements Runnable {
    final Activity activity;
    final String category;
    final AppStartup owner;

    PuzzlePreloader(AppStartup appstartup, Activity a, String cat) {
        owner = appstartup;
        activity = a;
        category = cat;
    }

    public void run() {
        // Loads puzzles for the chosen category with the language fixed to "en"; the result is
        // discarded.
        new PuzzleRepository(activity, "en", category).getPuzzles();
    }
}
