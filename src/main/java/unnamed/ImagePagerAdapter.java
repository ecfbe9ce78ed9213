package unnamed;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.List;

/** The gallery's pages, one ImageFragment per image. */
public class ImagePagerAdapter extends FragmentStatePagerAdapter {

    public final List<ImageFragment> fragments;

    public ImagePagerAdapter(FragmentManager manager, List<ImageFragment> fragments) {
        super(manager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}
