/*
 * Runs the puzzle screen with four images and answer letter tiles on top of
 * AbstractPuzzleActivity. onCreate finds the coin label and builds the image loader, shop, letter
 * styler and hint listeners, and the base class reaches them through the overridden factory
 * methods and getters. setupLayout picks the letter-tile layout or the four-choice layout for each
 * puzzle from a private preference flag. The inflate*Buttons hooks size the answer wrapper, the
 * control buttons, the category title and the four images from dimension resources and the display
 * size.
 */
package four.products.one.brand.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.veldazo.mobile.tools.font.MagicTextView;
import com.veldazo.mobile.tools.store.SoundPlayer;
import com.veldazo.mobile.tools.store.StoreProvider;
import com.lannolix.wtw.base.acitivity.AbstractPuzzleActivity;
import com.lannolix.wtw.base.acitivity.BooleanCallback;
import com.lannolix.wtw.base.acitivity.actions.CoinPurchaseListener;
import com.lannolix.wtw.base.acitivity.actions.LetterTileActions;
import com.lannolix.wtw.base.acitivity.actions.OpenShopListener;
import com.lannolix.wtw.base.acitivity.actions.RemoveWrongLettersListener;
import com.lannolix.wtw.base.acitivity.actions.RevealLetterListener;
import com.lannolix.wtw.base.acitivity.actions.SkipLevelListener;
import com.lannolix.wtw.base.acitivity.actions.hint.HintButtonsUpdater;
import com.lannolix.wtw.base.acitivity.answerview.AnswerChoiceState;
import com.lannolix.wtw.base.acitivity.answerview.QuickHelpState;
import com.lannolix.wtw.base.acitivity.answerview.ViewState;
import com.lannolix.wtw.base.display.PuzzleListener;
import com.lannolix.wtw.base.puzzle.Puzzle;
import com.garbevik.ads.banner.BannerAds;
import com.garbevik.shop.InAppShop;
import com.garbevik.shop.defaultimpl.ShopManager;
import com.garbevik.shop.promotion.ProductProvider;

