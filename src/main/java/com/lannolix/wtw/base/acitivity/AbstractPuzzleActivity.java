/*
 * Drives a single puzzle screen. onCreate wires the coin counter, promotion, sounds, a timed help
 * offer and the progress store for the chosen repository and language. onPostCreate binds the
 * hint, reveal, skip and coin controls, then shows the next unfinished puzzle or opens the
 * congratulations screen. showPuzzle picks a slot layout and fills the letter views from a saved
 * or freshly shuffled set, restores any saved answer into the slots, and resets both when they no
 * longer fit the phrase. Subclasses supply the views, tile animator, action handlers and
 * refreshPuzzleState, while this class keeps the sizing fields that layoutRow reads and the
 * answerLocked flag that lets showResultScreen fire once per puzzle. Opening a help offer sets
 * pendingReward, and the next onResume pays 250 coins for it.
 */
package com.lannolix.wtw.base.acitivity;

import android.content.ComponentName;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.veldazo.mobile.tools.CounterType;
import com.veldazo.mobile.tools.activities.ActivityCallback;
import com.veldazo.mobile.tools.activities.LifecycleActivity;
import com.veldazo.mobile.tools.capping.CappingManager;
import com.veldazo.mobile.tools.condition.CappingCondition;
import com.veldazo.mobile.tools.condition.MaxCurrencyCondition;
import com.veldazo.mobile.tools.condition.Timer;
import com.veldazo.mobile.tools.condition.ConditionTimer;
import com.veldazo.mobile.tools.counter.Counter;
import com.veldazo.mobile.tools.counter.CounterRegistry;
import com.veldazo.mobile.tools.font.MagicTextView;
import com.veldazo.mobile.tools.misc.BugsenseService;
import com.veldazo.mobile.tools.offer.today.OfferData;
import com.veldazo.mobile.tools.offer.today.TodayOfferView;
import com.veldazo.mobile.tools.autopromotion.PromotedApp;
import com.veldazo.mobile.tools.autopromotion.PromotionManager;
import com.veldazo.mobile.tools.autopromotion.PromotionManagerProvider;
import com.veldazo.mobile.tools.utils.ResourceUtils;
import com.veldazo.mobile.tools.store.SoundPlayer;
import com.veldazo.mobile.tools.store.StoreProvider;
import com.veldazo.mobile.tools.ads.AdEventTracker;
import com.veldazo.mobile.tools.visibility.VisibilityHelper;
import com.lannolix.wtw.base.ResourceIds.AnimIds;
import com.lannolix.wtw.base.ResourceIds.DimenIds;
import com.lannolix.wtw.base.ResourceIds.RawIds;
import com.lannolix.wtw.base.ResourceIds.StringIds;
import com.lannolix.wtw.base.acitivity.actions.ClearAnswerListener;
import com.lannolix.wtw.base.acitivity.actions.CoinGatedClickListener;
import com.lannolix.wtw.base.acitivity.actions.PanelSide;
import com.lannolix.wtw.base.acitivity.actions.HelpPanelListener;
import com.lannolix.wtw.base.acitivity.actions.LetterTapListener;
import com.lannolix.wtw.base.acitivity.actions.LetterTileActions;
import com.lannolix.wtw.base.acitivity.actions.RemoveWrongLettersListener;
import com.lannolix.wtw.base.acitivity.actions.RevealLetterListener;
import com.lannolix.wtw.base.acitivity.actions.SkipLevelListener;
import com.lannolix.wtw.base.acitivity.actions.TapGestureListener;
import com.lannolix.wtw.base.acitivity.actions.alert.AbcdAlert;
import com.lannolix.wtw.base.acitivity.actions.alert.QuickHintAlert;
import com.lannolix.wtw.base.acitivity.actions.alert.QuickRevealLetterAlert;
import com.lannolix.wtw.base.acitivity.actions.alert.QuickRevealSkipAlert;
import com.lannolix.wtw.base.acitivity.actions.alert.QuickRevealWrongAlert;
import com.lannolix.wtw.base.acitivity.actions.hint.FirstHintListener;
import com.lannolix.wtw.base.acitivity.actions.hint.SecondHintListener;
import com.lannolix.wtw.base.acitivity.answerview.ViewState;
import com.lannolix.wtw.base.acitivity.help.HelpDialogBuilder;
import com.lannolix.wtw.base.progress.ProgressStore;
import com.lannolix.wtw.base.progress.ProgressStoreFactory;
import com.lannolix.wtw.base.puzzle.AlphabetProvider;
import com.lannolix.wtw.base.puzzle.LetterStore;
import com.lannolix.wtw.base.puzzle.Puzzle;
import com.lannolix.wtw.base.puzzle.PuzzleRepository;
import com.lannolix.wtw.base.display.PuzzleListener;
import com.garbevik.ads.InterstitialAds;
import com.garbevik.ads.banner.BannerAds;
import com.garbevik.shop.InAppShop;
import com.garbevik.shop.promotion.ProductProvider;
import com.garbevik.shop.tapjoy.TapjoyUtils;
import com.facebook.Session;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

public abstract class AbstractPuzzleActivity extends LifecycleActivity {
    /**
     * Class-wide flag shared by every instance; it is read and written only through the
     * synchronized accessors near the end of the class.
     */
    private static boolean sPanelsInPlace = true;
    /**
     * Created in onCreate and registered with addCallback, so it follows this activity's lifecycle
     * callbacks.
     */
    InterstitialAds adManager;
    protected Counter coinCounter;

    private SharedPreferences gamePrefs;
    /**
     * Views that receive the puzzle's shuffled letters. showPuzzle rebuilds them through
     * createLetterViews for each puzzle; they are not the answer slots.
     */
    private List<MagicTextView> answerViews;
    private PuzzleRepository puzzleSet;
    /**
     * Answer slot views for the layout chosen in setupLayout. verifyAnswer checks them against the
     * phrase and getAnswerText joins their text. Only the regular branch of setupLayout assigns
     * this field.
     */
    private List<MagicTextView> letterViews;
    private HelpPanelListener helpPanelListener;

    /**
     * Slot sizing written by layoutAnswerButtons through the setters below and read by layoutRow,
     * so it must be set before any row is laid out.
     */
    private int letterMargin;
    private int letterWidth;
    private int letterHeight;
    private int wordSpacing;

