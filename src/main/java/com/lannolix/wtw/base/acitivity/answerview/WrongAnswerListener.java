/*
 * Click handler for every option whose text differs from the puzzle phrase: it locks and
 * highlights the options through markAnswered, then shows the result screen with false.
 */
package com.lannolix.wtw.base.acitivity.answerview;

import android.view.View;

import java.util.List;

class WrongAnswerListener implements View.OnClickListener {
    final AnswerChoiceState controller;
    final List answerViews;

    WrongAnswerListener(AnswerChoiceState controller, List answerViews) {
        this.controller = controller;
        this.answerViews = answerViews;
    }

    @Override
    public void onClick(View selection) {
        controller.markAnswered(selection, answerViews);
        controller.activity.showResultScreen(false);
    }
}
