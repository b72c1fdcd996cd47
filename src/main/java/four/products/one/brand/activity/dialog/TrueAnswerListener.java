/*
 * Listener for the True button when isDoubleCoinsAnswer() is true, so the choice is right. It
 * shows the "YOU ARE CORRECT" message and shakes the coins.
 */
package four.products.one.brand.activity.dialog;

import android.widget.ImageView;

class TrueAnswerListener extends DoubleCoinsDialogFragment.AnswerOptionListener {

    final DoubleCoinsDialogFragment fragment;

    TrueAnswerListener(DoubleCoinsDialogFragment fragment, ImageView button, boolean value) {
        fragment.super(button, value);
        this.fragment = fragment;
    }

    @Override
    void onAnswered() {
        fragment.showResultMessage("YOU ARE\nCORRECT");
        fragment.shakeCoins();
    }
}
