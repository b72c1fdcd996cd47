/*
 * Fills the empty answer slots one by one off the UI thread during a skip. For each answer
 * position whose slot is blank, it waits the given delay, asks SkipLevelListener.findMatchingTile
 * for a pool tile showing that letter, and posts a FillTileStep to the UI thread. When the loop
 * ends it clears the activity's filling flag, which SkipLevelListener set before starting this
 * thread.
 */
package com.lannolix.wtw.base.acitivity.actions;

import android.text.TextUtils;

import com.veldazo.mobile.tools.utils.ThreadUtils;
import com.veldazo.mobile.tools.font.MagicTextView;

import java.util.List;

class FillAnswerTask implements Runnable {

    final SkipLevelListener skipListener;

    final List<String> answerLetters;

    final List<MagicTextView> tiles;

    final int delay;

    FillAnswerTask(final SkipLevelListener skipListener, final List<String> answerLetters,
                          final List<MagicTextView> tiles, final int delay) {
        this.skipListener = skipListener;
        this.answerLetters = answerLetters;
        this.tiles = tiles;
        this.delay = delay;
    }

    @Override
    public void run() {
        ThreadUtils.sleepQuietly(200L);
        for (int i = 0; i < answerLetters.size(); i++) {
            final MagicTextView slot = tiles.get(i);
            final String answerLetter = answerLetters.get(i);
            // Slots that already hold text, such as revealed letters, are skipped and cost no
            // delay.
            if (TextUtils.isEmpty(slot.getText())) {
                ThreadUtils.sleepQuietly(delay);
                final MagicTextView match = skipListener
                        .findMatchingTile(answerLetter);
                skipListener.activity.runOnUiThread(new FillTileStep(this, match));
            }
        }
        skipListener.activity.setFillingAnswer(false);
        ThreadUtils.sleepQuietly(300L);
    }
}
