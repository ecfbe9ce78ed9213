package unnamed;

import com.syrira.apps.data.models.v5.local.Banner;

/**
 * What the home tab does for the sections of its HomeContentAdapter: a tapped entry (category,
 * product, brand, store, partner deal) or a section's "see all" opens its deep link. Taps are
 * ignored until the tab has its page data.
 */
public class HomeContentCallback implements HomeContentAdapter.ContentListener {

    public final HomeFragment fragment;

    public HomeContentCallback(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(int position, Banner item) {
        if (item == null) return;
        onLinkClick(item.getDeeplink());
    }

    @Override
    public void onLinkClick(String deeplink) {
        if (fragment.pageModel == null) return;
        if (deeplink == null || deeplink.length() < 1) return;
        DeepLinkRouter.route(fragment.getActivity(), deeplink);
    }
}
