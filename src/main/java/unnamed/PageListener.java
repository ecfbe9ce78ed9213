package unnamed;

import androidx.viewpager.widget.ViewPager;

import com.syrira.apps.ui.gallery.GalleryActivity;

/**
 * Page changes of the gallery: the shown image becomes the presenter's index and its thumbnail is
 * marked and scrolled into view.
 */
public class PageListener implements ViewPager.OnPageChangeListener {

    public final GalleryActivity activity;

    public PageListener(GalleryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        activity.presenter.index = position;
        if (activity.thumbnailAdapter != null) {
            activity.thumbnailAdapter.setSelectedPosition(position);
            activity.thumbnailList.scrollToPosition(position);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
