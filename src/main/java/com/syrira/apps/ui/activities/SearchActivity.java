/*
 * Runs the product search screen: a typed keyword or a scanned barcode becomes a SearchListRequest
 * sent through the app's Solr controller, and the response fills a product grid, a suggestion
 * message and an optional promo area. One searchRequest object carries query text, paging, filters
 * and sort across calls, so the filter screen result (onActivityResult) and the sort dialog
 * (onSortSelected) re-run whichever search mode was last used with that same request. Before any
 * results exist, the screen shows search and product-view history read from the local
 * RealmDatabase, plus popular searches fetched on each resume. Promo responses can add a banner
 * slider or HTML block above the results, or redirect to another screen and finish this one. The
 * database handle opens with the activity and closes in onDestroy, so the history helpers must run
 * between onCreate and onDestroy.
 */
package com.syrira.apps.ui.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.syrira.apps.Syrira;
import com.syrira.apps.R;
import com.syrira.apps.customs.FixedInkPageIndicator;
import com.syrira.apps.customs.FlowLayoutManager;
import com.syrira.apps.customs.SliderView;
import com.syrira.apps.data.models.search.Banner;
import com.syrira.apps.data.models.search.Category;
import com.syrira.apps.data.models.search.Facet;
import com.syrira.apps.data.models.search.Filter;
import com.syrira.apps.data.models.search.Multi;
import com.syrira.apps.data.models.search.PopularSearchRequest;
import com.syrira.apps.data.models.search.PopularSearchResult;
import com.syrira.apps.data.models.search.Popup;
import com.syrira.apps.data.models.search.Product;
import com.syrira.apps.data.models.search.Promo;
import com.syrira.apps.data.models.search.Radio;
import com.syrira.apps.data.models.search.Range;
import com.syrira.apps.data.models.search.SearchListRequest;
import com.syrira.apps.data.models.search.SearchListResponse;
import com.syrira.apps.data.models.search.SearchListResult;
import com.syrira.apps.data.models.search.Sort;
import com.syrira.apps.data.models.search.Stat;
import com.syrira.apps.data.models.search.Type;
import com.syrira.apps.data.models.v2.ProductViewHistoryModel;
import com.syrira.apps.data.models.v2.SearchHistoryModel;
import com.syrira.apps.ui.syriraService.SyriraServiceActivity;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.tasks.Task;

import java.net.URI;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.StringTokenizer;

import unnamed.ConfigurationHandler;
import unnamed.AnalyticsFlusher;
import unnamed.AnalyticsTracker2;
import unnamed.AppUtils;
import unnamed.BackClickListener;
import unnamed.BannerPagerAdapter;
import unnamed.SearchBannerClickListener;
import unnamed.BannerWebViewClient;
import unnamed.BaseActivity;
import unnamed.Callback;
import unnamed.CategoryFilterAdapter;
import unnamed.CheckoutNavigator;
import unnamed.ClearSearchClickListener;
import unnamed.ClearSearchHistoryClickListener;
import unnamed.ClearViewHistoryClickListener;
import unnamed.ConnectionErrorDialog;
import unnamed.DeepLinkUtils;
import unnamed.EventFactory;
import unnamed.FilterClickListener;
import unnamed.FirebaseRemoteServices;
import unnamed.KeywordReporter;
import unnamed.PopularSearchCallback;
import unnamed.PopupButtonClickListener;
import unnamed.PreferencesStore;
import unnamed.ProductAdapter;
import unnamed.ProductImpressionTracker;
import unnamed.PulsaConfigListener;
import unnamed.RemoteConfigFetcher;
import unnamed.ResponseCallback;
import unnamed.ResultsScrollListener;
import unnamed.ScanClickListener;
import unnamed.SearchAnimationListener;
import unnamed.SearchEditorActionListener;
import unnamed.SearchHistoryAdapter;
import unnamed.SearchHistoryItemTransaction;
import unnamed.SearchHistoryListener;
import unnamed.SearchHistoryRefreshTransaction;
import unnamed.SearchHistoryVisibilityRunnable;
import unnamed.SearchPopularAdapter;
import unnamed.SearchResultAdapter;
import unnamed.SearchTextWatcher;
import unnamed.ShowSearchWidgetRunnable;
import unnamed.SortClickListener;
import unnamed.SortDialog;
import unnamed.SuggestionClickListener;
import unnamed.ViewHistoryAdapter;
import unnamed.ViewHistoryListener;
import unnamed.ViewHistoryRefreshTransaction;
import unnamed.ViewHistoryVisibilityRunnable;
import unnamed.BarcodeIntentIntegrator;
import unnamed.RealmDatabase;
import unnamed.RealmQueryBuilder;
import unnamed.RealmResults;
import unnamed.ScanResult;
import unnamed.SortDirection;

/**
 * Implements three listener interfaces: remote-config results route to the account or home screen,
 * sort choices re-run the search, and product clicks and impressions go to the analytics tracker.
 */
public class SearchActivity extends BaseActivity implements FirebaseRemoteServices.Listener, SortDialog.Listener, ProductAdapter.Listener {

    //components
    public static Handler uiHandler;
    public static final String TAG2 = SearchActivity.class.getCanonicalName();
    /**
     * Rows requested per page, chosen in onCreate from the screen-size code: 30 for 7, 40 for 10,
     * otherwise 10.
     */
    public int pageSize;
    public LinearLayout clearButton;
    public CoordinatorLayout rootLayout;
    public EditText searchField;
    public ImageView scanButton;
    public RecyclerView searchHistoryList;
    public RecyclerView viewHistoryList;
    public TextView searchHistoryClear;
    public TextView viewHistoryClear;
    public RecyclerView resultsList;
    public TextView emptyView, customWording, customTitle;
    public LinearLayout popularSearchLayout, historyLayout, htmlBannerLayout, bannerButtonsLayout;
    public LinearLayout filterBar;
    public BannerPagerAdapter bannerAdapter;
    public FrameLayout newBannerLayout;
    public FixedInkPageIndicator newBannerIndicator;
    public SliderView newBannerSlider;
    public WebView bannerWebView;
    public FrameLayout progressLayout;
    public FrameLayout bannerLayout, bannerWordingLayout, searchWidgetWrapper;
    public FrameLayout filterButton1, filterButton2;
    public ImageView filterButton1Icon, filterButton2Icon;
    public RecyclerView popularSearchList;

    //adapters
    public SearchResultAdapter resultAdapter;
    public CategoryFilterAdapter categoryFilterAdapter;
    public SearchHistoryAdapter historyAdapter;
    public ViewHistoryAdapter viewHistoryAdapter;
    public ProductAdapter productAdapter;
    public SearchPopularAdapter popularSearchAdapter;
    public List<PopularSearchResult> popularSearchResults;
    public GridLayoutManager productLayoutManager;
    public RecyclerView resultList, categoryFilterList;

    /**
     * Reset to false by appendProducts and showSearchResults once products are in the adapter.
     */
    public boolean isLoading = false;
    /** The screen sets up its own toolbar (toolbarSearch) instead of the base toolbar. */
    public boolean customToolbar;

    public ProductImpressionTracker analytics;
    public LinearLayout bannerWordingWrapper, searchHistoryWrapper, viewHistoryWrapper;
    public LinearLayout wordingLayout = null;

