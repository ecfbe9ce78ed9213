/*
 * Sizes a banner slider to the full screen width once its bitmap loads, keeping the bitmap's
 * aspect ratio, or a fixed 700:300 ratio when loading fails. Both paths get the screen width the
 * same way, replace the slider's layout params, and then call setupSlider, but only when the
 * adapter's showProducts flag is set.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.DisplayMetrics;
import android.widget.FrameLayout;

public class BannerImageLoadCallback implements BitmapCallback {
    public final CategoryAdapter.BannerSliderHolder holder;
    public final Context context;

    @Override
    public void onBitmapLoaded(Bitmap bitmap) {
        int newWidth = bitmap.getWidth();
        int newHeight = bitmap.getHeight();
        DisplayMetrics metrics = AppUtils.getDisplayMetrics2(this.context);
        // If AppUtils.getDisplayMetrics2 returns null, the metrics come from the context's
        // resources instead.
        if (metrics == null) {
            metrics = context.getResources().getDisplayMetrics();
        }
        // The height scales the bitmap height by screenWidth / bitmapWidth: a 1080 px screen and a
        // 540x270 bitmap give 2.0 * 270 = 540, and the int cast truncates any fraction.
        int isBannerHeightGreater = (int) (((float) metrics.widthPixels / (float) newWidth) * ((float) newHeight));
        // A width of -1 is MATCH_PARENT, so the slider fills its parent's width.
        this.holder.slider.setLayoutParams(new FrameLayout.LayoutParams(-1, isBannerHeightGreater));
        CategoryAdapter.BannerSliderHolder holder = this.holder;
        if (holder.adapter.showProducts) {
            CategoryAdapter.BannerSliderHolder.setupSlider(holder);
        }
    }

    @Override
    public void onLoadFailed() {
        DisplayMetrics metrics = AppUtils.getDisplayMetrics2(this.context);
        if (metrics == null) {
            metrics = context.getResources().getDisplayMetrics();
        }
        // With no bitmap, a 700x300 ratio is assumed: 1080 / 700 * 300 = 462.86, truncated to 462.
        int isBannerHeightGreater = (int) (((float) metrics.widthPixels / (float) 700) * ((float) 300));
        this.holder.slider.setLayoutParams(new FrameLayout.LayoutParams(-1, isBannerHeightGreater));
        CategoryAdapter.BannerSliderHolder holder = this.holder;
        if (holder.adapter.showProducts) {
            CategoryAdapter.BannerSliderHolder.setupSlider(holder);
        }
    }

    public BannerImageLoadCallback(final CategoryAdapter.BannerSliderHolder holder, Context context) {
        this.holder = holder;
        this.context = context;
    }
}
