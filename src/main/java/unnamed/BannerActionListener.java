package unnamed;

import com.syrira.apps.data.models.v5.local.Banner;
import com.syrira.apps.data.models.v5.local.CategoriesPromoBanner;
import com.syrira.apps.data.models.v5.local.ProductBanner;

/**
 * What a banner, product banner, category promo or deeplink tap asks of its host.
 */
public interface BannerActionListener {
    void onBannerClick(Banner banner);

    void onProductBannerClick(ProductBanner banner);

    void openCategories();

    void onCategoryPromoClick(CategoriesPromoBanner banner);

    void onDeeplinkClick(String link);
}
