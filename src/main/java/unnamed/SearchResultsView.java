/*
 * Contract that a search results presenter drives: loading and paging state, product lists that
 * are replaced or appended, facets, filters, sort, banners, popups, and empty, error and message
 * states.
 */
package unnamed;

import com.syrira.apps.data.models.search.Banner;
import com.syrira.apps.data.models.search.Facet;
import com.syrira.apps.data.models.search.Popup;
import com.syrira.apps.data.models.search.Product;
import com.syrira.apps.data.models.search.Sort;
import com.syrira.apps.data.models.search.Stat;

import java.util.List;

public interface SearchResultsView extends BaseView {
    void appendProducts(List<Product> products);

    void clearFilters();

    void clearResults();

    /**
     * The page number is read back from the view, so the view holds the paging position.
     */
    int getCurrentPage();

    void hideContent();

    void hideProgress();

    void setFilterEnabled(boolean enabled);

    void setLoadingMore(boolean loading);

    void setRefreshing(boolean refreshing);

    void setSort(Sort sort);

    void showBanners(List<Banner> banners);

    void showEmptyState();

    void showFacets(Stat stat, Stat otherStat, List<Facet> facets, List<Facet> otherFacets);

    void showFilters();

    void showMessage(String message);

    void showNoResults();

    void showPopups(String popupPosition, List<Popup> popups);

    void showProducts(List<Product> products);

    void showProgress();

    void showRetryButton();

    void showToast(String message);
}
