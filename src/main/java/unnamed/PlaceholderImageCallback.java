/*
 * Blanks the image view with a transparent color as a load starts and leaves it unchanged once
 * loaded. The holder argument is not kept.
 */
package unnamed;

import android.widget.ImageView;

public class PlaceholderImageCallback implements ImageLoadListener {

    public PlaceholderImageCallback(ThumbnailAdapter.ThumbnailHolder holder) {}

    @Override
    public void onLoadStarted(ImageView imageView) {
        imageView.setImageResource(android.R.color.transparent);
    }

    @Override
    public void onImageLoaded(ImageView imageView) {}
}
