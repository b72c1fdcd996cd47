/*
 * Runs the solved-puzzle sequence. onPuzzleSolved hides the big image and rewrites visible letter
 * tiles in the local alphabet. It fades out the answers and the optional buy and facebook views.
 * It starts the praise chain and a DelayTask that moves on after three seconds. In the praise
 * chain, the help fade-out comes first, then the praise slide, whose start launches the coin
 * count-up and a sound. The listeners and DelayTask reach back into this presenter through its
 * package-visible activity and soundPlayer fields.
 */
package com.lannolix.wtw.base.acitivity;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import com.veldazo.mobile.tools.CounterType;
import com.veldazo.mobile.tools.counter.Counter;
import com.veldazo.mobile.tools.counter.CounterRegistry;
import com.veldazo.mobile.tools.font.MagicTextView;
import com.veldazo.mobile.tools.store.SoundPlayer;
import com.veldazo.mobile.tools.store.StoreProvider;
import com.veldazo.mobile.tools.utils.ResourceUtils;
import com.lannolix.wtw.base.ResourceIds;
import com.lannolix.wtw.base.acitivity.actions.LetterTileActions;
import com.lannolix.wtw.base.puzzle.AlphabetProvider;
import com.lannolix.wtw.base.puzzle.Puzzle;

public class SolvedPresenter extends BasePresenter {
    private PraiseProvider praiseProvider = new PraiseProvider();
    AbstractPuzzleActivity activity;
    private LetterTileActions textAnimator;
    SoundPlayer soundPlayer;
    Counter coinCounter;

    public SolvedPresenter(AbstractPuzzleActivity activity, LetterTileActions textAnimator) {
        super(activity);
        this.activity = activity;
        this.textAnimator = textAnimator;
        soundPlayer = StoreProvider.getInstance(activity);
        coinCounter = CounterRegistry.getCounter(activity, CounterType.COINS);
    }

    @Override
    public void onPuzzleSolved(Puzzle puzzle, boolean solved) {
        hideBigImage();
        // Asks for the puzzle after the solved one; a null result makes DelayTask open the
        // congratulations screen instead of a next puzzle.
        Puzzle nextPuzzle = activity.getPuzzleSet().getPuzzle(puzzle.getIndex() + 1);
        for (MagicTextView view : activity.getLetterViews()) {
            // Only visible tiles are rewritten; hidden tiles keep their text.
            if (view.getVisibility() == View.VISIBLE) {
                String localText = AlphabetProvider.toLocalAlphabet(view.getText().toString(), getActivity());
                textAnimator.setLetterText(view, localText);
            }

        }

        for (MagicTextView answerView : activity.getAnswerViews()) {
            fadeOutView(answerView);
        }

        // buy and facebook are found by name and may be absent from a layout, hence the null
        // checks.
        View buy = ResourceUtils.findViewByName("buy", activity);
        if (buy != null) {
            fadeOutView(buy);
        }

        View facebook = ResourceUtils.findViewByName("facebook", activity);
        if (facebook != null) {
            fadeOutView(facebook);
        }

        animatePerfect();

        // An AsyncTask instance runs only once, so each solve creates a new task.
        DelayTask delayTask = new DelayTask(this, nextPuzzle);
        delayTask.execute((Void) null);
    }

    private void animatePerfect() {
        TextView perfectView = (TextView) ResourceUtils.findViewByName("perfect", activity);
        perfectView.setText(praiseProvider.randomPraise());
        Animation slidePerfectAnimation = AnimationUtils.loadAnimation(activity, ResourceIds.AnimIds.slide_perfect);
        assert slidePerfectAnimation != null;
        slidePerfectAnimation.setAnimationListener(new PerfectAnimationListener(this, perfectView));

        View helpView = ResourceUtils.findViewByName("help", activity);
        Animation fadeOut = AnimationUtils.loadAnimation(activity, ResourceIds.AnimIds.fade_out);
        assert fadeOut != null;
        // The slide is not started here. HelpFadeListener starts it when the help fade ends, so
        // the praise appears only after help is gone.
        fadeOut.setAnimationListener(new HelpFadeListener(this, helpView, perfectView, slidePerfectAnimation));
        helpView.startAnimation(fadeOut);
    }

    final void animateCoins() {
        TextView coinsView = (TextView) ResourceUtils.findViewByName("coins", activity);
        // Each call starts CoinCountUpRunnable on its own new background thread, with the coins
        // view.
        new Thread(new CoinCountUpRunnable(this, coinsView)).start();
    }

    private void fadeOutView(View view) {
        // Views that are already hidden are skipped. If the fade animation cannot be loaded, the
        // view is left as it is.
        if (view.getVisibility() == View.VISIBLE) {
            Animation fadeOut = AnimationUtils.loadAnimation(activity, ResourceIds.AnimIds.fade_out);
            if (fadeOut != null) {
                fadeOut.setAnimationListener(new HideOnAnimationEnd(this, view));
                view.startAnimation(fadeOut);
            }
        }
    }

    private void hideBigImage() {
        View bigImage = ResourceUtils.findViewByName("big_image", activity);
        // Layouts without a big image, or with it already hidden, pass through unchanged.
        if (bigImage != null && bigImage.getVisibility() == View.VISIBLE) {
            bigImage.setVisibility(View.GONE);
        }
    }

    /**
     * Gives the activity as AbstractPuzzleActivity; onPuzzleSolved passes it when converting
     * letters to the local alphabet.
     */
    protected AbstractPuzzleActivity getActivity() {
        return activity;
    }
}
