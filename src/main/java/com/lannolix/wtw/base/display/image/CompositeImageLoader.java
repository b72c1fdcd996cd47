/*
 * Shows the image for a key from a bundled drawable of that name when one exists, and otherwise
 * from the network. Display and prefetch both check for the drawable first, so only keys without
 * one reach the remote loader.
 */
package com.lannolix.wtw.base.display.image;

import android.content.Context;
import android.widget.ImageView;

public class CompositeImageLoader implements ImageLoader {

    private RemoteImageLoader remoteLoader;
    private ResourceImageLoader resourceLoader;

    CompositeImageLoader(Context context, RemoteImageLoader.UrlBuilder urlBuilder) {
        resourceLoader = new ResourceImageLoader(context);
        remoteLoader = new RemoteImageLoader(context);
        // The builder must not be null, because the remote loader calls it for every URL it makes.
        remoteLoader.setUrlBuilder(urlBuilder);
    }

    @Override
    public void display(final String key, ImageView imageView) {
        if (resourceLoader.hasResource(key)) {
            resourceLoader.display(key, imageView);
        } else {
            remoteLoader.display(key, imageView);
        }
    }

    @Override
    public void prefetch(String key) {
        // Only remote images are fetched ahead; resource loads finish synchronously.
        if (!resourceLoader.hasResource(key)) {
            remoteLoader.prefetch(key);
        }
    }
}
