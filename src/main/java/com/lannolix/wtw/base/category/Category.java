/*
 * Category record filled in by CategoryLoader, with a cached puzzle count. countPuzzles loads the
 * repository named by repoName once per category id. It keeps the list size in a static map shared
 * by every instance.
 */
package com.lannolix.wtw.base.category;

import android.content.Context;

import com.lannolix.wtw.base.puzzle.PuzzleRepository;

import java.util.HashMap;

public class Category {
    private int id;

    private String name;
    private int price;
    private String repoName;
    private String icon;
    private static HashMap<Integer, Integer> puzzleCounts = new HashMap<Integer, Integer>();

    public int countPuzzles(Context context, String languageCode) {
        if (puzzleCounts == null) {
            puzzleCounts = new HashMap<Integer, Integer>();
        }
        // Counts are keyed by id alone, so the languageCode of the first call for an id decides
        // the stored count.
        Integer count = puzzleCounts.get(id);

        if (count == null) {
            // The full puzzle list is loaded once per id, and only its size is kept.
            count = new PuzzleRepository(context, languageCode, getRepoName(), false).getPuzzles().size();
            puzzleCounts.put(id, count);
        }
        return count;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public int getPrice() {
        return price;
    }

    public String getRepoName() {
        return repoName;
    }

    public void setRepoName(String repoName) {
        this.repoName = repoName;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getIcon() {
        return icon;
    }
}
