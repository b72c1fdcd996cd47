/*
 * A paid hint that fixes one answer position to its correct letter. After checks for an ongoing
 * fill, missing slots and the one_letter_price coin cost, it empties the player's clickable slots
 * and picks at random one position whose visible slot does not match the puzzle letter. That slot
 * receives the correct letter and its hint, and becomes unclickable so later clears leave it. A
 * pool tile with the same letter is taken back through restoreLetter and the price is charged.
 * Finally the answer is compared with the phrase, and both pool and answer are saved through
 * LetterStore.
 */
package com.lannolix.wtw.base.acitivity.actions;

import android.text.TextUtils;
import android.view.View;

import com.veldazo.mobile.tools.CounterType;
import com.veldazo.mobile.tools.utils.ResourceUtils;
import com.veldazo.mobile.tools.counter.Counter;
import com.veldazo.mobile.tools.counter.CounterRegistry;
import com.veldazo.mobile.tools.font.MagicTextView;
import com.veldazo.mobile.tools.store.SoundPlayer;
import com.veldazo.mobile.tools.store.StoreProvider;
import com.lannolix.wtw.base.ResourceIds.RawIds;
import com.lannolix.wtw.base.acitivity.AbstractPuzzleActivity;
import com.lannolix.wtw.base.puzzle.AlphabetProvider;
import com.lannolix.wtw.base.puzzle.LetterStore;
import com.lannolix.wtw.base.puzzle.Puzzle;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * Reveals one hidden letter chosen at random. Checks to see if the player has
 * reached the correct answer after the letter has been revealed.
 */
public class RevealLetterListener implements View.OnClickListener {

    /**
     * One generator per listener, used only to pick which position to reveal.
     */
    private final Random random = new Random();

    private final AbstractPuzzleActivity activity;

    private final LetterTileActions tileActions;

    private final View.OnClickListener fallbackClickListener;

    private final Counter coinWallet;

    private final SoundPlayer soundPlayer;
    
    /**
     * Used at the end of onClick to save the pool tiles and the answer slots.
     */
    private LetterStore letterStore;

    
    public RevealLetterListener(final AbstractPuzzleActivity activity,
                                final LetterTileActions tileActions,
                                final View.OnClickListener fallbackClickListener) {
        this.activity = activity;
        this.tileActions = tileActions;
        this.fallbackClickListener = fallbackClickListener;
        this.coinWallet = CounterRegistry.getCounter(activity.getApplicationContext(),
                CounterType.COINS);
        this.soundPlayer = StoreProvider.getInstance(activity.getApplicationContext());
        this.letterStore = new LetterStore(activity, tileActions);
    }

