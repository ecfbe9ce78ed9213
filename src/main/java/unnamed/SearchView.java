package unnamed;

import com.syrira.apps.data.models.search.Banner;
import com.syrira.apps.data.models.search.Popup;
import com.syrira.apps.data.models.search.Product;
import com.syrira.apps.data.models.v2.StaticPageModel;

import java.util.List;

/**
 * The static page screen as its presenter (SearchPresenter) sees it, and the product list screen
 * as SearchListPresenter sees it; each screen overrides its own part.
 */
public interface SearchView {
    default void showStaticPage(StaticPageModel page) {
    }

    /** No page with the requested id, or it could not be loaded; message may be null. */
    default void showStaticPageNotFound(String message) {
    }

    // ---- the product list screen as its presenter (SearchListPresenter) sees it ----

    /** A list request is (true) or is no longer (false) under way. */
    default void setFilterEnabled(boolean loading) {
    }

    /** A list answer (or failure) has arrived. */
    default void showNoResults() {
    }

    default void showProgress() {
    }

    default void hideProgress() {
    }

    default void showToast(String message) {
    }

    /** The filter and sort bar, and the empty state when the list has nothing. */
    default void showFilters() {
    }

    /** The first page of products: they replace the list. */
    default void appendProducts(List<Product> products) {
    }

    /** A further page of products: they are added to the list. */
    default void showProducts(List<Product> products) {
    }

    default void clearResults() {
    }

    default void showNetworkError() {
    }

    /** The device's screen size class (7 and 10 for tablets), which sets the page size. */
    default int getCurrentPage() {
        return 0;
    }

    default void showEmptyState() {
    }

    default void clearFilters() {
    }

    default void showBanners(List<Banner> banners) {
    }

    default void showPopups(String html, List<Popup> popups) {
    }

    /** A redirect promo: the link to open. */
    default void showMessage(String url) {
    }

    /** A phone credit (pulsa) promo. */
    default void showRetryButton() {
    }

    /** A promo of an unknown type on the first page: the promo areas are hidden. */
    default void hideContent() {
    }

    default void setRefreshing(boolean refreshing) {
    }
}
