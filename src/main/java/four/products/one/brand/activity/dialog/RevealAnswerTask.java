/*
 * Background-thread task that waits delayMs and then posts RevealAnswerAnimator to the UI thread.
 * It carries the views and the correct flag that the animator and AnswerAnimationListener read
 * from its fields.
 */
package four.products.one.brand.activity.dialog;

import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.TextView;

import com.veldazo.mobile.tools.utils.ThreadUtils;

class RevealAnswerTask implements Runnable {

    final int delayMs;
    final boolean correct;
    final TextView youAreCorrectText;
    final View questionView;
    final TextView answerText;
    final TextView yourQuestionText;
    final DoubleCoinsDialogFragment fragment;

    RevealAnswerTask(DoubleCoinsDialogFragment fragment, int delayMs,
                     boolean correct, TextView youAreCorrectText,
                     View questionView, TextView answerText,
                     TextView yourQuestionText) {
        this.fragment = fragment;
        this.delayMs = delayMs;
        this.correct = correct;
        this.youAreCorrectText = youAreCorrectText;
        this.questionView = questionView;
        this.answerText = answerText;
        this.yourQuestionText = yourQuestionText;
    }

    @Override
    public void run() {
        // RightChoiceListener and WrongChoiceListener both pass 0, so the reveal follows with no
        // wait.
        ThreadUtils.sleepQuietly(delayMs);
        // The fragment can be dismissed or detached during the sleep. getActivity() then returns
        // null or isVisible() returns false, and the reveal is dropped.
        FragmentActivity activity = fragment.getActivity();
        if (fragment.isVisible() && activity != null)
            activity.runOnUiThread(new RevealAnswerAnimator(this, activity));
    }
}
