/*
 * Reads puzzle phrases from an asset properties file named "<repoName>_<language>.properties",
 * keeps only those that fit the letter and row limits, and turns each one into a Puzzle numbered
 * from 1 in file order. Loaded lists sit in a static cache keyed by repoName + language that all
 * instances share, and a list is reloaded when hints are wanted but the cached one has none. When
 * withHints is set, loadHints reads a per-language extra file and addDecoyChoices completes each
 * puzzle's three wrong options. Limits come from string resources read in the constructor and in
 * loadRowSize, and because defaultLettersPerRow is static, each new instance resets it for all.
 */
package com.lannolix.wtw.base.puzzle;

import android.content.Context;
import android.content.res.AssetManager;
import android.content.res.Configuration;
import android.text.TextUtils;
import android.util.Log;

import com.veldazo.mobile.tools.utils.ResourceUtils;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;

public class PuzzleRepository {


    private String language;
    private String repoName;

    private Context context;

    private int lettersInRound;
    /**
     * Row width in letters, shared by all instances and rewritten by loadRowSize; each puzzle
     * copies it into maxLineLength at load time, so cached puzzles keep the value that applied
     * when they were loaded.
     */
    private static int defaultLettersPerRow = 9;
    private boolean upperCase;

    private boolean withHints;

    private Random random;

    /**
     * Keyed by repoName + language with no separator, for example "animals" and "en" give
     * "animalsen".
     */
    private static Map<String, List<Puzzle>> puzzleCache = new HashMap<String, List<Puzzle>>();

    /**
     * Defaults are 12 tiles per round and lowercase text; a non-empty letters_in_round must parse
     * as an int, and to_upper_case switches to uppercase only when it parses as true.
     */
    public PuzzleRepository(Context context, String language, String repoName, boolean withHints) {
        lettersInRound = 12;
        upperCase = false;
        this.random = new Random();

        this.context = context.getApplicationContext();
        this.language = language;
        this.repoName = repoName;
        this.withHints = withHints;

        String maxLetters = ResourceUtils.getStringResource("letters_in_round", context);
        if (!TextUtils.isEmpty(maxLetters)) {
            lettersInRound = Integer.parseInt(maxLetters);
        }

        String toUpper = ResourceUtils.getStringResource("to_upper_case", context);
        if (toUpper != null && Boolean.valueOf(toUpper)) {
            upperCase = true;
        }

        loadRowSize();
    }

    public PuzzleRepository(Context context, String language, String repoName) {
        this(context, language, repoName, false);
    }

    /**
     * Only the first cached puzzle is checked, because a list loaded without hints has null hints
     * on every puzzle.
     */
    public List<Puzzle> getPuzzles() {
        List<Puzzle> puzzles = puzzleCache.get(repoName + language);
        if (puzzles == null) {
            puzzles = loadPuzzles();
            puzzleCache.put(repoName + language, puzzles);
        } else {
            if (withHints && !puzzles.isEmpty()) {
                // this could be null if puzzles exist in cache but now they need to be reloaded with hints
                Puzzle puzzle = puzzles.get(0);
                if (puzzle.getHints() == null) {
                    puzzles = loadPuzzles();
                    puzzleCache.put(repoName + language, puzzles);
                }
            }
        }
        return puzzles;
    }

    /**
     * The index is 1-based, matching Puzzle.getIndex; an index above the list size returns null.
     */
    public Puzzle getPuzzle(int index) {
        Puzzle puzzle;
        List<Puzzle> puzzles = getPuzzles();
        if (index <= puzzles.size()) {
            puzzle = puzzles.get(index - 1);
        } else {
            puzzle = null;
        }
        return puzzle;
    }


