package com.lannolix.wtw.base.display.image;

import android.widget.ImageView;

/**
 * The key passed to cancel must be the one passed to display.
 */
public interface ImageLoader {

    void display(String key, ImageView imageView);

    void cancel(String key);
}
