/*
 * Keeps the gallery presenter's index in step with the ViewPager. On each page selection it stores
 * the new position first and then has the activity select that page; the scroll callbacks do
 * nothing.
 */
package unnamed;

import androidx.viewpager.widget.ViewPager;

import com.syrira.apps.ui.gallery.GalleryActivity;

public class GalleryPageListener implements ViewPager.OnPageChangeListener {
    public final GalleryActivity activity;

    public GalleryPageListener(GalleryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) { }

    @Override
    public void onPageSelected(int position) {
        activity.presenter.index = position;
        GalleryActivity.selectPage(activity, position);
    }

    @Override
    public void onPageScrollStateChanged(int state) { }
}
