/*
 * UI-thread step of RevealAnswerTask, used when isDoubleCoinsAnswer() is false. It sets the
 * verdict text from the correct flag and slides the question out until it is gone. It then plays
 * the verdict animation, whose AnswerAnimationListener starts the answer slide once the verdict
 * ends.
 */
package four.products.one.brand.activity.dialog;

import android.support.v4.app.FragmentActivity;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.veldazo.mobile.tools.animations.GoneOnAnimationEnd;
import com.veldazo.mobile.tools.animations.VisibleOnAnimationStart;

import four.products.one.brand.R;

class RevealAnswerAnimator implements Runnable {

    final RevealAnswerTask parent;
    final FragmentActivity activity;

    RevealAnswerAnimator(RevealAnswerTask parent, FragmentActivity activity) {
        this.parent = parent;
        this.activity = activity;
    }

    @Override
    public void run() {
        // correct is true when RightChoiceListener started the reveal and false when
        // WrongChoiceListener did.
        if (parent.correct)
            parent.youAreCorrectText.setText("YOU ARE RIGHT!");
        else
            parent.youAreCorrectText.setText("YOU ARE WRONG!");
        Animation fadeQuestion = AnimationUtils.loadAnimation(
                activity, R.anim.double_coins_question_slide_left);
        fadeQuestion.setAnimationListener(
                new GoneOnAnimationEnd(parent.questionView));
        parent.questionView.startAnimation(fadeQuestion);
        Animation fadeAnswer = AnimationUtils.loadAnimation(
                activity, R.anim.double_coins_answer_slide_left);
        // fadeAnswer is not started here; AnswerAnimationListener starts it when slideVerdict ends.
        fadeAnswer.setAnimationListener(
                new VisibleOnAnimationStart(parent.answerText));
        // Only this animation and fadeQuestion start now, and they run at the same time.
        Animation slideVerdict = AnimationUtils.loadAnimation(
                activity, R.anim.double_coins_on_false_question_middle_animation);
        slideVerdict.setAnimationListener(new AnswerAnimationListener(this, fadeAnswer));
        parent.youAreCorrectText.startAnimation(slideVerdict);
    }
}
