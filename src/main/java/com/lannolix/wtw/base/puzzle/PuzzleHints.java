/*
 * Serializable holder for a puzzle's extra data: two hint texts, three wrong-answer options B to
 * D, and a double-coins question with its boolean answer and its correct-answer text.
 * PuzzleRepository.loadHints fills it from entries keyed "<puzzleKey>.<type>", and addDecoyChoices
 * then overwrites options B to D with the final set of wrong answers.
 */
package com.lannolix.wtw.base.puzzle;

import java.io.Serializable;

public class PuzzleHints implements Serializable {

    private String hint1;
    private String hint2;

    /**
     * Wrong answers offered beside the correct phrase; after a load with hints all three are set,
     * first from the file and then from other puzzles' phrases.
     */
    private String optionB;
    private String optionC;
    private String optionD;

    private String doubleCoinsQuestion;
    private String doubleCoinsCorrectAnswer;
    /**
     * Filled with Boolean.parseBoolean, so any value other than "true" (case ignored) reads as
     * false.
     */
    private boolean doubleCoinsAnswer;


    public String getHint1() {
        return hint1;
    }

    public void setHint1(String hint1) {
        this.hint1 = hint1;
    }

    public void setHint2(String hint2) {
        this.hint2 = hint2;
    }

    public String getHint2() {
        return hint2;
    }

    public String getOptionB() {
        return optionB;
    }

    public void setOptionB(String optionB) {
        this.optionB = optionB;
    }

    public String getOptionC() {
        return optionC;
    }

    public void setOptionC(String optionC) {
        this.optionC = optionC;
    }

    public String getOptionD() {
        return optionD;
    }

    public void setOptionD(String optionD) {
        this.optionD = optionD;
    }

    public String getDoubleCoinsQuestion() {
        return doubleCoinsQuestion;
    }

    public void setDoubleCoinsQuestion(String doubleCoinsQuestion) {
        this.doubleCoinsQuestion = doubleCoinsQuestion;
    }

    public boolean isDoubleCoinsAnswer() {
        return doubleCoinsAnswer;
    }

    public void setDoubleCoinsAnswer(boolean doubleCoinsAnswer) {
        this.doubleCoinsAnswer = doubleCoinsAnswer;
    }

    public String getDoubleCoinsCorrectAnswer() {
        return doubleCoinsCorrectAnswer;
    }

    public void setDoubleCoinsCorrectAnswer(String doubleCoinsCorrectAnswer) {
        this.doubleCoinsCorrectAnswer = doubleCoinsCorrectAnswer;
    }
}
