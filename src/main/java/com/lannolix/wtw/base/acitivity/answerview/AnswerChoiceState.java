/*
 * Switches the puzzle screen into a four-option multiple-choice mode. The base pass hides the
 * letter-entry views, shows the view named "abcd", makes the quick-help buttons unclickable and
 * anchors the answer wrapper. showAnswerChoices then fills four text views with the puzzle phrase
 * and three hint options in random order. It gives each option a CorrectAnswerListener or a
 * WrongAnswerListener. Either listener calls markAnswered to highlight the tapped option and lock
 * all four, then asks the activity for the result screen. QuickHelpState reverses these view
 * changes.
 */
package com.lannolix.wtw.base.acitivity.answerview;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.veldazo.mobile.tools.utils.DeviceInfo;
import com.veldazo.mobile.tools.utils.ResourceUtils;
import com.lannolix.wtw.base.acitivity.AbstractPuzzleActivity;
import com.lannolix.wtw.base.puzzle.Puzzle;
import com.lannolix.wtw.base.puzzle.PuzzleHints;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class AnswerChoiceState extends BaseAnswerViewState {

    /**
     * Package-private so both answer listeners can call showResultScreen on it through this state.
     */
    AbstractPuzzleActivity activity;

    private SharedPreferences prefs;

    public AnswerChoiceState(AbstractPuzzleActivity activity) {
        this.activity = activity;
        // The only thing this class writes here is the per-puzzle flag set
        // in showAnswerChoices.
        prefs = activity.getSharedPreferences("abcd", Context.MODE_PRIVATE);
    }

    /**
     * The base pass runs first, so visibility, clickability and layout are settled before the
     * options get their text and listeners.
     */
    @Override public void applyViews() {
        super.applyViews();
        showAnswerChoices();
    }

    /**
     * A one-element list; if the lookup finds nothing, the base loop skips the null entry.
     */
    @Override protected List<View> getVisibleViews() {
        return Arrays.asList(ResourceUtils.findViewByName("abcd", activity));
    }

    /**
     * These are the same four views that QuickHelpState shows, so each state undoes the other's
     * visibility.
     */
    @Override protected List<View> getHiddenViews() {
        View lettersWrapper = ResourceUtils.findViewByName("letters_wrapper", activity);
        View answerButtons = ResourceUtils.findViewByName("answer_buttons", activity);
        View bottomSmallView = ResourceUtils.findViewByName("answer_small_button", activity);
        View verySmallView = ResourceUtils.findViewByName("answer_very_small_button", activity);

        return new ArrayList<View>(Arrays.asList(lettersWrapper, answerButtons, bottomSmallView, verySmallView));
    }

    /**
     * Unlike QuickHelpState, the wrapper height is WRAP_CONTENT and it is also kept above the ad
     * container, with the background image swapped to abc_background.
     */
    @Override protected void layoutAnswerButtons() {
        RelativeLayout buttonWrapper = (RelativeLayout) ResourceUtils.findViewByName("answer_buttons_wrapper", activity);

        ImageView answerImageView = (ImageView) ResourceUtils.findViewByName("bg_answer", activity);
        answerImageView.setImageResource(ResourceUtils.getResourceId("abc_background", "drawable", activity));

        RelativeLayout.LayoutParams answerButtonsLayoutParams =
                new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        int marginLeftId = ResourceUtils.getResourceId("answer_button_wrapper_margin_left", "dimen", activity);
        int marginRightId = ResourceUtils.getResourceId("answer_button_wrapper_margin_right", "dimen", activity);
        int marginTopId = ResourceUtils.getResourceId("answer_button_wrapper_margin_top", "dimen", activity);
        int marginBottomId = ResourceUtils.getResourceId("answer_button_wrapper_margin_bottom", "dimen", activity);

        // getDimension returns pixels as a float and the cast truncates, so 12.75 px becomes 12.
        int marginLeft = (int) activity.getResources().getDimension(marginLeftId);
        int marginRight = (int) activity.getResources().getDimension(marginRightId);
        int marginTop = (int) activity.getResources().getDimension(marginTopId);
        int marginBottom = (int) activity.getResources().getDimension(marginBottomId);
        answerButtonsLayoutParams.setMargins(marginLeft, marginTop, marginRight, marginBottom + 36);

        // The bottom margin set just above is replaced here: dimen 8 px gives 8 + 15 = 23 on a
        // screen size named "small", otherwise 8 + 34 = 42.
        if (DeviceInfo.getScreenSizeName(activity).equals("small")) {
            answerButtonsLayoutParams.setMargins(marginLeft, marginTop, marginRight, marginBottom + 15);
        } else {
            answerButtonsLayoutParams.setMargins(marginLeft, marginTop, marginRight, marginBottom + 34);
        }

        int imagesId = ResourceUtils.getResourceId("images", "id", activity);
        int adviewContainerId = ResourceUtils.getResourceId("adview_container", "id", activity);
        answerButtonsLayoutParams.addRule(RelativeLayout.BELOW, imagesId);
        answerButtonsLayoutParams.addRule(RelativeLayout.ABOVE, adviewContainerId);
        answerButtonsLayoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        buttonWrapper.setLayoutParams(answerButtonsLayoutParams);
        // QuickHelpState sets the same tag on this wrapper, so the tag is the same in either
        // state.
        buttonWrapper.setTag("images_bottom_view");
    }

    /**
     * Nothing is enabled in this state; every quick-help control goes through the disabled list
     * instead.
     */
    @Override protected List<View> getEnabledViews() {
        return Collections.emptyList();
    }

    /**
     * The same seven views that QuickHelpState enables; entries that aren't found are skipped as
     * null by the base loop.
     */
    @Override protected List<View> getDisabledViews() {
        Button quickReveal = (Button) ResourceUtils.findViewByName("quick_reveal_button", activity);
        Button quickRemoveWrong = (Button) ResourceUtils.findViewByName("quick_remove_wrong_button", activity);
        Button quickSkipLevel = (Button) ResourceUtils.findViewByName("quick_skip_level_button", activity);
        Button quickRevealBig = (Button) ResourceUtils.findViewByName("quick_reveal", activity);
        Button quickSkipBig = (Button) ResourceUtils.findViewByName("quick_skip", activity);
        View clearLetters = ResourceUtils.findViewByName("clear_letters", activity);
        View quickABCD = ResourceUtils.findViewByName("quick_abcd", activity);
        return Arrays.asList(quickReveal, quickRemoveWrong, quickSkipLevel, quickRevealBig, quickSkipBig, clearLetters, quickABCD);
    }

    /**
     * The shown-flag key is key + category + language + "_abcd", so key "k1", category "animals"
     * and language "en" give "k1animalsen_abcd".
     */
    private void showAnswerChoices() {
        TextView answerA = (TextView) ResourceUtils.findViewByName("answer_a", activity);
        TextView answerB = (TextView) ResourceUtils.findViewByName("answer_b", activity);
        TextView answerC = (TextView) ResourceUtils.findViewByName("answer_c", activity);
        TextView answerD = (TextView) ResourceUtils.findViewByName("answer_d", activity);

        Puzzle puzzle = activity.getCurrentPuzzle();
        PuzzleHints hints = puzzle.getHints();
        // Before the shuffle, the correct answer is always at index 0.
        final List<String> answers = Arrays.asList(puzzle.getPhrase(), hints.getOptionB(), hints.getOptionC(), hints.getOptionD());

        final List<TextView> answerViews = Arrays.asList(answerA, answerB, answerC, answerD);

        // markAnswered left all options unclickable after the previous answer, so they have to be
        // made clickable again before new listeners are attached.
        for (TextView answerView : answerViews) {
            answerView.setClickable(true);
        }

        // Arrays.asList gives a fixed-size list, but shuffle only swaps elements, so it is
        // allowed. For example, [phrase, B, C, D] may become [C, phrase, D, B], which puts the
        // phrase on answer_b.
        Collections.shuffle(answers);

        // Pairs answers.get(i) with answerViews.get(i); both lists have exactly four entries.
        for (int i = 0; i < answers.size(); i++) {
            final TextView answerView = answerViews.get(i);
            String answerText = answers.get(i);
            answerView.setText(answerText);
            // Resets the unpressed background, because markAnswered set the pressed one on the
            // previous pick.
            answerView.setBackgroundResource(
                    ResourceUtils.getResourceId("abc_button_background", "drawable", activity));

            // The match is by text and ignores case, so any hint option equal to the phrase apart
            // from case also gets the correct listener.
            if (answerText.equalsIgnoreCase(puzzle.getPhrase())) {
                // Every listener holds the same answerViews list, so one tap on any option can
                // lock all four.
                answerView.setOnClickListener(new CorrectAnswerListener(this, answerViews));
            } else {
                answerView.setOnClickListener(new WrongAnswerListener(this, answerViews));
            }
        }

        // remember that the choices were shown for this puzzle
        prefs.edit().putBoolean(puzzle.getKey()+puzzle.getCategory()+puzzle.getLanguage()+"_abcd", true).commit();

    }

    /**
     * Run by both listeners before the result screen is requested. After this, further taps on the
     * options do nothing until showAnswerChoices makes them clickable again.
     */
    final void markAnswered(View selection, List<TextView> answerViews) {
        selection.setBackgroundResource(
                ResourceUtils.getResourceId("abc_button_background_pressed", "drawable", activity));
        for (TextView answerView : answerViews) {
            answerView.setClickable(false);
        }
    }
}