    //local variable
    public List<Category> categories;
    /**
     * stat is the price range from the last barcode response or the last keyword search run with
     * resetFilters true, and serves as the baseline in onActivityResult; selectedStat is the range
     * the filter screen returned.
     */
    public Stat stat, selectedStat;
    public List<Facet> facets;

    public List<String> selectedCategories;
    public List<Facet> selectedFacets;

    /**
     * Opened when the instance is constructed and closed in onDestroy; the static history helpers
     * reach it through the activity passed in.
     */
    public RealmDatabase realm = RealmDatabase.getDefaultInstance();
    public LinearLayout historyWrapper;
    public SearchListResponse searchResponse;
    /**
     * Reused for every search, so filters, sort and barcode set earlier stay in it until
     * searchByKeyword(true, ...) clears the filters and sort.
     */
    public SearchListRequest searchRequest;
    public PreferencesStore remoteConfigService;
    public ArrayList<Filter> filters;
    public Sort sort;
    /**
     * Current page number; every new filter or sort choice sets it back to 1.
     */
    public int page;
    public String lastQuery = null;
    /**
     * Which search last ran, SEARCH_MODE_KEYWORD or SEARCH_MODE_BARCODE. Filter and sort changes
     * use it to choose between searchByKeyword and searchByBarcode. onCreate starts it in keyword
     * mode.
     */
    public int mode;
    private static final int SEARCH_MODE_KEYWORD = 100;
    private static final int SEARCH_MODE_BARCODE = 200;
    public String barcodeValue; // last barcode searched, reused when filters or sort change
    /**
     * First path segment of the last URL given to parseFiltersFromUrl; the catalog redirect in
     * handlePromo passes it on to the product list screen.
     */
    public String pathCategory;

    /**
     * Intent extra keys. onCreate reads the same keys as string literals, so renaming a constant
     * also means renaming the literal there.
     */
    public static String EXTRA_BARCODE_VALUE = "barcodeValue";
    public static String EXTRA_CID = "cid";
    public static String EXTRA_PROMO_ID = "promo_id";
    public static String EXTRA_MIN_PRICE = "minPrice";
    public static String EXTRA_MAX_PRICE = "maxPrice";
    public static String EXTRA_SORT_STRING = "sortString";
    public static String EXTRA_KEYWORD = "keyword";
    public static String EXTRA_OPEN_SCAN = "openScan";

    /**
     * Adds a page of products to the end of the grid, announcing each item at the new last
     * position. For example, with 10 items already present the next one is announced at position
     * 10. Unlike showSearchResults, it keeps the existing items.
     */
    public void appendProducts(List<Product> productList) {
        for (int i = 0; i < productList.size(); i++) {
            productAdapter.items.add(productList.get(i));

            productAdapter.notifyItemInserted(productAdapter.items.size()-1);
        }

        isLoading = false;
    }

    @Override
    public void onProductClick(Product product, int position) {
        // The numeric product id is passed as a string, and navigation starts before the click is
        // tracked.
        CheckoutNavigator.openProductDetail(this, String.valueOf(product.getId()), 1, "Search");
        analytics.trackProductClick(product);
    }

    @Override
    public void onProductImpression(Product product, int position) {
        analytics.trackImpression(position, product);
    }

    @Override
    public void onConfigFetched(Task<Void> task) {
        // Ignores the task's own result and reads serviceEnabled from the app-wide
        // FirebaseRemoteServices instance.
        routeToAccount(Syrira.getInstance().getFirebaseRemoteServices().serviceEnabled);
    }

    @Override
    public void onRemoteServicesLoaded(FirebaseRemoteServices event) {
        routeToAccount(event.serviceEnabled);
    }


    /**
     * Has no methods; onCreate assigns an empty anonymous instance of it to
     * resultAdapter.listener.
     */
    public interface ResultClickListener {}

    /**
     * Has no methods; onCreate assigns an empty anonymous instance of it to
     * categoryFilterAdapter.clickListener.
     */
    public interface CategoryClickListener {}

    /**
     * Records a keyword or barcode in search history, keeps at most five entries, then reports the
     * keyword to analytics. A match ignores case but must share the barcode flag, so "Milk" typed
     * and "milk" scanned become two entries. A matching entry only gets a new timestamp, which
     * moves it to the top of the newest-first list.
     */
    public final void saveSearchKeyword(final String keyword, final boolean isBarcode) {
        final RealmResults<SearchHistoryModel> searchHistory = buildSearchHistoryQuery(realm);

        // Null and empty keywords write nothing to history and are not tracked.
        if (keyword == null) {
            return;
        }

        if (keyword.length() == 0) {
            return;
        }

        SearchHistoryModel firstOrNull = null;
        for (SearchHistoryModel h : searchHistory) {
            if (h.getKeyword().equalsIgnoreCase(keyword)&&h.isbarcode()==isBarcode) {
                firstOrNull = h;
                break;
            }
        }

        // Each write runs in its own begin/commit pair on the activity's database handle.
        if (firstOrNull != null) {
            realm.beginTransaction();
            firstOrNull.setTimestamp(System.currentTimeMillis());
            realm.commitTransaction();
        } else {
            realm.beginTransaction();
            SearchHistoryModel searchHistoryModel = realm.createObject(SearchHistoryModel.class);
            searchHistoryModel.setTimestamp(System.currentTimeMillis());
            searchHistoryModel.setIsbarcode(isBarcode);
            searchHistoryModel.setKeyword(keyword);
            realm.commitTransaction();
        }

        // Queried again after the write so the new or updated entry is counted. The list is sorted
        // newest first, so deleteLastFromRealm drops the oldest entry. With six entries, one
        // delete runs and five remain. The loop depends on historyList shrinking after each delete
        // transaction.
        final RealmResults<SearchHistoryModel> historyList = buildSearchHistoryQuery(realm);

        try {
            while (historyList.size() > 5) {
                realm.executeTransaction(new RealmDatabase.Callbacks() {
                    @Override
                    public void execute(RealmDatabase realm) {
                        historyList.deleteLastFromRealm();
                    }
                });
            }
        } catch (Exception e) {
            // A failure while trimming is printed only; the keyword written above stays saved.
            e.printStackTrace();
        }

        try {
            // trackedKeywords stops the same exact-case keyword from being logged and reported
            // twice while this tracker lives. The listed exceptions are swallowed, so analytics
            // failures never interrupt the search.
            if (!analytics.trackedKeywords.contains(keyword)) {
                analytics.trackedKeywords.add(keyword);
                AnalyticsTracker2.getInstance().logEvent("search", EventFactory.create("Search Keyword", "Button Tap", keyword));
                KeywordReporter.report(keyword);
            }
        } catch (IllegalMonitorStateException | IllegalArgumentException | ClassCastException | NullPointerException | UnsupportedOperationException e) {
            // keyword tracking failures are ignored
        }
        // Runs for every non-empty keyword, including one already in trackedKeywords.
        AnalyticsFlusher.trackSearch(keyword);
    }

    /**
     * Starts the barcode scanner when AppUtils.hasPhoneStatePermission reports the permission.
     * Otherwise it asks for permission through requestStoragePermission and does not scan now.
     */
    public final void startScan() {
        if (AppUtils.hasPhoneStatePermission(this)) {
            startBarcodeScan();
        } else {
            requestStoragePermission(null);
        }
    }

