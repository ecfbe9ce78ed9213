package unnamed;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * Pager transition of the auth pages: the page leaving fades out while sliding, the incoming one
 * fades in.
 */
public class PageTransformer implements ViewPager.PageTransformer {
    @Override
    public void transformPage(View page, float position) {
        if (position <= -1f || position >= 1f) {
            page.setAlpha(0f);
        } else {
            page.setAlpha(1f - Math.abs(position));
        }
    }
}
