package unnamed;

import android.widget.ImageView;

/**
 * Clears the image to transparent while loading; the holder argument is not kept.
 */
public class PlaceholderImageCallback implements ImageViewCallback {

    public PlaceholderImageCallback(ImageAdapter.Holder holder) {}

    @Override
    public void onShowPlaceholder(ImageView imageView) {
        imageView.setImageResource(android.R.color.transparent);
    }

    @Override
    public void onImageLoaded(ImageView imageView) {}
}