    private List<Puzzle> loadPuzzles() {
        OrderedProperties properties = new OrderedProperties();
        AssetManager assets = context.getAssets();

        List<Puzzle> puzzles = new ArrayList<Puzzle>();
        List<String> phrases = new ArrayList<String>();

        try {
            try (InputStream in = assets.open(repoName + "_" + language + ".properties")) {
                properties.load(in);
            }
            Set<Object> keys = properties.getOrderedKeys();
            // i counts only accepted rounds, so indexes stay consecutive even when entries of the
            // file are skipped.
            int i = 1;
            for (Object key : keys) {
                String label = (String) key;
                String phrase = (String) properties.get(key);
                // The phrase and the alphabet get the same case because Puzzle's decoy check
                // compares strings exactly; that keeps phrase letters out of the decoys.
                if (upperCase) {
                    phrase = phrase.toUpperCase();
                } else {
                    phrase = phrase.toLowerCase();
                }
                // Words are split on single spaces, so the stored words contain no spaces.
                String[] words = phrase.split(" ");
                if (isValidRound(words)) {
                    String[] letterList = AlphabetProvider.getLetters(language);
                    if (upperCase) {
                        for (int j = 0; j < letterList.length; j++) {
                            letterList[j] = letterList[j].toUpperCase();
                        }
                    } else {
                        for (int j = 0; j < letterList.length; j++) {
                            letterList[j] = letterList[j].toLowerCase();
                        }
                    }

                    boolean simple = isShortRound(words);
                    int roundLetterLimit = getRoundLetterLimit(words, simple);

                    Puzzle puzzle = new Puzzle(letterList, language, roundLetterLimit, context);

                    puzzle.setIndex(i);
                    puzzle.setWords(words);
                    puzzle.setKey(label);
                    puzzle.setCategory(repoName);
                    puzzle.setShortRound(simple);
                    puzzle.setMaxLineLength(defaultLettersPerRow);

                    // phrases stays parallel to puzzles, holds only accepted phrases, and is the
                    // pool for wrong answer choices.
                    phrases.add(phrase);
                    puzzles.add(puzzle);
                    i++;
                }
            }

            if (withHints) {
                // Every puzzle needs at least one entry in the hints file: with null hints
                // addDecoyChoices fails, and such runtime errors are logged with the puzzle key
                // and rethrown, which aborts the whole load.
                Map<String, PuzzleHints> puzzleHints = loadHints();
                for (Puzzle puzzle : puzzles) {
                    try {
                        PuzzleHints hints = puzzleHints.get(puzzle.getKey());
                        puzzle.setHints(hints);
                        addDecoyChoices(puzzle, phrases);
                    } catch (RuntimeException ex) {
                        Log.e("WTW", "Error while loading extra data for puzzle: " + puzzle.getKey() + ", lang: " + puzzle.getLanguage() + ", repoName: " + repoName, ex);
                        throw ex;
                    }
                }
            }

        } catch (IOException e) {
            // An IOException from either file is only logged and the puzzles built so far are
            // returned, without hints if loadHints failed; getPuzzles then tries again on its next
            // call with hints.
            Log.e("WTW", e.getMessage(), e);
        }
        return puzzles;

    }

    /**
     * Fills B to D with wrong answers: configured options first, then random other phrases until
     * four entries exist or every phrase is among them.
     */
    private void addDecoyChoices(Puzzle puzzle, List<String> phrases) {
        List<String> options = new ArrayList<String>();
        options.add(puzzle.getPhrase());
        PuzzleHints hints = puzzle.getHints();
        if (hints.getOptionB() != null) {
            options.add(hints.getOptionB());
        }
        if (hints.getOptionC() != null) {
            options.add(hints.getOptionC());
        }
        if (hints.getOptionD() != null) {
            options.add(hints.getOptionD());
        }

        // Example: phrase "big cat" with only option B set gives [big cat, B], then two other
        // phrases are drawn at random; the puzzle's own phrase is already present, so it is never
        // added a second time.
        while (options.size() < 4 && !options.containsAll(phrases)) {
            int index = Math.abs(random.nextInt(phrases.size()));
            String option = phrases.get(index);
            if (!options.contains(option)) {
                options.add(option);
            }
        }

        // Removing the correct phrase leaves the wrong answers at positions 0 to 2, so at least
        // three must remain, either from configured options or from enough distinct phrases.
        options.remove(puzzle.getPhrase());
        hints.setOptionB(options.get(0));
        hints.setOptionC(options.get(1));
        hints.setOptionD(options.get(2));
    }


    /**
     * A round is short only when short_round_limit is set and the phrase has at most that many
     * letters, spaces excluded.
     */
    private boolean isShortRound(String[] words) {
        int letterCount = countLetters(words);
        String shortRoundLimit = ResourceUtils.getStringResource("short_round_limit", context);
        return !TextUtils.isEmpty(shortRoundLimit) && letterCount <= Integer.parseInt(shortRoundLimit);
    }

    /**
     * letters_in_short_round must hold a number whenever a round is short; other rounds use the
     * configured or default round size.
     */
    private int getRoundLetterLimit(String[] words, boolean shortRound) {
        int maxLetters;
        if (shortRound) {
            String maxLimitForShort = ResourceUtils.getStringResource("letters_in_short_round", context);
            maxLetters = Integer.parseInt(maxLimitForShort);
        } else {
            maxLetters = lettersInRound;
        }
        return maxLetters;
    }

    private int countLetters(String[] words) {
        int letterCount = 0;
        for (String word : words) {
            letterCount += word.length();
        }
        return letterCount;
    }

