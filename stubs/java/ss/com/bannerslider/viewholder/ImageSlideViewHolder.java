// Stand-in for the banner slider library ss.com.bannerslider (not served from Maven): the holder of
// one slide, an ImageView filled through the slider's ImageLoadingService.
package ss.com.bannerslider.viewholder;

import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import ss.com.bannerslider.Slider;

public class ImageSlideViewHolder extends RecyclerView.ViewHolder {
    public final ImageView imageView;

    public ImageSlideViewHolder(ImageView imageView) {
        super(imageView);
        this.imageView = imageView;
    }

    public void bindImageSlide(String url) {
        if (url != null && Slider.getImageLoadingService() != null) {
            Slider.getImageLoadingService().loadImage(url, imageView);
        }
    }
}
