/*
 * UI-thread step of HideAnswerButtonsTask. It slides the answer button row out, leaving it
 * invisible at the end, and slides the close button in, making it visible as its animation starts.
 */
package four.products.one.brand.activity.dialog;

import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.veldazo.mobile.tools.animations.InvisibleOnAnimationEnd;
import com.veldazo.mobile.tools.animations.VisibleOnAnimationStart;

import four.products.one.brand.R;

class HideAnswerButtonsAnimation implements Runnable {

    final HideAnswerButtonsTask parent;
    final FragmentActivity activity;

    HideAnswerButtonsAnimation(HideAnswerButtonsTask parent, FragmentActivity activity) {
        this.parent = parent;
        this.activity = activity;
    }

    @Override
    public void run() {
        // The fragment may have been dismissed while the task slept. In that case nothing runs,
        // since getView() may no longer return the layout.
        if (!parent.fragment.isRemoving() && parent.fragment.isVisible()) {
            View answerButtons = parent.fragment.getView().findViewById(R.id.answer_buttons);
            Animation slide = AnimationUtils.loadAnimation(activity, R.anim.double_coins_exit_buttons);
            slide.setAnimationListener(new InvisibleOnAnimationEnd(answerButtons));
            answerButtons.startAnimation(slide);
            View close = parent.fragment.getView().findViewById(R.id.close);
            // slide is reused for a second, separate animation. The first one has already started
            // with its own listener.
            slide = AnimationUtils.loadAnimation(activity, R.anim.double_coins_enter_close);
            slide.setAnimationListener(new VisibleOnAnimationStart(close));
            close.startAnimation(slide);
        }
    }
}
