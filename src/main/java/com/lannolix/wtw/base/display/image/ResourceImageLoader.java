/*
 * Shows images bundled as drawable resources, looking each one up by name on every call.
 * hasResource treats a resource id of 0 as no such drawable.
 */
package com.lannolix.wtw.base.display.image;

import android.content.Context;
import android.widget.ImageView;

import com.veldazo.mobile.tools.utils.ResourceUtils;

public class ResourceImageLoader implements ImageLoader {

    private Context context;

    public ResourceImageLoader(Context context) {
        this.context = context;
    }

    public boolean hasResource(final String resourceName) {
        return ResourceUtils.getResourceId(resourceName, "drawable", context) != 0;
    }

    @Override
    public void display(String key, ImageView imageView) {
        // Assumes the drawable exists; the composite loader calls hasResource before it gets here.
        imageView.setImageResource(ResourceUtils.getResourceId(key, "drawable", context));
    }

    /**
     * Nothing to prefetch, because setImageResource loads synchronously.
     */
    @Override
    public void prefetch(String key) {
        // do nothing
    }
}
