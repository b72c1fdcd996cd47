/*
 * Two values, one for each side of the help panel.
 */
package com.lannolix.wtw.base.acitivity.actions;

/**
 * The help panel a swipeable quick button sits on.
 */
public enum PanelSide {
    LEFT,
    RIGHT
}
