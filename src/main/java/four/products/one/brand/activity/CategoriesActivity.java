/*
 * Shows the category list for the current alphabet, with the top-belt fragment passed to each
 * row's adapter. When started with the "repoFinished" extra, it looks for the first category whose
 * stored progress covers all its puzzles. It posts the finished dialog for that category's index
 * once the list can run queued work. onResume refreshes the rows, and back also runs the exit
 * listener.
 */
package four.products.one.brand.activity;

import android.os.Bundle;
import android.widget.BaseAdapter;
import android.widget.ListView;

import com.veldazo.mobile.tools.activities.SupportLifecycleActivity;
import com.lannolix.wtw.base.category.Category;
import com.lannolix.wtw.base.category.CategoryLoader;
import com.lannolix.wtw.base.progress.ProgressStoreFactory;
import com.lannolix.wtw.base.puzzle.AlphabetProvider;
import com.garbevik.shop.CompletionListener;

import four.products.one.brand.R;
import four.products.one.brand.activity.fragments.CategoryAdapter;

import java.util.List;

/**
 * Lists the categories of the game language under the coin belt. Opened with "repoFinished", it
 * shows the level-finished dialog for the first completed category.
 */
public class CategoriesActivity extends SupportLifecycleActivity {

    /**
     * The top belt, which refreshes the coins once a category is bought or finished.
     */
    CompletionListener completionListener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.categories);
        // Requires the top_belt_fragment in R.layout.categories to implement CompletionListener,
        // or the cast throws.
        completionListener = (CompletionListener) getSupportFragmentManager().findFragmentById(R.id.top_belt_fragment);

        // The same alphabet selects both the categories and each category's progress store, so the
        // two stay matched.
        String alphabet = AlphabetProvider.getAlphabet(this);
        List<Category> categories = new CategoryLoader(this, alphabet).getCategories();
        ListView list = (ListView) findViewById(R.id.category_list);
        list.setAdapter(new CategoryAdapter(this, completionListener, categories, R.layout.category_row));

        if (getIntent().getBooleanExtra("repoFinished", false)) {
            for (int i = 0; i < categories.size(); i++) {
                Category category = categories.get(i);
                // A category counts as finished when its last finished level reaches its puzzle
                // count. With 20 puzzles, last level 20 qualifies and 19 does not.
                if (ProgressStoreFactory.getStore(category.getRepoName(), alphabet, this).getLastFinishedLevel()
                        >= category.countPuzzles(this, alphabet)) {
                    // Posting to the ListView delays the dialog until after the current UI work,
                    // once the list is set up.
                    list.post(new LevelFinishedRunnable(this, i));
                    // Only the first finished category gets a dialog.
                    break;
                }
            }
        }
    }

    /**
     * Rows show the progress made since the list was last drawn.
     */
    @Override
    protected void onResume() {
        super.onResume();
        ((BaseAdapter) ((ListView) findViewById(R.id.category_list)).getAdapter()).notifyDataSetChanged();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Runs after super.onBackPressed, passing no dialog and 0 as the button.
        new CategoriesExitListener(this).onClick(null, 0);
    }
}
