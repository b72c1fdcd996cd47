/*
 * Background Runnable that waits a given time, then starts the animation hiding the answer buttons
 * of a DoubleCoinsDialogFragment on the UI thread, if the fragment is still shown.
 */
package four.products.one.brand.activity.dialog;

import android.support.v4.app.FragmentActivity;

import com.veldazo.mobile.tools.utils.ThreadUtils;

class HideAnswerButtonsTask implements Runnable {

    final int delayMs;
    final DoubleCoinsDialogFragment fragment;

    HideAnswerButtonsTask(DoubleCoinsDialogFragment fragment, int delayMs) {
        this.fragment = fragment;
        this.delayMs = delayMs;
    }

    @Override
    public void run() {
        // Runs on a worker thread; after the wait, nothing is posted if the fragment has no
        // activity or is hidden.
        ThreadUtils.sleepQuietly(delayMs);
        FragmentActivity activity = fragment.getActivity();
        if (activity != null && fragment.isVisible()) {
            // The task passes itself, so the animation can reach the fragment and delay through
            // it.
            activity.runOnUiThread(new HideAnswerButtonsAnimation(this, activity));
        }
    }
}
