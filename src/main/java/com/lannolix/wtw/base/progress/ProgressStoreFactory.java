/*
 * Caches one progress store per category and language pair. When the use_categories string
 * resource parses as true in any case, each pair gets its own preferences file. Otherwise each
 * pair gets its own DefaultProgressStore, and all of them share the gamePref file.
 */
package com.lannolix.wtw.base.progress;

import android.content.Context;
import android.text.TextUtils;

import com.veldazo.mobile.tools.utils.ResourceUtils;

import java.util.HashMap;
import java.util.Map;

public class ProgressStoreFactory {

    private static Map<String, ProgressStore> stores = new HashMap();

    public static ProgressStore getStore(String category, String language, final Context context) {
        final String key = category + '_' + language;
        ProgressStore store = stores.get(key);
        if (store == null) {
            final String useCategories = ResourceUtils.getStringResource("use_categories", context);
            if (!TextUtils.isEmpty(useCategories) && Boolean.parseBoolean(useCategories)) {
                store = new SharedPrefsProgressStore(context, category + "_" + language);
                stores.put(key, store);
            } else {
                store = new DefaultProgressStore(context);
                stores.put(key, store);
            }
        }
        return store;
    }

}
