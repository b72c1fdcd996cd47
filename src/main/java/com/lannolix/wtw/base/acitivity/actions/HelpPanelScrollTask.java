/*
 * Runs a panel slide on a background thread. After the start delay it posts one
 * HelpPanelScrollStep to the UI thread every 8 ms, one per pixel over two thirds of the wider
 * panel. It then records the new panel position and releases the listener's animating flag.
 */
package com.lannolix.wtw.base.acitivity.actions;

import android.view.View;

import com.veldazo.mobile.tools.utils.ThreadUtils;
import com.lannolix.wtw.base.acitivity.AbstractPuzzleActivity;

class HelpPanelScrollTask implements Runnable {

    final HelpPanelListener helpPanel;

    final int startDelay;

    final View leftView;

    final View rightView;

    final boolean slideBack;

    HelpPanelScrollTask(final HelpPanelListener helpPanel, final int delay,
                               final View left, final View right, final boolean slideBack) {
        this.helpPanel = helpPanel;
        this.startDelay = delay;
        this.leftView = left;
        this.rightView = right;
        this.slideBack = slideBack;
    }

    @Override
    public void run() {
        ThreadUtils.sleepQuietly(startDelay);
        final int width = Math.max(leftView.getWidth(),
                rightView.getWidth());
        // Example: panels 300 and 240 px wide give 201 steps, about 1.6 s. A zero width skips the
        // slide and leaves the panels-in-place flag unchanged, but the animating flag is still
        // cleared.
        final int totalDistance = (int) (width * .67);
        if (totalDistance > 0) {
            for (int i = 0; i < totalDistance; i++) {
                ThreadUtils.sleepQuietly(8L);
                helpPanel.activity.runOnUiThread(
                        new HelpPanelScrollStep(this));
            }
            AbstractPuzzleActivity.setPanelsInPlace(slideBack);
        }
        helpPanel.clearAnimating();
    }
}
