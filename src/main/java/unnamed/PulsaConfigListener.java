package unnamed;

import com.syrira.apps.ui.activities.SearchActivity;

/** The e-service switch for a "pulsa" search promo: open the e-service page or go home. */
public class PulsaConfigListener implements PreferencesStore.ConfigNavigator {

    public final SearchActivity activity;

    public PulsaConfigListener(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onEnabled() {
        SearchActivity.openAccountScreen(activity, true);
    }

    @Override
    public void onDisabled() {
        SearchActivity.openAccountScreen(activity, false);
    }
}
