/*
 * Image-load listener for a flash-sale banner holder that ignores load start and, when a load is
 * cleared, posts an image reset through the holder's handler instead of running it during the
 * callback.
 */
package unnamed;

import android.widget.ImageView;

public class ImageLoadCallback implements ImageLoadListener {

    public final ProductBannerAdapter.FlashSaleViewHolder parent;

    public ImageLoadCallback(ProductBannerAdapter.FlashSaleViewHolder flashSaleViewHolder) {
        this.parent = flashSaleViewHolder;
    }

    @Override
    public void onLoadStarted(ImageView target) {
    }

    @Override
    public void onLoadCleared(ImageView target) {
        parent.handler.post(() -> ImageLoader.resetImage(target));
    }

}
