/*
 * Dialog fragment that asks a true/false question from the puzzle's hints, takes one answer,
 * animates the outcome and reports it to ResultActivity when dismissed. onCreate reads a
 * serialized Puzzle from the arguments. onCreateView builds the view and picks a listener pair
 * based on isDoubleCoinsAnswer(). Every button listener extends AnswerOptionListener. It disables
 * both buttons, records the puzzle in the double_coins preferences on a new thread, stores the
 * choice, then calls the subclass hook. The delayed steps sleep on background threads and post
 * their animations back to the UI thread.
 */
package four.products.one.brand.activity.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.veldazo.mobile.tools.animations.InvisibleOnAnimationEnd;
import com.veldazo.mobile.tools.animations.VisibleOnAnimationStart;
import com.veldazo.mobile.tools.store.SoundPlayer;
import com.veldazo.mobile.tools.store.StoreProvider;
import com.lannolix.wtw.base.puzzle.Puzzle;

import four.products.one.brand.R;
import four.products.one.brand.activity.ResultActivity;

public class DoubleCoinsDialogFragment extends DialogFragment {
    private boolean isCorrect;
    /**
     * Assigned in onCreateView and written by SaveAnsweredPuzzleTask, so it exists by the time a
     * button is tapped.
     */
    SharedPreferences prefs;
    Puzzle puzzle;
    /**
     * Stays false if the dialog is closed without a choice; chosenValue then keeps its default
     * false.
     */
    private boolean answered;
    /**
     * Holds the value given to the tapped listener, which records whether the player was right,
     * not which button was pressed.
     */
    private boolean chosenValue;
    private ResultActivity resultActivity;
    private SoundPlayer soundPlayer;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        resultActivity = (ResultActivity) getActivity();
        isCorrect = arguments.getBoolean("isCorrect");
        puzzle = (Puzzle) arguments.getSerializable("puzzle");
        soundPlayer = StoreProvider.getInstance(resultActivity);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // Runs on every dismissal, from the close button or any other route, so the activity
        // always gets answered and chosenValue.
        resultActivity.onDoubleCoinsChoice(answered, chosenValue);
        soundPlayer.play(R.raw.pop);
        super.onDismiss(dialog);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Set in onStart because the dialog and its window exist by then.
        getDialog().getWindow().setWindowAnimations(
                R.style.popup_animations);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        prefs = getActivity().getSharedPreferences("double_coins", Context.MODE_PRIVATE);
        View view = inflater.inflate(R.layout.double_coins_dialog, null);
        // Black with alpha 0 is fully transparent, so only the layout's own background shows.
        Drawable colorDrawable = new ColorDrawable(Color.BLACK);
        colorDrawable.setAlpha(0);
        Window window = getDialog().getWindow();
        window.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL);
        window.setBackgroundDrawable(colorDrawable);
        TextView questionText = (TextView) view.findViewById(R.id.question);
        // toUpperCase() without a locale uses the device's default locale.
        questionText.setText(puzzle.getHints().getDoubleCoinsQuestion().toUpperCase());
        final ImageView trueBtn = (ImageView) view.findViewById(R.id.true_button);
        final ImageView falseBtn = (ImageView) view.findViewById(R.id.false_button);
        // When the stated answer is true, True is the right button. Otherwise False is, and the
        // correct answer text is filled in now for the later reveal animation.
        if (puzzle.getHints().isDoubleCoinsAnswer()) {
            setTrueListeners(trueBtn, falseBtn);
        } else {
            setFalseListeners(trueBtn, falseBtn);
            ((TextView) view.findViewById(R.id.answer)).setText(puzzle.getHints().getDoubleCoinsCorrectAnswer());
        }
        View close = view.findViewById(R.id.close);
        close.setOnClickListener(new CloseDialogListener(this));
        return view;
    }

    /**
     * Stated answer true: the True button carries value true and False carries false, so tapping
     * True gives chosenValue true.
     */
    private void setTrueListeners(ImageView trueBtn, ImageView falseBtn) {
        trueBtn.setOnClickListener(new TrueAnswerListener(this, trueBtn, true));
        falseBtn.setOnClickListener(new FalseAnswerListener(this, falseBtn, false));
    }

    /**
     * Stated answer false: True carries false and False carries true. Tapping False therefore
     * gives chosenValue true, meaning the player was right.
     */
    private void setFalseListeners(ImageView trueBtn, ImageView falseBtn) {
        trueBtn.setOnClickListener(new WrongChoiceListener(this, trueBtn, false));
        falseBtn.setOnClickListener(new RightChoiceListener(this, falseBtn, true));
    }

    /**
     * Both buttons stop taking clicks, so a second tap cannot record another answer or start
     * another animation.
     */
    private void disableAnswerButtons() {
        View trueBtn = getView().findViewById(R.id.true_button);
        View falseBtn = getView().findViewById(R.id.false_button);
        trueBtn.setClickable(false);
        falseBtn.setClickable(false);
    }

    /**
     * The preference write uses commit(), which blocks until written, so it runs on its own
     * thread.
     */
    private void saveAnsweredPuzzle() {
        new Thread(new SaveAnsweredPuzzleTask(this)).start();
    }

    /**
     * Used when the stated answer is true. The question and header slide out and end invisible,
     * while the message slides in and becomes visible as its animation starts.
     */
    void showResultMessage(String message) {
        final View question = getView().findViewById(R.id.question);
        final TextView youAreCorrect = (TextView) getView().findViewById(R.id.you_are_correct);
        final TextView yourQuestionText = (TextView) getView().findViewById(R.id.your_question);
        youAreCorrect.setText(message);
        Animation fadeQuestion = AnimationUtils.loadAnimation(getActivity(), R.anim.double_coins_question_slide_left);
        fadeQuestion.setAnimationListener(new InvisibleOnAnimationEnd(question));
        Animation fadeYourQuestion = AnimationUtils.loadAnimation(getActivity(), R.anim.double_coins_question_slide_left);
        fadeYourQuestion.setAnimationListener(new InvisibleOnAnimationEnd(yourQuestionText));
        Animation slideVerdict = AnimationUtils.loadAnimation(getActivity(), R.anim.double_coins_answer_slide_left);
        slideVerdict.setAnimationListener(new VisibleOnAnimationStart(youAreCorrect));
        question.startAnimation(fadeQuestion);
        yourQuestionText.startAnimation(fadeYourQuestion);
        youAreCorrect.startAnimation(slideVerdict);
    }

    /**
     * The views are looked up here, on the UI thread, while getView() still returns the layout.
     * The thread then waits delay ms and posts RevealAnswerAnimator.
     */
    void showAnswerResult(int delay, boolean isCorrect) {
        final View question = getView().findViewById(R.id.question);
        final TextView answerText = (TextView) getView().findViewById(R.id.answer);
        final TextView yourQuestionText = (TextView) getView().findViewById(R.id.your_question);
        final TextView youAreCorrectText = (TextView) getView().findViewById(R.id.you_are_correct);
        new Thread(new RevealAnswerTask(this, delay, isCorrect, youAreCorrectText, question, answerText,
                yourQuestionText)).start();
    }

    /**
     * delay is in milliseconds. The task sleeps that long, then swaps the button row for the close
     * button if the fragment is still shown.
     */
    private void hideAnswerButtons(int delay) {
        new Thread(new HideAnswerButtonsTask(this, delay)).start();
    }

    /**
     * One shake animation is loaded and started on both coins, so they move together.
     */
    final void shakeCoins() {
        soundPlayer.play(R.raw.coins_shake);
        View coin1 = getView().findViewById(R.id.coin1);
        View coin2 = getView().findViewById(R.id.coin2);
        Animation shake = AnimationUtils.loadAnimation(getActivity(), R.anim.double_coins_dialog_jump);
        coin1.startAnimation(shake);
        coin2.startAnimation(shake);
    }

    /**
     * Shared click path for all answer buttons; subclasses give onAnswered for the message or the
     * reveal. As an inner class it reads the fragment's fields directly, which is why the
     * subclasses call fragment.super(...).
     */
    abstract class AnswerOptionListener implements View.OnClickListener {
        private ImageView button;
        private boolean value;

        AnswerOptionListener(ImageView button, boolean value) {
            this.button = button;
            this.value = value;
        }

        @Override
        public void onClick(View v) {
            soundPlayer.play(R.raw.pop);
            // Greys the tapped button to mark which one was chosen.
            button.setImageResource(R.drawable.btn_grey);
            disableAnswerButtons();
            saveAnsweredPuzzle();
            // answered and chosenValue are set before onAnswered starts any animation, so a
            // dismissal during the animations still reports the choice.
            chosenValue = value;
            answered = true;
            onAnswered();
            // Buttons leave after 1100 ms when the stated answer is true, where only a message
            // slides in. Otherwise they leave after 2200 ms, where the verdict is followed by the
            // answer.
            if (puzzle.getHints().isDoubleCoinsAnswer()) {
                hideAnswerButtons(1100);
            } else {
                hideAnswerButtons(2200);
            }
        }

        abstract void onAnswered();
    }
}
