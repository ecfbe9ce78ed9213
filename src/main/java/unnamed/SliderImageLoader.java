package unnamed;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import ss.com.bannerslider.ImageLoadingService;

/**
 * Loads the banner slider's images with Glide.
 */
public class SliderImageLoader implements ImageLoadingService {
    public final Context context;

    public SliderImageLoader(Context context) {
        this.context = context;
    }

    @Override
    public void loadImage(String url, ImageView imageView) {
        Glide.with(context).load(ImageLoader.model(url)).into(imageView);
    }
}