    /**
     * Uses the extra file for the device's language code when it exists in the asset root, and
     * otherwise the English one.
     */
    private Map<String, PuzzleHints> loadHints() throws IOException {
        Map<String, PuzzleHints> puzzleHints = new HashMap<String, PuzzleHints>();

        OrderedProperties properties = new OrderedProperties();
        AssetManager assets = context.getAssets();

        String languageCode = AlphabetProvider.getLanguageCode(context);
        String fileName = repoName + "_extra_" + languageCode + ".properties";
        List<String> files = Arrays.asList(assets.list(""));
        if (!files.contains(fileName)) {
            fileName = repoName + "_extra_en.properties";
        }
        try (InputStream in = assets.open(fileName)) {
            properties.load(in);
        }

        Set<Object> keys = properties.getOrderedKeys();
        for (Object key : keys) {
            try {
                String puzzleKey = (String) key;

                // Keys have the form "<puzzleKey>.<type>" and are split at the first dot, so
                // "p7.hint1" gives puzzle "p7" and type "hint1"; a key without a dot fails here
                // and is rethrown as a RuntimeException, which aborts the load.
                puzzleKey = puzzleKey.substring(0, puzzleKey.indexOf("."));

                PuzzleHints hints = puzzleHints.get(puzzleKey);
                // Entries for one puzzle can appear in any order and accumulate in a single
                // PuzzleHints; an unknown type still creates the entry.
                if (hints == null) {
                    hints = new PuzzleHints();
                }

                String hintType = ((String) key).substring(((String) key).indexOf(".") + 1);

                String value = (String) properties.get(key);
                if (TextUtils.equals(hintType, "hint1")) {
                    hints.setHint1(value);
                } else if (TextUtils.equals(hintType, "hint2")) {
                    hints.setHint2(value);
                } else if (TextUtils.equals(hintType, "b")) {
                    hints.setOptionB(value);
                } else if (TextUtils.equals(hintType, "c")) {
                    hints.setOptionC(value);
                } else if (TextUtils.equals(hintType, "d")) {
                    hints.setOptionD(value);
                } else if (TextUtils.equals(hintType, "double_coins_question")) {
                    hints.setDoubleCoinsQuestion(value);
                } else if (TextUtils.equals(hintType, "double_coins_answer")) {
                    hints.setDoubleCoinsAnswer(Boolean.parseBoolean(value));
                } else if (TextUtils.equals(hintType, "double_coins_correct_answer")) {
                    hints.setDoubleCoinsCorrectAnswer(value);
                }

                puzzleHints.put(puzzleKey, hints);
            } catch (Exception ex) {
                Log.e("WTW", "Puzzle: " + key, ex);
                throw new RuntimeException(ex);
            }
        }
        return puzzleHints;
    }


    /**
     * A round is accepted when no word exceeds the row width, the letters fit within
     * lettersInRound, and, for four or more words, the words fit in three rows; up to three words
     * always fit, since each takes at most one row.
     */
    private boolean isValidRound(String[] words) {

        boolean validRow = wordsFitRow(words);
        boolean validLetterCount = fitsLetterLimit(words);
        boolean fitsInLines = words.length < 4 || fitsInLines(words, defaultLettersPerRow);

        return validRow && validLetterCount && fitsInLines;

    }

    private boolean fitsLetterLimit(String[] words) {
        return countLetters(words) <= lettersInRound;
    }

    /**
     * Counts rows with the same greedy, letters-only rule as Puzzle.getLines and returns false as
     * soon as a fourth row is needed. With letterMax 9 and "one", "two", "three", "four": "onetwo"
     * (6) shares row 1, "onetwothree" (11) opens row 2 with "three", and "threefour" (9) still
     * fits, so two rows are used and the result is true.
     */
    public static boolean fitsInLines(String[] words, int letterMax) {

        String currentLine = "";
        int lineNum = 1;
        for (String word : words) {
            String line = currentLine + word;

            // line equals word only while the current row is empty, so an over-long word takes
            // that row without raising the row count.
            if (line.equals(word) && word.length() > letterMax) {
                currentLine = word;
            } else if (line.length() > letterMax) {
                lineNum++;
                currentLine = word;

            } else {
                currentLine += word;
            }

            if (lineNum > 3) {
                return false;
            }
        }

        return true;
    }

    private boolean wordsFitRow(String[] words) {
        for (String word : words) {
            if (word.length() > defaultLettersPerRow) {
                return false;
            }
        }
        return true;
    }

    /**
     * Small screens read letters_in_row_small and other screens read letters_in_row_normal; a
     * missing resource falls back to 9, and a present one must parse as an int. The constructor
     * calls this, so the static width is set before any round is validated.
     */
    public void loadRowSize() {
        boolean isSmallScreen = (context.getResources().getConfiguration().screenLayout
                & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_SMALL;
        if (isSmallScreen) {
            String maxLetters = ResourceUtils.getStringResource("letters_in_row_small", context);
            if (maxLetters == null) {
                defaultLettersPerRow = 9;
            } else {
                defaultLettersPerRow = Integer.parseInt(maxLetters);
            }
        } else {
            String maxLetters = ResourceUtils.getStringResource("letters_in_row_normal", context);
            if (maxLetters == null) {
                defaultLettersPerRow = 9;
            } else {
                defaultLettersPerRow = Integer.parseInt(maxLetters);
            }

        }
    }

}