    @Override
    public void onClick(final View v) {
        // Nothing is revealed while hints are running or without answer slots.
        final List<MagicTextView> answerLetters = activity.getLetterViews();
        // The slot list fetched here is also what saveAnswer receives at the end.
        if (activity.isFillingAnswer() || answerLetters == null) {
            return;
        }
        final int price = getOneLetterPrice();
        if (coinWallet.getCount() < price) {
            fallbackClickListener.onClick(null);
            return;
        }
        /*
         * Pick a random answer slot whose letter is not correct yet and
         * reveal the correct letter there.
         */
        clearFilledLetters();
        // Clearing first leaves only unclickable slots, such as earlier reveals, still holding
        // letters, so a position counts as hidden unless such a kept letter already matches it.
        final Puzzle puzzle = activity.getCurrentPuzzle();
        final List<String> letters = puzzle.getLetters();
        final List<Integer> hiddenSlots = new ArrayList<Integer>();
        // Index i walks the puzzle letters and the visible slots in step, so the i-th visible slot
        // stands for the i-th puzzle letter. Example: letters C, A, T with A already revealed in
        // slot 1 give hidden positions 0 and 2.
        for (int i = 0; i < letters.size(); i++) {
            final String letter = letters.get(i);
            final MagicTextView slot = getVisibleTiles().get(i);
            final String tileLetter = slot.getText().toString();
            if (!tileLetter.equalsIgnoreCase(letter)) {
                hiddenSlots.add(i);
            }
        }
        if (!hiddenSlots.isEmpty()) {
            // nextInt(n) already lies in 0 to n-1, so abs leaves it unchanged; with hidden
            // positions 0 and 2, each is chosen with equal chance.
            final int index = hiddenSlots.get(
                    Math.abs(random.nextInt(hiddenSlots.size())));
            final String letterToShow = letters.get(index);
            final String hint = AlphabetProvider.getTileHint(letterToShow, activity);
            // getVisibleTiles builds a fresh list in the same order as in the scan, so index
            // points at the same slot.
            final MagicTextView randomSlot = getVisibleTiles().get(index);
            randomSlot.setText(letterToShow);
            tileActions.setLetterText(randomSlot, hint);
            // Unclickable slots are passed over by this class's clearFilledLetters, by
            // ClearAnswerListener and by the skip's clearing loop, so the revealed letter stays.
            randomSlot.setClickable(false);

            // Only the first removable pool tile showing the revealed letter is passed to
            // restoreLetter, the same call LetterTapListener makes on a pool tile it places. So a
            // letter that appears twice loses one tile per reveal.
            for (final MagicTextView letterTile : activity.getAnswerViews()) {
                if(!tileActions.isRemovable(letterTile)) {
                    continue;
                }
                final String answerLetter = letterTile.getText().toString();
                if (answerLetter.equalsIgnoreCase(letterToShow)) {
                    tileActions.restoreLetter(letterTile);
                    break;
                }
            }
            // Charged only when a position was revealed; if every position already matched, no
            // coins are taken, yet the result check and both saves still run.
            coinWallet.subtractCount(price);
            activity.refreshPuzzleState();
            soundPlayer.play(RawIds.music_box_tap_low);
        }
        /*
         * The player might have reached the correct answer without
         * knowing.
         */
        final String answer = activity.getAnswerText();
        if (answer.equalsIgnoreCase(
                puzzle.getPhraseWithoutSpaces())) {
            activity.showResultScreen(true);
        }

        letterStore.saveLetters(activity.getAnswerViews(), activity.getCurrentPuzzle().getCategory(),
                activity.getCurrentPuzzle().getKey(), AlphabetProvider.getSaveKey(activity));
        letterStore.saveAnswer(answerLetters, activity.getCurrentPuzzle().getCategory(),
                activity.getCurrentPuzzle().getKey(), AlphabetProvider.getSaveKey(activity));
    }

    /**
     * Same clearing as ClearAnswerListener, including its hint refresh, except that refreshHints
     * also checks for a null list.
     */
    private void clearFilledLetters() {
        final List<MagicTextView> answerLetters = activity.getLetterViews();
        for (final MagicTextView answerLetter : answerLetters) {
            final boolean clickable = answerLetter.isClickable();
            if (!TextUtils.isEmpty(answerLetter.getText()) && clickable) {
                activity.onLetterTapped(answerLetter);
            }
        }
        refreshHints();
    }

    private void refreshHints() {
        final List<MagicTextView> letterViews =
                activity.getLetterViews();
        if (letterViews == null) {
            return;
        }
        for (final MagicTextView letterView : letterViews) {
            if (letterView.getVisibility() != View.VISIBLE) {
                continue;
            }
            final CharSequence letter = letterView.getText();
            if (!TextUtils.isEmpty(letter)) {
                String hint = AlphabetProvider.getTileHint(letter.toString(), activity);
                tileActions.setLetterText(letterView, hint);
            }
        }
    }

    /**
     * Returns an empty list rather than null when there are no slots; hidden slots are dropped so
     * indexes line up with the puzzle letters.
     */
    private List<MagicTextView> getVisibleTiles() {
        final List<MagicTextView> allTiles =
                activity.getLetterViews();
        final List<MagicTextView> visibleTiles = new ArrayList<MagicTextView>();
        if (allTiles == null) {
            return visibleTiles;
        }
        for (final MagicTextView tile : allTiles) {
            if (tile.getVisibility() == View.VISIBLE) {
                visibleTiles.add(tile);
            }
        }
        return visibleTiles;
    }

    /**
     * Returns the coin price to reveal one letter.
     *
     * @return The coin amount for one letter, loaded from resources.
     */
    private int getOneLetterPrice() {
        // The resource must hold a plain integer string, or parseInt throws NumberFormatException
        // out of onClick.
        return Integer.parseInt(ResourceUtils.getStringResource("one_letter_price", activity));
    }
}
