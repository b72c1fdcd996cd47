package com.lannolix.wtw.base.display.image;

import android.widget.ImageView;

/**
 * The key passed to prefetch must be the one a later display call passes.
 */
public interface ImageLoader {

    void display(String key, ImageView imageView);

    void prefetch(String key);
}
