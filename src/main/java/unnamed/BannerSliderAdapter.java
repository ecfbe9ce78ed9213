package unnamed;

import com.syrira.apps.data.models.v5.local.Banner;

import java.util.ArrayList;
import java.util.List;

import ss.com.bannerslider.adapters.SliderAdapter;
import ss.com.bannerslider.viewholder.ImageSlideViewHolder;

/**
 * Slides of a banner slider (ss.com.bannerslider.Slider): one image slide per banner, in list
 * order. The list is the caller's own, so later changes to it show after the slider reloads.
 */
public class BannerSliderAdapter extends SliderAdapter {

    public final List<Banner> banners;

    public BannerSliderAdapter(List<Banner> banners) {
        this.banners = banners == null ? new ArrayList<>() : banners;
    }

    @Override
    public int getItemCount() {
        return banners.size();
    }

    @Override
    public void onBindImageSlide(int position, ImageSlideViewHolder imageSlideViewHolder) {
        imageSlideViewHolder.bindImageSlide(banners.get(position).getImage());
    }
}
