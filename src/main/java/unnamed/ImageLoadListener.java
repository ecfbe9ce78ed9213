package unnamed;

import android.widget.ImageView;

/**
 * Listener given to ImageLoader.load for one target view. Every step is optional: the loader
 * reports the start, the result (loaded or failed) and a later clear of the target.
 */
public interface ImageLoadListener {
    default void onLoadStarted(ImageView target) {
    }

    default void onImageLoaded(ImageView view) {
    }

    default void onImageFailed(ImageView view) {
    }

    default void onLoadCleared(ImageView target) {
    }
}
