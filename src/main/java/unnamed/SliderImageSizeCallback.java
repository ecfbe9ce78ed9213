package unnamed;

import android.graphics.Bitmap;
import android.util.DisplayMetrics;
import android.view.ViewGroup;

/**
 * Sizes the home tab's main banner slider from its first banner image: full screen width, and the
 * height that keeps the image's aspect ratio. Without an image the slider keeps its layout height.
 */
public class SliderImageSizeCallback implements BitmapCallback {

    public final HomeFragment fragment;

    public SliderImageSizeCallback(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onBitmapLoaded(Bitmap bitmap) {
        if (bitmap == null || bitmap.getWidth() <= 0 || fragment.sliderView == null) return;
        DisplayMetrics metrics = fragment.sliderView.getResources().getDisplayMetrics();
        // For example a 1180x400 image on a 1080 px wide screen gives a 366 px tall slider.
        int height = (int) (((float) metrics.widthPixels / (float) bitmap.getWidth()) * (float) bitmap.getHeight());
        ViewGroup.LayoutParams params = fragment.sliderView.getLayoutParams();
        if (params == null) return;
        params.height = height;
        fragment.sliderView.setLayoutParams(params);
    }
}
