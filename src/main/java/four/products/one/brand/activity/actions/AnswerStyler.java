/*
 * Implements the letter-tile callbacks by restyling a MagicTextView's text, text color and
 * background drawable. The view's tag doubles as state: restoreLetter stamps it with the hidden
 * marker, which makes isRemovable false and isLocked true, while setLetterHint overwrites it with
 * the letter, so the tile counts as removable again.
 */
package four.products.one.brand.activity.actions;

import android.graphics.Color;

import com.veldazo.mobile.tools.font.MagicTextView;
import com.lannolix.wtw.base.acitivity.actions.LetterTileActions;

import four.products.one.brand.R;

public class AnswerStyler implements LetterTileActions {

    // tag that marks a letter tile as already used
    private final String hiddenTag = "invisible";

    @Override
    public void showLetter(MagicTextView view, String letter) {
        view.setText(letter);
        view.setTextColor(Color.WHITE);
        view.setBackgroundResource(R.drawable.bg_answer_letter);
    }

    @Override
    public void setLetterText(MagicTextView view, String letter) {
        view.setText(letter);
        view.setTextColor(Color.parseColor("#ffce01"));
        view.setBackgroundResource(R.drawable.bg_answer_letter);
    }

    @Override
    public void applyLetterText(MagicTextView view, String letter) {
        view.setText(letter);
        view.setTextColor(Color.parseColor("#bd2626"));
        view.setBackgroundResource(R.drawable.bg_answer_letter);
    }

    @Override
    public void setLetterHint(MagicTextView view, String letter) {
        view.setText(letter);
        view.setTag(letter);
        view.setTextColor(Color.WHITE);
        view.setBackgroundResource(R.drawable.bg_letter);
    }

    @Override
    public void hideLetter(MagicTextView view) {
        view.setText(R.string.empty_string);
        view.setBackgroundResource(R.drawable.bg_answer_letter);
    }

    @Override
    public boolean isRemovable(MagicTextView view) {
        // A null tag or any other tag counts as removable, because String.equals returns false for
        // it; only the exact marker string locks the tile.
        return !hiddenTag.equals(view.getTag());
    }

    @Override
    public boolean isLocked(MagicTextView view) {
        return !isRemovable(view);
    }

    @Override
    public void restoreLetter(MagicTextView view) {
        // The tag set below is what locks the tile; the color and background alone do not change
        // what isRemovable or isLocked report.
        view.setTextColor(Color.parseColor("#08061c"));
        view.setBackgroundResource(R.drawable.bg_letter_pressed);
        view.setTag(hiddenTag);
    }
}