import four.products.one.brand.R;
import four.products.one.brand.activity.actions.AnswerStyler;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GameActivity extends AbstractPuzzleActivity {
    /**
     * The AnswerStyler shared by the reveal, remove-wrong and skip listeners, by onLetterTapped,
     * and by the answer views built through getLetterAnimator, so all of them style letters
     * through one object.
     */
    private LetterTileActions answerHelper ;
    /**
     * Passed to the reveal, remove-wrong and skip listeners, and also returned by
     * getBuyCoinsListener.
     */
    private CoinPurchaseListener buyCoinsListener ;
    private RevealLetterListener revealListener ;
    private RemoveWrongLettersListener removeWrongListener ;
    private SkipLevelListener skipListener ;
    private OpenShopListener shopListener;
    private ShopManager shop;
    /**
     * Returned by getResultScreen as the base class's BooleanCallback.
     */
    private LetterAnimationController animationController ;
    /**
     * Both loads the four images and serves as the PuzzleListener returned by
     * createPuzzleListener.
     */
    private PuzzleImageLoader imageLoader;
    private SoundPlayer soundPlayer;
    private TextView coinsText;
    private HintButtonsUpdater hintButtonsUpdater ;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Order matters here. coinsText must be found before refreshPuzzleState() writes the coin
        // count into it. shop must exist before the two listeners that take it. answerHelper and
        // buyCoinsListener must exist before the reveal, remove-wrong and skip listeners that take
        // them.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.game);
        // Static call, so its setting is held by the base class, not by this instance.
        AbstractPuzzleActivity.setPanelsInPlace(true);
        hintButtonsUpdater = new HintButtonsUpdater(GameActivity.this);

        coinsText = (TextView) findViewById(R.id.coins);
        soundPlayer = StoreProvider.getInstance(getApplicationContext());

        refreshPuzzleState();

        ImageView imageView1 = (ImageView) findViewById(R.id.image1);
        ImageView imageView2 = (ImageView) findViewById(R.id.image2);
        ImageView imageView3 = (ImageView) findViewById(R.id.image3);
        ImageView imageView4 = (ImageView) findViewById(R.id.image4);
        // The views are passed in image1 to image4 order, and layoutImages later resizes the same
        // four views.
        this.imageLoader = new PuzzleImageLoader(
                Arrays.asList(new ImageView[]{imageView1, imageView2, imageView3, imageView4}),
                GameActivity.this);

        this.findViewById(R.id.btn_back).setOnClickListener(new GameBackClickListener(this));

        // ShopManager.getInstance takes this activity, and onDestroy detaches it again.
        shop = ShopManager.getInstance(GameActivity.this, ProductProvider.getProducts(this));

        shopListener = new OpenShopListener(shop, this);
        buyCoinsListener = new CoinPurchaseListener(shop,this);
        answerHelper = new AnswerStyler();
        revealListener = new RevealLetterListener(this,answerHelper,buyCoinsListener) ;
        removeWrongListener = new RemoveWrongLettersListener(this,answerHelper,buyCoinsListener);
        skipListener = new SkipLevelListener(this,buyCoinsListener,answerHelper) ;
        this.animationController = new LetterAnimationController(this);

    }
    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
    }

    /**
     * Returns null if the base class asks before onCreate has built imageLoader.
     */
    @Override
    protected PuzzleListener createPuzzleListener() {
        return imageLoader;
    }

    @Override
    protected ViewState createRegularLayout(AbstractPuzzleActivity masterActivity) {
        return new QuickHelpState(masterActivity);
    }

    @Override
    protected ViewState createAbcdLayout(AbstractPuzzleActivity masterActivity) {
        return new AnswerChoiceState(masterActivity);
    }

    /**
     * Refreshes the hint buttons first, then chooses a layout for the current puzzle.
     */
    @Override
    protected void setupLayout() {
        hintButtonsUpdater.updateHintButtons();
        Puzzle currentPuzzle = getCurrentPuzzle();
        SharedPreferences pref = this.getSharedPreferences("abcd", Context.MODE_PRIVATE);
        // The flag is keyed per puzzle: key "k1", category "food" and language "en" give
        // "k1fooden_abcd". A missing key reads as false, so the letter-tile layout is the default.
        final String key = currentPuzzle.getKey()+currentPuzzle.getCategory() + currentPuzzle.getLanguage() + "_abcd";
        boolean isFourChoice = pref.getBoolean(key, false);
        if (!isFourChoice) {


            createRegularLayout(GameActivity.this).applyViews();
            int letterCount = currentPuzzle.getLetterCount();
            // Any puzzle with more than one word, or more than 9 letters, gets the very small
            // layout. A one-word puzzle with 8 or 9 letters gets the small layout, and 7 or fewer
            // letters gets the standard layout.
            if (letterCount > 9 || currentPuzzle.getWordCount() > 1)
                setupVerySmallLayout(currentPuzzle);
            else if (letterCount > 7)
                setupSmallLayout(currentPuzzle);
            else
                setupStandardLayout(currentPuzzle);
            // Saved letters are restored only in the letter-tile branch. The four-choice layout
            // has no tiles to refill.
            restoreSavedLetters();
        }else{
            this.createAbcdLayout(GameActivity.this).applyViews();
        }

    }

    @Override
    public void refreshPuzzleState() {
        // coinCounter comes from the base class. coinsText must already be found, which is why
        // onCreate looks it up before calling this.
        int coins = coinCounter.getCount();
        coinsText.setText(String.valueOf(coins));

    }

    @Override
    protected void showPuzzle(Puzzle puzzle, boolean first) {
        super.showPuzzle(puzzle, first);
    }

    @Override
    protected void setLetterSize(int letterCount, int wordCount) {
    }

    /**
     * Moves a letter off a tapped answer tile. An empty tile returns at once, so tapping it twice
     * does nothing more. Otherwise the tile is hidden and cleared, and the first answer view whose
     * text equals the letter (ignoring case), has a non-null tag and is locked by answerHelper
     * gets the letter back as a hint. Because of the break, at most one view is changed.
     */
    @Override
    public void onLetterTapped(MagicTextView tappedView) {
        String text = tappedView.getText().toString();
        if (TextUtils.isEmpty(text))
            return;
        answerHelper.hideLetter(tappedView);

        tappedView.setText("");
        for(MagicTextView v : getAnswerViews()){
            if (v.getText().toString().equalsIgnoreCase(text)
                    && v.getTag() != null && answerHelper.isLocked(v)) {
                answerHelper.setLetterHint(v,text);
                break ;
            }
        }
        refreshLetterStates();
    }

    /**
     * Available width is the display width minus the clear-letters block (width plus left margin
     * plus horizontal padding) on both sides. Long puzzles use the mini padding. Example: 720 px
     * wide with width 60, margin 10 and padding 5 gives 720 - 75 * 2 = 570.
     */
    @Override
    protected int getScreenWidth() {
        Display display = getWindowManager().getDefaultDisplay();
        int screenWidth = display.getWidth();

        int margin = (int) getResources().getDimension(R.dimen.answer_button_wrapper_margin_left);
        int clearLettersWidth = (int) getResources().getDimension(R.dimen.answer_button_clear_letters_width) + margin;
        int clearLettersPaddingHorizontal;
        if (getCurrentPuzzle().isLong()) {
            clearLettersPaddingHorizontal = (int) getResources().getDimension(R.dimen.answer_button_clear_letters_mini_padding_horizontal);
        } else {
            clearLettersPaddingHorizontal = (int) getResources().getDimension(R.dimen.answer_button_clear_letters_padding_horizontal);
        }
        screenWidth = screenWidth - ((clearLettersWidth + clearLettersPaddingHorizontal) * 2);
        return screenWidth;
    }

    @Override
    protected void inflateAnswerButtons() {
        // The base class inflates the buttons first, then the wrapper and images are resized to
        // fit them.
        super.inflateAnswerButtons();
        layoutAnswerWrapper();

        layoutImages();

    }

    @Override
    protected void inflateAnswerSmallButtons() {
        super.inflateAnswerSmallButtons();
        layoutAnswerWrapper();


        layoutImages();
    }

    @Override
    protected void inflateAnswerVerySmallButtons() {
        super.inflateAnswerVerySmallButtons();
        List<List<String>> lines = getCurrentPuzzle().getLines();
        // One answer line uses the regular wrapper and two lines use the small one. Three or more
        // lines, and also zero lines, fall to the very small wrapper.
        if(lines.size() == 1) {
            layoutAnswerWrapper();
        }else if(lines.size() == 2) {
            layoutAnswerWrapperSmall();
        }else{
            layoutAnswerWrapperVerySmall();
        }
        layoutImages();
    }

    /**
     * Sizes the four images to the same square. The side is half of the smaller of two values: the
     * height left after the ad, the top stack and the letter area, or the width left after the
     * image and edge margins.
     */
    private void layoutImages(){

        Display display = getWindowManager().getDefaultDisplay();
        int screenHeight = display.getHeight(); // deprecated
        // On small screens the ad height counts as zero, matching setupAdView, which collapses the
        // ad container there.
        int adViewHeight = (getResources().getConfiguration().screenLayout
                & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_SMALL ? 0 :
                (int) getResources().getDimension(R.dimen.adview_height);
        int topBelt = (int) getResources().getDimension(R.dimen.top_belt_height);
        int relativeImageHeightTop = topBelt - (int) getResources().getDimension(R.dimen.game_image_margin_top);
        int answerButtonsWrapper = (int) getResources().getDimension(R.dimen.answer_button_wrapper_margin_top);
        int relativeImageButtomMargin = (int) getResources().getDimension(R.dimen.answer_button_wrapper_small_margin_bottom);
        int relativeImageButtomHeight;
        int relativeImageHeight;
        List<List<String>> lines = getCurrentPuzzle().getLines();

        // Only a one-line answer uses the regular wrapper height. Two or more lines all use the
        // small height, including the very small layout.
        if(lines.size() == 1) {
            relativeImageButtomHeight =  (int) getResources().getDimension(R.dimen.answer_button_wrapper_height) + 2 ;
        }else{
            relativeImageButtomHeight = (int) getResources().getDimension(R.dimen.answer_button_wrapper_small_height) + 2 ;
        }
        relativeImageHeight = topBelt + answerButtonsWrapper + relativeImageButtomHeight + relativeImageButtomMargin;

        int letterButtonSize = 0;
        // Short rounds reserve two times (button size plus two margins). Other puzzles reserve
        // three times (small button size plus three margins), plus 4.
        if(getCurrentPuzzle().isShortRound()) {
            letterButtonSize = (int) (getResources().getDimension(R.dimen.game_letter_button_size) + 2*getResources().getDimension(R.dimen.game_letter_button_margin))*2;
        }else{
            letterButtonSize = (int) (getResources().getDimension(R.dimen.game_letter_small_button_size) + 3*getResources().getDimension(R.dimen.game_letter_button_margin))*3 + 4;
        }
        int imageMargin = (int) getResources().getDimension(R.dimen.image_margin);
        int imageMarginsFromScreenEdge = (int) getResources().getDimension(R.dimen.game_image_margins_from_screen_edge);
        int screenWidth = display.getWidth(); // deprecated
        int imageWidth= screenWidth - (imageMargin*2) - (imageMarginsFromScreenEdge*2);

        ImageView imageView1 = (ImageView) findViewById(R.id.image1);
        ImageView imageView2 = (ImageView) findViewById(R.id.image2);
        ImageView imageView3 = (ImageView) findViewById(R.id.image3);
        ImageView imageView4 = (ImageView) findViewById(R.id.image4);
        // Example: height 1280, ad 100, stack 400, letters 300, image margin 8 gives 472. Width
        // 720 - 16 - 24 gives 680. min(472, 680) / 2 = 236 px per side.
        int imageSize = Math.min(screenHeight-(adViewHeight +  relativeImageHeight + letterButtonSize) - imageMargin,imageWidth)/2;

        // One LayoutParams instance is shared by all four views, so they always get the same size
        // and margins.
        LinearLayout.LayoutParams imageParams = new LinearLayout.LayoutParams(imageSize, imageSize);
        imageParams.setMargins(imageMargin, imageMargin, imageMargin,imageMargin);
        imageView1.setLayoutParams(imageParams);
        imageView2.setLayoutParams(imageParams);
        imageView3.setLayoutParams(imageParams);
        imageView4.setLayoutParams(imageParams);
    }
    /**
     * Places the two-line wrapper full width, directly below the images view. It shows the
     * category title (unless the screen is small) and uses the small control buttons.
     */
    private void layoutAnswerWrapperSmall() {
        View answerButtonsWrapper = findViewById(R.id.answer_buttons_wrapper);
        int wrapperHeight = (int) getResources().getDimension(R.dimen.answer_button_wrapper_small_height);
        int marginTop = (int) getResources().getDimension(R.dimen.answer_button_wrapper_small_margin_top);
        int marginLeft = (int) getResources().getDimension(R.dimen.answer_button_wrapper_small_margin_left);
        int marginRight = (int) getResources().getDimension(R.dimen.answer_button_wrapper_small_margin_right);
        int marginBottom = (int) getResources().getDimension(R.dimen.answer_button_wrapper_small_margin_bottom);
        RelativeLayout.LayoutParams buttonParam = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, wrapperHeight);
        buttonParam.setMargins(marginLeft, marginTop, marginRight, marginBottom);
        buttonParam.addRule(RelativeLayout.BELOW, R.id.images);
        buttonParam.addRule(RelativeLayout.CENTER_HORIZONTAL);
        answerButtonsWrapper.setLayoutParams(buttonParam);
        layoutCategoryTitle();


        layoutControlButtonsSmall();
    }


    /**
     * Gives the clear-letters and hints buttons their small size. Hints is pinned to the right
     * edge and both are centred vertically. layoutControlButtons() applies the same rules at the
     * regular size.
     */
    private void layoutControlButtonsSmall(){
        View hintsButton = findViewById(R.id.show_hints);
        View clearLettersButton = findViewById(R.id.clear_letters);

        int clearLettersWidthSmall = (int) getResources().getDimension(R.dimen.answer_button_clear_letters_width_small);
        int clearLettersHeightSmall = (int) getResources().getDimension(R.dimen.answer_button_clear_letters_height_small);
        RelativeLayout.LayoutParams hintsParam = new RelativeLayout.LayoutParams(clearLettersWidthSmall, clearLettersHeightSmall);
        RelativeLayout.LayoutParams clearLettersParam = new RelativeLayout.LayoutParams(clearLettersWidthSmall, clearLettersHeightSmall);

        hintsParam.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);

        // Clear-letters has no horizontal rule, so RelativeLayout leaves it at the parent's left
        // edge, opposite the hints button.
        clearLettersParam.addRule(RelativeLayout.CENTER_VERTICAL);
        hintsParam.addRule(RelativeLayout.CENTER_VERTICAL);

        hintsButton.setLayoutParams(hintsParam);
        clearLettersButton.setLayoutParams(clearLettersParam);
    }
    /**
     * Used only by layoutAnswerWrapper, for the one-line layout.
     */
    private void layoutControlButtons(){

        View hintsButton = findViewById(R.id.show_hints);
        View clearLettersButton = findViewById(R.id.clear_letters);

        int clearLettersWidth = (int) getResources().getDimension(R.dimen.answer_button_clear_letters_width);
        int clearLettersHeight = (int) getResources().getDimension(R.dimen.answer_button_clear_letters_height);
        RelativeLayout.LayoutParams hintsParam = new RelativeLayout.LayoutParams(clearLettersWidth, clearLettersHeight);
        RelativeLayout.LayoutParams clearLettersParam = new RelativeLayout.LayoutParams(clearLettersWidth, clearLettersHeight);

        hintsParam.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);

        clearLettersParam.addRule(RelativeLayout.CENTER_VERTICAL);
        hintsParam.addRule(RelativeLayout.CENTER_VERTICAL);

        hintsButton.setLayoutParams(hintsParam);
        clearLettersButton.setLayoutParams(clearLettersParam);
    }

    /**
     * The very small wrapper always hides the category title, whatever the screen size, to leave
     * room for three or more lines.
     */
    private void layoutAnswerWrapperVerySmall() {
        View answerButtonsWrapper = findViewById(R.id.answer_buttons_wrapper);
        int wrapperHeight = (int) getResources().getDimension(R.dimen.answer_button_wrapper_vsmall_height);
        int marginTop = (int) getResources().getDimension(R.dimen.answer_button_wrapper_vsmall_margin_top);
        int marginLeft = (int) getResources().getDimension(R.dimen.answer_button_wrapper_vsmall_margin_left);
        int marginRight = (int) getResources().getDimension(R.dimen.answer_button_wrapper_vsmall_margin_right);
        int marginBottom = (int) getResources().getDimension(R.dimen.answer_button_wrapper_vsmall_margin_bottom);
        RelativeLayout.LayoutParams buttonParam = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, wrapperHeight);
        buttonParam.setMargins(marginLeft, marginTop, marginRight, marginBottom);
        buttonParam.addRule(RelativeLayout.BELOW, R.id.images);
        buttonParam.addRule(RelativeLayout.CENTER_HORIZONTAL);
        answerButtonsWrapper.setLayoutParams(buttonParam);
        layoutControlButtonsSmall();

        hideCategoryTitle();
    }


    private void layoutAnswerWrapper() {
        View answerButtonsWrapper = findViewById(R.id.answer_buttons_wrapper);
        // The same +2 is added in layoutImages for one-line answers, so the image sizing matches
        // this wrapper's height.
        int wrapperHeight = (int) getResources().getDimension(R.dimen.answer_button_wrapper_height) + 2;
        int marginTop = (int) getResources().getDimension(R.dimen.answer_button_wrapper_margin_top);
        int marginLeft = (int) getResources().getDimension(R.dimen.answer_button_wrapper_margin_left);
        int marginRight = (int) getResources().getDimension(R.dimen.answer_button_wrapper_margin_right);
        int marginBottom = (int) getResources().getDimension(R.dimen.answer_button_wrapper_margin_bottom);
        RelativeLayout.LayoutParams buttonParam = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, wrapperHeight);
        buttonParam.setMargins(marginLeft, marginTop, marginRight, marginBottom);
        buttonParam.addRule(RelativeLayout.BELOW, R.id.images);
        buttonParam.addRule(RelativeLayout.CENTER_HORIZONTAL);
        answerButtonsWrapper.setLayoutParams(buttonParam);
        layoutControlButtons();
        layoutCategoryTitle();
    }

    /**
     * On small screens the title is hidden. Otherwise it is shown at the resource text size,
     * centred, with the normal top margin.
     */
    private void layoutCategoryTitle() {
        int screenLayout = (getResources().getConfiguration().screenLayout
                & Configuration.SCREENLAYOUT_SIZE_MASK);
        boolean small = screenLayout == Configuration.SCREENLAYOUT_SIZE_SMALL;
        if (small) {
            hideCategoryTitle();
            return;
        }
        TextView categorysTitle = (TextView) findViewById(R.id.category_title);
        categorysTitle.setVisibility(View.VISIBLE);
        float textSize = getResources().getDimension(R.dimen.category_title_text_size);
        categorysTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        int marginTop = (int) getResources().getDimension(R.dimen.category_title_margin_top);
        RelativeLayout.LayoutParams categorysTitleParam =
                new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        categorysTitleParam.addRule(RelativeLayout.CENTER_HORIZONTAL);
        categorysTitleParam.setMargins(0, marginTop, 0, 0);
        categorysTitle.setLayoutParams(categorysTitleParam);
    }

    /**
     * INVISIBLE keeps the view in the layout. The zero text size and the very small top margin
     * keep the space it takes small.
     */
    private void hideCategoryTitle() {
        TextView categorysTitle = (TextView) findViewById(R.id.category_title);
        categorysTitle.setVisibility(View.INVISIBLE);
        categorysTitle.setTextSize(0);
        int marginTop = (int) getResources().getDimension(R.dimen.category_title_vsmall_margin_top);
        RelativeLayout.LayoutParams categorysTitleParam =
                new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        categorysTitleParam.addRule(RelativeLayout.CENTER_HORIZONTAL);
        categorysTitleParam.setMargins(0, marginTop, 0, 0);
        categorysTitle.setLayoutParams(categorysTitleParam);
    }
    @Override
    protected List<MagicTextView> createStandardLetterViews() {
        // Every answer-view factory gets answerHelper through getLetterAnimator, so tiles share
        // the styler used by the hint listeners.
        return LetterViews.createAnswerViews(GameActivity.this,getLetterAnimator());
    }


    @Override
    protected List<MagicTextView> createSmallLetterViews() {
        return LetterViews.createSmallAnswerViews(GameActivity.this,getLetterAnimator());
    }

    @Override
    protected List<MagicTextView> createVerySmallLetterViews() {
        return LetterViews.createVerySmallAnswerViews(GameActivity.this,this.getLetterAnimator());
    }

    @Override
    protected Map<Integer, View.OnClickListener> getClickListenerMap() {
        // Returns a new empty map on each call, so no extra click listeners are registered by id.
        return new HashMap<Integer,View.OnClickListener>() ;
    }

    @Override
    public View.OnClickListener getCoinsListener() {
        // This listener opens the shop. Buying coins goes through getBuyCoinsListener.
        return shopListener;
    }

    @Override
    public View.OnClickListener getBuyCoinsListener() {
        // Buying coins is handled by the coin-purchase listener.
        return buyCoinsListener;
    }

    @Override
    protected InAppShop getShopManager() {
        return shop ;
    }
    @Override
    public void onDestroy()
    {
        super.onDestroy();
        // Detaches the shop instance that onCreate got for this activity.
        shop.detach(GameActivity.this);
    }

    @Override
    protected BooleanCallback getResultScreen() {
        return animationController;
    }

    /**
     * Returns the wrapper height left for letters once the title and padding are removed. Example
     * for size 1: wrapper 200, title text 30 plus margin 10, padding 8 gives 200 - 40 - 8 = 152.
     */
    @Override
    protected float getWrapperSmallHeight(int size) {
        float wrapperHeight;
        if(size == 1) {
            int categoryTitleMarginTop = (int) getResources().getDimension(R.dimen.category_title_margin_top);
            TextView categorysTitle = (TextView) findViewById(R.id.category_title);
            // Reads the title's current text size. After hideCategoryTitle has set it to zero,
            // only the margin is subtracted.
            int categoryTitleSize = (int) (categorysTitle.getTextSize() + categoryTitleMarginTop);
            int paddingAnswerButtonWrapper = (int) getResources().getDimension(R.dimen.answer_button_wrapper_padding);
            wrapperHeight =  getResources().getDimension(R.dimen.answer_button_wrapper_height) - categoryTitleSize - paddingAnswerButtonWrapper;
        }else if(size == 2) {
            int categoryTitleMarginTop = (int) getResources().getDimension(R.dimen.category_title_margin_top);
            TextView categorysTitle = (TextView) findViewById(R.id.category_title);
            int categoryTitleSize = (int) (categorysTitle.getTextSize() + categoryTitleMarginTop);
            int paddingAnswerButtonWrapper = (int) getResources().getDimension(R.dimen.answer_button_wrapper_small_padding);
            wrapperHeight = getResources().getDimension(R.dimen.answer_button_wrapper_small_height) - categoryTitleSize - paddingAnswerButtonWrapper;
        }else{
            int categoryTitleMarginTop = (int) getResources().getDimension(R.dimen.category_title_margin_top);
            int paddingAnswerButtonWrapper = (int) getResources().getDimension(R.dimen.answer_button_wrapper_vsmall_padding);
            wrapperHeight = getResources().getDimension(R.dimen.answer_button_wrapper_vsmall_height) - categoryTitleMarginTop - paddingAnswerButtonWrapper;
        }
        return wrapperHeight;
    }

    @Override
    public LetterTileActions getLetterAnimator() {
        return answerHelper;
    }

    @Override
    public RevealLetterListener getRevealHandler() {
        return revealListener;
    }

    @Override
    public RemoveWrongLettersListener getRemoveWrongHandler() {
        return removeWrongListener;
    }

    @Override
    public SkipLevelListener getSkipHandler() {
        return skipListener;
    }
    @Override
    protected void setupVerySmallLayout(Puzzle currentPuzzle) {
        super.setupVerySmallLayout(currentPuzzle);

    }

    @Override
    protected void setupSmallLayout(Puzzle currentPuzzle) {
        super.setupSmallLayout(currentPuzzle);



    }
    @Override
    protected void setupStandardLayout(Puzzle currentPuzzle) {
        super.setupStandardLayout(currentPuzzle);



    }

    @Override
    protected List<MagicTextView> createLetterViews(Puzzle puzzle) {
        // Letter tiles are given the base class's tap listener.
        return LetterViews.createLetterViews(GameActivity.this, this.getLetterTapListener(), puzzle);
    }

    /**
     * Small screens collapse the ad container to zero height at the bottom. Otherwise the "noads"
     * flag in "gamePref" decides between a shortened empty container and a banner.
     */
    @Override
    protected void setupAdView() {


        int screenLayout = (getResources().getConfiguration().screenLayout
                & Configuration.SCREENLAYOUT_SIZE_MASK);
        boolean small = screenLayout == Configuration.SCREENLAYOUT_SIZE_SMALL;
        if(small) {
            RelativeLayout.LayoutParams adViewParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,0);
            adViewParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            findViewById(R.id.adview_container).setLayoutParams(adViewParams);

        }else {
            SharedPreferences prefs = this.getSharedPreferences(
                    "gamePref", Context.MODE_PRIVATE);
            if (prefs.getBoolean("noads", false)) {
                // The container keeps 0.32 of adview_height. With adview_height at 100 px that is
                // 32 px.
                float adViewHeight = (float) (getResources().getDimension(R.dimen.adview_height)*0.32);
                RelativeLayout.LayoutParams adViewParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) adViewHeight);
                adViewParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                findViewById(R.id.adview_container).setLayoutParams(adViewParams);


            } else {
                // The banner is registered as a callback with the base class, not placed here
                // directly.
                addCallback(new BannerAds(this));
            }
        }

    }

    @Override
    public void onBackPressed() {

        super.onBackPressed();

    }
}
