/*
 * Hands out one shared composite loader built on the application context; only the first call's
 * URL builder is used and later ones are ignored.
 */
package com.lannolix.wtw.base.display.image;

import android.content.Context;

public class ImageLoaderFactory {

    private static ImageLoader instance;

    public static ImageLoader create(Context context, RemoteImageLoader.UrlBuilder urlBuilder) {
        if (instance == null) {
            instance = new CompositeImageLoader(context.getApplicationContext(), urlBuilder);
        }
        return instance;
    }
}
