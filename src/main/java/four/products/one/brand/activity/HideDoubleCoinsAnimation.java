/*
 * Runnable that loads the result_hide_double_coins animation, attaches a GoneOnAnimationEnd
 * listener for the given view and starts the animation on that view.
 */
package four.products.one.brand.activity;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.veldazo.mobile.tools.animations.GoneOnAnimationEnd;

import four.products.one.brand.R;

class HideDoubleCoinsAnimation implements Runnable {
    final ResultActivity activity;
    final View view;

    HideDoubleCoinsAnimation(ResultActivity activity, View view) {
        this.activity = activity;
        this.view = view;
    }

    @Override
    public void run() {
        final Animation hideAnimation =
                AnimationUtils.loadAnimation(activity, R.anim.result_hide_double_coins);
        // The listener is attached before startAnimation, so it is in place when this run of the
        // animation ends.
        hideAnimation.setAnimationListener(new GoneOnAnimationEnd(view));
        view.startAnimation(hideAnimation);
    }
}
