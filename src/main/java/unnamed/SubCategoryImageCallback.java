package unnamed;

import android.view.View;
import android.widget.ImageView;

/**
 * Image result of one labelled sub-category row: the image is shown once loaded and hidden when
 * loading fails, leaving the label as the only content of the row.
 */
public class SubCategoryImageCallback implements ImageLoadListener {

    public final BannerAdapter.SubCategoryViewHolder holder;

    public SubCategoryImageCallback(BannerAdapter.SubCategoryViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onImageLoaded(ImageView view) {
        holder.image.setVisibility(View.VISIBLE);
    }

    @Override
    public void onImageFailed(ImageView view) {
        holder.image.setVisibility(View.INVISIBLE);
    }
}
