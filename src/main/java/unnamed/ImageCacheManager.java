package unnamed;

import android.content.Context;

import com.bumptech.glide.Glide;

/**
 * The app's image cache (Glide's): cleared and trimmed when memory runs low.
 */
public final class ImageCacheManager {
    private final Glide glide;

    private ImageCacheManager(Glide glide) {
        this.glide = glide;
    }

    public static ImageCacheManager get(Context context) {
        return new ImageCacheManager(Glide.get(context));
    }

    public void clearMemory() {
        glide.clearMemory();
    }

    public void trimMemory(int level) {
        glide.trimMemory(level);
    }
}
