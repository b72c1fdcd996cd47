/*
 * Waits three seconds off the UI thread after a puzzle is solved. It then opens the
 * congratulations screen when there is no next puzzle, or shows the next one.
 */
package com.lannolix.wtw.base.acitivity;

import android.os.AsyncTask;

import com.veldazo.mobile.tools.utils.ThreadUtils;
import com.lannolix.wtw.base.puzzle.Puzzle;

class DelayTask extends AsyncTask<Void, Void, Void> {
    final SolvedPresenter presenter;
    final Puzzle puzzle;

    DelayTask(SolvedPresenter presenter, Puzzle nextPuzzle) {
        this.presenter = presenter;
        puzzle = nextPuzzle;
    }

    @Override
    protected Void doInBackground(Void... voids) {
        // The 3000 ms pause starts at the same time as the solved animations that SolvedPresenter
        // begins.
        ThreadUtils.sleepQuietly(3000L);
        return null;
    }

    @Override
    protected void onPostExecute(Void result) {
        if (puzzle == null) {
            presenter.activity.openCongratulations();
        } else {
            // ShowResultRunnable reads the presenter and next puzzle back from this task.
            presenter.activity.runOnUiThread(new ShowResultRunnable(this));
        }
    }

}