    /**
     * Saves, per repository, puzzle key and language, the shuffled letters, their visibility and
     * the typed answer, so a puzzle reopens the way it was left.
     */
    private LetterStore answerCache;
    private PuzzleListener puzzleListener;
    private Puzzle currentPuzzle;
    private LetterTapListener letterTapListener;
    /**
     * Chosen at the end of onPostCreate. A subclass override of getResultScreen wins; otherwise
     * the result_screen string picks ResultLauncher or SolvedPresenter.
     */
    private BooleanCallback resultScreen;
    private boolean fillingAnswer;
    /**
     * Built in onCreate, started in showPuzzle, and stopped in onStop and when a result is shown.
     */
    private Timer backgroundTimer;
    protected SoundPlayer soundPlayer;
    private String repoName;
    private ProgressStore puzzleProgress;
    private PromotionManager promotionManager;
    private HelpDialogBuilder helpDialogBuilder;
    /**
     * Set when the player opens a help offer. The next onResume clears it before adding 250 coins,
     * so each offer pays only once.
     */
    private boolean pendingReward = false;

    /**
     * Inflated lazily from ViewStubs; each stays null until its inflate method first runs.
     */
    private View answerButtons;
    private View answerSmallButtons;
    private View answerVerySmallButtons;
    /**
     * A single Callable passed to hint listeners, the ABCD listener and the promotion manager,
     * giving them a way to re-run refreshPuzzleState.
     */
    private RefreshTask refreshTask = new RefreshTask();
    /**
     * Lets showResultScreen report one result per puzzle; showPuzzle clears it for the next
     * puzzle.
     */
    private boolean answerLocked = false;

    /**
     * The two view states setupLayout switches between, based on the saved ABCD flag of the
     * current puzzle. Both are created in onPostCreate before the first showPuzzle.
     */
    private ViewState regularLayout;
    private ViewState abcdLayout;

    protected abstract InAppShop getShopManager();

