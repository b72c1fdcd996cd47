/*
 * Persists a list of strings in SharedPreferences as one JSON array string under a key, and reads
 * it back. The Context overloads use the default shared preferences and delegate to the
 * SharedPreferences overloads.
 */
package com.veldazo.mobile.tools.prefs;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

public class StringListPrefs {
    public static void saveStringList(Context context, String key, List<String> list) {
        saveStringList(PreferenceManager.getDefaultSharedPreferences(context), key, list);
    }

    public static ArrayList<String> loadStringList(Context context, String key) {
        return loadStringList(PreferenceManager.getDefaultSharedPreferences(context), key);
    }

    public static void saveStringList(SharedPreferences sharedPref, String key, List<String> list) {
        SharedPreferences.Editor editor = sharedPref.edit();

        JSONArray array = new JSONArray();
        for (String s : list) {
            array.put(s);
        }

        // An empty list stores null instead of "[]"; load treats a null value as an empty list, so
        // both round-trip to empty.
        if (!list.isEmpty()) {
            editor.putString(key, array.toString());
        } else {
            editor.putString(key, null);
        }

        // commit writes synchronously, before this method returns.
        editor.commit();
    }

    public static ArrayList<String> loadStringList(SharedPreferences sharedPref, String key) {
        String json = sharedPref.getString(key, null);
        ArrayList<String> list = new ArrayList<String>();
        if (json != null) {
            try {
                JSONArray array = new JSONArray(json);
                for (int i = 0; i < array.length(); i++) {
                    list.add(array.optString(i));
                }
            } catch (JSONException e) {
                // Only the JSONArray constructor can throw here, so malformed JSON yields an empty
                // list.
                e.printStackTrace();
            }
        }

        return list;
    }
}
