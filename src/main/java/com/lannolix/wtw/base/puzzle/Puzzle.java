/*
 * Holds one puzzle phrase as an array of words and derives from it the tile letters, the phrase
 * text and a row layout for display. PuzzleRepository builds it with an alphabet pool and a tile
 * total, then sets the key, words, index, category and row length through setters. The words must
 * be set before any letter, phrase or line method runs. getShuffledLetters pads getLetters with
 * random decoys drawn from the pool, and getLongestLine and isLong both work from getLines. The
 * Random used for decoys is static, so every puzzle shares it.
 */
package com.lannolix.wtw.base.puzzle;

import android.content.Context;
import android.util.Base64;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;

public class Puzzle implements Serializable {
    private String key;
    private String[] words;
    private String[] decoyWords;

    private static Random random = new Random();
    private String language;

    private PuzzleHints hints;
    private int maxLineLength;
    private boolean shortRound;
    private String category;
    private int index;

    private int tileCount;

    /**
     * decoys is the alphabet pool for padding; tileCount is the total number of tiles to fill.
     */
    public Puzzle(String[] decoys, String language, int tileCount, Context context) {
        decoyWords = decoys;
        this.language = language;
        this.tileCount = tileCount;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String label) {
        this.key = label;
    }


    /**
     * Applies standard Base64 encoding twice to the key's bytes in the platform charset;
     * Base64.DEFAULT wraps lines, so the result can contain line feeds.
     */
    public String getEncodedKey() {
        byte[] encodedKeyBytes = Base64.encode(key.getBytes(), Base64.DEFAULT);
        encodedKeyBytes = Base64.encode(encodedKeyBytes, Base64.DEFAULT);
        return new String(encodedKeyBytes);
    }

    /**
     * Returns each character of each word as its own string, in phrase order and without spaces;
     * the empty check drops any empty piece that split("") can yield.
     */
    public List<String> getLetters() {
        List<String> letters = new ArrayList<String>();
        for (String word : words) {
            for (String ch : word.split("")) {
                if (!ch.equals("")) {
                    letters.add(ch);
                }
            }
        }
        return letters;
    }

    /**
     * Builds the tile list: the phrase letters plus enough decoys to reach tileCount, in random
     * order, as a new list on each call.
     */
    public List<String> getShuffledLetters() {
        List<String> letters = getLetters();
        letters.addAll(addDecoyLetters(letters));
        Collections.shuffle(letters);
        return letters;
    }

    /**
     * Picks random alphabet letters that are not in the phrase until the tile total is reached.
     * With tileCount 12 and 8 phrase letters, 4 are added. The same decoy may repeat, and a
     * negative count adds none.
     */
    private List<String> addDecoyLetters(List<String> letters) {
        int totalLetters = tileCount;
        int letterCount = getLetterCount();
        int lettersNeeded = totalLetters - letterCount;

        List<String> decoyLetters = new ArrayList<String>();

        while (decoyLetters.size() < lettersNeeded) {
            int index = Math.abs(random.nextInt(decoyWords.length));
            String decoy = decoyWords[index];
            if (!letters.contains(decoy)) {
                decoyLetters.add(decoy);
            }
        }
        return decoyLetters;
    }

    /**
     * Counts characters across all words with spaces excluded, which matches the size of
     * getLetters.
     */
    public int getLetterCount() {
        int count = 0;
        for (String word : words) {
            count += word.length();
        }
        return count;
    }

    public void setWords(String[] words) {
        this.words = words;
    }

    /**
     * For example, words {"big", "cat"} give "big cat"; trim removes the trailing space that the
     * loop adds.
     */
    public String getPhrase() {
        String phrase = "";
        for (String word : words) {
            phrase += word;
            phrase += " ";
        }
        return phrase.trim();
    }

    public String getPhraseWithoutSpaces() {
        return getPhrase().replaceAll(" ", "");
    }


    /**
     * Wraps words greedily and measures letters only, since words are concatenated without spaces.
     * The limit is 9 when the words fit in three rows of 9, otherwise maxLineLength. With limit 9
     * and words "big", "brown", "cat": "bigbrown" has 8 letters, so both share a row, while
     * "bigbrowncat" has 11, so "cat" starts a new row, giving [[big, brown], [cat]].
     */
    public List<List<String>> getLines() {
        int lineLimit;
        if (PuzzleRepository.fitsInLines(words, 9)) {
            lineLimit = 9;
        } else {
            lineLimit = maxLineLength;
        }

        List<List<String>> lines = new ArrayList<List<String>>();

        List<String> line = new ArrayList<String>();
        String wordsInLine = "";
        for (String word : words) {
            // A word longer than the limit that starts an empty row stays alone on it; the next
            // word then exceeds the limit and opens a new row.
            if (line.isEmpty() && word.length() > lineLimit) {
                line.add(word);
                wordsInLine = word;
            } else {
                String lineWithWord = wordsInLine + word;
                if (lineWithWord.length() > lineLimit) {
                    lines.add(line);
                    line = new ArrayList<String>();
                    line.add(word);
                    wordsInLine = word;
                } else {
                    line.add(word);
                    wordsInLine += word;
                }
            }
        }

        // The row being built is still open after the loop and is appended here; containsList
        // compares rows by identity, not by content.
        if (!containsList(lines, line)) {
            lines.add(line);
        }
        return lines;
    }

    private boolean containsList(List<List<String>> lines, List<String> line) {
        for (List<String> searchLine : lines) {
            if (searchLine == line) {
                return true;
            }
        }
        return false;
    }


    /**
     * Picks the row with the most letters; on a tie the row with more words wins, and on a full
     * tie the earlier row stays. lines.get(0) cannot fail because getLines always appends its
     * final row.
     */
    public List<String> getLongestLine() {
        List<List<String>> lines = getLines();
        int maxLength = 0;
        List<String> maxLine = lines.get(0);
        for (List<String> line : lines) {
            int length = 0;
            for (String word : line) {
                length += word.length();
            }
            if (length > maxLength) {
                maxLength = Math.max(maxLength, length);
                maxLine = line;
            } else {
                if (length == maxLength && maxLine.size() < line.size()) {
                    maxLine = line;
                }
            }
        }
        return maxLine;
    }

    /**
     * True when the longest row holds more than 9 letters, which getLines allows only with a
     * maxLineLength above 9 or with a single word longer than the limit.
     */
    public boolean isLong() {
        int length = 0;
        for (String word : getLongestLine()) {
            length += word.length();
        }
        return length > 9;
    }

    public int getWordCount() {
        return words.length;
    }


    public PuzzleHints getHints() {
        return hints;
    }

    public void setHints(PuzzleHints hints) {
        this.hints = hints;
    }


    public String getLanguage() {
        return language;
    }


    public void setCategory(String category) {
        this.category = category;
    }

    public String getCategory() {
        return category;
    }


    public void setShortRound(boolean shortRound) {
        this.shortRound = shortRound;
    }

    public boolean isShortRound() {
        return shortRound;
    }

    public void setMaxLineLength(int maxLineLength) {
        this.maxLineLength = maxLineLength;
    }
}