    @Override
    protected void onResume() {
        super.onResume();

        TapjoyUtils.resumeTapjoy();

        // Registers this screen in ActivityHolder while it is in front; onPause clears it again.
        ActivityHolder.setActivity(this);

        if (pendingReward) {
            pendingReward = false;
            coinCounter.addCount(250);
        }

        // The screen is refreshed through the subclass first. promoteAsync then gets refreshTask
        // as its way to call refreshPuzzleState again.
        refreshPuzzleState();
        promotionManager.promoteAsync(coinCounter, refreshTask);
        // The shop is optional. A subclass may return null, in which case no rewards are collected
        // here and onStop skips detach.
        if (getShopManager() != null) {
            RefreshCallback rewardCallback = new RefreshCallback(this);
            getShopManager().collectRewards(this, coinCounter, rewardCallback, null);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        // While this screen is in front, the hardware volume keys control the music stream.
        setVolumeControlStream(AudioManager.STREAM_MUSIC);

        gamePrefs = getSharedPreferences("gamePref", MODE_PRIVATE);

        adManager = new InterstitialAds(this, false, true, null);
        addCallback(adManager);

        // The coin counter must be obtained before the conditions below, which are built from it.
        coinCounter = CounterRegistry.getCounter(getApplicationContext(), CounterType.COINS);

        promotionManager = PromotionManagerProvider.getManager(ProductProvider
                .getProducts(this), getApplicationContext());

        soundPlayer = StoreProvider.getInstance(getApplicationContext());

        // Allows at most one help dialog per 43200 seconds, which is 12 hours. The same condition
        // is both a gate of the timer and one of its listeners.
        CappingManager helpDialogCapping = new CappingManager.Builder().name("HELP_DIALOG")
                .duration(43200L).timeUnit(TimeUnit.SECONDS)
                .limit(1)
                .build();

        CappingCondition helpDialogCappingCondition = new CappingCondition(helpDialogCapping,
                getApplicationContext());

        // The resource must hold a decimal integer. Integer.parseInt throws NumberFormatException
        // on a null or non-numeric value, and onCreate then fails.
        int coinLimit = Integer.parseInt(ResourceUtils.getStringResource("background_time_counter_max_coins", getApplicationContext()));
        MaxCurrencyCondition maxCurrencyCondition = new MaxCurrencyCondition(coinCounter, coinLimit);

        LevelGate levelGate = new LevelGate(this);

        // The interval string must also parse as an integer. HelpOfferObserver is a listener of
        // the timer, next to the capping condition, and the timer is gated by capping, the coin
        // limit and LevelGate.
        backgroundTimer = new ConditionTimer.Builder().interval(Integer.parseInt(ResourceUtils.getStringResource("background_time_counter_time", getApplicationContext())))
                .listeners(helpDialogCappingCondition, new HelpOfferObserver(this))
                .conditions(helpDialogCappingCondition, maxCurrencyCondition, levelGate)
                .build();

        // The current alphabet language keys both the progress store and the puzzle repository.
        String language = AlphabetProvider.getCurrentLanguage(getApplicationContext());
        Bundle extras = getIntent().getExtras();
        repoName = null;
        if (extras != null) {
            repoName = extras.getString("repo_name");
        }

        // A missing or empty extra falls back to the "puzzles" repository, so progress is stored
        // per repository name and language.
        if (TextUtils.isEmpty(repoName)) {
            repoName = "puzzles";
        }
        puzzleProgress = ProgressStoreFactory.getStore(repoName, language, getApplicationContext());

        String puzzleExtraProp = ResourceUtils.getStringResource("use_puzzle_extra", this);
        // Only the exact lowercase string "true" turns on the extra puzzle data; "TRUE" or a
        // missing resource leaves it off.
        boolean usePuzzleExtra = puzzleExtraProp != null && TextUtils.equals("true", puzzleExtraProp);
        puzzleSet = new PuzzleRepository(this, language, repoName, usePuzzleExtra);

        addCallbacks(new ActivityCallback[]{new FacebookInstallPublisher(this)});
    }

    protected boolean isAdsRemoved() {
        // The "noads" flag in the "gamePref" preferences file; it reads false until something
        // writes it.
        return gamePrefs.getBoolean("noads", false);
    }

    protected void setupAdView() {
        if (!isAdsRemoved()) {
            // When ads are removed, no banner callback is registered at all.
            addCallback(new BannerAds(this, isBannerEnabled()));
        }
    }

    /**
     * Override this method to change the default behaviour
     *
     * @return flag passed to the banner ads
     */
    protected boolean isBannerEnabled() {
        return true;
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {

        setupAdView();

        super.onPostCreate(savedInstanceState);

        // Fetches the subclass handlers and coin listeners, so they must be ready by onPostCreate.
        helpDialogBuilder = new HelpDialogBuilder(this, getClickListenerMap(), getBuyCoinsListener(), getRevealHandler(), getRemoveWrongHandler(), getSkipHandler());

        // These three must exist before showPuzzle below, which calls puzzleListener.show and
        // reads and writes the answer cache.
        puzzleListener = createPuzzleListener();
        letterTapListener = new LetterTapListener(this, getLetterAnimator());
        answerCache = new LetterStore(this, getLetterAnimator());

        // Both layout states must exist before showPuzzle, because its setupLayout applies one of
        // them.
        abcdLayout = createAbcdLayout(this);
        regularLayout = createRegularLayout(this);

        QuickRevealLetterAlert revealAlert = new QuickRevealLetterAlert(getRevealHandler(), this);
        QuickRevealWrongAlert removeWrongAlert = new QuickRevealWrongAlert(getRemoveWrongHandler(), this);
        QuickRevealSkipAlert skipAlert = new QuickRevealSkipAlert(getSkipHandler(), this);
        helpPanelListener = new HelpPanelListener(this);
        // Any named lookup here may return null when a layout lacks that control; each control is
        // bound only if it is present.
        Button showHintsButton = (Button) ResourceUtils.findViewByName("show_hints", this);
        if (showHintsButton != null) {
            showHintsButton.setOnClickListener(helpPanelListener);
        }

        //hint 1
        Button hint1Button = (Button) ResourceUtils.findViewByName("quick_hint1_help", this);
        if (hint1Button != null) {
            FirstHintListener firstHintListener = new FirstHintListener(this, getBuyCoinsListener(), refreshTask);
            // Hint buttons get a left-side gesture detector instead of a plain click listener.
            // QuickHintAlert wraps the hint listener and is given "1" or "2".
            attachLeftSwipe(new QuickHintAlert(firstHintListener, this, "1"), hint1Button);
        }

        //hint2
        Button hint2Button = (Button) ResourceUtils.findViewByName("quick_hint2_help", this);
        if (hint2Button != null) {
            SecondHintListener secondHintListener = new SecondHintListener(this, getBuyCoinsListener(), refreshTask);
            attachLeftSwipe(new QuickHintAlert(secondHintListener, this, "2"), hint2Button);
        }
        //social
        ShareImageListener shareImageListener = new ShareImageListener(this);
        Button shareButton = (Button) ResourceUtils.findViewByName("quick_social_help", this);
        if (shareButton != null) {
            attachLeftSwipe(shareImageListener, shareButton);
        }

        //buy coins
        int coinsBackground = ResourceUtils.getResourceId("coins_background", "id", this);

        if (coinsBackground != 0) {
            View view = this.findViewById(coinsBackground);
            if (view != null)
                view.setOnClickListener(getCoinsListener());
        }


        View buyCoins = ResourceUtils.findViewByName("buy", this);
        if (buyCoins != null) {
            buyCoins.setOnClickListener(getCoinsListener());
        }

        // The number of finished levels doubles as the zero-based index of the next puzzle. With 3
        // of 10 finished, puzzle 4 is shown; with 10 of 10, congratulations opens and this
        // activity finishes.
        int levelIndex = getPuzzleIndex();
        if (levelIndex < getPuzzleSet().getPuzzles().size()) {
            currentPuzzle = getPuzzleSet().getPuzzle(levelIndex + 1);
            showPuzzle(currentPuzzle, true);
            animateRevealButton();
        } else {
            openCongratulations();
        }
        // This is read after showPuzzle. getResultScreen returns the field, which is still null
        // here unless a subclass overrides it. A result_screen value of "true" (any case, through
        // parseBoolean) picks ResultLauncher; anything else picks SolvedPresenter.
        resultScreen = getResultScreen();
        if (resultScreen == null) {
            String useOldResultScreen = ResourceUtils.getStringResource("result_screen", this);
            if (useOldResultScreen != null
                    && Boolean.parseBoolean(useOldResultScreen)) {
                resultScreen = new ResultLauncher(this);
            } else {
                resultScreen = new SolvedPresenter(this, getLetterAnimator());
            }
        }

        // On the quick buttons, a plain click opens the matching confirmation alert.
        Button quickRevealButton = (Button) ResourceUtils.findViewByName("quick_reveal_button", this);
        Button quickRemoveWrongButton = (Button) ResourceUtils.findViewByName("quick_remove_wrong_button", this);
        Button quickSkipButton = (Button) ResourceUtils.findViewByName("quick_skip_level_button", this);
        if (quickRevealButton != null) {
            quickRevealButton.setOnClickListener(revealAlert);
            quickRevealButton.setClickable(true);
        }
        if (quickRemoveWrongButton != null) {
            quickRemoveWrongButton.setOnClickListener(removeWrongAlert);
            quickRemoveWrongButton.setClickable(true);
        }
        if (quickSkipButton != null) {
            quickSkipButton.setClickable(true);
            quickSkipButton.setOnClickListener(skipAlert);
        }

        // The text labels use a right-side gesture detector wrapping the same alerts.
        Button quickRevealWord = (Button) ResourceUtils.findViewByName("quick_reveal", this);
        if (quickRevealWord != null) {
            quickRevealWord.setClickable(true);
            attachRightSwipe(revealAlert, quickRevealWord);
        }

        // This is the same view as quickRemoveWrongButton above. It gets a touch listener on top
        // of its click listener.
        Button quickRemoveWrong = (Button) ResourceUtils.findViewByName("quick_remove_wrong_button", this);
        if (quickRemoveWrong != null) {
            quickRemoveWrong.setClickable(true);
            attachRightSwipe(removeWrongAlert, quickRemoveWrong);
        }

        Button quickSkipLabel = (Button) ResourceUtils.findViewByName("quick_skip", this);
        if (quickSkipLabel != null) {
            quickSkipLabel.setClickable(true);
            attachRightSwipe(skipAlert, quickSkipLabel);
        }
        View quickAbcd = ResourceUtils.findViewByName("quick_abcd", this);
        if (quickAbcd != null) {
            // The ABCD action goes through a coin-gated listener that is given abcdLayout as the
            // state to apply.
            CoinGatedClickListener coinGatedClickListener = new CoinGatedClickListener(this, getBuyCoinsListener(), refreshTask, abcdLayout);
            AbcdAlert abcdAlert = new AbcdAlert(coinGatedClickListener, this);
            quickAbcd.setClickable(true);
            attachRightSwipe(abcdAlert, quickAbcd);
        }
        ClearAnswerListener clearLetters = new ClearAnswerListener(this, getLetterAnimator());
        View clearLettersView = ResourceUtils.findViewByName("clear_letters", this);
        if (clearLettersView != null) {
            clearLettersView.setOnClickListener(clearLetters);
            clearLettersView.setClickable(true);
        }
    }

    /**
     * Subclasses may override this to supply their own ViewState; onPostCreate calls it once.
     */
    protected ViewState createRegularLayout(AbstractPuzzleActivity activity) {
        return new RegularViewState(this);
    }

    protected ViewState createAbcdLayout(AbstractPuzzleActivity activity) {
        return new AbcdViewState(this);
    }

    /**
     * TapGestureListener gets the help panel listener, the action, the panel side and the label
     * view.
     */
    private void attachLeftSwipe(View.OnClickListener clickListener, View label) {
        TapGestureListener listener = new TapGestureListener(getHelpPanelListener(), clickListener, PanelSide.LEFT, label);
        attachGestureDetector(label, listener);
    }

    private void attachRightSwipe(View.OnClickListener clickListener, View label) {
        TapGestureListener listener = new TapGestureListener(getHelpPanelListener(), clickListener, PanelSide.RIGHT, label);
        attachGestureDetector(label, listener);
    }


    /**
     * GestureTouchListener feeds the view's touch events into the GestureDetector.
     */
    private void attachGestureDetector(View label, TapGestureListener listener) {
        final GestureDetector gestureDetector = new GestureDetector(this, listener);
        label.setOnTouchListener(new GestureTouchListener(this, gestureDetector));
    }

    @Override
    protected void onStop() {
        super.onStop();
        // After a return, the timer runs again only when showPuzzle is next called.
        backgroundTimer.stop();
        if (getShopManager() != null) {
            getShopManager().detach(this);
        }
    }

    /**
     * Subclasses size the image grid. layoutLetterGrid passes the smaller of the available height
     * and width, and the gap between images.
     */
    protected abstract void setLetterSize(int size, int padding);

    private void animateRevealButton() {
        // When the layout has no button of this name, no animation runs.
        View quickRevealButton = findViewById(ResourceUtils.getResourceId("quick_reveal_button", "id", this));
        if (quickRevealButton != null) {
            Animation translateAnim = AnimationUtils.loadAnimation(this, AnimIds.quick_reveal_button_slide_in);
            // ShowOnAnimationStart receives the button together with the slide-in animation.
            translateAnim.setAnimationListener(new ShowOnAnimationStart(this, quickRevealButton));
            quickRevealButton.startAnimation(translateAnim);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results with these two request codes go to the active Facebook Session. Any exception
        // there, including one from a missing session, is logged instead of crashing.
        if (requestCode == 64206 || requestCode == 129742) {
            try {
                Session.getActiveSession().onActivityResult(this, requestCode, resultCode, data);
            } catch (Exception e) {
                Log.e("WTW", e.getMessage(), e);
            }

        }
        // Request code 1234 reloads the next unfinished puzzle by the same index rule as
        // onPostCreate; showPuzzle updates currentPuzzle.
        if (requestCode == 1234) {
            int levelIndex = getPuzzleIndex();
            if (levelIndex < getPuzzleSet().getPuzzles().size()) {
                showPuzzle(getPuzzleSet().getPuzzle(levelIndex + 1), true);
            } else {
                openCongratulations();
            }
        }
    }

    protected int getPuzzleIndex() {
        // The count of finished levels in the progress store for this repository and language.
        return puzzleProgress.getLastFinishedLevel();
    }

    /**
     * Subclass hook that runs on every resume and whenever refreshTask is called.
     */
    public abstract void refreshPuzzleState();

    public void showResultScreen(boolean solved) {
        // Only the first call per puzzle stops the timer and reaches the result screen; later
        // calls do nothing until showPuzzle clears the lock.
        if (!answerLocked) {
            answerLocked = true;
            backgroundTimer.stop();
            resultScreen.onResult(solved);
        }
    }

    protected void openCongratulations() {
        // finish runs before the new screen starts, so this activity is already leaving the back
        // stack.
        finish();
        startActivity(new Intent(AbstractPuzzleActivity.this, CongratulationsActivity.class));
    }

    protected void inflateAnswerButtons() {
        // A ViewStub can be inflated only once and then leaves the hierarchy. The inflated view is
        // kept here and reused, so a second lookup of the stub is never needed.
        if (answerButtons == null) {
            ViewStub buttonStub = (ViewStub) findViewById(ResourceUtils.getResourceId("answer_buttons_stub", "id", this));
            answerButtons = buttonStub.inflate();
        }
    }

    protected void inflateAnswerSmallButtons() {
        if (answerSmallButtons == null) {
            ViewStub buttonStub = (ViewStub) findViewById(ResourceUtils.getResourceId("answer_small_buttons_stub", "id", this));
            answerSmallButtons = buttonStub.inflate();
        }
    }

    protected void inflateAnswerVerySmallButtons() {
        if (answerVerySmallButtons == null) {
            ViewStub buttonStub = (ViewStub) findViewById(ResourceUtils.getResourceId("answer_very_small_buttons_stub", "id", this));
            answerVerySmallButtons = buttonStub.inflate();
        }
    }

    /**
     * Sizes the very small slots. Base dimens are shrunk to fit the screen width and the wrapper
     * height, then one side is reduced to keep the aspect ratio, and the result is applied to
     * every very small view.
     */
    protected void layoutAnswerButtons(final int maxColumns, final int maxRows, int numberWordSpaces) {

        int buttonWidthId = ResourceUtils.getResourceId("answer_vsmall_button_width", "dimen", this);
        int buttonHeightId = ResourceUtils.getResourceId("answer_vsmall_button_height", "dimen", this);

        int buttonWidth = (int) getResources().getDimension(buttonWidthId);
        int buttonHeight = (int) getResources().getDimension(buttonHeightId);

        final int letterMargin;
        int letterSpace;
        int buttonTextPadding;
        int marginId;
        int spaceId;
        int paddingId;

        // Long puzzles use the mini margin, word spacing and text padding dimens.
        if (getCurrentPuzzle().isLong()) {
            marginId = ResourceUtils.getResourceId("answer_vsmall_button_mini_margin", "dimen", this);
            spaceId = ResourceUtils.getResourceId("answer_vsmall_button_mini_space", "dimen", this);
            paddingId = ResourceUtils.getResourceId("answer_vsmall_button_text_mini_padding", "dimen", this);
        } else {
            marginId = ResourceUtils.getResourceId("answer_vsmall_button_margin", "dimen", this);
            spaceId = ResourceUtils.getResourceId("answer_vsmall_button_space", "dimen", this);
            paddingId = ResourceUtils.getResourceId("answer_vsmall_button_text_padding", "dimen", this);
        }
        letterMargin = (int) getResources().getDimension(marginId);
        letterSpace = (int) getResources().getDimension(spaceId);
        buttonTextPadding = (int) getResources().getDimension(paddingId);

        // Despite their names, these hold the width and height of a single slot after fitting.
        int maxWidth = fitButtonWidth(maxColumns, buttonWidth, letterMargin, letterSpace, numberWordSpaces);
        int maxHeight = fitButtonHeight(maxRows, buttonHeight, letterMargin);

        setLetterMargin(letterMargin);
        setWordSpacing(letterSpace);

        // If the width shrank more, the height follows it, and the reverse. For example, base
        // 40x50 fitted to 30x48 gives a width scale of 1.33 against 1.04, so the height becomes
        // 50/1.33 = 37, plus 2, which is 39.
        float widthScale = (float) buttonWidth / maxWidth;
        float heightScale = (float) buttonHeight / maxHeight;

        if (widthScale > heightScale) {
            maxHeight = (int) (buttonHeight / widthScale) + 2;
        } else if (heightScale > widthScale) {
            maxWidth = (int) (buttonWidth / heightScale) + 1;
        }

        setLetterWidth(maxWidth);
        setLetterHeight(maxHeight);
        //character
        int buttonTextSize = maxHeight - buttonTextPadding;
        // Even with a zero margin, each slot keeps 1 px below it.
        int bottomMargin = letterMargin == 0 ? 1 : letterMargin;

        // The sizes are set on the list that createVerySmallLetterViews returns for this call.
        for (MagicTextView answerButton : createVerySmallLetterViews()) {
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(maxWidth, maxHeight);
            layoutParams.setMargins(letterMargin, letterMargin, letterMargin, bottomMargin);
            answerButton.setLayoutParams(layoutParams);
            answerButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, buttonTextSize);
        }
    }


    protected void setLetterHeight(int letterHeight) {
        this.letterHeight = letterHeight;
    }

    protected void setLetterWidth(int letterWidth) {
        this.letterWidth = letterWidth;
    }

    protected void setLetterMargin(int letterMargin) {
        this.letterMargin = letterMargin;
    }

    protected void setWordSpacing(int wordSpacing) {
        this.wordSpacing = wordSpacing;
    }

    /**
     * Shrinks a slot height by 1 px until all rows plus their margins fit the wrapper. With 3
     * rows, a margin of 2, a height of 50 and a wrapper of 150: 162 > 150, and the loop stops at
     * 46, where (4+46)*3 = 150. When the wrapper is taller, the height is left unchanged.
     */
    protected int fitButtonHeight(final int maxRows, int buttonHeight, int letterMargin) {
        int maxHeight = (letterMargin * 2 + buttonHeight) * maxRows;
        float wrapperHeight = getWrapperSmallHeight(maxRows);

        if (wrapperHeight == 0) {
            buttonHeight = maxHeight;
        } else if (wrapperHeight > maxHeight) {
            //don't shrink
        } else {
            while (maxHeight > wrapperHeight) {
                buttonHeight--;
                maxHeight = (letterMargin * 2 + buttonHeight) * maxRows;
            }
        }

        return buttonHeight;
    }

    /**
     * Returns 0 when the wrapper dimen does not exist, and fitButtonHeight then skips the
     * shrinking loop.
     */
    protected float getWrapperSmallHeight(int maxRows) {
        int wrapperHeightId = ResourceUtils.getResourceId("answer_button_wrapper_vsmall_height", "dimen", this);
        return wrapperHeightId == 0 ? 0 : getResources().getDimension(wrapperHeightId);
    }

    /**
     * Shrinks the slot width by 2 px until the word gaps and all columns fit the screen. With a
     * screen of 720, 12 columns, a margin of 2, a spacing of 10, one gap and a width of 60: 778,
     * then 754, then 730, then 706, which ends at a width of 54.
     */
    private int fitButtonWidth(final int maxColumns, int buttonWidth, int letterMargin, int letterSpace, int numberWordSpaces) {
        int screenWidth = getScreenWidth();
        int maxWidth = letterSpace * numberWordSpaces + (letterMargin * 2 + buttonWidth) * maxColumns;

        while (maxWidth > screenWidth) {
            buttonWidth = buttonWidth - 2;
            maxWidth = letterSpace * numberWordSpaces + (letterMargin * 2 + buttonWidth) * maxColumns;
        }

        return buttonWidth;
    }

    protected View getAnswerSmallButtons() {
        return answerSmallButtons;
    }

    protected View getAnswerVerySmallButtons() {
        return answerVerySmallButtons;
    }

    /**
     * Has the shape of a view click handler (public, one View argument) and routes to
     * onBackPressed.
     */
    public void back(View view) {
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        finish();
        soundPlayer.play(RawIds.pop);
        String categoriesConfig = ResourceUtils.getStringResource("use_categories", this);
        // A missing or non-true use_categories value opens StartActivity in this app's own
        // package. With CLEAR_TOP and SINGLE_TOP, an existing instance is brought forward instead
        // of being stacked again.
        if (TextUtils.isEmpty(categoriesConfig) || !Boolean.parseBoolean(categoriesConfig)) {
            Intent intent = new Intent();
            String packageName = this.getPackageName();
            intent.setComponent(new ComponentName(packageName, packageName + ".activity.StartActivity"));
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            startActivity(intent);
            overridePendingTransition(AnimIds.enter_anim_slide_right, AnimIds.exit_anim_slide_right);
        } else {
            // With categories enabled, the default back behaviour applies. Both branches use the
            // same slide-right transition.
            super.onBackPressed();
            overridePendingTransition(AnimIds.enter_anim_slide_right, AnimIds.exit_anim_slide_right);
        }
    }

    protected void showPuzzle(Puzzle puzzle, boolean shouldTrack) {
        // Unlocks result reporting for the new puzzle.
        answerLocked = false;
        answerViews = createLetterViews(puzzle);
        VisibilityHelper.getInstance().showAll(answerViews);

        // The delayed interstitial, 1350 ms after showing, runs only while ads are not removed.
        if (!isAdsRemoved())
            new Handler().postDelayed(new ShowInterstitialRunnable(this), 1350L);

        currentPuzzle = puzzle;

        // LayoutReadyListener is given the content view and runs on its global layout passes.
        View content = getWindow().getDecorView().findViewById(android.R.id.content);
        content.getViewTreeObserver().addOnGlobalLayoutListener(new LayoutReadyListener(this, content));

        // The slot layout, including restoring the saved answer, must be set up before the letter
        // views are filled and verifyAnswer compares the two.
        setupLayout();
        showLevelTitle(puzzle);
        backgroundTimer.start();
        puzzleListener.show(puzzle);
        int levelIndex = getPuzzleIndex();
        // Level index + 2 is the puzzle after the one being shown. With 3 finished of 10, puzzle 4
        // is shown and puzzle 5 is prefetched. It is skipped when no such puzzle exists.
        if (getPuzzleSet().getPuzzles().size() >= (levelIndex + 2)) {
            Puzzle nextPuzzle = getPuzzleSet().getPuzzle(levelIndex + 2);
            puzzleListener.prefetch(nextPuzzle);
        }

        // The puzzle key, repository and language together address the saved state.
        String imageName = getCurrentPuzzle().getKey();
        String language = AlphabetProvider.getCurrentLanguage(this);
        List<String> savedLetters = answerCache.loadLetters(repoName, imageName, language);
        // On a first visit no letters are saved: the shuffle is written into the letter views by
        // position, and then saved. answerViews must have at least as many views as there are
        // letters.
        if (savedLetters == null) {
            List<String> shuffledLetters = puzzle.getShuffledLetters();
            for (int i = 0; i < shuffledLetters.size(); i++) {
                String letter = shuffledLetters.get(i);

                MagicTextView answerButton = answerViews.get(i);
                answerButton.setText(letter);

                String letterKey = AlphabetProvider.getLetterKey(letter, this);
                getLetterAnimator().setLetterHint(answerButton, letterKey);
            }

            answerCache.saveLetters(answerViews, repoName, imageName, language);
        } else {
            // The visibility list runs parallel to the saved letters. true shows the letter
            // through setLetterHint; false calls restoreLetter on that view instead.
            List<Boolean> savedLettersVisible = answerCache.loadVisibility(repoName, imageName, language);
            for (int i = 0; i < savedLetters.size(); i++) {
                String letter = savedLetters.get(i);

                MagicTextView answerButton = answerViews.get(i);
                answerButton.setText(letter);

                String letterKey = AlphabetProvider.getLetterKey(letter, this);
                if (savedLettersVisible.get(i)) {
                    getLetterAnimator().setLetterHint(answerButton, letterKey);
                } else {
                    getLetterAnimator().restoreLetter(answerButton);
                }
            }
        }
        // A failure while checking the restored state is logged, and the puzzle is still shown.
        try {
            verifyAnswer();
        } catch (Exception e) {
            Log.e("WTW", e.getMessage(), e);
        }
    }

    /**
     * Makes two passes over the restored state. First, each filled slot must match the phrase
     * letter at its position, ignoring case; any mismatch resets. Then the letters in the slots,
     * plus the letter views that isRemovable accepts, must cover every phrase letter.
     */
    private void verifyAnswer() {
        String answer = getCurrentPuzzle().getPhraseWithoutSpaces();
        List<MagicTextView> slots = getLetterViews();

        // For the phrase "CAT" with slots "C", "" and "X", the empty slot is skipped and the X
        // mismatches, so resetLetters runs.
        for (int i = 0; i < answer.length(); i++) {
            String expected = String.valueOf(answer.charAt(i));
            MagicTextView answerButton = slots.get(i);
            if (!TextUtils.isEmpty(answerButton.getText()) && !answerButton.getText().toString().equalsIgnoreCase(expected)) {
                resetLetters();
                return;
            }
        }

        // This is a multiset: remove drops one occurrence per phrase letter. For "BOOK", slots B
        // and O plus removable views O and K cover the phrase, but a single O would not.
        List<String> myLetters = new ArrayList<>();

        for (MagicTextView answerButton : letterViews) {
            if (!TextUtils.isEmpty(answerButton.getText())) {
                myLetters.add(answerButton.getText().toString());
            }
        }
        for (MagicTextView answerButton : answerViews) {
            if (getLetterAnimator().isRemovable(answerButton))
                myLetters.add(answerButton.getText().toString());
        }

        // split("") yields one string per character. The emptiness check drops the leading empty
        // element that older Java versions return.
        String[] split = getCurrentPuzzle().getPhraseWithoutSpaces().split("");

        for (String letter : split) {
            if (!TextUtils.isEmpty(letter)) {
                if (!myLetters.contains(letter)) {
                    resetLetters();
                }
                myLetters.remove(letter);
            }
        }
    }

    /**
     * Hides every slot letter, then writes a fresh shuffle into the letter views by position and
     * shows each as a hint. The new shuffle is not saved here.
     */
    private void resetLetters() {
        for (MagicTextView letterView : letterViews) {
            getLetterAnimator().hideLetter(letterView);
        }
        List<String> shuffledLetters = currentPuzzle.getShuffledLetters();

        for (int i = 0; i < shuffledLetters.size(); i++) {
            String letter = shuffledLetters.get(i);

            MagicTextView answerButton = answerViews.get(i);
            answerButton.setText(letter);

            String letterKey = AlphabetProvider.getLetterKey(letter, this);
            getLetterAnimator().setLetterHint(answerButton, letterKey);
        }
    }

    protected void setupLayout() {
        // The flag lives in the "abcd" preferences file under key, category, language and "_abcd".
        // For example, key "apple", category "fruit" and language "en" give "applefruiten_abcd".
        SharedPreferences sharedPreferences = getSharedPreferences("abcd", MODE_PRIVATE);
        boolean abcd = sharedPreferences.getBoolean(currentPuzzle.getKey() + currentPuzzle.getCategory() + currentPuzzle.getLanguage() + "_abcd", false);

        // ABCD mode skips slot sizing, onLayoutReady and restoring the saved answer.
        if (abcd) {
            abcdLayout.applyViews();
        } else {
            regularLayout.applyViews();

            int letterCount = currentPuzzle.getLetterCount();
            // One word of up to 7 letters uses standard slots, and 8 or 9 letters use small slots.
            // More letters, or more than one word, use very small slots: "SUNFLOWER" is small,
            // while "CAT DOG" is very small.
            if (letterCount <= 9 && currentPuzzle.getWordCount() <= 1) {
                if (letterCount > 7) {
                    setupSmallLayout(currentPuzzle);
                } else {
                    setupStandardLayout(currentPuzzle);
                }
            } else {
                setupVerySmallLayout(currentPuzzle);
            }

            onLayoutReady();

            restoreSavedLetters();
        }
    }

    /**
     * Empty hook. It runs after the slots are chosen and before the saved answer is put back.
     */
    protected void onLayoutReady() {
    }

    protected void restoreSavedLetters() {
        // The saved answer is indexed by slot, and an empty string marks a blank slot.
        List<String> answerList = answerCache.loadAnswer(repoName, getCurrentPuzzle().getKey(), AlphabetProvider.getCurrentLanguage(this));
        if (answerList != null) {
            for (int i = 0; i < answerList.size(); i++) {
                String letter = answerList.get(i);
                if (!letter.equals("")) {
                    String letterKey = AlphabetProvider.getLetterKey(letter, this);
                    letterViews.get(i).setText(letter);
                    try {
                        getLetterAnimator().setLetterText(letterViews.get(i), letterKey);
                    } catch (Exception e) {
                        // When setLetterText fails, the language, answer, puzzle key, puzzle
                        // language, letter and slot index are sent with the error report, and the
                        // remaining slots are still restored.
                        Log.e("4P1W", e.getMessage(), e);
                        HashMap<String, Object> data = new HashMap<>();
                        data.put("currentLang", AlphabetProvider.getCurrentLanguage(getApplicationContext()));
                        data.put("answer", getCurrentPuzzle().getPhraseWithoutSpaces());
                        data.put("imageName", getCurrentPuzzle().getKey());
                        data.put("lang", getCurrentPuzzle().getLanguage());
                        data.put("letter", letter);
                        data.put("i", String.valueOf(i));

                        BugsenseService.INSTANCE.reportErrorWithData(data, e);
                    }
                    // Restored slots become non-clickable; refreshLetterStates later uses this to
                    // pick setLetterText over showLetter.
                    letterViews.get(i).setClickable(false);
                }
            }
        }
    }

    /**
     * Inflates and shows the standard slots, hides the other two sets if they were inflated, then
     * hides any slots beyond the letter count.
     */
    protected void setupStandardLayout(Puzzle puzzle) {
        inflateAnswerButtons();
        letterViews = createStandardLetterViews();
        answerButtons.setVisibility(View.VISIBLE);
        View smallButtons = getAnswerSmallButtons();
        if (smallButtons != null) {
            smallButtons.setVisibility(View.INVISIBLE);
        }

        View vsmall = getAnswerVerySmallButtons();
        if (vsmall != null)
            vsmall.setVisibility(View.INVISIBLE);

        hideExtraLetters(puzzle);
    }

    protected void setupSmallLayout(Puzzle puzzle) {
        inflateAnswerSmallButtons();
        letterViews = createSmallLetterViews();
        View smallButtons = getAnswerSmallButtons();
        if (smallButtons != null) {
            smallButtons.setVisibility(View.VISIBLE);
        }
        // The standard set may never have been inflated, so it is null-checked here.
        if (answerButtons != null) {
            answerButtons.setVisibility(View.INVISIBLE);
        }
        View vsmall = getAnswerVerySmallButtons();
        if (vsmall != null)
            vsmall.setVisibility(View.INVISIBLE);
        hideExtraLetters(puzzle);
    }

    /**
     * Shows every slot, then hides the ones from the end down to the letter count. With 9 slots
     * and 6 letters, slots 6 to 8 become GONE.
     */
    private void hideExtraLetters(Puzzle puzzle) {
        VisibilityHelper.getInstance().showAll(getLetterViews());
        int size = puzzle.getLetters().size();

        for (int i = getLetterViews().size() - 1; i >= size; i--) {
            MagicTextView answerButton = getLetterViews().get(i);
            answerButton.setVisibility(View.GONE);
        }
    }

    protected void setupVerySmallLayout(Puzzle puzzle) {
        inflateAnswerVerySmallButtons();
        letterViews = createVerySmallLetterViews();
        getAnswerVerySmallButtons().setVisibility(View.VISIBLE);

        if (answerButtons != null) {
            answerButtons.setVisibility(View.INVISIBLE);
        }

        if (answerSmallButtons != null) {
            answerSmallButtons.setVisibility(View.INVISIBLE);
        }

        // The column count is the number of letters in the longest line. For ["GOOD", "MORNING"]
        // that is 11 columns with one word gap, and the rows are the number of lines.
        List<String> longestLine = puzzle.getLongestLine();

        int maxColumns = 0;
        for (String word : longestLine) {
            maxColumns += word.length();
        }
        //phrase can be short but still need big text and width
        maxColumns = Math.max(9, maxColumns);
        int maxRows = puzzle.getLines().size();

        int numberWordSpaces = longestLine.size() - 1;

        layoutAnswerButtons(maxColumns, maxRows, numberWordSpaces);

        fillAnswerRows(puzzle);
    }

    /**
     * Splits the slots into three rows of 12, so createVerySmallLetterViews must return at least
     * 36 views, or subList throws. Lines after the third get no row.
     */
    protected void fillAnswerRows(Puzzle puzzle) {
        List<MagicTextView> row1 = letterViews.subList(0, 12);
        List<MagicTextView> row2 = letterViews.subList(12, 24);
        List<MagicTextView> row3 = letterViews.subList(24, 36);
        List<List<String>> lines = puzzle.getLines();

        int lineIndex = 1;
        for (List<String> line : lines) {
            if (lineIndex == 1) {
                layoutRow(line, row1);
            } else if (lineIndex == 2) {
                layoutRow(line, row2);
            } else if (lineIndex == 3) {
                layoutRow(line, row3);
            }
            lineIndex++;
        }

        // Rows without a line are hidden: one line hides rows 2 and 3, and two lines hide row 3.
        if (lines.size() < 3) {
            for (MagicTextView letterView : row3) {
                letterView.setVisibility(View.GONE);
            }
        }
        if (lines.size() < 2) {
            for (MagicTextView letterView : row2) {
                letterView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Lays out each word's letters in order. The last letter of every word except the final one
     * gets wordSpacing added to its right margin. After the final word, the rest of the row is
     * hidden. For ["AB", "CDE"] in 12 slots, slot 1 gets the gap, slots 2 to 4 hold CDE, and slots
     * 5 to 11 become GONE.
     */
    protected void layoutRow(List<String> line, List<MagicTextView> letterViews) {
        int lastIndex, nextStart = 0;

        int wordIndex = 0;

        for (String word : line) {
            lastIndex = nextStart + word.length();
            for (int i = nextStart; i < lastIndex; i++) {
                MagicTextView button = letterViews.get(i);
                TableRow.LayoutParams layoutParams = new TableRow.LayoutParams(letterWidth, letterHeight);
                if (i == lastIndex - 1 && wordIndex + 1 < line.size()) {
                    layoutParams.setMargins(letterMargin, letterMargin, letterMargin + wordSpacing, letterMargin);
                } else {
                    layoutParams.setMargins(letterMargin, letterMargin, letterMargin, letterMargin);
                }
                button.setLayoutParams(layoutParams);
                button.setVisibility(View.VISIBLE);
            }
            if (wordIndex + 1 == line.size()) {
                for (int i = lastIndex; i < letterViews.size(); i++) {
                    letterViews.get(i).setVisibility(View.GONE);
                }
            }
            nextStart = lastIndex;
            wordIndex++;
        }
    }

    /**
     * Reads view positions, so it must run after layout; before the first layout pass, getBottom
     * and getTop return 0.
     */
    protected void layoutLetterGrid() {
        final View topBelt = findViewById(ResourceUtils.getResourceId("top_belt", "id", this));
        int top = topBelt.getBottom();
        final ViewGroup content = (ViewGroup) findViewById(ResourceUtils.getResourceId("game_layout", "id", this));
        final View wall = content.findViewWithTag("images_bottom_view");

        int bottom = wall.getTop();

        int imageBetweenId = ResourceUtils.getResourceId("image_margin", "dimen", this);
        int imageBetweenMargin = (int) getResources().getDimension(imageBetweenId);
        int imagesMarginTopAndBottomId = ResourceUtils.getResourceId("images_margin_top_and_bottom", "dimen", this);
        int imagesMarginTopAndBottom = (int) getResources().getDimension(imagesMarginTopAndBottomId);

        // The space between the top belt and the bottom wall, minus the margins and four image
        // gaps. For example, top 200, bottom 900, margin 10 and gap 5 give 900-10-210-20 = 660.
        int availableHeight = bottom - imagesMarginTopAndBottom - (top + imagesMarginTopAndBottom) - 4 * imageBetweenMargin;

        View revealWordButton = findViewById((ResourceUtils.getResourceId("quick_reveal_button", "id", this)));
        int todayOfferWidth = 0;
        if (revealWordButton != null) {
            // If the reveal button exists, its width plus its left margin is reserved on both
            // sides: a width of 60 with a margin of 10 reserves 140.
            todayOfferWidth = (getResources().getDimensionPixelSize(DimenIds.quick_reveal_button_width) + getResources().getDimensionPixelSize(DimenIds.quick_reveal_button_left_margin)) * 2;
        }

        int availableWidth = getScreenWidth() - todayOfferWidth - 4 * imageBetweenMargin;

        setLetterSize(Math.min(availableHeight, availableWidth), imageBetweenMargin);
    }

    protected int getScreenWidth() {
        // The display width in pixels, from the default display.
        return getWindowManager().getDefaultDisplay().getWidth();
    }

    void showHelpOffer() {

        // With no app to promote, no offer is shown.
        PromotedApp app = promotionManager.pickRandomApp();

        if (app == null) {
            return;
        }

        String installLink = app.getLinkText(this, "help_popup");

        // The "250" shown in the offer matches the 250 coins credited in onResume once the offer
        // has been opened.
        OfferData offerData = new OfferData(app.getIconRes(), installLink, new String[]{app.getLabel(this)}, new String[]{"250"});
        offerData.setCallback(new AdEventTracker("HELP_DIALOG", getCurrentPuzzle().getPhrase(), this) {
            @Override
            public void notifyOpen() {
                super.notifyOpen();
                // Opening the offer earns its 250 coins when the player comes back (onResume).
                pendingReward = true;
            }
        });
        TodayOfferView offerView = new TodayOfferView(offerData, this);
        offerView.show();
    }

    public PuzzleRepository getPuzzleSet() {
        return puzzleSet;
    }

    public List<MagicTextView> getLetterViews() {
        return letterViews;
    }

    public String getAnswerText() {
        // Joins the text of all slots, hidden ones included; empty slots add nothing, so slots
        // "C", "" and "T" give "CT".
        String answer = "";
        for (MagicTextView answerButton : getLetterViews()) {
            answer += answerButton.getText();
        }
        return answer;
    }

    public abstract LetterTileActions getLetterAnimator();


    /**
     * Redraws visible, non-empty slots. Clickable ones use showLetter, and non-clickable ones
     * (such as restored slots) use setLetterText.
     */
    protected void refreshLetterStates() {
        for (MagicTextView answerButton : getLetterViews()) {
            if (answerButton.getVisibility() == View.VISIBLE) {
                String text = answerButton.getText().toString();
                if (!TextUtils.isEmpty(text)) {
                    String key = AlphabetProvider.getLetterKey(text, getApplicationContext());
                    if (answerButton.isClickable()) {
                        getLetterAnimator().showLetter(answerButton, key);
                    } else {
                        getLetterAnimator().setLetterText(answerButton, key);
                    }
                }
            }
        }
    }

    public void showHelpDialog(View target) {
        soundPlayer.play(RawIds.pop);
        helpDialogBuilder.show();
    }

    public void onAnswerClick(View v) {
        MagicTextView registeredView = (MagicTextView) v;
        // The pop sound plays only for a view with text, but the tap is passed on either way.
        if (!TextUtils.isEmpty(registeredView.getText()))
            soundPlayer.play(RawIds.pop);
        onLetterTapped(registeredView);
    }

    public abstract void onLetterTapped(MagicTextView registeredView);

    protected abstract List<MagicTextView> createSmallLetterViews();

    protected abstract List<MagicTextView> createStandardLetterViews();

    protected abstract List<MagicTextView> createVerySmallLetterViews();

    protected abstract PuzzleListener createPuzzleListener();

    protected abstract List<MagicTextView> createLetterViews(Puzzle puzzle);

    private void showLevelTitle(Puzzle puzzle) {
        TextView levelLabel = (TextView) findViewById((ResourceUtils.getResourceId("level_id", "id", this)));
        getString(StringIds.puzzle);
        // Formats the level label from the puzzle's index through the puzzle string resource.
        levelLabel.setText(getString(StringIds.puzzle, puzzle.getIndex()));
    }


    public LetterTapListener getLetterTapListener() {
        return letterTapListener;
    }

    public final Puzzle getCurrentPuzzle() {
        return currentPuzzle;
    }

    public final List<MagicTextView> getAnswerViews() {
        return answerViews;
    }

    public HelpPanelListener getHelpPanelListener() {
        return helpPanelListener;
    }

    /**
     * Returns an empty map by default; subclasses override it to pass their own listeners to the
     * help dialog.
     */
    protected Map<Integer, View.OnClickListener> getClickListenerMap() {
        //provide custom click listeners
        return Collections.emptyMap();
    }

    @Override
    protected void onPause() {
        super.onPause();

        TapjoyUtils.pauseTapjoy();

        // Pairs with onResume, so ActivityHolder is cleared whenever this screen leaves the front.
        ActivityHolder.clearActivity();
    }

    public abstract RevealLetterListener getRevealHandler();

    public abstract SkipLevelListener getSkipHandler();

    public abstract RemoveWrongLettersListener getRemoveWrongHandler();

    /**
     * Returns the field itself, which is null until the end of onPostCreate unless a subclass
     * overrides this.
     */
    protected BooleanCallback getResultScreen() {
        return resultScreen;
    }

    public abstract View.OnClickListener getCoinsListener();

    public abstract View.OnClickListener getBuyCoinsListener();

    /**
     * A flag read and written only through these accessors; this class never sets it itself.
     */
    public boolean isFillingAnswer() {
        return fillingAnswer;
    }

    public void setFillingAnswer(boolean fillingAnswer) {
        this.fillingAnswer = fillingAnswer;
    }

    /**
     * Static and synchronized, so the panels-in-place flag is shared by every instance and read and
     * written under the class lock.
     */
    public static synchronized boolean arePanelsInPlace() {
        return sPanelsInPlace;
    }

    public static synchronized void setPanelsInPlace(boolean panelsInPlace) {
        AbstractPuzzleActivity.sPanelsInPlace = panelsInPlace;
    }

    /**
     * The Callable behind refreshTask: each call runs refreshPuzzleState and returns null.
     */
    class RefreshTask implements Callable {

        @Override
        public Object call() throws Exception {
            refreshPuzzleState();
            return null;
        }
    }

    /**
     * Switches between the two layout states according to whether the view named "abcd" is
     * visible; that view must exist, or this throws.
     */
    public void testAbc(View view) {
        View abcd = ResourceUtils.findViewByName("abcd", this);
        if (abcd.getVisibility() == View.VISIBLE) {
            regularLayout.applyViews();
        } else {
            abcdLayout.applyViews();
        }
    }
}
