package unnamed;

import com.syrira.apps.data.models.response.HomeResponse;

/**
 * Callback of HomeController.loadHomeData: the home pages (fromCache is true when the answer came
 * from the offline service while the device has no network), or one of the failure kinds of
 * ResponseCallback2, then onDone.
 */
public interface HomeLdCallback extends ResponseCallback2 {
    void onHomeDataLoaded(HomeResponse response, boolean fromCache);
}
