/*
 * When run, sets the given view to GONE, so it also stops taking layout space.
 */
package four.products.one.brand.activity.fragments;

import android.view.View;

class HideViewRunnable implements Runnable {
    final HideBackWhenVisibleTask waiter;
    final View view;

    HideViewRunnable(HideBackWhenVisibleTask waiter, View view) {
        this.waiter = waiter;
        this.view = view;
    }

    @Override
    public void run() {
        view.setVisibility(View.GONE);
    }
}
