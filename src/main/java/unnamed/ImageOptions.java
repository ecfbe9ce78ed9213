package unnamed;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.syrira.apps.R;

/**
 * How ImageLoader shows an image in a view: the placeholder while loading and on failure, and
 * whether the memory and disk caches are used. DEFAULT uses the app's placeholder and both caches.
 */
public class ImageOptions {
    public static final ImageOptions DEFAULT = new ImageOptions();

    public int placeholderRes = R.drawable.img_placeholder_mobile;
    public int errorRes = R.drawable.img_placeholder_mobile;
    public boolean skipMemoryCache = false;
    public DiskCacheStrategy diskCacheStrategy = DiskCacheStrategy.AUTOMATIC;

    public RequestOptions toRequestOptions() {
        return new RequestOptions()
                .placeholder(placeholderRes)
                .error(errorRes)
                .skipMemoryCache(skipMemoryCache)
                .diskCacheStrategy(diskCacheStrategy);
    }
}
