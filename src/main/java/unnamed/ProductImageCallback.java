package unnamed;

import android.widget.ImageView;

/**
 * Load events of a plain product row of ProductBannerAdapter: the row's banner remembers whether
 * its image arrived, and a cleared load resets the image on the row's handler.
 */
public class ProductImageCallback implements ImageLoadListener {

    public final ProductBannerAdapter.ProductViewHolder parent;

    public ProductImageCallback(ProductBannerAdapter.ProductViewHolder holder) {
        this.parent = holder;
    }

    @Override
    public void onImageLoaded(ImageView view) {
        if (parent.currentBanner != null) parent.currentBanner.imageLoaded = true;
    }

    @Override
    public void onImageFailed(ImageView view) {
        if (parent.currentBanner != null) parent.currentBanner.imageLoaded = false;
    }

    @Override
    public void onLoadCleared(ImageView target) {
        // The reset runs later on the handler's thread, not inside the clear callback.
        parent.handler.post(() -> ImageLoader.resetImage(target));
    }
}
