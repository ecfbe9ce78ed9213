package unnamed;

import com.syrira.apps.ui.home.HomeNeoActivity;

/**
 * HomeHost of the new home shell. Tabs reach the activity (pager, banner handler, the loaded home
 * pages) through activity, and ask for a reload through refreshHome.
 */
public class HomeActivityHost implements HomeHost {

    public final HomeNeoActivity activity;

    public HomeActivityHost(HomeNeoActivity activity) {
        this.activity = activity;
    }

    /**
     * Reloads the home pages through the presenter; the result rebuilds the pager tabs. Nothing
     * happens once the activity is finishing or its presenter is gone.
     */
    @Override
    public void refreshHome() {
        if (activity.isFinishing() || activity.homePresenter == null) return;
        activity.homePresenter.loadHomeFragments(true);
    }
}
