package unnamed;

import com.syrira.apps.data.models.response.BannerModel;
import com.syrira.apps.data.models.v2.CategoryModel;

/**
 * What a home page (HomeFragment) does for the rows of its CategoryAdapter: open a catalog, a
 * product, a banner, a section's "view all" or the all-promo banner, and count banner
 * impressions.
 */
public interface HomeItemListener {
    /** Opens the catalog listing for the given id and title. */
    void trackCatalogEvent(String catalogId, String catalogName);

    /** Opens the product at position in the section's product list. */
    void onProductClicked(CategoryModel model, int position);

    void onBannerClicked(BannerModel banner);

    void onViewAllClicked(CategoryModel model);

    void onPromoClicked();

    void onBannerImpression(BannerModel banner, int position);
}
