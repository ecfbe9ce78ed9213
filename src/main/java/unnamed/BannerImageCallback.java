/*
 * An image-load listener for BannerAdapter's banner holder. On success it shows the image and
 * hides the error view. On failure it posts, through the holder's Handler, a swap that hides the
 * image (INVISIBLE keeps its space), shows the error view and resets it through ImageLoader.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;

import com.syrira.apps.data.models.v5.local.Banner;

public class BannerImageCallback implements ImageLoadListener {

    public final BannerAdapter.BannerViewHolder holder;
    public final Banner banner;

    public BannerImageCallback(BannerAdapter.BannerViewHolder holder, Banner banner) {
        this.holder = holder;
        this.banner = banner;
    }

    @Override
    public void onImageLoaded(ImageView view) {
        holder.image.setVisibility(View.VISIBLE);
        holder.errorImage.setVisibility(View.GONE);
    }

    @Override
    public void onImageFailed(ImageView view) {
        holder.handler.post(() -> {
            holder.image.setVisibility(View.INVISIBLE);
            holder.errorImage.setVisibility(View.VISIBLE);
            ImageLoader.resetImage(holder.errorImage);
        });
    }
}
