/*
 * Loads images over HTTP through Picasso, turning each key into a URL with a replaceable builder.
 * Display puts the result into a view, while prefetch only fetches it into Picasso's cache, so a
 * later display of the same key is served sooner.
 */
package com.lannolix.wtw.base.display.image;

import android.content.Context;
import android.widget.ImageView;

import com.veldazo.mobile.tools.utils.DeviceInfo;
import com.veldazo.mobile.tools.utils.ResourceUtils;
import com.squareup.picasso.Picasso;

public class RemoteImageLoader implements ImageLoader {

    private Context context;
    private Picasso picasso;
    private UrlBuilder urlBuilder;

    public RemoteImageLoader(Context context) {
        this.context = context;
        urlBuilder = new DefaultUrlBuilder();
        picasso = Picasso.with(context.getApplicationContext());
    }

    @Override
    public void display(String key, ImageView imageView) {
        String url = resolveUrl(key);
        picasso.load(url).into(imageView);
    }

    @Override
    public void prefetch(String key) {
        String url = resolveUrl(key);
        picasso.load(url).fetch();
    }

    private String resolveUrl(String path) {
        return urlBuilder.buildUrl(context, path);
    }

    /**
     * Replaces DefaultUrlBuilder; this affects later display and prefetch calls.
     */
    public void setUrlBuilder(UrlBuilder urlBuilder) {
        this.urlBuilder = urlBuilder;
    }

    public static interface UrlBuilder {

        String buildUrl(Context context, String path);
    }

    public static class DefaultUrlBuilder implements UrlBuilder {

        @Override
        public String buildUrl(Context context, String path) {
            final String picturesDirectory = ResourceUtils.getStringResource("picture_dir", context);
            String type = DeviceInfo.getScreenSizeName(context);
            // A device whose screen size has no name falls back to the "normal" directory.
            if (type == null) {
                type = "normal";
            }
            // Example: a picture_dir of "cats" and a size name of "large" turn key "p1" into
            // directory "cats/large" and a URL ending in "cats/large/p1.jpg"; without a
            // picture_dir the size name alone is the directory.
            String directory = picturesDirectory.equals("") ? type : picturesDirectory + "/" + type;
            return "http://pictures.example/" + directory + "/" + path + ".jpg";
        }
    }

}