    /**
     * Both history queries call realm.checkIfValid() before building, and both return results sorted newest
     * first by "timestamp".
     */
    public final RealmResults<SearchHistoryModel> buildSearchHistoryQuery(RealmDatabase realm) {
        // Fails early through checkIfValid if the handle is no longer usable, for example after
        // onDestroy has closed it.
        realm.checkIfValid();
        return new RealmQueryBuilder<>(realm, SearchHistoryModel.class)
                .findAll()
                .sort("timestamp", SortDirection.DESCENDING);
    }

    public final RealmResults<ProductViewHistoryModel> buildProductViewHistoryQuery(RealmDatabase realm) {
        realm.checkIfValid();
        return new RealmQueryBuilder<>(realm, ProductViewHistoryModel.class)
                .findAll()
                .sort("timestamp", SortDirection.DESCENDING);
    }

    /**
     * Static entry point that delegates to routeToAccount on the given activity.
     */
    public static void openAccountScreen(SearchActivity activity, boolean isFromCA) {
        activity.routeToAccount(isFromCA);
    }

    /**
     * Toggles all four suggestion views together. wordingLayout starts null and is only bound in
     * onCreate, so this must not run earlier.
     */
    public final void setSuggestionVisible(boolean visible) {
        bannerWordingLayout.setVisibility(visible ? View.VISIBLE : View.GONE);
        customWording.setVisibility(visible ? View.VISIBLE : View.GONE);
        bannerWordingWrapper.setVisibility(visible ? View.VISIBLE : View.GONE);
        wordingLayout.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * Searches for the current text of searchField. With resetFilters true, the request's filters,
     * contents and sort are cleared, and because the flag is passed to executeSearch as
     * requestPromo, categories, stat and facets are refreshed. With false, the existing filters
     * and sort are kept, which filter and sort changes need.
     */
    public final void searchByKeyword(boolean resetFilters, int page, int rows) {
        mode = SEARCH_MODE_KEYWORD;

        String keyword;
        if (resetFilters) {
            searchRequest.getFilters().clear();
            searchRequest.resetContents();
            if (searchRequest.getSort() != null) {
                searchRequest.setSort(null);
            }
        }

        // lastQuery records the text even when it is empty. The keyword is saved to history only
        // after the request has been sent, and saveSearchKeyword skips empty text.
        lastQuery = searchField.getText().toString();

        keyword = lastQuery;
        executeSearch(resetFilters, searchRequest
                .withQtext(keyword)
                .withPage(page)
                .withRows(rows)
        );

        // Save search keyword to search history
        String keyword1 = searchField.getText().toString();
        saveSearchKeyword(keyword1,false);
    }

    /**
     * Searches by barcode and stores it in barcodeValue so filter and sort changes can repeat it.
     * Promotions are never requested here, and unlike executeSearch, every successful response
     * replaces categories, stat and facets.
     */
    public final void searchByBarcode(String barcode) {
        mode = SEARCH_MODE_BARCODE;
        barcodeValue = barcode;

        searchRequest.setBarcode(barcode);

        showProgress();
        searchRequest.setFetchPromotion(false);
        // Each callback path hides the progress overlay first. No connection, a failed call, or a
        // response that is not a SearchListResponse ends in the error dialog.
        Syrira.getInstance().getSolrController().listSearchByBarcode(searchRequest, new ResponseCallback() {
            @Override
            public void onNetNotConnected() {
                hideProgress();
                showErrorDialog(SearchActivity.this, getResources().getString(R.string.no_inet_connection));
            }

            @Override
            public void onResponse(Object t) {
                try {
                    hideProgress();
                    searchResponse = (SearchListResponse) t;
                    categories = searchResponse.getCategories();
                    stat = searchResponse.getStat();
                    facets = searchResponse.getFacets();
                    showSearchResults(searchResponse);
                } catch (ClassCastException | NullPointerException ex) {
                    ex.printStackTrace();
                    showErrorDialog(SearchActivity.this, getResources().getString(R.string.problem_with_server));
                }
            }

            @Override
            public void onFailure(Throwable t) {
                hideProgress();
                showErrorDialog(SearchActivity.this, getResources().getString(R.string.problem_with_server));
            }
        });
    }

    /**
     * Sends a keyword or filtered request and hides the soft keyboard right after the call is
     * issued, before any response arrives. requestPromo both asks the server for promotions and
     * decides whether categories, stat and facets are replaced. A filtered re-search therefore
     * keeps the unfiltered baseline that onActivityResult compares price ranges against.
     */
    public final void executeSearch(final boolean requestPromo, SearchListRequest mSearchListRequest)  {
        mSearchListRequest.setFetchPromotion(requestPromo);
        showProgress();
        Syrira.getInstance().getSolrController().listSearch(mSearchListRequest, new ResponseCallback() {
            @Override
            public void onNetNotConnected() {
                hideProgress();
                showErrorDialog(SearchActivity.this, getResources().getString(R.string.no_inet_connection));
            }

            @Override
            public void onResponse(Object t) {
                //success
                try {
                    hideProgress();
                    // searchResponse is replaced on every response, whether or not requestPromo is
                    // set.
                    searchResponse = (SearchListResponse) t;

                    if(requestPromo) {
                        categories = searchResponse.getCategories();
                        stat = searchResponse.getStat();
                        facets = searchResponse.getFacets();
                    }

                    // When the server marks the promo as readable, results appear only through
                    // handlePromo's callback. Promo branches that navigate away or fetch
                    // configuration never call it, so no results are shown for them. A
                    // NullPointerException inside handlePromo is printed and also leaves the
                    // results unshown.
                    if(searchResponse.getReadPromo()) {
                        try {
                            handlePromo(SearchActivity.this, searchResponse.getPromo(), new Callback() {
                                @Override
                                public void onComplete() {
                                    showSearchResults(searchResponse);
                                }
                            });
                        } catch (NullPointerException e) {
                            e.printStackTrace();
                        }

                    } else {
                        showSearchResults(searchResponse);
                    }

                } catch (ClassCastException | NullPointerException ex) {
                    ex.printStackTrace();
                    showErrorDialog(SearchActivity.this, getResources().getString(R.string.problem_with_server));
                }
            }

            @Override
            public void onFailure(Throwable t) { // failure
                hideProgress();
                showErrorDialog(SearchActivity.this, getResources().getString(R.string.problem_with_server));
            }
        });

        // Hidden here rather than in a callback, so the keyboard closes as soon as the search
        // starts.
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(searchField.getWindowToken(), 0);
    }

    /**
     * Starts from the initial layout (results and filter bar hidden, search widget shown) and
     * switches to the results layout only when the product adapter holds at least one item. It
     * also stays on the initial layout when the search field is empty and the response barcode is
     * an empty string; a null barcode does not count.
     */
    public void showResultsView() {
        resultsList.setVisibility(View.GONE);
        filterBar.setVisibility(View.GONE);
        searchWidgetWrapper.setVisibility(View.VISIBLE); // Guarantee that this widget is showed;

        if (productAdapter == null) {
            return;
        }

        if (productAdapter.getItemCount() < 1) {
            return;
        }
        // Keep the initial view if the search field is empty and the response has an empty barcode
        if(searchField != null && searchField.getText() != null && searchField.getText().length() < 1 && searchResponse.getBarcode() != null && searchResponse.getBarcode().isEmpty()) return;

        // Results layout: widget, empty message and history hidden; grid and filter bar shown.
        searchWidgetWrapper.setVisibility(View.GONE);
        emptyView.setVisibility(View.GONE);
        resultsList.setVisibility(View.VISIBLE);
        filterBar.setVisibility(View.VISIBLE);
        historyWrapper.setVisibility(View.GONE);
    }

    /**
     * Renders a response; a null result changes nothing. The server message becomes HTML in
     * customWording, the result type decides whether the suggestion views show, and a non-empty
     * product list replaces the grid.
     */
    public void showSearchResults(SearchListResponse response) {
        SearchListResult result = response.getResult();
        if (result != null) {
            String message = result.getMessage();
            // Example: the message "Did you mean #{suggested_term}?" with suggest term "apple"
            // becomes a sentence with a blue link around apple. The message must be non-null here.
            String wording = message.replace("#{suggested_term}",
                    String.format("<font color=\"blue\"><a href=\"#\">%s</a></font>", result.getSuggestTerm()));
            // The flags overload exists from API 24; flag 0 is FROM_HTML_MODE_LEGACY, which
            // matches the older single-argument call used below.
            if (Build.VERSION.SDK_INT >= 24) {
                customWording.setText(Html.fromHtml(wording, 0), TextView.BufferType.SPANNABLE);
            } else {
                customWording.setText(Html.fromHtml(wording), TextView.BufferType.SPANNABLE);
            }

            boolean suggestLink = result.getSuggestLink();
            String suggestTerm = result.getSuggestTerm();
            // Only when the server sets suggestLink does tapping the wording run
            // SuggestionClickListener with the suggested term; otherwise any earlier listener is
            // removed.
            if (suggestLink) {
                customWording.setOnClickListener(new SuggestionClickListener(this, suggestTerm));
            } else {
                customWording.setOnClickListener(null);
            }

            // The three no-result and suggestion types show the suggestion views, while
            // "result_found" and any unknown type hide them. A null type throws, because switch on
            // a null string fails.
            switch (result.getType()) {
                case "no_result_found":
                case "suggestion_with_result":
                case "suggestion_no_result":
                    setSuggestionVisible(true);
                    break;

                case "result_found":
                default:
                    setSuggestionVisible(false);
                    break;
            }

            List<Product> products = result.getProducts();
            isLoading = false;
            // The adapter is emptied and notified before the new items are added one by one, so a
            // new search never mixes with old rows.
            if (products.size() > 0) {
                productAdapter.items.clear();
                productAdapter.notifyDataSetChanged();
                for (int i = 0; i < products.size(); i++) {
                    productAdapter.items.add(products.get(i));
                    productAdapter.notifyItemInserted(i);
                }
                showResultsView();
            } else {
                // The empty message appears only when the server message is blank. With a
                // non-blank message, the suggestion views carry the explanation and the grid's
                // visibility is left as it was.
                if (searchResponse.getResult().getMessage().trim().length() == 0) {
                    searchWidgetWrapper.setVisibility(View.VISIBLE);
                    emptyView.setVisibility(View.VISIBLE);
                    resultsList.setVisibility(View.GONE);
                }
                filterBar.setVisibility(View.GONE);
                historyWrapper.setVisibility(View.GONE);
            }
        }
    }

    public interface PopularSearchClickListener {

    }

    /**
     * Runs SearchHistoryItemTransaction for one history entry inside a database transaction. A
     * null model does nothing, and any exception is printed rather than thrown.
     */
    public static void runSearchHistoryItemTransaction(SearchActivity activity, SearchHistoryModel model) {
        if (model != null) {
            try {
                activity.realm.executeTransaction(new SearchHistoryItemTransaction(activity, model));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Queries search history newest first and passes those results to
     * SearchHistoryRefreshTransaction inside a transaction; failures are only printed.
     */
    public static void refreshSearchHistory(SearchActivity activity) {
        try {
            final RealmResults<SearchHistoryModel> results = activity.buildSearchHistoryQuery(activity.realm);
            activity.realm.executeTransaction(new SearchHistoryRefreshTransaction(activity, results));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same pattern as refreshSearchHistory, for product view history and
     * ViewHistoryRefreshTransaction.
     */
    public static void refreshProductViewHistory(SearchActivity activity) {
        try {
            final RealmResults<ProductViewHistoryModel> results = activity.buildProductViewHistoryQuery(activity.realm);
            activity.realm.executeTransaction(new ViewHistoryRefreshTransaction(activity, results));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Rebuilds both history lists from fresh queries and decides what the idle screen shows.
     * Adapters are created on the first non-empty data and afterwards only receive new results.
     * When a list becomes empty, an existing adapter is notified without being handed the new
     * empty results.
     */
    public final void refreshHistoryViews() {
        RealmResults<SearchHistoryModel> sh = buildSearchHistoryQuery(realm);
        RealmResults<ProductViewHistoryModel> vh = buildProductViewHistoryQuery(realm);

        // recent search box
        if (sh.size() > 0) {
            if (historyAdapter == null) {
                historyAdapter = new SearchHistoryAdapter(sh, new SearchHistoryListener() {});

                // Search history is a vertical list.
                searchHistoryList.setLayoutManager(new LinearLayoutManager(SearchActivity.this, RecyclerView.VERTICAL, false));
                searchHistoryList.setAdapter(historyAdapter);
            } else {
                historyAdapter.items = sh;
                historyAdapter.notifyDataSetChanged();
            }
        } else {
            if (historyAdapter != null) {
                historyAdapter.notifyDataSetChanged();
            }
        }

        if (vh.size() > 0) {
            if (viewHistoryAdapter == null) {
                viewHistoryAdapter = new ViewHistoryAdapter(vh, new ViewHistoryListener() {});
                // Product view history is a horizontal, fixed-size strip.
                viewHistoryList.setHasFixedSize(true);
                LinearLayoutManager manager = new LinearLayoutManager(SearchActivity.this, RecyclerView.HORIZONTAL, false);
                viewHistoryList.setLayoutManager(manager);
                viewHistoryList.setAdapter(viewHistoryAdapter);
            } else {
                viewHistoryAdapter.results = vh;
                viewHistoryAdapter.notifyDataSetChanged();
            }
        } else {
            if (viewHistoryAdapter != null) {
                viewHistoryAdapter.notifyDataSetChanged();
            }
        }

        // When already on the main thread, as from onResume, runOnUiThread runs these runnables at
        // once rather than queuing them.
        if (sh.size() > 0) {
            runOnUiThread(new SearchHistoryVisibilityRunnable(this, true));
        } else {
            runOnUiThread(new SearchHistoryVisibilityRunnable(this, false));
        }

        if (vh.size() > 0) {
            runOnUiThread(new ViewHistoryVisibilityRunnable(this, true));
        } else {
            runOnUiThread(new ViewHistoryVisibilityRunnable(this, false));
        }

        // With both histories empty, the screen falls through to showResultsView, which shows
        // results only if some are loaded. Otherwise an empty search field brings the search
        // widget back.
        if (sh.size() <= 0 && vh.size() <= 0) {
            showResultsView();
        } else if (searchField != null && searchField.getText() != null && searchField.getText().length() < 1) {
            runOnUiThread(new ShowSearchWidgetRunnable(this));
        }
    }

    /**
     * Turns a URL path into search filters: the first segment goes to pathCategory and the rest
     * must be key/value pairs. Example: "/food/brand/a/brand/b/category/c" sets pathCategory to
     * "food" and yields a radio filter category=c and a multi filter brand=[a, b]. With an odd
     * number of segments after the first, such as "/food/brand", no pairs are read and only
     * pathCategory is set.
     */
    public final ArrayList<Filter> parseFiltersFromUrl(String path) {
        ArrayList<Filter> filters = new ArrayList<>();
        HashMap<String, ArrayList<String>> fl = new HashMap<>();
        String tmp = null;
        try {
            URI uri = new URI(path);
            tmp = uri.getPath();
        } catch (URISyntaxException e) {
            e.printStackTrace();
        }
        StringTokenizer st = new StringTokenizer(tmp, "/");
        if (st.countTokens() > 0) {
            String first = st.nextToken();
            pathCategory = first;
            if (st.countTokens() % 2 == 0) {
                while (st.hasMoreTokens()) {
                    String key = st.nextToken();
                    String value = st.nextToken();

                    // A repeated key collects its values in arrival order.
                    if (fl.containsKey(key)) {
                        fl.get(key).add(value);
                    } else {
                        ArrayList<String> vals = new ArrayList<>();
                        vals.add(value);
                        fl.put(key, vals);
                    }
                }
            }
        }

        // Iterates a HashMap, so the order of the returned filters is not fixed.
        for (String key : fl.keySet()) {
            ArrayList<String> values = fl.get(key);

            switch (key) {
                // Each category value becomes its own single-choice filter, while any other key
                // becomes one multi-value filter holding all its values.
                case "category" :
                    for (int i=0; i < values.size(); i++) {
                        String value = values.get(i);
                        Filter f = new Filter()
                                .withCode(key)
                                .withType(new Type()
                                        .withRadio(new Radio()
                                                .withValue(value)));
                        filters.add(f);
                    }

                    break;

                // Price pairs are read but produce no filter, so a URL never sets a price range.
                case "price" :
                    break;

                default:
                    Filter f = new Filter()
                            .withCode(key)
                            .withType(new Type()
                                    .withMulti(new Multi().withValue(values)));
                    filters.add(f);
                    break;

            }
        }

        return filters;
    }

    /**
     * Applies a promo by its type. For banner, html and redirect, the details are read from
     * activity.searchResponse; the promo argument only selects the case. callback.onComplete is
     * how the caller shows results. Branches that finish or leave the screen, fetch configuration,
     * route to the account flow or start a scan do not call it.
     */
    public static void handlePromo(SearchActivity activity, Promo promo, Callback callback) {
        switch (promo.getType()) {
            case "banner": {
                List<Banner> banners = activity.searchResponse.getPromo().getBanner();
                activity.newBannerLayout.setVisibility(View.VISIBLE);
                activity.htmlBannerLayout.setVisibility(View.GONE);

                // Server banners are mapped to local Banner objects, with the target URL stored as
                // the name and the image URL as the image.
                ArrayList<com.syrira.apps.data.models.v5.local.Banner> bannerData = new ArrayList<>();
                for (Banner b : banners) {
                    com.syrira.apps.data.models.v5.local.Banner banner = new com.syrira.apps.data.models.v5.local.Banner();
                    banner.setName(b.getTargetUrl());
                    banner.setImage(b.getBannerUrl());
                    bannerData.add(banner);
                }

                // Falls back to the resources' display metrics when AppUtils.getDisplayMetrics2
                // returns null.
                DisplayMetrics metrics = AppUtils.getDisplayMetrics2(activity);
                int w = 0;
                if (metrics == null) {
                    w = activity.getResources().getDisplayMetrics().widthPixels;
                } else {
                    w = metrics.widthPixels;
                }

                // Keeps a 1180:400 aspect ratio of the screen width. For example, width 1080 gives
                // 1080 / 1180 × 400 ≈ 366.1, truncated to 366 pixels.
                int h = (int) (((float) w / 1180) * 400);
                activity.bannerAdapter = new BannerPagerAdapter(
                        bannerData,
                        ImageView.ScaleType.FIT_XY,
                        new SearchBannerClickListener(activity, bannerData)
                );
                // The height is written into the slider's existing layout params before the
                // adapter and indicator are attached.
                activity.newBannerSlider.getLayoutParams().height = h;
                activity.newBannerSlider.setAdapter(activity.bannerAdapter);
                activity.newBannerIndicator.setViewPager(activity.newBannerSlider);

                // A single banner hides the page indicator; any other count, including zero, shows
                // it.
                if (bannerData.size() == 1) {
                    activity.newBannerIndicator.setVisibility(View.GONE);
                } else {
                    activity.newBannerIndicator.setVisibility(View.VISIBLE);
                }

                callback.onComplete();
                break;
            }

            // Initialises the preferences store and requests configurations, handing the result to
            // PulsaConfigListener through ConfigurationHandler. Results are not shown from this
            // branch.
            case "pulsa": {
                PreferencesStore configService = activity.remoteConfigService;
                PulsaConfigListener listener = new PulsaConfigListener(activity);
                configService.init();
                configService.getApi().getConfigurations(new ConfigurationHandler(configService, listener));
                break;
            }

            case "html": {
                String html = activity.searchResponse.getPromo().getHtml();
                final List<Popup> popups = activity.searchResponse.getPromo().getPopups();

                activity.newBannerLayout.setVisibility(View.GONE);
                activity.htmlBannerLayout.setVisibility(View.VISIBLE);

                // The HTML block is shown when there is non-empty HTML or at least one popup. Each
                // part is then shown or hidden on its own, and with neither the whole block is
                // hidden again.
                if ((html != null && html.length() > 0) || (popups != null && popups.size() > 0)) {
                    activity.htmlBannerLayout.setVisibility(View.VISIBLE);

                    if (html != null && html.length() > 0) {
                        activity.bannerWebView.setVisibility(View.VISIBLE);
                        activity.bannerWebView.loadData(html, "", "");
                    } else {
                        activity.bannerWebView.setVisibility(View.GONE);
                    }

                    if (popups != null && popups.size() > 0) {
                        activity.bannerButtonsLayout.setVisibility(View.VISIBLE);

                        // clear old buttons
                        activity.bannerButtonsLayout.removeAllViews();

                        // One equal-weight button per popup, titled with the popup's title, tagged
                        // with its content, and handled by PopupButtonClickListener.
                        for (Popup popup : popups) {
                            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                                    LinearLayout.LayoutParams.WRAP_CONTENT,
                                    LinearLayout.LayoutParams.WRAP_CONTENT
                            );

                            params.weight = 1;
                            Button btn = new Button(activity);
                            btn.setLayoutParams(params);
                            btn.setText(popup.getTitle());
                            btn.setTag(popup.getContent());
                            btn.setOnClickListener(new PopupButtonClickListener(activity, popup));

                            // add all buttons
                            activity.bannerButtonsLayout.addView(btn);
                        }
                    } else {
                        activity.bannerButtonsLayout.setVisibility(View.GONE);
                    }
                } else {
                    activity.htmlBannerLayout.setVisibility(View.GONE);
                }

                callback.onComplete();
                break;
            }

            // Web URLs open in the browser and close this screen. Anything else is treated as a
            // deep link whose scheme and value come from DeepLinkUtils. A null or unknown scheme
            // just shows the results.
            case "redirect": {
                String url = activity.searchResponse.getPromo().getUrl();

                if (url.startsWith("http://") || url.startsWith("https://")) {
                    CheckoutNavigator.openUrlInBrowser(activity, url);
                    activity.finish();
                    return;
                }

                String scheme = DeepLinkUtils.getScheme(url);
                if (scheme != null) {
                    switch (scheme) {
                        case "pdp": {
                            String productId = DeepLinkUtils.getValue(url);

                            // Deep links without a value stay on this screen, and the callback is
                            // called, so results from a promo search are shown.
                            if (productId == null) {
                                callback.onComplete();
                                break;
                            }

                            CheckoutNavigator.openProductDetail(activity, productId, 1, "Search");
                            activity.finish();
                            break;
                        }

                        case "category": {
                            String categoryId = DeepLinkUtils.getValue(url);

                            if (categoryId == null) {
                                callback.onComplete();
                                break;
                            }

                            activity.finish();
                            break;
                        }

                        case "catalog": {
                            String slug = DeepLinkUtils.getValue(url);

                            if (slug == null) {
                                callback.onComplete();
                                break;
                            }

                            // parseFiltersFromUrl must run before the navigation call, because it
                            // is what sets activity.pathCategory for this URL.
                            ArrayList<Filter> filters = activity.parseFiltersFromUrl(url);
                            CheckoutNavigator.navigateToProductListWithFilters(activity, filters, activity.pathCategory, null, "Search");
                            activity.finish();
                            break;
                        }

                        case "search": {
                            String term = DeepLinkUtils.getValue(url);

                            if (term == null) {
                                callback.onComplete();
                                break;
                            }

                            // Starts a fresh SearchActivity with the parsed filters and the term
                            // under the "filters" and "keyword" extras, which onCreate turns into
                            // an executeSearch call, then closes this one.
                            ArrayList<Filter> filters = activity.parseFiltersFromUrl(url);
                            Intent i = new Intent(activity, SearchActivity.class);
                            i.putParcelableArrayListExtra("filters", filters);
                            i.putExtra("keyword", term);
                            activity.startActivity(i);
                            activity.finish();
                            break;
                        }

                        case "shoppinglist": {
                            String slId = DeepLinkUtils.getValue(url);

                            if (slId == null) {
                                callback.onComplete();
                                break;
                            }

                            CheckoutNavigator.openShoppingListDetail(activity, slId);
                            activity.finish();
                            break;
                        }

                        case "webview": {
                            String targetUrl = DeepLinkUtils.getValue(url);

                            if (targetUrl == null) {
                                callback.onComplete();
                                break;
                            }

                            CheckoutNavigator.openUrlInBrowser(activity, targetUrl);
                            activity.finish();
                            break;
                        }

                        // When the network is up and Google Play services report SUCCESS, a remote
                        // config fetch starts and the break skips the fallback below. A
                        // user-resolvable services error shows the platform dialog with request
                        // code 2404. In every case without a fetch, routing uses the cached
                        // serviceEnabled flag.
                        case "pulsa": {
                            if (AppUtils.isNetworkAvailable(activity)) {
                                GoogleApiAvailability googleApiAvailability = GoogleApiAvailability.getInstance();
                                int status = googleApiAvailability.isGooglePlayServicesAvailable(activity);

                                boolean firebaseInitialized = false;
                                if (status != ConnectionResult.SUCCESS) {
                                    if (googleApiAvailability.isUserResolvableError(status)) {
                                        googleApiAvailability.getErrorDialog(activity, status, 2404).show();
                                    }
                                } else {
                                    firebaseInitialized = true;
                                }

                                if (firebaseInitialized) {
                                    RemoteConfigFetcher.fetchConfig(activity);
                                    break;
                                }
                            }

                            activity.routeToAccount(Syrira.getInstance().getFirebaseRemoteServices().serviceEnabled);
                            break;
                        }

                        // Opens the scanner, or the permission request, through startScan without
                        // showing results.
                        case "scan": {
                            DeepLinkUtils.getValue(url);
                            activity.startScan();
                            break;
                        }

                        default : {
                            callback.onComplete();
                            break;
                        }
                    }
                } else {
                    callback.onComplete();
                }
                break;
            }

            default: {
                callback.onComplete();
                break;
            }
        }
    }

    /**
     * Request code 123 carries the filter screen's result; any other code goes to the barcode
     * scanner's result parser.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 123: {
                if (resultCode == RESULT_OK) {

                    if (data != null) {
                        // Will determine categories list selcted or not
                        selectedCategories = data.getStringArrayListExtra("selected_categories");
                        selectedStat = data.getParcelableExtra("selected_stat");
                        selectedFacets = data.getParcelableArrayListExtra("selected_facets");

                        // filters is rebuilt from scratch on each result: at most one category
                        // radio filter (the first selected category), one multi filter for each
                        // facet that has a selection, and an optional price range filter.
                        if (filters == null) {
                            filters = new ArrayList<>();
                        }

                        filters.clear();

                        if (selectedCategories != null && selectedCategories.size() > 0) {
                            Filter f = new Filter();
                            f.withCode("category");
                            f.withType(new Type().withRadio(new Radio(selectedCategories.get(0))));
                            filters.add(f);
                        }

                        if (selectedFacets != null && selectedFacets.size() > 0) {
                            for (Facet f : selectedFacets) {
                                if (f.hasSelectedFacetResult()) {
                                    Filter filter = new Filter();
                                    filter.withCode(f.getCode());
                                    filter.withType(new Type().withMulti(new Multi(f.getSelectedFacetResult())));
                                    filters.add(filter);
                                }
                            }
                        }

                        if (selectedStat != null) {
                            // A price filter is added only when the range was narrowed from stat.
                            // For example, stat 1000–50000 with selected 5000–50000 gives min
                            // "5000" and max "50000", while the full range adds nothing. stat must
                            // be non-null here.
                            if (selectedStat.getMinStats() > stat.getMinStats() || selectedStat.getMaxStats() < stat.getMaxStats()) {
                                Filter f = new Filter();
                                f.withCode("price");
                                f.withType(new Type().withRange(
                                        new Range()
                                                .withMinValue(String.valueOf(selectedStat.getMinStats()))
                                                .withMaxValue(String.valueOf(selectedStat.getMaxStats()))));

                                filters.add(f);
                            }
                        }

                        // With filters present, the current mode's search is repeated on page 1
                        // and keeps them (resetFilters false). With none, the selections are
                        // cleared and a keyword search resets filters and sort. Barcode mode
                        // repeats searchByBarcode either way.
                        if (filters.size() > 0) {
                            filterButton1Icon.setVisibility(View.VISIBLE);
                            searchRequest.setFilters(filters);
                            page = 1;

                            if (mode == SEARCH_MODE_KEYWORD) {
                                searchByKeyword(false, page, pageSize);
                            } else if (mode == SEARCH_MODE_BARCODE) {
                                searchByBarcode(barcodeValue);
                            }
                        } else {
                            filterButton1Icon.setVisibility(View.GONE);
                            filters.clear();
                            page = 1;
                            selectedCategories = null;
                            selectedStat = null;
                            selectedFacets = null;

                            if (mode == SEARCH_MODE_KEYWORD) {
                                searchByKeyword(true, page, pageSize);
                            } else if (mode == SEARCH_MODE_BARCODE) {
                                searchByBarcode(barcodeValue);
                            }
                        }
                    } else {
                        // No data from the filter screen is handled like an empty selection.
                        filterButton1Icon.setVisibility(View.GONE);
                        filters.clear();
                        page = 1;
                        selectedCategories = null;
                        selectedStat = null;
                        selectedFacets = null;

                        if (mode == SEARCH_MODE_KEYWORD) {
                            searchByKeyword(true, page, pageSize);
                        } else if (mode == SEARCH_MODE_BARCODE) {
                            searchByBarcode(barcodeValue);
                        }
                    }
                }

                break;
            }

            default: {
                // A null result or null contents is ignored; any scanned text starts a barcode
                // search.
                ScanResult rs = BarcodeIntentIntegrator.parseActivityResult(requestCode, resultCode, data);

                if (rs != null) {
                    String result = rs.contents;
                    if (result != null) {
						searchByBarcode(result);
                    }
                }
            }
        }

    }

    /**
     * Sets up state before views: search mode, the default relevance sort, an empty request
     * sharing the filters list, page 1 and pageSize. It then binds views and listeners, and
     * finally reads the intent extras, which may start a barcode search, a filtered or keyword
     * search, and the scanner.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        analytics = new ProductImpressionTracker();
        analytics.setScreenName("Search");

        customToolbar = true;
        mode = SEARCH_MODE_KEYWORD;

        remoteConfigService = new PreferencesStore(Syrira.getInstance());
        filters = new ArrayList<>();
        sort = new Sort()
                .withLabel("relevance")
                .withDirection("desc");

        searchRequest = new SearchListRequest();
        searchResponse = new SearchListResponse();
        searchRequest.setFilters(filters);
        selectedFacets = new ArrayList<>();
        page = 1;

        // This local mode holds the screen-size code and shadows the search-mode field set above.
        int mode = CheckoutNavigator.getScreenSize(getResources());
        switch (mode) {
            case 7: {
                pageSize = 30;
                break;
            }

            case 10: {
                pageSize = 40;
                break;
            }

            case 0:
            default: {
                pageSize = 10;
                break;
            }
        }

        uiHandler = new Handler();
        rootLayout = (CoordinatorLayout) findViewById(R.id.layout_search);
        searchField = (EditText) findViewById(R.id.searchbar_field);
        clearButton = (LinearLayout) findViewById(R.id.searchbar_field_clear);
        scanButton = (ImageView) findViewById(R.id.searchbar_scan);
        historyWrapper = findViewById(R.id.history_wrapper);

        searchHistoryWrapper = findViewById(R.id.search_history_wrapper);
        searchHistoryClear = findViewById(R.id.search_history_clear);
        searchHistoryList = findViewById(R.id.search_history_rv);

        viewHistoryWrapper = findViewById(R.id.view_history_wrapper);
        viewHistoryClear = findViewById(R.id.view_history_clear);
        viewHistoryList = findViewById(R.id.view_history_rv);

        bannerWordingLayout = (FrameLayout)findViewById(R.id.flBannerWording);
        SliderView sliderView = (SliderView)findViewById(R.id.slider_viewpager);
        final FixedInkPageIndicator indicator = (FixedInkPageIndicator)findViewById(R.id.slider_indicator);
        wordingLayout = (LinearLayout)findViewById(R.id.llWording);
        bannerWordingWrapper = (LinearLayout)findViewById(R.id.llBannerWording);
        FrameLayout customWordingLayout = (FrameLayout)findViewById(R.id.layout_icon_not_found);
        customWording = (TextView)findViewById(R.id.textview_custom_wording);
        customTitle = (TextView)findViewById(R.id.textview_custom_title);
        bannerLayout = (FrameLayout)findViewById(R.id.flBanner);
        resultsList = (RecyclerView) findViewById(R.id.search_recycler_view);
        searchWidgetWrapper = (FrameLayout) findViewById(R.id.search_widget_wrapper);
        emptyView = (TextView) findViewById(R.id.search_empty);
        filterBar = (LinearLayout) findViewById(R.id.root_filterbar);

        filterButton1 = (FrameLayout) findViewById(R.id.filter_button1);
        filterButton1Icon = (ImageView) findViewById(R.id.filter_button1_set_icon);

        filterButton2 = (FrameLayout) findViewById(R.id.filter_button2);
        filterButton2Icon = (ImageView) findViewById(R.id.filter_button2_set_icon);

        progressLayout = (FrameLayout) findViewById(R.id.fl_progress);
        popularSearchLayout = (LinearLayout) findViewById(R.id.ll_popular_search);
        historyLayout = (LinearLayout) findViewById(R.id.ll_history);
        popularSearchList = (RecyclerView) findViewById(R.id.rv_popular_search);
        resultList = (RecyclerView) findViewById(R.id.rv_result);
        resultList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        categoryFilterList = (RecyclerView) findViewById(R.id.rv_category_filter);
        categoryFilterList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        newBannerLayout = (FrameLayout) findViewById(R.id.flNewBanner);
        newBannerSlider = (SliderView)findViewById(R.id.slider_viewpager_new);
        newBannerIndicator = (FixedInkPageIndicator)findViewById(R.id.slider_indicator_new);
        htmlBannerLayout = (LinearLayout) findViewById(R.id.ll_banner);
        bannerWebView = (WebView) findViewById(R.id.wv_banner);
        bannerButtonsLayout = (LinearLayout)findViewById(R.id.ll_banner_buttons);

        bannerWebView.setWebViewClient(new BannerWebViewClient(this));
        // JavaScript is enabled for the promo HTML that handlePromo loads into this WebView.
        bannerWebView.getSettings().setJavaScriptEnabled(true);

        searchField.setOnEditorActionListener(new SearchEditorActionListener(this));
        searchField.addTextChangedListener(new SearchTextWatcher(this));

        clearButton.setOnClickListener(new ClearSearchClickListener(this));
        scanButton.setOnClickListener(new ScanClickListener(this));

        productAdapter = new ProductAdapter();
        // Two columns by default; screen-size codes 7 and 10 switch to three, matching the larger
        // page sizes chosen above.
        productLayoutManager = new GridLayoutManager(this, 2);

        int type = CheckoutNavigator.getScreenSize(getResources());
        switch (type) {
            case 7: {
                productLayoutManager.setSpanCount(3);
                break;
            }

            case 10: {
                productLayoutManager.setSpanCount(3);
                break;
            }
        }

        resultsList.setLayoutManager(productLayoutManager);
        resultsList.setAdapter(productAdapter);
        resultsList.setItemViewCacheSize(6);
        resultsList.addOnScrollListener(new ResultsScrollListener(this));

        filterButton1.setOnClickListener(new FilterClickListener(this));
        filterButton2.setOnClickListener(new SortClickListener(this));

        searchHistoryClear.setOnClickListener(new ClearSearchHistoryClickListener(this));
        viewHistoryClear.setOnClickListener(new ClearViewHistoryClickListener(this));

        Toolbar toolbar = findViewById(R.id.toolbarSearch);
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        ImageView ivBack = (ImageView) findViewById(R.id.ivBack);
        ivBack.setOnClickListener(new BackClickListener(this));

        // From here on, product clicks and impressions reach onProductClick and
        // onProductImpression.
        productAdapter.listener = this;

        // A barcode extra starts a barcode search at once; the keyword and filter branches below
        // can still run as well.
        if(getIntent().hasExtra("barcodeValue")) {
            searchByBarcode(getIntent().getStringExtra("barcodeValue"));
        }

        // EXTRAS
        String keyword = null;
        // Trace: whenever the "keyword" extra is present, both halves of this condition are true,
        // so the field is filled from it. Without that extra, nothing inside runs.
        if((!getIntent().hasExtra("barcodeValue")||getIntent().hasExtra("cid")|| getIntent().hasExtra("minPrice")||getIntent().hasExtra("maxPrice")|| getIntent().hasExtra("sortString")||getIntent().hasExtra("keyword"))
                && (getIntent().hasExtra("cid")|| getIntent().hasExtra("minPrice")|| getIntent().hasExtra("maxPrice")
                || getIntent().hasExtra("sortString")|| getIntent().hasExtra("keyword")|| getIntent().hasExtra("barcodeValue"))) {
            if (getIntent().hasExtra("keyword")) {
                keyword = getIntent().getStringExtra("keyword");
                searchField.setText(keyword);
            }
        }

        Animation animation_inner = AnimationUtils.loadAnimation(getApplicationContext(),
                R.anim.animation_move);
        // SearchAnimationListener receives the move animation's events; the outer image's rotation
        // has no listener.
        animation_inner.setAnimationListener(new SearchAnimationListener(this));

        Animation animation_outer = AnimationUtils.loadAnimation(
                getApplicationContext(), R.anim.animation_rotate_back_forth);

        LinearLayout lin_inner = (LinearLayout) findViewById(R.id.layout_search_custom_inner);
        ImageView imgOut = (ImageView) findViewById(R.id.imageview_custom_search_outer);

        lin_inner.startAnimation(animation_inner);
        imgOut.startAnimation(animation_outer);

        // Popular search
        popularSearchResults = new ArrayList<>();
        popularSearchAdapter = new SearchPopularAdapter();
        popularSearchAdapter.searchListener = new PopularSearchClickListener() {};

        resultAdapter = new SearchResultAdapter();
        categoryFilterAdapter = new CategoryFilterAdapter();
        resultAdapter.listener = new ResultClickListener() {};
        categoryFilterAdapter.clickListener = new CategoryClickListener() {};
        resultList.setAdapter(resultAdapter);
        categoryFilterList.setAdapter(categoryFilterAdapter);

        // A "filters" extra, as sent by the search redirect in handlePromo, runs executeSearch
        // with promotions requested and those filters. Otherwise, a keyword extra runs a reset
        // keyword search from the text placed in the field above.
        if(getIntent().hasExtra("filters")) {
            filters = getIntent().getParcelableArrayListExtra("filters");
            searchRequest.setFilters(filters);
            executeSearch(true, searchRequest
                    .withQtext(getIntent().getStringExtra("keyword"))
                    .withPage(page)
                    .withRows(pageSize)
            );

        } else if (keyword != null) {
            searchByKeyword(true, page, pageSize);
        }

        // openScan calls startBarcodeScan directly, without the permission branch in startScan.
        if(getIntent().hasExtra("openScan")) {
            startBarcodeScan();
        }
    }

    /**
     * The sort icon is updated before the equality check, so picking the current sort again still
     * refreshes it. A different sort is stored in both this.sort and the request, and the current
     * mode's search reruns from page 1, keeping filters.
     */
    @Override
    public void onSortSelected(Sort sort) {

        // Only a label equal to "relevancy", ignoring case, hides the icon.
        if (sort.getLabel().equalsIgnoreCase("relevancy")){ filterButton2Icon.setVisibility(View.GONE);} else{ filterButton2Icon.setVisibility(View.VISIBLE);}

        if (this.sort.equals(sort)) {
            return;
        }
        this.sort = sort;
        searchRequest.setSort(sort);
        page = 1;

        if (mode == SEARCH_MODE_KEYWORD) {
            searchByKeyword(false, page, pageSize);
        } else if (mode == SEARCH_MODE_BARCODE) {
            searchByBarcode(barcodeValue);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Closes the handle only if it is still open, so a second close is avoided.
        if (realm != null && !realm.isClosed()) {
            realm.close();
        }
    }

    /**
     * Refreshes both histories each time the screen returns, so entries added while away appear.
     * It then attaches a new flow layout manager and asks for five popular searches with the
     * progress overlay shown.
     */
    @Override
    public void onResume() {
        super.onResume();
        refreshHistoryViews();

        // Popular Search
        RecyclerView.LayoutManager mLayoutManager = new FlowLayoutManager();
        ((FlowLayoutManager)mLayoutManager).setAutoMeasureEnabled(true);
        popularSearchList.setLayoutManager(mLayoutManager);
        popularSearchList.setAdapter(popularSearchAdapter);

        showProgress();
        Syrira.getInstance().getSolrController().popularSearch(new PopularSearchRequest(5), new PopularSearchCallback(this, 5));
    }

    @Override
    public void onStop() {
        // Flushes pending impressions before the activity stops.
        if (analytics != null) analytics.flush();
        super.onStop();
    }

    public void hideProgress() {
        progressLayout.setVisibility(View.GONE);
    }

    public void showProgress() {
        progressLayout.setVisibility(View.VISIBLE);
    }

    /**
     * true opens SyriraServiceActivity on top of this screen; false goes to the home screen
     * through CheckoutNavigator. Neither finishes this activity.
     */
    public final void routeToAccount(boolean isFromCA) {
        if (isFromCA) {
            Intent intent = new Intent(this, SyriraServiceActivity.class);
            startActivity(intent);
        } else {
            CheckoutNavigator.navigateToHome(this);
        }
    }



    /**
     * Hides the keyboard on every touch before normal dispatch. If either step throws, the event
     * is reported as not handled.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        try {
            AppUtils.hideKeyboard(this);
            return super.dispatchTouchEvent(ev);
        }catch(Exception e){
        }
        return false;
    }

    /**
     * Builds a ConnectionErrorDialog anchored to rootLayout, with the given message and an OK
     * button. rootLayout must already be bound, so this only works after onCreate.
     */
    public static void showErrorDialog(final SearchActivity activity, String errorMsg) {
        ConnectionErrorDialog dialog = new ConnectionErrorDialog(activity);
        dialog.parentView = activity.rootLayout;
        String buttonMessage = activity.getResources().getString(R.string.ok);
        dialog.message = errorMsg;
        dialog.actionText = buttonMessage;
        dialog.show();
    }


}
