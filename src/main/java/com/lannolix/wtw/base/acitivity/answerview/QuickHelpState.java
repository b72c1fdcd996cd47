/*
 * Restores the letter-entry answer mode. The base pass shows the letter wrapper and answer-button
 * views, hides the "abcd" view, makes the seven quick-help and clear views clickable and gives the
 * answer wrapper a fixed height. Each view set is the one AnswerChoiceState uses in the opposite
 * direction, so applying either state undoes the other.
 */
package com.lannolix.wtw.base.acitivity.answerview;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.veldazo.mobile.tools.utils.ResourceUtils;
import com.lannolix.wtw.base.acitivity.AbstractPuzzleActivity;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class QuickHelpState extends BaseAnswerViewState {

    private AbstractPuzzleActivity activity;

    public QuickHelpState(AbstractPuzzleActivity activity) {
        this.activity = activity;
    }

    /**
     * After the base pass, this sets the seven views clickable once more, skipping any lookup that
     * finds nothing, so they end up clickable whatever the base pass left.
     */
    @Override public void applyViews() {
        super.applyViews();
        Button quickReveal = (Button) ResourceUtils.findViewByName("quick_reveal_button", activity);
        Button quickRemoveWrong = (Button) ResourceUtils.findViewByName("quick_remove_wrong_button", activity);
        Button quickSkipLevel = (Button) ResourceUtils.findViewByName("quick_skip_level_button", activity);
        if (quickReveal != null) {
            quickReveal.setClickable(true);
        }
        if (quickRemoveWrong != null) {
            quickRemoveWrong.setClickable(true);
        }
        if (quickSkipLevel != null) {
            quickSkipLevel.setClickable(true);
        }

        Button quickRevealButton = (Button)ResourceUtils.findViewByName ("quick_reveal",activity);
        if (quickRevealButton != null) quickRevealButton.setClickable(true);

        Button quickSkip = (Button)ResourceUtils.findViewByName ("quick_skip",activity);
        if (quickSkip!=null) quickSkip.setClickable(true);

        View quickAbcdView = ResourceUtils.findViewByName("quick_abcd", activity);
        if (quickAbcdView!=null) quickAbcdView.setClickable(true);

        View clearLettersView = ResourceUtils.findViewByName("clear_letters", activity);
        if (clearLettersView!= null) clearLettersView.setClickable(true);
    }

    /**
     * May contain nulls for views missing from the current layout; the base loop skips them.
     */
    @Override protected List<View> getVisibleViews() {
        View lettersWrapper = ResourceUtils.findViewByName("letters_wrapper", activity);
        View answerButtons = ResourceUtils.findViewByName("answer_buttons", activity);
        View bottomSmallView = ResourceUtils.findViewByName("answer_small_button", activity);
        View verySmallView = ResourceUtils.findViewByName("answer_very_small_button", activity);

        return Arrays.asList(lettersWrapper, answerButtons, bottomSmallView, verySmallView);
    }

    /**
     * Hides the multiple-choice panel that AnswerChoiceState shows.
     */
    @Override protected List<View> getHiddenViews() {
        return Arrays.asList(ResourceUtils.findViewByName("abcd", activity));
    }

    /**
     * Puts the answer wrapper back for letter entry: bg_answer as the background and a height
     * taken from the dimen "answer_button_wrapper_height".
     */
    @Override protected void layoutAnswerButtons() {
        RelativeLayout buttonWrapper = (RelativeLayout) ResourceUtils.findViewByName("answer_buttons_wrapper", activity);

        ImageView answerImageView = (ImageView) ResourceUtils.findViewByName("bg_answer", activity);
        answerImageView.setImageResource(ResourceUtils.getResourceId("bg_answer", "drawable", activity));

        // getDimension gives a float pixel value; the cast truncates it, so 120.6 px becomes 120.
        RelativeLayout.LayoutParams answerButtonsLayoutParams =
                new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) activity.getResources().getDimension(
                        ResourceUtils.getResourceId("answer_button_wrapper_height", "dimen", activity)));

        int marginLeftId = ResourceUtils.getResourceId("answer_button_wrapper_margin_left", "dimen", activity);
        int marginRightId = ResourceUtils.getResourceId("answer_button_wrapper_margin_right", "dimen", activity);
        int marginTopId = ResourceUtils.getResourceId("answer_button_wrapper_margin_top", "dimen", activity);
        int marginBottomId = ResourceUtils.getResourceId("answer_button_wrapper_margin_bottom", "dimen", activity);

        int marginLeft = (int) activity.getResources().getDimension(marginLeftId);
        int marginRight = (int) activity.getResources().getDimension(marginRightId);
        int marginTop = (int) activity.getResources().getDimension(marginTopId);
        int marginBottom = (int) activity.getResources().getDimension(marginBottomId);

        // The bottom margin is the plain dimen value, without the extra 15 or 34 px that
        // AnswerChoiceState adds.
        answerButtonsLayoutParams.setMargins(
                marginLeft,
                marginTop,
                marginRight,
                marginBottom);

        int imagesId = ResourceUtils.getResourceId("images", "id", activity);
        ResourceUtils.getResourceId("adview_container", "id", activity);
        // Only the BELOW rule is added, with no ABOVE rule, so the fixed height alone decides
        // where the wrapper ends.
        answerButtonsLayoutParams.addRule(RelativeLayout.BELOW, imagesId);
        answerButtonsLayoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        buttonWrapper.setLayoutParams(answerButtonsLayoutParams);
        // Same tag as AnswerChoiceState sets on this wrapper.
        buttonWrapper.setTag("images_bottom_view");
    }

    /**
     * The same seven views that AnswerChoiceState disables.
     */
    @Override protected List<View> getEnabledViews() {
        Button quickReveal = (Button) ResourceUtils.findViewByName("quick_reveal_button", activity);
        Button quickRemoveWrong = (Button) ResourceUtils.findViewByName("quick_remove_wrong_button", activity);
        Button quickSkipLevel = (Button) ResourceUtils.findViewByName("quick_skip_level_button", activity);
        Button quickRevealBig = (Button) ResourceUtils.findViewByName ("quick_reveal",activity);
        Button quickSkipBig = (Button) ResourceUtils.findViewByName ("quick_skip",activity);
        View clearLetters = ResourceUtils.findViewByName("clear_letters", activity);
        View quickABCD = ResourceUtils.findViewByName("quick_abcd", activity);

        return Arrays.asList(quickReveal, quickRemoveWrong, quickSkipLevel, quickRevealBig, quickSkipBig, clearLetters, quickABCD);
    }

    /**
     * Nothing is disabled in this state.
     */
    @Override protected List<View> getDisabledViews() {
        return Collections.emptyList();
    }
}
