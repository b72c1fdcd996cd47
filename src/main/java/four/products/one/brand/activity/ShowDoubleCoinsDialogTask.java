/*
 * Lets opening ResultActivity's double-coins dialog be posted or scheduled as a Runnable.
 */
package four.products.one.brand.activity;

/**
 * When run, opens the double-coins dialog for the activity's current puzzle.
 */
class ShowDoubleCoinsDialogTask implements Runnable {

    final ResultActivity activity;

    ShowDoubleCoinsDialogTask(ResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // currentPuzzle is read at run time, so the dialog uses whatever puzzle is current then.
        activity.showDoubleCoinsDialog(activity.currentPuzzle);
    }
}
