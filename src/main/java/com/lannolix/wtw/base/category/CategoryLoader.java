/*
 * Reads categories from a per-alphabet properties asset and groups its keys into Category objects.
 * Keys take the form prefix.field, e.g. 3.name. The text before the first dot groups the keys and
 * becomes the default repoName. Each prefix's first appearance sets the list order. Results are
 * cached per alphabet in a static map.
 */
package com.lannolix.wtw.base.category;

import android.content.Context;
import android.content.res.AssetManager;
import android.util.Log;

import com.lannolix.wtw.base.puzzle.OrderedProperties;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class CategoryLoader {
    private Context context;
    /**
     * Shared by all loaders and keyed by alphabet. Entries stay for the life of the process.
     */
    private static Map<String, List<Category>> cache = new HashMap<String, List<Category>>();
    private String alphabet;

    public CategoryLoader(Context context, String alphabet) {
        this.context = context;
        this.alphabet = alphabet;
    }

    public List<Category> getCategories() {
        List<Category> categories = cache.get(alphabet);
        // A failed load returns null, which is stored but reads as missing on the next get, so
        // loading is tried again on each call.
        if (categories == null) {
            categories = loadCategories();
            cache.put(alphabet, categories);
        }
        return categories;
    }

    private List<Category> loadCategories() {
        OrderedProperties props = new OrderedProperties();
        AssetManager assets = context.getAssets();
        List<Category> categories = null;
        Map<String, Category> map = new LinkedHashMap<String, Category>();

        // For example, alphabet "en" reads categories_en.properties from assets.
        String fileName = "categories_" + alphabet + ".properties";
        try {
            // try-with-resources closes the asset stream before the keys are parsed.
            try (InputStream in = assets.open(fileName)) {
                props.load(in);
            }

            // OrderedProperties keeps file order, which plain Properties would not; the
            // LinkedHashMap then keeps that order for the categories.
            for (Object o : props.getOrderedKeys()) {
                String key = (String) o;
                String value = (String) props.get(key);

                // A key with no dot makes indexOf return -1 and substring throw, so the whole load
                // ends in the catch with null.
                String nr = key.substring(0, key.indexOf("."));
                Category category = map.get(nr);
                if (category == null) {
                    category = new Category();
                    category.setRepoName(nr);
                    map.put(nr, category);
                }

                // Suffixes are checked one by one; a key with an unknown suffix still creates a
                // category with no fields set.
                if (key.endsWith(".id")) {
                    // A non-numeric id or price throws NumberFormatException, which also ends the
                    // load with null.
                    category.setId(Integer.parseInt(value));
                }
                if (key.endsWith(".name")) {
                    category.setName(value);
                }

                if (key.endsWith(".price")) {
                    category.setPrice(Integer.parseInt(value));
                }
                if (key.endsWith(".icon")) {
                    category.setIcon(value);
                }

                // repo_name overrides the prefix default; e.g. 3.repo_name=animals gives repoName
                // animals, and without it repoName stays 3.
                if (key.endsWith(".repo_name")) {
                    category.setRepoName(value);
                }
            }
            categories = new ArrayList<Category>(map.values());
        } catch (Exception e) {
            Log.e("WTW", "Error while loading categories: " + fileName, e);
        }

        return categories;
    }
}
