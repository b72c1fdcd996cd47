/*
 * Listener for the True button when isDoubleCoinsAnswer() is false, so the choice is wrong. It
 * reveals the answer at once with a "wrong" verdict and does not shake the coins.
 */
package four.products.one.brand.activity.dialog;

import android.widget.ImageView;

class WrongChoiceListener extends DoubleCoinsDialogFragment.AnswerOptionListener {

    final DoubleCoinsDialogFragment fragment;

    WrongChoiceListener(DoubleCoinsDialogFragment fragment, ImageView button, boolean value) {
        fragment.super(button, value);
        this.fragment = fragment;
    }

    @Override
    void onAnswered() {
        fragment.showAnswerResult(0, false);
    }
}
