/*
 * Runnable that shows the level-finished dialog on CategoriesActivity, wired to its
 * completionListener, and scrolls the category list to the given position.
 */
package four.products.one.brand.activity;

import android.util.Log;
import android.widget.ListView;

import four.products.one.brand.R;
import four.products.one.brand.activity.dialog.LevelFinishedDialogFragment;

class LevelFinishedRunnable implements Runnable {
    final CategoriesActivity activity;
    final int index;

    LevelFinishedRunnable(CategoriesActivity activity, int index) {
        this.activity = activity;
        this.index = index;
    }

    @Override
    public void run() {
        try {
            LevelFinishedDialogFragment f = new LevelFinishedDialogFragment();
            f.setListener(activity.completionListener);
            // If show throws, the list is not scrolled to index.
            f.show(activity.getSupportFragmentManager(), "level_finished");
            ((ListView) activity.findViewById(R.id.category_list)).setSelection(index);
        } catch (Exception e) {
            // Any failure is logged under tag WTW instead of being rethrown to the thread that
            // runs this task. One example is a fragment transaction started after the activity
            // saved its state.
            Log.e("WTW", e.getMessage(), e);
        }
    }
}
