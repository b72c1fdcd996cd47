package com.lannolix.wtw.base.acitivity.actions;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.lannolix.wtw.base.acitivity.AbstractPuzzleActivity;

/**
 * Handles gestures on a view: taps are forwarded to a click listener and
 * flings slide the help panels.
 */
public class TapGestureListener extends GestureDetector.SimpleOnGestureListener {

    private final HelpPanelListener helpPanel;

    private final View.OnClickListener clickListener;

    private final PanelSide panelSide;

    private final View view;


    public TapGestureListener(final HelpPanelListener helpPanel,
                              final View.OnClickListener clickListener,
                              final PanelSide panelSide, final View interactiveView) {
        this.helpPanel = helpPanel;
        this.clickListener = clickListener;
        this.panelSide = panelSide;
        view = interactiveView;
    }

    @Override
    public boolean onSingleTapConfirmed(final MotionEvent e) {
        // A tap is forwarded only while the panels are in place and the view is clickable.
        // The view itself is passed to the listener.
        if(AbstractPuzzleActivity.arePanelsInPlace() && view.isClickable()) {
            clickListener.onClick(view);
        }
        return super.onSingleTapConfirmed(e);
    }

    @Override
    public boolean onDown(final MotionEvent e) {
        // Returning true is what makes GestureDetector keep reporting the later tap and fling
        // events of this gesture.
        return true;
    }

    @Override
    public boolean onFling(final MotionEvent e1, final MotionEvent e2,
                           final float velocityX, final float velocityY) {
        try {
            // A LEFT panel maps a right-to-left swipe to scrollLeft. Any other side mirrors the
            // mapping. A swipe with no horizontal movement does nothing.
            if (panelSide == PanelSide.LEFT) {
                if (e1.getX() - e2.getX() > 0) {
                    // Right to left
                    helpPanel.scrollLeft(0);
                } else if (e2.getX() - e1.getX() > 0) {
                    // left to right
                    helpPanel.scrollRight(0);
                }
            } else {
                if (e1.getX() - e2.getX() > 0) {
                    // Right to left
                    helpPanel.scrollRight(0);
                } else if (e2.getX() - e1.getX() > 0) {
                    // left to right
                    helpPanel.scrollLeft(0);
                }
            }
        } catch (final Exception e) {
        }
        // The fling is always left unconsumed.
        return false;
    }
}
