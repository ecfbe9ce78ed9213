/*
 * Pager adapter whose pages are the ProductReviewAllFragment instances in tabs, in list order,
 * each titled by that fragment's reviewFilter. The page count follows the list size, so every
 * requested position must be below tabs.size().
 */
package unnamed;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class TabPagerAdapter extends FragmentPagerAdapter {

    public List<ProductReviewAllFragment> tabs = new ArrayList<>();

    /**
     * context must be a FragmentActivity, or the cast throws ClassCastException.
     */
    public TabPagerAdapter(Context context) {
        super(((FragmentActivity) context).getSupportFragmentManager());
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
        // Returns the stored fragment itself, so each position must hold its own instance.
        return tabs.get(position);
    }
}
