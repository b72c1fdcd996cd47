package com.lannolix.wtw.base.acitivity;

class ShowResultRunnable implements Runnable {
    final DelayTask task;

    ShowResultRunnable(DelayTask delayTask) {
        task = delayTask;
    }

    @Override
    public void run() {
        // Shows the task's next puzzle on the task's presenter activity, with false as the second
        // argument.
        task.presenter.activity.showPuzzle(task.puzzle, false);
    }
}
