/*
 * One UI-thread step of a panel slide: shifts the task's two views one pixel in opposite
 * directions.
 */
package com.lannolix.wtw.base.acitivity.actions;

class HelpPanelScrollStep implements Runnable {

    final HelpPanelScrollTask task;

    HelpPanelScrollStep(final HelpPanelScrollTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        task.leftView.scrollBy(1, 0);
        task.rightView.scrollBy(-1, 0);
    }
}
