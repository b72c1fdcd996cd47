/*
 * Runnable that wipes saved player state in one pass: the coins counter, the progress store of
 * each category for five language codes, the selected groups and five named SharedPreferences
 * files. It touches no views.
 */
package four.products.one.brand.activity;

import android.content.Context;

import com.veldazo.mobile.tools.CounterType;
import com.veldazo.mobile.tools.counter.Counter;
import com.veldazo.mobile.tools.counter.CounterRegistry;
import com.veldazo.mobile.tools.group.GroupServiceProvider;
import com.lannolix.wtw.base.category.Category;
import com.lannolix.wtw.base.category.CategoryLoader;
import com.lannolix.wtw.base.progress.ProgressStoreFactory;

import java.util.List;

// Resets the coins to 500 and clears the stored progress of every language.
class ResetProgressTask implements Runnable {
    final OptionsActivity activity;

    ResetProgressTask(OptionsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        Counter coins = CounterRegistry.getCounter(activity,
                CounterType.COINS);
        // reset() runs before addCount, so the 500 added next is not cleared again.
        coins.reset();
        coins.addCount(500);
        String langs[] = {"en", "fr", "de", "it", "es"};
        for (String lang : langs) {
            List<Category> categories = new CategoryLoader(activity, lang).getCategories();
            // A language whose loader returns null categories is skipped, so only the other
            // languages are cleared.
            if (categories != null)
                for (Category category : categories)
                    ProgressStoreFactory.getStore(category.getRepoName(), lang, activity.getApplicationContext()).reset();
        }
        // Selected groups are cleared only after the progress stores of all five languages.
        GroupServiceProvider.getInstance(activity).clearSelectedGroups();

        // clear() empties each file as a whole rather than single keys; apply() writes to disk
        // asynchronously, so the method returns before the files are written.
        activity.getSharedPreferences("tiles", Context.MODE_PRIVATE).edit().clear().apply();
        activity.getSharedPreferences("gamePref", Context.MODE_PRIVATE).edit().clear().apply();
        activity.getSharedPreferences("abcd", Context.MODE_PRIVATE).edit().clear().apply();
        activity.getSharedPreferences("hint", Context.MODE_PRIVATE).edit().clear().apply();
        activity.getSharedPreferences("savelettersWTW", Context.MODE_PRIVATE).edit().clear().apply();
    }
}
