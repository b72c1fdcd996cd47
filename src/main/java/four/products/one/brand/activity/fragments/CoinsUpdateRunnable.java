/*
 * Waits half a second on its own thread, then posts CoinsAddedRunnable to the UI thread. It does
 * so only while the fragment still has an activity and is visible.
 */
package four.products.one.brand.activity.fragments;

import android.support.v4.app.FragmentActivity;

import com.veldazo.mobile.tools.utils.ThreadUtils;

class CoinsUpdateRunnable implements Runnable {

    final TopBeltFragment fragment;
    final boolean showToast;

    CoinsUpdateRunnable(TopBeltFragment fragment, boolean showToast) {
        this.fragment = fragment;
        this.showToast = showToast;
    }

    @Override
    public void run() {
        ThreadUtils.sleepQuietly(500L);
        final FragmentActivity activity = fragment.getActivity();

        if (activity != null && fragment.isVisible()) {
            activity.runOnUiThread(new CoinsAddedRunnable(this, activity));
        }
    }

}
