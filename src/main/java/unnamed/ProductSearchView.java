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

/**
 * The keyword search screen as SearchRepository sees it. The screen implements the first group;
 * the repository's callback names in the second group forward to them.
 */
public interface ProductSearchView extends BaseView {

    void setLoading(boolean show);

    void showError(String error);

    void showProducts(List<Product> products);

    void addProducts(List<Product> products);

    void clearProducts();

    void showEmptyResult();

    void showFilterButtons();

    void setFilterButton1Visible(boolean visible);

    void setFilterButton2Visible(boolean visible);

    void openFilter(Stat stat, Stat alternateStat, List<Facet> facets, List<Facet> previousFacets);

    void showSortDialog(Sort sort);

    int getColumnCount();

    void showPopularSearches(List<PopularSearchResult> popularSearches);

    void hidePopular();

    void setPopularLoading(boolean show);

    void showSearchHistory(List<SearchHistoryModel> items);

    void hideHistory();

    void showViewHistory(List<ProductViewHistoryModel> items);

    void hideViewHistory();

    void hideSuggestions();

    void setSearchText(String value);

    void showAutoComplete(AutoCompleteSearchInnerResponse result);

    void hideAutoComplete();

    void hideWidget();

    void showWidgetIfHidden();

    void showNoInternet();

    void showServerError();

    void showPopups(String html, List<Popup> popup);

    void loadConfigurations();

    void showBanners(List<Banner> serviceBanners);

    void showWording(String color, String text, String clickable, boolean forced);

    void showSearchUi();

    void refreshSearch();

    void openScanner();

    void handleDeepLink(String deepLink);

    default void showLoading(boolean show) {
        setLoading(show);
    }

    default void showError() {
        showServerError();
    }

    default void showNoConnection() {
        showNoInternet();
    }

    default void showPopularLoading(boolean show) {
        setPopularLoading(show);
    }

    default void preparePopularSearches() {
        hidePopular();
    }

    default void showNoPopularSearches() {
        hidePopular();
    }

    default void setProducts(List<Product> products) {
        showProducts(products);
    }

    default void refreshList() {
        hideWidget();
    }

    default void showSearchInfo(String type, String message, String suggestTerm, boolean suggestLink) {
        showWording(type, message, suggestTerm, suggestLink);
    }

    default void showNoAutoComplete() {
        hideAutoComplete();
    }

    default void displaySearchHistory(List<SearchHistoryModel> entries) {
        showSearchHistory(entries);
    }

    default void showNoSearchHistory() {
        hideHistory();
    }

    default void displayProductHistory(List<ProductViewHistoryModel> entries) {
        showViewHistory(entries);
    }

    default void showNoProductHistory() {
        hideViewHistory();
    }

    default void prepareSearch() {
        hideAutoComplete();
    }

    default void showResultView() {
        hideWidget();
    }

    default int getLayoutMode() {
        return getColumnCount();
    }

    default void showBannerPromo(List<Banner> banners) {
        showBanners(banners);
    }

    default void showHtmlPromo(String html, List<Popup> popups) {
        showPopups(html, popups);
    }

    default void openRedirect(String url) {
        handleDeepLink(url);
    }

    default void openPulsa() {
        loadConfigurations();
    }

    default void hidePromo() {
        hideSuggestions();
    }

    default void setFilterActive(boolean active) {
        setFilterButton1Visible(active);
    }

    default void setSortActive(boolean active) {
        setFilterButton2Visible(active);
    }

    default void resetView() {
        showSearchUi();
    }
}
