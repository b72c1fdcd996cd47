/*
 * Marks the puzzle answered by storing true under the key category + "_" + key in the fragment's
 * double_coins preferences, using a blocking commit().
 */
package four.products.one.brand.activity.dialog;

class SaveAnsweredPuzzleTask implements Runnable {

    final DoubleCoinsDialogFragment fragment;

    SaveAnsweredPuzzleTask(DoubleCoinsDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.prefs.edit().putBoolean(
                fragment.puzzle.getCategory() + "_" +
                        fragment.puzzle.getKey(), true).commit();
    }
}
