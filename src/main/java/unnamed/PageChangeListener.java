package unnamed;

import androidx.viewpager.widget.ViewPager;

/**
 * Page changes of a home banner slider: the banner that comes into view is reported as an
 * impression (the page listener counts each banner name once).
 */
public class PageChangeListener implements ViewPager.OnPageChangeListener {

    public final CategoryAdapter.BannerSliderHolder holder;

    public PageChangeListener(CategoryAdapter.BannerSliderHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        if (holder.banners == null || position < 0 || position >= holder.banners.size()) return;
        holder.adapter.listener.onBannerImpression(holder.banners.get(position), position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
