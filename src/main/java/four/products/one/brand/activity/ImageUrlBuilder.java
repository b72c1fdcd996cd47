/*
 * Picks one image size from a fixed table according to the screen width, then builds image URLs
 * from that size and a key.
 */
package four.products.one.brand.activity;

import android.content.Context;

import com.lannolix.wtw.base.display.image.RemoteImageLoader.UrlBuilder;

public class ImageUrlBuilder implements UrlBuilder {
    private int size;

    public ImageUrlBuilder(int width) {
        int[] sizes = new int[]{100, 130, 170, 200, 240, 270, 300};

        // picks the largest size below half the screen width
        for (int t = sizes.length - 1; t >= 0; --t) {
            // With width 480 the bound is 241, so 300 and 270 are skipped and 240 is kept.
            if(sizes[t] >= width / 2 + 1) {
            } else {
                size = sizes[t];
                break;
            }
        }
        // Below width 200 no entry qualifies, so 300 is used.
        if(size == 0) {
            size = sizes[sizes.length - 1];
        }
    }

    @Override
    public String buildUrl(Context context, String key) {
        return "http://cdn.example/4p1b/" + size + "/" + key + ".jpg";
    }
}
