/*
 * Resizes the review image so that it fills the screen width and keeps the bitmap's aspect ratio.
 * When the image fails to load, nothing changes.
 */
package unnamed;

import android.graphics.Bitmap;
import android.util.DisplayMetrics;

import com.syrira.apps.Syrira;

public class BitmapScaleCallback implements BitmapCallback {

    public final ProductReviewBinding binding;

    public BitmapScaleCallback(ProductReviewBinding binding) {
        this.binding = binding;
    }

    @Override
    public void onBitmapLoaded(Bitmap bitmap) {
        // Without display metrics there is no width to scale against, so the view keeps its
        // current height.
        DisplayMetrics displayMetrics = AppUtils.getDisplayMetrics2(Syrira.getInstance());
        if (displayMetrics == null) {
            return;
        }

        // For example, a 1080-pixel-wide screen and a 540×300 bitmap give a scale of 2 and a
        // height of 600.
        float scale = (float) displayMetrics.widthPixels / (float) bitmap.getWidth();
        binding.imageView.getLayoutParams().height = (int) (scale * (float) bitmap.getHeight());
    }

    @Override
    public void onBitmapFailed() {

    }
}
