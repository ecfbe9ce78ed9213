package unnamed;

import android.content.Context;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;

public class FragmentTabAdapter extends BaseFragmentPagerAdapter {

    public List<Fragment> fragments;
    public List<String> titles;

    public FragmentTabAdapter(Context context) {
        // The context must be a BaseActivity3, or this throws ClassCastException.
        super(((BaseActivity3) context).getSupportFragmentManager());
        fragments = new ArrayList<>();
        titles = new ArrayList<>();
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Titles are indexed like fragments, so every fragment needs a title at the same position.
        return titles.get(position);
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }
}
