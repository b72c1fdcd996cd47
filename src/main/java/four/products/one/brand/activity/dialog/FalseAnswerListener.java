/*
 * Listener for the False button when isDoubleCoinsAnswer() is true, so the choice is wrong. It
 * shows the "IT IS TRUE!" message and does not shake the coins.
 */
package four.products.one.brand.activity.dialog;

import android.widget.ImageView;

class FalseAnswerListener extends DoubleCoinsDialogFragment.AnswerOptionListener {

    final DoubleCoinsDialogFragment fragment;

    FalseAnswerListener(DoubleCoinsDialogFragment fragment, ImageView button, boolean value) {
        fragment.super(button, value);
        this.fragment = fragment;
    }

    @Override
    void onAnswered() {
        fragment.showResultMessage("IT IS\nTRUE!");
    }
}
