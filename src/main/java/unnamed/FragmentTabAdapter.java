/*
 * A FragmentPagerAdapter whose pages and tab titles come from two public parallel lists that
 * callers fill. The page count is the fragment list's size, so titles needs at least as many
 * entries, or getPageTitle throws IndexOutOfBoundsException.
 */
package unnamed;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class FragmentTabAdapter extends FragmentPagerAdapter {

    public List<Fragment> fragments;
    public List<String> titles;

    public FragmentTabAdapter(Context context) {
        // The context must be a FragmentActivity, or this throws ClassCastException.
        super(((FragmentActivity) context).getSupportFragmentManager());
        fragments = new ArrayList<>();
        titles = new ArrayList<>();
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }
}
