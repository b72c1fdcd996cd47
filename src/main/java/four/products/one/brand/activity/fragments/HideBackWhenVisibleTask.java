/*
 * Background Runnable that waits until TopBeltFragment becomes visible, polling up to one second
 * from a start time the caller gives. It then hides the fragment's back button from the UI thread.
 */
package four.products.one.brand.activity.fragments;

import android.view.View;

import com.veldazo.mobile.tools.utils.ThreadUtils;

import four.products.one.brand.R;

class HideBackWhenVisibleTask implements Runnable {
    final TopBeltFragment fragment;
    /**
     * A System.currentTimeMillis value from the caller, so any time spent before run() starts
     * counts toward the one-second limit.
     */
    final long startTime;

    HideBackWhenVisibleTask(TopBeltFragment fragment, long startTime) {
        this.fragment = fragment;
        this.startTime = startTime;
    }

    @Override
    public void run() {

        // waits up to a second for the fragment to show, then hides the back button
        long current = System.currentTimeMillis();
        long elapsed = current - startTime;
        // Polls every 50 ms. If the fragment is still not visible after 1000 ms, the back button
        // is left showing.
        while (!fragment.isVisible() && elapsed < 1000) {
            ThreadUtils.sleepQuietly(50L);
            elapsed = System.currentTimeMillis() - startTime;
        }
        if (fragment.isVisible()) {
            // View changes must happen on the UI thread, so hiding is posted through the button.
            final View backButton = fragment.getView().findViewById(R.id.btn_back);
            // The task passes itself to HideViewRunnable along with the button to hide.
            backButton.post(new HideViewRunnable(this, backButton));
        }
    }
}
