package unnamed;

import android.graphics.Bitmap;

/**
 * Result of loading one image as a bitmap (see ImageLoader).
 */
public interface ImageCallback {
    void onLoaded(Bitmap bitmap);

    void onFailed();
}
