package unnamed;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentPagerAdapter;

import com.syrira.apps.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages of the auth screen: index 0 is login and index 1 is register, titled for the tabs.
 */
public class AuthPagerAdapter extends FragmentPagerAdapter {
    public final Context context;
    public List<Fragment> fragments = new ArrayList<>();

    public AuthPagerAdapter(Context context) {
        super(((FragmentActivity) context).getSupportFragmentManager(),
                BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.context = context;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return position == 0
                ? context.getString(R.string.auth_tab_login)
                : context.getString(R.string.auth_tab_register);
    }
}
