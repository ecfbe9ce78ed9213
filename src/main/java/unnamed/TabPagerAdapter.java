package unnamed;

import android.content.Context;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;

public class TabPagerAdapter extends BaseFragmentPagerAdapter {

    /**
     * Page count, fragments and titles all come from this list, so it must be filled before the
     * pager queries it. Each title is the fragment's reviewFilter.
     */
    public List<ProductReviewAllFragment> tabs = new ArrayList<>();

    /**
     * context must be a BaseActivity3, or the cast throws ClassCastException.
     */
    public TabPagerAdapter(Context context) {
        super(((BaseActivity3) context).getSupportFragmentManager());
    }

    @Override
    public int getCount() {
        return tabs.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return tabs.get(position).reviewFilter;
    }

    @Override
    public Fragment getItem(int position) {
        return tabs.get(position);
    }
}
