/*
 * Runnable that animates ResultActivity's double-coins button, skipped once the double-coins offer
 * has been shown.
 */
package four.products.one.brand.activity;

class AnimateDoubleCoinsButtonTask implements Runnable {

    /**
     * The flag is read when run() executes, not when the task is made.
     */
    final ResultActivity activity;

    AnimateDoubleCoinsButtonTask(ResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // The button is animated only while doubleCoinsShown is still false.
        if (!activity.doubleCoinsShown) {
            activity.animateDoubleCoinsButton();
        }
    }
}
