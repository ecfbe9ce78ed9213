/*
 * A FragmentStatePagerAdapter backed by a public list of PagerBaseModel pages. Each page supplies
 * its own fragment, and the name in its data supplies the tab title. The three position lookups
 * return null, rather than throwing, for an empty list or a position at or past the end; a
 * negative position still reaches ArrayList.get and throws.
 */
package unnamed;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.syrira.apps.data.models.v2.PagerBaseModel;

import java.util.ArrayList;

public class PagerModelAdapter extends FragmentStatePagerAdapter {
    public ArrayList<PagerBaseModel> pages;

    public PagerModelAdapter(FragmentManager fm) {
        super(fm);
        pages = new ArrayList<PagerBaseModel>();
    }

    @Override
    public int getCount() {
        return pages.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        if (pages.size() == 0)
            return null;
        if (pages.size() <= position)
            return null;
        return pages.get(position).getData().getName();
    }

    @Override
    public Fragment getItem(int position) {
        if (pages.size() == 0)
            return null;
        if (pages.size() <= position)
            return null;
        return pages.get(position).getFragment();
    }

    public PagerBaseModel getPage(int position) {
        if (pages.size() == 0)
            return null;
        if (pages.size() <= position)
            return null;
        return pages.get(position);
    }
}
