package unnamed;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.syrira.apps.data.models.v2.PagerBaseModel;

import java.util.ArrayList;

/**
 * Pager adapter of the home shell: one page per PagerBaseModel, showing the model's fragment and
 * titled with the page name.
 */
public class HomePagerAdapter extends FragmentStatePagerAdapter {

    public final ArrayList<PagerBaseModel> pages = new ArrayList<>();

    public HomePagerAdapter(FragmentManager fragmentManager) {
        super(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
    }

    @Override
    public Fragment getItem(int position) {
        return pages.get(position).getFragment();
    }

    @Override
    public int getCount() {
        return pages.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        PagerBaseModel page = getPageItem(position);
        if (page == null || page.getData() == null) return "";
        return AppUtils.capitalizeWords(page.getData().getName());
    }

    /** The page model at position, or null when position is out of range. */
    public PagerBaseModel getPageItem(int position) {
        if (position < 0 || position >= pages.size()) return null;
        return pages.get(position);
    }

    /** Call after changing pages. */
    public void notifyPagesChanged() {
        notifyDataSetChanged();
    }
}
