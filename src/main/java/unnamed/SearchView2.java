/*
 * Operations a search screen exposes on top of BaseView: autocomplete, search history, popular
 * searches and product view history; showing, clearing and appending product results with
 * load-more control; sort, filter, facets, banners and popups; plus keyboard, loading and error
 * feedback and search tracking. Several sections are toggled through separate show and hide
 * methods rather than one flag.
 */
package unnamed;

import com.syrira.apps.data.models.search.AutoCompleteSearchInnerResponse;
import com.syrira.apps.data.models.search.Banner;
import com.syrira.apps.data.models.search.Facet;
import com.syrira.apps.data.models.search.PopularSearchResult;
import com.syrira.apps.data.models.search.Popup;
import com.syrira.apps.data.models.search.Product;
import com.syrira.apps.data.models.search.Sort;
import com.syrira.apps.data.models.search.Stat;
import com.syrira.apps.data.models.v2.ProductViewHistoryModel;
import com.syrira.apps.data.models.v2.SearchHistoryModel;

import java.util.List;

public interface SearchView2 extends BaseView {

    void showAutoComplete(AutoCompleteSearchInnerResponse autocomplete);

    void setSearchBarEnabled(boolean enabled);

    void hideKeyboard();

    void setKeyword(String keyword);

    void showFilterDialog();

    void trackSearch(String keyword, String searchType, String category, boolean isBarcode);

    void showPopularSearches(List<PopularSearchResult> results);

    void showSearchHistorySection();

    void hideSearchHistorySection();

    void hideAutoCompleteView();

    void showSearchResultSection();

    void hideSearchResultSection();

    void hideLoadMore();

    void clearProducts();

    void setSort(Sort sort);

    void showProducts(List<Product> products);

    void appendProducts(List<Product> products);

    void showEmptyResult();

    void showError(String message);

    void showAutoCompleteView();

    void showSearchHistory(List<SearchHistoryModel> searchHistory);

    void clearSearchHistory();

    void showLoadMore();

    void showProductViewHistory(List<ProductViewHistoryModel> view);

    void showLoading();

    void hideProgress();

    void setLoadMoreEnabled(boolean enabled);

    void setFilterVisible(boolean visible);

    /**
     * The only method returning a value: the page the view reports as current.
     */
    int getCurrentPage();

    void showPopups(String title, List<Popup> popups);

    void showBanners(List<Banner> banners);

    /**
     * Takes both the full and the selected stat, and both the full and the selected facet lists.
     */
    void showFacets(Stat stat, Stat selectedStat, List<Facet> facets, List<Facet> selectedFacets);

    void setClearButtonVisible(boolean visible);
}
