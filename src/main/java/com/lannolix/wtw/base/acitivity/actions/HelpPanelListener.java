/*
 * Slides the two help-button panels, found by resource name, between their in-place and shifted
 * positions. A click picks the direction from AbstractPuzzleActivity's panels-in-place flag, while
 * scrollLeft and scrollRight let gesture code ask for one direction with a start delay. Each slide
 * runs in a HelpPanelScrollTask on a new thread. A static animating flag, set by startScroll and
 * cleared by the task through clearAnimating, makes requests that arrive during a slide get
 * dropped.
 */
package com.lannolix.wtw.base.acitivity.actions;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.veldazo.mobile.tools.utils.ResourceUtils;
import com.veldazo.mobile.tools.store.SoundPlayer;
import com.veldazo.mobile.tools.store.StoreProvider;
import com.lannolix.wtw.base.ResourceIds.RawIds;
import com.lannolix.wtw.base.acitivity.AbstractPuzzleActivity;

/**
 * Listener that is notified when a user taps on the help button on one of the
 * panels.
 */
public class HelpPanelListener implements View.OnClickListener {

    /**
     * Package-visible so HelpPanelScrollTask can post its steps through runOnUiThread.
     */
    Activity activity;

    /**
     * Static, so one value is shared by every instance of this listener: while one slide runs,
     * clicks and flings routed to any of them are ignored.
     */
    private static boolean animating;

    private SoundPlayer soundPlayer;

    public HelpPanelListener(final Activity activity) {
        this.activity = activity;
        this.soundPlayer = StoreProvider.getInstance(activity);
    }

    /**
     * Slides both panels.
     *
     * @param v
     *            The view that has been clicked.
     */
    @Override
    public void onClick(final View v) {
        if (isAnimating()) {
            return;
        }
        soundPlayer.play(RawIds.pop);
        final View leftPanel = ResourceUtils.findViewByName("left_help_buttons", activity);
        final View rightPanel = ResourceUtils.findViewByName("right_help_buttons", activity);

        // The panels-in-place flag picks the direction. When it is set the panels slide out, and when
        // it is cleared they slide back. HelpPanelScrollTask toggles the flag after each finished
        // scroll.
        if (AbstractPuzzleActivity.arePanelsInPlace()) {
            scrollPanels(leftPanel, rightPanel, 0);
        } else {
            scrollPanelsBack(leftPanel, rightPanel, 0);
        }
    }

    /**
     * Only has an effect when the panels are in place, because scrollPanels checks the flag.
     */
    public void scrollLeft(final int delay) {
        final View leftPanel = ResourceUtils.findViewByName("left_help_buttons", activity);
        final View rightPanel = ResourceUtils.findViewByName("right_help_buttons", activity);
        scrollPanels(leftPanel, rightPanel, delay);
    }

    /**
     * Only has an effect when the panels are not in place, because scrollPanelsBack checks the
     * flag.
     */
    public void scrollRight(final int delay) {
        final View leftPanel = ResourceUtils.findViewByName("left_help_buttons", activity);
        final View rightPanel = ResourceUtils.findViewByName("right_help_buttons", activity);
        scrollPanelsBack(leftPanel, rightPanel, delay);
    }

    private void scrollPanels(final View leftPanel, final View rightPanel, final int delay) {
        if (AbstractPuzzleActivity.arePanelsInPlace()) {
            // The panels go in swapped here but not in scrollPanelsBack, and startScroll swaps
            // them again into the task. So on the way out the left panel scrolls by +1 per step
            // and the right by -1, and sliding back reverses both.
            startScroll(rightPanel, leftPanel, delay, false);
            final ViewGroup leftGroup = (ViewGroup) leftPanel;
            for (int i = 0; i < leftGroup.getChildCount(); i++) {
                leftGroup.getChildAt(i);
            }
            final ViewGroup rightGroup = (ViewGroup) rightPanel;
            for (int i = 0; i < rightGroup.getChildCount(); i++) {
                rightGroup.getChildAt(i);
            }
        }
    }

    private void scrollPanelsBack( final View leftPanel, final View rightPanel, final int delay) {
        if (!AbstractPuzzleActivity.arePanelsInPlace()) {
            startScroll(leftPanel, rightPanel, delay, true);
        }
    }

    /**
     * waitTime becomes the task's start delay; slideBack is the value the task writes into the
     * panels-in-place flag when a slide completes, false after sliding out and true after sliding
     * back.
     */
    private void startScroll( final View leftPanel, final View rightPanel, final int waitTime, final boolean slideBack) {
        // Checked again because scrollLeft and scrollRight reach here without passing through
        // onClick's check.
        if (isAnimating()) {
            return;
        }
        markAnimating();
        new Thread(new HelpPanelScrollTask(this,
                waitTime, rightPanel, leftPanel, slideBack)).start();
    }

    private synchronized void markAnimating() {
        animating = true;
    }

    private synchronized boolean isAnimating() {
        return animating;
    }

    final synchronized void clearAnimating() {
        animating = false;
    }


}
