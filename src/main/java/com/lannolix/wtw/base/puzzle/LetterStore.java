/*
 * Persists a puzzle's tile state and the player's answer in a private SharedPreferences file so
 * that a round can be restored later. saveLetters writes two parallel strings, the tile letters
 * and a 1/0 removable flag per tile, which loadLetters and loadVisibility split back into
 * per-character lists. saveAnswer and saveAnswerLetters write the answer string under one shared
 * key, which loadAnswer reads. Every method builds its key from puzzleKey, language and category,
 * so a load finds only data saved with the same three values, and it returns null when nothing was
 * saved under that key.
 */
package com.lannolix.wtw.base.puzzle;

import android.content.Context;
import android.content.SharedPreferences;
import android.widget.Button;

import com.veldazo.mobile.tools.font.MagicTextView;
import com.lannolix.wtw.base.acitivity.actions.LetterTileActions;

import java.util.ArrayList;
import java.util.List;

public class LetterStore {

    private SharedPreferences preferences;
    /**
     * Decides for each tile whether it is saved as removable; only saveLetters uses it.
     */
    private LetterTileActions tileActions;

    public LetterStore(Context context, LetterTileActions tileActions) {
        preferences = context.getSharedPreferences("savelettersWTW", Context.MODE_PRIVATE);
        this.tileActions = tileActions;
    }

    /**
     * Key example: puzzleKey "p1", language "en" and category "animals" give "p1_enanimals",
     * stored as "p1_enanimals_Letters_" and "p1_enanimals_Visibility_".
     */
    public void saveLetters(List<MagicTextView> textViews, String category, String puzzleKey, String language) {
        // The key has no separator between language and category; loadLetters and loadVisibility
        // must build it exactly the same way.
        String puzzleId = puzzleKey + "_" + language + category;
        SharedPreferences.Editor prefsEditor = preferences.edit();
        String visibility = "";
        String letters = "";
        // Both strings grow in step, so character i of each describes tile i; "1" marks a tile
        // that tileActions reports as removable.
        for (MagicTextView textView : textViews) {
            letters += textView.getText();
            if (tileActions.isRemovable(textView)) {
                visibility += "1";
            } else {
                visibility += "0";
            }

        }

        prefsEditor.putString(puzzleId + "_Letters_", letters);
        prefsEditor.putString(puzzleId + "_Visibility_", visibility);
        // Both strings go into one edit, so they are committed together; apply writes them
        // asynchronously.
        prefsEditor.apply();
    }

    /**
     * Splits the saved letter string into one-character strings, one per tile in saved order; it
     * returns null when nothing was saved and an empty list when an empty string was saved.
     */
    public List<String> loadLetters(String category, String puzzleKey, String language) {
        List<String> charList = null;
        String puzzleId = puzzleKey + "_" + language + category;
        String puzzleLetters = preferences.getString(puzzleId + "_Letters_", null);
        if (puzzleLetters != null) {
            charList = new ArrayList<String>();
            for (int i = 0; i < puzzleLetters.length(); i++) {
                charList.add(puzzleLetters.substring(i, i + 1));
            }
        }

        return charList;
    }

    /**
     * "1" becomes true (removable) and any other character becomes false, so this list lines up
     * index by index with the one from loadLetters.
     */
    public List<Boolean> loadVisibility(String category, String puzzleKey, String language) {
        List<Boolean> visibilitylist = null;
        String puzzleId = puzzleKey + "_" + language + category;
        String visibility = preferences.getString(puzzleId + "_Visibility_", null);
        if (visibility != null) {
            visibilitylist = new ArrayList<Boolean>();
            for (int i = 0; i < visibility.length(); i++) {
                if (visibility.substring(i, i + 1).equals("1")) {
                    visibilitylist.add(i, true);
                } else {
                    visibilitylist.add(i, false);
                }
            }
        }
        return visibilitylist;
    }

    /**
     * Answer keys append "Answer" to the id, for example "p1_enanimalsAnswer_Letters_", so they
     * never collide with the tile keys written by saveLetters.
     */
    public void saveAnswer(List<MagicTextView> buttons, String category, String puzzleKey, String language) {
        String puzzleId = puzzleKey + "_" + language + category + "Answer";
        SharedPreferences.Editor prefsEditor = preferences.edit();
        String letters = "";
        for (Button button : buttons) {
            // empty slots are stored as "_"
            if (button.getText().equals("")) {
                letters += "_";
            } else {
                letters += button.getText();
            }

        }

        prefsEditor.putString(puzzleId + "_Letters_", letters);
        prefsEditor.apply();
    }

    /**
     * Reverses saveAnswer: each "_" becomes an empty string, which marks an empty slot, and any
     * other character is kept as is; it returns null when no answer was saved.
     */
    public List<String> loadAnswer(String category, String puzzleKey, String language) {
        List<String> charList = null;
        String puzzleId = puzzleKey + "_" + language + category + "Answer";
        String puzzleLetters = preferences.getString(puzzleId + "_Letters_", null);
        if (puzzleLetters != null) {
            charList = new ArrayList<String>();
            for (int i = 0; i < puzzleLetters.length(); i++) {
                if (puzzleLetters.substring(i, i + 1).equals("_")) {
                    charList.add("");
                } else {
                    charList.add(puzzleLetters.substring(i, i + 1));
                }
            }
        }

        return charList;
    }

    /**
     * Writes a ready-made answer string under the same key as saveAnswer, so loadAnswer reads it
     * as well; empty slots must be "_" for loadAnswer to restore them as empty.
     */
    public void saveAnswerLetters(String puzzleLetters, String category, String puzzleKey, String language) {
        String puzzleId = puzzleKey + "_" + language + category + "Answer";
        SharedPreferences.Editor prefsEditor = preferences.edit();
        prefsEditor.putString(puzzleId + "_Letters_", puzzleLetters);

        prefsEditor.apply();
    }
}
