/*
 * Result screen shown after a puzzle. It loads the solved puzzle from the repository named in the
 * launching intent, shows its phrase and first hint, and credits the coin reward at once. Delayed
 * tasks then offer a double-coins dialog and animate its button; accepting while an ad is visible
 * credits the reward a second time. Leaving by button or Back either returns RESULT_OK to ask for
 * a new puzzle, or opens the categories screen once the repository's last puzzle is passed.
 */
package four.products.one.brand.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.DialogFragment;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import com.veldazo.mobile.tools.CounterType;
import com.veldazo.mobile.tools.activities.SupportLifecycleActivity;
import com.veldazo.mobile.tools.counter.Counter;
import com.veldazo.mobile.tools.counter.CounterRegistry;
import com.veldazo.mobile.tools.utils.ResourceUtils;
import com.veldazo.mobile.tools.store.SoundPlayer;
import com.veldazo.mobile.tools.store.StoreProvider;
import com.veldazo.mobile.tools.font2.FontUtils;
import com.lannolix.wtw.base.puzzle.AlphabetProvider;
import com.lannolix.wtw.base.puzzle.Puzzle;
import com.lannolix.wtw.base.puzzle.PuzzleRepository;
import com.garbevik.ads.banner.BannerAds;

import four.products.one.brand.R;
import four.products.one.brand.activity.dialog.DoubleCoinsDialogFragment;
import four.products.one.brand.activity.fragments.TopBeltFragment;

public class ResultActivity extends SupportLifecycleActivity {


    private Counter coinCounter;
    Puzzle currentPuzzle;

    private PuzzleRepository puzzleRepository;
    /**
     * Set to true when the double-coins dialog is shown. Nothing in this class resets it.
     */
    boolean doubleCoinsShown;
    private TopBeltFragment topBeltFragment;
    private FontUtils fontHelper;
    private SoundPlayer soundPlayer;

    // Runs the hide animation for the given view on the UI thread
    private void hideWithAnimation(final View v) {
        // Posting through runOnUiThread lets callers on any thread hide the view.
        runOnUiThread(new HideDoubleCoinsAnimation(this, v));

    }


    @Override
    protected void onResume() {
        super.onResume();

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.result_layout);

        TextView nextTv = (TextView) findViewById(R.id.next_round_text);
        fontHelper.applyFont(nextTv, "fonts/BebasNeue.otf", getApplicationContext());
        TextView coinTv = (TextView) findViewById(R.id.double_your_coins_text);
        fontHelper.applyFont(coinTv, "fonts/BebasNeue.otf", getApplicationContext());


        coinCounter = CounterRegistry.getCounter(this, CounterType.COINS);
        soundPlayer = StoreProvider.getInstance(this);
        // puzzleId selects the puzzle within the repository named by repo_name, loaded in the
        // language that AlphabetProvider reports.
        int puzzleId = getIntent().getExtras().getInt("puzzleId");
        String repoName = getIntent().getExtras().getString("repo_name");
        puzzleRepository = new PuzzleRepository(this, AlphabetProvider.getLanguage(this), repoName, true);
        currentPuzzle = puzzleRepository.getPuzzle(puzzleId);

        TextView answer = (TextView) findViewById(R.id.answer);
        TextView hint1 = (TextView) findViewById(R.id.hint1);
        TextView coinsTv = (TextView) findViewById(R.id.coins_tv);

        answer.setText(currentPuzzle.getPhrase().toUpperCase());
        hint1.setText(currentPuzzle.getHints().getHint1().toUpperCase());

        // The first reward is credited here, before any dialog appears. Doubling later adds the
        // same amount again.
        int coins = getCoinsReward(true);

        coinsTv.setText("+" + String.valueOf(coins));
        coinCounter.addCount(coins);

        topBeltFragment = (TopBeltFragment) getSupportFragmentManager().findFragmentById(R.id.top_belt_fragment);
        topBeltFragment.hideBackWhenVisible();


