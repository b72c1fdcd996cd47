/*
 * Runnable that reads the container of a LanguageLoadTask and sets the visibility of each of its
 * direct children.
 */
package com.lannolix.wtw.base.acitivity;

import android.view.View;

/**
 * Hides the children of the task's container whose tag matches, shows all others.
 */
class TagVisibilityUpdater implements Runnable {
    final String tag;
    final LanguageLoadTask task;

    TagVisibilityUpdater(LanguageLoadTask task, String tag) {
        this.task = task;
        this.tag = tag;
    }

    public void run() {
        int childCount = task.container.getChildCount();
        int i = 0;
        while (i < childCount) {
            View view = task.container.getChildAt(i);
            // A child with a null tag is shown, since tag.equals(null) is false; nested views
            // inside children are not visited.
            if (tag.equals(view.getTag()))
                view.setVisibility(View.GONE);
            else
                view.setVisibility(View.VISIBLE);
            i++;
        }
    }
}
