package unnamed;

import com.syrira.apps.data.models.v5.remote.GetHomeResponse;

/**
 * Answer of HomeController.getHome for one home tab: the response is applied to the tab; a failed
 * request applies no response, which shows the tab's empty state. Nothing is applied once the tab
 * has lost its view.
 */
public class HomeResponseCallback implements HomeDataCallback<GetHomeResponse> {

    public final HomeFragment fragment;

    public HomeResponseCallback(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(GetHomeResponse response) {
        if (fragment.getView() == null) return;
        HomeFragment.applyHomeResponse(fragment, response);
    }

    @Override
    public void onError(int code, String message) {
        if (fragment.getView() == null) return;
        HomeFragment.applyHomeResponse(fragment, null);
    }

    @Override
    public void onDone() {
    }
}
