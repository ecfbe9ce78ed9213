package unnamed;

import android.graphics.Bitmap;

/**
 * Receives a decoded bitmap from ImageLoader.loadImage / loadWithContext. The loader reports a
 * failure through onLoadFailed, which by default forwards to onBitmapFailed.
 */
public interface BitmapCallback {
    void onBitmapLoaded(Bitmap bitmap);

    default void onBitmapFailed() {
    }

    default void onLoadFailed() {
        onBitmapFailed();
    }
}