        // Both tasks are posted to the looper of the thread running onCreate, so they run on the
        // UI thread in time order: the dialog at 700 ms, then the button animation at 1500 ms.
        new Handler().postDelayed(new AnimateDoubleCoinsButtonTask(this), 1500);
        new Handler().postDelayed(new ShowDoubleCoinsDialogTask(this), 700);
        showAdIfNeeded();
    }

    protected void showAdIfNeeded() {
        // The banner is attached unless "noads" is stored as true; an absent key counts as ads
        // allowed.
        final SharedPreferences preferences = getSharedPreferences("gamePref", Context.MODE_PRIVATE);
        final boolean noAds = preferences.getBoolean("noads", false);
        if (!noAds) {
            addCallback(new BannerAds(this, true));
        }
    }

    final void animateDoubleCoinsButton() {
        Animation jumpAnimation = AnimationUtils.loadAnimation(this, R.anim.jump_double_coins);
        View button = findViewById(R.id.double_your_coins);
        button.startAnimation(jumpAnimation);
    }


    private int getCoinsReward(boolean correct) {
        // Reads the integer resource named coins_reward. A false argument gives 0, though every
        // call in this class passes true.
        return correct ? ResourceUtils.getIntResource("coins_reward", this) : 0;
    }


    void showDoubleCoinsDialog(Puzzle puzzle) {
        soundPlayer.play(R.raw.pop);
        doubleCoinsShown = true;
        DialogFragment df = new DoubleCoinsDialogFragment();
        Bundle args = new Bundle();
        // The puzzle goes in as a Serializable fragment argument, so the dialog can read it from
        // its arguments Bundle, even after it is recreated.
        args.putSerializable("puzzle", puzzle);
        args.putSerializable("isCorrect", true);
        df.setArguments(args);
        df.show(getSupportFragmentManager(), "double_coins");
    }

    public void doubleCoins(View v) {
        showDoubleCoinsDialog(currentPuzzle);
    }

    public void nextPuzzle(View v) {
        nextPuzzle();
    }

    @Override
    public void onBackPressed() {
        // Back does not simply pop this screen; it runs the same next-puzzle logic as the button.
        nextPuzzle();
    }

    private void nextPuzzle() {
        soundPlayer.play(R.raw.pop);
        int size = puzzleRepository.getPuzzles().size();

        // With 20 puzzles in the repository, index 19 asks for another puzzle, while index 20
        // opens the categories screen.
        if (currentPuzzle.getIndex() < size) {
            finishWithNextPuzzle();
        } else {
            openCategories();
        }
    }

    private void openCategories() {
        Intent i = new Intent(this, CategoriesActivity.class);
        i.putExtra("repoFinished", true);
        // SINGLE_TOP reuses a categories screen already on top instead of stacking a second one.
        // This activity finishes, so the game screen gets its result and Back leads to it.
        i.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(i);
        finish();
    }

    private void finishWithNextPuzzle() {
        Intent res = new Intent();
        // RESULT_OK with start_new_puzzle set to 1 is what goes back to the activity that started
        // this one.
        res.putExtra("start_new_puzzle", 1);
        setResult(RESULT_OK, res);
        finish();
        // overridePendingTransition comes right after finish so that it replaces the default
        // animation. Both the enter and exit slots use the slide-left animation.
        overridePendingTransition(R.anim.enter_anim_slide_left, R.anim.enter_anim_slide_left);
    }

    public void onDoubleCoinsChoice(boolean accept, boolean adVisible) {
        // Accepting always hides the button, but coins are doubled only when an ad was visible.
        // Declining replays the button's jump animation and leaves the button on screen.
        if (accept) {
            hideWithAnimation(findViewById(R.id.double_your_coins));
            if (adVisible) {
                doubleCoins();
                topBeltFragment.refreshCoinsDelayed(false);
            }
        } else {
            Animation jumpAnimation = AnimationUtils.loadAnimation(this, R.anim.jump_double_coins);
            View button = findViewById(R.id.double_your_coins);
            button.startAnimation(jumpAnimation);
        }
    }


    private void doubleCoins() {
        // Credits the reward a second time: with a reward of 10, the player ends with 20 from this
        // puzzle. The counter is updated before the counting thread starts.
        int coinsReward = getCoinsReward(true);
        coinCounter.addCount(coinsReward);
        // CoinCountingTask runs on a new background thread and is given the amount just added.
        new Thread(new CoinCountingTask(this, coinsReward)).start();
    }
}
