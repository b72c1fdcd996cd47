package four.products.one.brand.activity.fragments;

/**
 * Marks a category as selected in the group service, off the UI thread.
 */
class UnlockRunnable implements Runnable {

    final CategoryAdapter adapter;
    final int categoryId;

    UnlockRunnable(CategoryAdapter adapter, int categoryId) {
        this.adapter = adapter;
        this.categoryId = categoryId;
    }

    @Override
    public void run() {
        adapter.groupService.selectGroup(categoryId);
    }
}
