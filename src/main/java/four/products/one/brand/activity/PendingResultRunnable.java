package four.products.one.brand.activity;

class PendingResultRunnable implements Runnable {

    final ResultActivity activity;

    PendingResultRunnable(ResultActivity activity) {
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
