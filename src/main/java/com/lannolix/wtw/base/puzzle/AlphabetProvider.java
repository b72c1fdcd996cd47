/*
 * Every language getter returns the same stored code, or "en" when none is stored, so language,
 * alphabet and save key always agree. The letter helpers return their text unchanged. getLetters
 * splits the same fixed alphabet whatever language is passed.
 */
package com.lannolix.wtw.base.puzzle;

import android.content.Context;

import java.util.Locale;

/**
 * The game language and its alphabet. The game language is the "lang" entry of the gamePref
 * preferences, which MainMenuActivity also writes; it is read on every call, so all getters agree.
 */
public class AlphabetProvider {

    /**
     * The 26 letters that getLetters returns for every language.
     */
    private static final String LETTERS = "abcdefghijklmnopqrstuvwxyz";

    public static String getLanguage(Context context) {
        // Read on each call, so it falls back to "en" until setLanguage has stored a code.
        return context.getSharedPreferences("gamePref", Context.MODE_PRIVATE).getString("lang", "en");
    }

    public static String getCurrentLanguage(Context context) {
        return getLanguage(context);
    }

    /**
     * Names the categories file, categories_<alphabet>.properties.
     */
    public static String getAlphabet(Context context) {
        return getLanguage(context);
    }

    /**
     * The language part of the keys under which tiles are saved.
     */
    public static String getSaveKey(Context context) {
        return getLanguage(context);
    }

    /**
     * Also switches the default locale, as the main menu's flag menu does.
     */
    public static void setLanguage(String language, Context context) {
        // commit writes synchronously, so a getter called right afterwards sees the new code.
        context.getSharedPreferences("gamePref", Context.MODE_PRIVATE).edit().putString("lang", language).commit();
        // Keeps the current country, so switching to "de" while the default is en_US gives de_US.
        // The change lasts only for this process.
        Locale.setDefault(new Locale(language, Locale.getDefault().getCountry()));
    }

    /**
     * Nothing is cached: every getter reads the stored language.
     */
    public static void reload(Context context) {
    }

    /**
     * The locale's language (the main menu sets it from the game language), which picks the extra
     * puzzle data file.
     */
    public static String getLanguageCode(Context context) {
        // Can differ from getLanguage when setLanguage has not run in this process.
        return Locale.getDefault().getLanguage();
    }

    /**
     * A new array on every call, as callers change its letters in place.
     */
    public static String[] getLetters(String language) {
        // The lookahead splits between characters without an empty first element, so "abc" would
        // give "a", "b", "c".
        return LETTERS.split("(?!^)");
    }

    /**
     * The text a tile shows for a letter.
     */
    public static String getLetterKey(String letter, Context context) {
        return letter;
    }

    public static String getTileHint(String letter, Context context) {
        return getLetterKey(letter, context);
    }

    public static String toLocalAlphabet(String text, Context context) {
        return getLetterKey(text, context);
    }
}
