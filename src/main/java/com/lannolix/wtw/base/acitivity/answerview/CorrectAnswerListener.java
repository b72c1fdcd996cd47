/*
 * Click handler for the option whose text matches the puzzle phrase: it locks and highlights the
 * options through markAnswered, then shows the result screen with true.
 */
package com.lannolix.wtw.base.acitivity.answerview;

import android.view.View;

import java.util.List;

class CorrectAnswerListener implements View.OnClickListener {
    final AnswerChoiceState controller;
    final List answerViews;

    CorrectAnswerListener(AnswerChoiceState controller, List answerViews) {
        this.controller = controller;
        this.answerViews = answerViews;
    }

    @Override
    public void onClick(View selection) {
        controller.markAnswered(selection, answerViews);
        controller.activity.showResultScreen(true);
    }
}
