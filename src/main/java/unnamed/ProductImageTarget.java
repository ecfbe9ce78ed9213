package unnamed;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.request.target.DrawableImageViewTarget;
import com.syrira.apps.R;

/** A product tile's image: the loaded picture, or the placeholder when the image can't be had. */
public class ProductImageTarget extends DrawableImageViewTarget {
    public final String imageUrl;

    public ProductImageTarget(ImageView view, String imageUrl) {
        super(view);
        this.imageUrl = imageUrl;
    }

    @Override
    public void onLoadFailed(Drawable errorDrawable) {
        super.onLoadFailed(errorDrawable);
        if (errorDrawable == null) {
            view.setImageResource(R.drawable.img_placeholder_mobile);
        }
    }
}
