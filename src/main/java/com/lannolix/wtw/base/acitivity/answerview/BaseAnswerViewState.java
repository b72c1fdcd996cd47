/*
 * Template for a screen state: applyViews makes one fixed pass over the view lists that a subclass
 * supplies, then lets the subclass position the answer buttons. Showing runs after hiding and
 * enabling runs after disabling, so a view that appears in both lists of a pair ends up visible or
 * clickable. Null entries are skipped in every loop.
 */
package com.lannolix.wtw.base.acitivity.answerview;

import android.view.View;

import java.util.Collections;
import java.util.List;

public abstract class BaseAnswerViewState implements ViewState {
    @Override public void applyViews() {
        hideViews();
        showViews();
        makeInvisible();
        disableViews();
        enableViews();
        // Runs last, after every visibility and clickability change.
        layoutAnswerButtons();
    }

    private void enableViews() {
        for (View view : getEnabledViews()) {
            if (view != null) {
                view.setClickable(true);
            }
        }
    }

    private void disableViews() {
        for (View view : getDisabledViews()) {
            if (view != null) {
                view.setClickable(false);
            }
        }
    }

    /**
     * Empty by default; neither subclass overrides it. INVISIBLE keeps the view's layout space,
     * whereas GONE removes it.
     */
    protected List<View> getInvisibleViews() {
        return Collections.emptyList();
    }

    private void showViews() {
        for (View view : getVisibleViews()) {
            if (view != null) {
                view.setVisibility(View.VISIBLE);
            }
        }
    }

    private void hideViews() {
        for (View view : getHiddenViews()) {
            if (view != null) {
                view.setVisibility(View.GONE);
            }
        }
    }

    private void makeInvisible() {
        for (View view : getInvisibleViews()) {
            if (view != null) {
                view.setVisibility(View.INVISIBLE);
            }
        }
    }

    protected abstract List<View> getVisibleViews();

    protected abstract List<View> getHiddenViews();

    protected abstract List<View> getEnabledViews();

    protected abstract List<View> getDisabledViews();

    protected abstract void layoutAnswerButtons();

}
