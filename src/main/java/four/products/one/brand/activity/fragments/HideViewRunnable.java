package four.products.one.brand.activity.fragments;

import android.view.View;

/**
 * Hides the given view. It is run via View.post so it executes on the UI thread.
 */
class HideViewRunnable implements Runnable {
    final CoinsWaitRunnable waiter;
    final View view;

    HideViewRunnable(CoinsWaitRunnable waiter, View view) {
        this.waiter = waiter;
        this.view = view;
    }

    @Override
    public void run() {
        view.setVisibility(View.GONE);
    }
}
