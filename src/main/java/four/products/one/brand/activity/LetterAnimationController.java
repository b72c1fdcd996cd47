/*
 * Replaces the base result display with a staggered zoom over the visible letter tiles, then hands
 * over to ResultLauncher.showResult. Each visible tile gets its own task, posted 100 ms after the
 * previous one. The third task also plays a sound. The last task switches the result delay and
 * starts the base result flow. When a zoom ends, its listener rewrites that tile's text through
 * AnswerStyler.
 */
package four.products.one.brand.activity;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.veldazo.mobile.tools.animations.AnimationListenerAdapter;
import com.veldazo.mobile.tools.font.MagicTextView;
import com.veldazo.mobile.tools.store.SoundPlayer;
import com.veldazo.mobile.tools.store.StoreProvider;
import com.lannolix.wtw.base.acitivity.AbstractPuzzleActivity;
import com.lannolix.wtw.base.acitivity.ResultLauncher;
import com.lannolix.wtw.base.acitivity.actions.LetterTileActions;

import four.products.one.brand.R;
import four.products.one.brand.activity.actions.AnswerStyler;

import java.util.ArrayList;
import java.util.List;

public class LetterAnimationController extends ResultLauncher {
    LetterTileActions answerStyler = new AnswerStyler();
    SoundPlayer soundPlayer;

    public LetterAnimationController(AbstractPuzzleActivity activity) {
        super(activity);
        soundPlayer = StoreProvider.getInstance(activity);
        // This is the starting delay. The last tile's task lowers it to 1800 before calling the
        // base showResult.
        super.setResultDelay(2500);
    }

    @Override
    public void showResult(boolean correct) {
        animateLetters(correct);
    }

    private void animateLetters(final boolean correct) {
        List<MagicTextView> tiles = getActivity().getLetterViews();
        // Without letter views there is nothing to animate, so the base result is shown at once.
        if (tiles == null) {
            super.showResult(correct);
            return;
        }
        final List<MagicTextView> toAnimate = new ArrayList<>();
        for (MagicTextView tv : tiles) {
            // Hidden tiles are dropped first, so the delays and index checks below count only the
            // letters on show.
            if (tv.getVisibility() == View.VISIBLE) {
                toAnimate.add(tv);
            }
        }
        for (int i = 0; i < toAnimate.size(); i++) {
            // Each tile loads its own Animation, because each one carries its own end listener
            // bound to its own view.
            final Animation zoom = AnimationUtils.loadAnimation(getActivity(), R.anim.zoom_answer_letter);
            final MagicTextView view = toAnimate.get(i);
            final int letterIndex = i;
            view.postDelayed(new Runnable() {
                @Override
                public void run() {
                    zoom.setAnimationListener(new AnimationListenerAdapter() {
                        @Override
                        public void onAnimationEnd(Animation animation) {
                            answerStyler.setLetterText(view, view.getText().toString());
                        }
                    });
                    view.startAnimation(zoom);
                    if (letterIndex == 2) {
                        soundPlayer.play(R.raw.magic2);
                    }
                    // With seven visible tiles this task runs at 600 ms, after every earlier tile
                    // has started its zoom.
                    if (letterIndex == toAnimate.size() - 1) {
                        LetterAnimationController.super.setResultDelay(1800);
                        LetterAnimationController.super.showResult(correct);
                    }
                }
            }, i * 100);
        }
    }
}
