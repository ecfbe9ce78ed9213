// Stand-in for the banner slider library ss.com.bannerslider (not served from Maven): how the
// slider loads its images; the app gives it one with Slider.init.
package ss.com.bannerslider;

import android.widget.ImageView;

public interface ImageLoadingService {
    void loadImage(String url, ImageView imageView);
}
