/*
 * The one call a screen state must offer: applyViews sets the visibility and clickability of the
 * puzzle screen's views for that state.
 */
package com.lannolix.wtw.base.acitivity.answerview;

public interface ViewState {
    void applyViews();
}
