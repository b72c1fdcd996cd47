/*
 * Listener for the False button when isDoubleCoinsAnswer() is false, so the choice is right. It
 * reveals the answer at once with a "right" verdict and shakes the coins.
 */
package four.products.one.brand.activity.dialog;

import android.widget.ImageView;

class RightChoiceListener extends DoubleCoinsDialogFragment.AnswerOptionListener {

    final DoubleCoinsDialogFragment fragment;

    RightChoiceListener(DoubleCoinsDialogFragment fragment, ImageView button, boolean value) {
        fragment.super(button, value);
        this.fragment = fragment;
    }

    @Override
    void onAnswered() {
        fragment.showAnswerResult(0, true);
        fragment.shakeCoins();
    }
}
