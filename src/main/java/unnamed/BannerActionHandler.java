/*
 * Turns taps on home-screen banners into navigation. Deep-link banners and raw links go to
 * DeepLinkRouter, and product and category-promo banners go to CheckoutNavigator. Opening
 * categories starts CategoriesActivity for a result. Every target is taken from the host
 * fragment's activity at the moment of the click.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;

import com.syrira.apps.data.models.v5.local.Banner;
import com.syrira.apps.data.models.v5.local.CategoriesPromoBanner;
import com.syrira.apps.data.models.v5.local.ProductBanner;
import com.syrira.apps.modules.categories.CategoriesActivity;

public class BannerActionHandler implements BannerActionListener {

    public final HomeFragment fragmentHost;

    public BannerActionHandler(HomeFragment fragmentHost) {
        this.fragmentHost = fragmentHost;
    }

    @Override
    public void onBannerClick(Banner banner) {

        // A null banner, a null deep link or an empty one is ignored, so the router only ever
        // receives a link of at least one character.
        if (banner == null){
            return;
        }

        if (banner.getDeeplink() == null){
            return;
        }

        if (banner.getDeeplink().length() < 1){
            return;
        }

        DeepLinkRouter.route(fragmentHost.getActivity(), banner.getDeeplink());

    }

    @Override
    public void onProductBannerClick(ProductBanner banner) {

        CheckoutNavigator.openProductDetail(fragmentHost.getActivity(), String.valueOf(banner.getId()), 1, banner.getSourceText());

    }

    @Override
    public void openCategories() {

        Activity currentActivity = fragmentHost.getActivity();

        if (currentActivity != null) {

            // Request code 1101 tags the result coming back from CategoriesActivity. getActivity()
            // is null while the fragment is not attached, and then nothing is started.
            currentActivity.startActivityForResult(new Intent(currentActivity, CategoriesActivity.class), 1101);

        }

    }

    @Override
    public void onCategoryPromoClick(CategoriesPromoBanner banner) {

        CheckoutNavigator.navigateToProductList(fragmentHost.getActivity(), String.valueOf(banner.getId()), banner.getName(), "Category - ");

    }

    @Override
    public void onDeeplinkClick(String link) {

        // An empty link returns here before routing, so only links of one character or more reach
        // DeepLinkRouter.
        if (link.length() < 1){
            return;
        }

        DeepLinkRouter.route(fragmentHost.getActivity(), link);

    }

}
