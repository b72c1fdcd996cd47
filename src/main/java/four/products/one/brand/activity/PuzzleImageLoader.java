/*
 * Loads a puzzle's images into a fixed list of ImageViews, keyed by the puzzle key plus a suffix
 * counted from 1, and prefetches the first four. The screen width is read once in the constructor.
 * That width goes to every ImageUrlBuilder created here, which picks the image size from it.
 */
package four.products.one.brand.activity;

import android.app.Activity;
import android.content.Context;
import android.view.Display;
import android.widget.ImageView;

import com.lannolix.wtw.base.display.PuzzleListener;
import com.lannolix.wtw.base.display.image.ImageLoader;
import com.lannolix.wtw.base.display.image.ImageLoaderFactory;
import com.lannolix.wtw.base.puzzle.Puzzle;

import java.util.List;

public class PuzzleImageLoader implements PuzzleListener {
    private List<ImageView> imageViews;
    private Context context;
    private final int width;

    public PuzzleImageLoader(List<ImageView> imageViews, Activity activity) {
        this.imageViews = imageViews;
        // The application context is kept, so the loader does not hold on to the activity.
        this.context = activity.getApplicationContext();
        Display d = activity.getWindowManager().getDefaultDisplay();
        // The width is read once here and never updated afterwards.
        this.width = d.getWidth();
    }

    @Override
    public void show(Puzzle puzzle) {
        String key = puzzle.getKey();
        // A fresh builder with the same width yields the same URLs as earlier calls, so loads and
        // prefetches match.
        ImageLoader loader = ImageLoaderFactory.create(this.context, new ImageUrlBuilder(this.width));
        int i = 1;

        for (ImageView iv : this.imageViews) {
            // View order sets the suffix: with key k, the first view gets k_1, the second k_2, and
            // so on.
            loader.display(key + "_" + i, iv);
            i++;
        }

    }

    @Override
    public void prefetch(Puzzle puzzle) {
        String key = puzzle.getKey();
        ImageLoader loader = ImageLoaderFactory.create(this.context, new ImageUrlBuilder(this.width));

        // This always prefetches keys 1 to 4, whatever the number of image views.
        for(int i = 1; i < 5; ++i) {
            loader.prefetch(key + "_" + i);
        }

    }
}
