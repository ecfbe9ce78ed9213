package unnamed;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;

/**
 * The seller's store screen as SellerInfoPresenter sees it: the header with the seller's banner,
 * logo, description and rating, the store tabs, and the loading and error states.
 */
public interface SellerView {
    void setLoading(boolean loading);

    void setTitle(String title);

    /** reviewCountText is already formatted, e.g. "(12)". */
    void showHeader(String name, String bannerImage, String logoImage, String description, Float rating, String reviewCountText);

    void setTabs(ArrayList<String> titles, ArrayList<Fragment> fragments);

    void showError();

    void showNetworkError();
}
