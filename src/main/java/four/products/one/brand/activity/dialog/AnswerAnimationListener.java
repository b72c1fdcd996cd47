/*
 * Listener on the verdict animation started by RevealAnswerAnimator. While the verdict plays, its
 * text is visible. When it ends, the header changes to "the truth is:", the queued answer
 * animation starts and the verdict is hidden again.
 */
package four.products.one.brand.activity.dialog;

import android.view.View;
import android.view.animation.Animation;

class AnswerAnimationListener implements Animation.AnimationListener {
    final RevealAnswerAnimator parent;
    final Animation nextAnimation;

    AnswerAnimationListener(RevealAnswerAnimator parent, Animation nextAnimation) {
        this.parent = parent;
        this.nextAnimation = nextAnimation;
    }

    @Override
    public void onAnimationStart(Animation animation) {
        parent.parent.youAreCorrectText.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        parent.parent.yourQuestionText.setText("the truth is:");
        // The answer animation is chained here, so the answer slides in only after the verdict has
        // finished.
        parent.parent.answerText.startAnimation(nextAnimation);
        parent.parent.youAreCorrectText.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
