/*
 * Runs the product search screen. It shows suggestion widgets (popular searches, search history,
 * viewed products, autocomplete), a grid of results, banners, popups and wording, and it routes
 * filter, sort, barcode and deep-link actions. An injected SearchRepository holds the query,
 * barcode, search request and paging flags. onCreate makes this activity that repository's view,
 * and the repository calls back through the ProductSearchView methods here. onCreate copies the
 * launch extras into the repository after resetState, then starts a keyword search, a barcode
 * listing or a catalog listing. Scrolling, FilterActivity results and sort choices then change the
 * shared request and search again.
 */
package com.syrira.apps.ui.productSearch;

import android.annotation.TargetApi;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.XmlResourceParser;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.syrira.apps.Syrira;
import com.syrira.apps.R;
import com.syrira.apps.customs.FixedInkPageIndicator;
import com.syrira.apps.customs.FlowLayoutManager;
import com.syrira.apps.customs.SliderView;
import com.syrira.apps.data.models.search.AutoCompleteSearchInnerResponse;
import com.syrira.apps.data.models.search.Banner;
import com.syrira.apps.data.models.search.Facet;
import com.syrira.apps.data.models.search.Filter;
import com.syrira.apps.data.models.search.Multi;
import com.syrira.apps.data.models.search.PopularSearchResult;
import com.syrira.apps.data.models.search.Popup;
import com.syrira.apps.data.models.search.Product;
import com.syrira.apps.data.models.search.Radio;
import com.syrira.apps.data.models.search.Range;
import com.syrira.apps.data.models.search.Sort;
import com.syrira.apps.data.models.search.Stat;
import com.syrira.apps.data.models.search.Type;
import com.syrira.apps.data.models.v2.ProductViewHistoryModel;
import com.syrira.apps.data.models.v2.SearchHistoryModel;
import com.syrira.apps.ui.syriraService.SyriraServiceActivity;
import com.syrira.apps.ui.searchFilter.FilterActivity;

import java.net.URI;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.inject.Inject;

import org.xmlpull.v1.XmlPullParserFactory;

import unnamed.ConfigurationHandler;
import unnamed.ScanClickListener;
import unnamed.ClearHistoryClickListener;
import unnamed.ClearViewClickListener;
import unnamed.CheckoutNavigator;
import unnamed.NavigationClickListener;
import unnamed.SearchTextWatcher;
import unnamed.SearchEditorActionListener;
import unnamed.PreferencesStore;
import unnamed.SearchAnimationListener;
import unnamed.SearchRepository;
import unnamed.PopupDialogFragment;
import unnamed.SortDialogFragment;
import unnamed.ProductSearchView;
import unnamed.SearchCategoryAdapter;
import unnamed.BaseView;
import unnamed.AppUtils;
import unnamed.KeywordAdapter;
import unnamed.BannerPagerAdapter;
import unnamed.AlertDialogBuilder;
import unnamed.BaseActivity;
import unnamed.BannerTracker;
import unnamed.MessageDialog;
import unnamed.PopularSearchAdapter;
import unnamed.SearchHistoryAdapter;
import unnamed.ProductHistoryAdapter;
import unnamed.IntListener;
import unnamed.ProductAdapter;
import unnamed.ApplicationComponentImpl;
import unnamed.BarcodeIntentIntegrator;
import unnamed.ScanResult;
import unnamed.SuggestionClickListener;
import unnamed.DeepLinkUtils;
import unnamed.SearchClearClickListener;

/**
 * Implements the listener interfaces of the adapters, the sort dialog and the preferences store it
 * creates. Clicks, views and loads from each of them therefore arrive as methods on this one
 * activity.
 */
public class ProductSearchActivity extends BaseActivity implements ProductSearchView, PopularSearchAdapter.PopularSearchListener, SearchHistoryAdapter.SearchHistoryListener, ProductHistoryAdapter.ProductHistoryListener, ProductAdapter.ItemClickListener, KeywordAdapter.KeywordListener, SearchCategoryAdapter.CategoryListener, PreferencesStore.PreferencesStoreListener, SortDialogFragment.SortDialogListener, BaseView {

    public static final String TAG = ProductSearchActivity.class.getSimpleName();
    /**
     * Root container of the layout; showErrorDialog anchors its MessageDialog to it.
     */
    public FrameLayout searchWrapper;

    public Toolbar toolbar;
    public EditText searchText;
    public AppCompatImageView clearButton;

    public RecyclerView productSearchRecycler;
    public TextView emptyText;
    public ProgressBar loadingBar;

    public LinearLayout filterBar;
    public View filterButton1;
    public View filterButton2;
    public ImageView filterButton1Icon;
    public ImageView filterButton2Icon;

    public LinearLayout widgetWrapper;

    public LinearLayout popularWrapper;
    public ProgressBar popularLoading;
    public RecyclerView popularRecycler;
    public LinearLayout historyWrapper;
    public FrameLayout  historyClearWrapper;
    public TextView historyClearText;
    public RecyclerView historyRecycler;
    public LinearLayout viewWrapper;
    public FrameLayout viewClearWrapper;
    public TextView viewClearText;
    public RecyclerView viewRecycler;
    public LinearLayout autoCompleteWrapper;
    public RecyclerView autoCompleteKeyword;
    public RecyclerView autoCompleteCategory;

    public FrameLayout bannerWrapper;
    public SliderView sliderView;
    public FixedInkPageIndicator sliderIndicator;

    public LinearLayout webviewWrapper;
    public WebView webView;
    public LinearLayout webviewButtonWrapper;

    public LinearLayout wordingWrapper;
    public TextView wordingText;

    public FrameLayout notFoundWrapper;
    public ImageView searchOuterImage;
    public LinearLayout searchCustomInner;
    public AppCompatImageView scanButton;

    /**
     * Filled by the injection at the start of onCreate. The shared search state lives here: query,
     * barcode, searchRequest, sort, endReached, the pending and loading flags, and the stats and
     * facets. This activity reads and writes that state directly.
     */
    @Inject
    public SearchRepository presenter;
    public PopularSearchAdapter popularAdapter;
    public SearchHistoryAdapter historyAdapter;
    public ProductHistoryAdapter viewAdapter;
    public ProductAdapter productAdapter;
    public GridLayoutManager productLayoutManager;
    public LinearLayoutManager historyLayoutManager;
    public LinearLayoutManager viewLayoutManager;
    public KeywordAdapter keywordAdapter;
    public LinearLayoutManager keywordLayoutManager;
    public SearchCategoryAdapter categoryAdapter;
    public FlowLayoutManager flowLayoutManager;
    public LinearLayoutManager categoryLayoutManager;
    /**
     * Created on the first buildClearHistoryDialog call and reused on later calls.
     */
    public AlertDialogBuilder clearHistoryDialog;
    public PreferencesStore configHelper;
    /**
     * Replaced by a new adapter on each showBanners call that has at least one banner.
     */
    public BannerPagerAdapter bannerAdapter;
    /**
     * SKUs already reported to BannerTracker.trackView during this activity's life. A product's
     * view is therefore tracked once, even when its row is rebound while scrolling.
     */
    public Set<String> viewedSkus;
    /**
     * Raised right before setSearchText and the scan result write into searchText. setText fires
     * the watcher registered in onCreate synchronously, so the flag is already set when that
     * watcher runs.
     */
    public boolean textSetByCode = false;
    /** Set once the launch intent has been handled; links from then on open other screens. */
    public boolean openExternally;

    /**
     * The steps run in a fixed order. Injection comes first, then views are bound before listeners
     * and adapters are attached. Intent extras are applied only after presenter.resetState(), so
     * they land on freshly reset state.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The injection right after super.onCreate fills the @Inject presenter field, which later
        // steps dereference.
        super.onCreate(savedInstanceState);
        ((ApplicationComponentImpl.ActivityComponentImpl) activityComponent).inject(this);

        // If setContentView throws, the layout is inflated again from its XmlResourceParser with
        // no parent. A second failure is only logged, and the findViewById lookups below then
        // return null.
        try {
            this.setContentView(R.layout.activity_product_search);
        } catch (Exception e) {
            // fall back to inflating the layout from its parser
            try {
                XmlPullParserFactory.newInstance();
                XmlResourceParser parser = getResources().getLayout(R.layout.activity_product_search);
                LayoutInflater inflater = LayoutInflater.from(ProductSearchActivity.this);
                View view = inflater.inflate(parser, null, false);
                this.setContentView(view);
            } catch (Exception e2) {
                e2.printStackTrace();
            }
        }

        viewedSkus = new HashSet<>();
        // The repository reaches the screen through this field, cast to ProductSearchView, as the
        // intent handling further down also does.
        presenter.view = this;

        searchWrapper = (FrameLayout) findViewById(R.id.product_search_wrapper);
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        searchText = (EditText) findViewById(R.id.search_text);
        clearButton = (AppCompatImageView) findViewById(R.id.clear_button);
        scanButton = (AppCompatImageView) findViewById(R.id.scan_button);
        productSearchRecycler = (RecyclerView) findViewById(R.id.product_search_recycler);
        emptyText = (TextView) findViewById(R.id.product_search_empty);
        loadingBar = (ProgressBar) findViewById(R.id.product_search_loading);
        filterBar = (LinearLayout) findViewById(R.id.root_filterbar);
        filterButton1 = findViewById(R.id.filter_button_1);
        filterButton1Icon = (ImageView) findViewById(R.id.filter_button1_set_icon);
        filterButton2 = findViewById(R.id.filter_button_2);
        filterButton2Icon = (ImageView) findViewById(R.id.filter_button2_set_icon);
        widgetWrapper = (LinearLayout) findViewById(R.id.widget_wrapper);
        popularWrapper = (LinearLayout) findViewById(R.id.popular_wrapper);
        popularLoading = (ProgressBar) findViewById(R.id.popular_loading);
        popularRecycler = (RecyclerView) findViewById(R.id.popular_recycler);
        historyWrapper = (LinearLayout) findViewById(R.id.history_wrapper);
        historyClearWrapper = (FrameLayout) findViewById(R.id.history_clear_wrapper);
        historyClearText = (TextView) findViewById(R.id.history_clear);
        historyRecycler = (RecyclerView) findViewById(R.id.history_recycler);
        viewWrapper = (LinearLayout) findViewById(R.id.view_wrapper);
        viewClearWrapper = (FrameLayout) findViewById(R.id.view_clear_wrapper);
        viewClearText = (TextView) findViewById(R.id.view_clear);
        viewRecycler = (RecyclerView) findViewById(R.id.view_recycler);
        autoCompleteWrapper = (LinearLayout) findViewById(R.id.auto_complete_wrapper);
        autoCompleteKeyword = (RecyclerView) findViewById(R.id.auto_complete_keyword);
        autoCompleteCategory = (RecyclerView) findViewById(R.id.auto_complete_category);
        bannerWrapper = (FrameLayout) findViewById(R.id.banner_wrapper);
        sliderView = (SliderView) findViewById(R.id.slider_view);
        sliderIndicator = (FixedInkPageIndicator) findViewById(R.id.slider_indicator);
        webviewWrapper = (LinearLayout) findViewById(R.id.webview_wrapper);
        this.webView = (WebView) findViewById(R.id.webview);
        webviewButtonWrapper = (LinearLayout) findViewById(R.id.webview_button_wrapper);
        wordingWrapper = (LinearLayout) findViewById(R.id.wording_wrapper);
        wordingText = (TextView) findViewById(R.id.textview_custom_wording);
        notFoundWrapper = (FrameLayout) findViewById(R.id.layout_icon_not_found);
        searchOuterImage = (ImageView) findViewById(R.id.imageview_custom_search_outer);
        searchCustomInner = (LinearLayout) findViewById(R.id.layout_search_custom_inner);
        // The listener wiring is wrapped so that a null button from findViewById is logged instead
        // of ending onCreate.
        try {
            clearButton.setOnClickListener(new SearchClearClickListener(this));
            scanButton.setOnClickListener(new ScanClickListener(this));
            historyClearText.setOnClickListener(new ClearHistoryClickListener(this));
            viewClearText.setOnClickListener(new ClearViewClickListener(this));
        } catch (Exception e) {
            e.printStackTrace();
        }
        setSupportActionBar(toolbar);
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back_white_24dp);
        toolbar.setNavigationOnClickListener(new NavigationClickListener(this));
        // Popular searches use FlowLayoutManager, history lists vertically and viewed products
        // scroll horizontally. The keyword and category adapters get this activity as listener
        // here. The popular, history and view adapters get it only when their data arrives in the
        // matching show methods.
        popularAdapter = new PopularSearchAdapter();
        flowLayoutManager = new FlowLayoutManager();
        popularRecycler.setLayoutManager(flowLayoutManager);
        popularRecycler.setAdapter(popularAdapter);
        historyAdapter = new SearchHistoryAdapter();
        historyLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        historyRecycler.setLayoutManager(historyLayoutManager);
        historyRecycler.setAdapter(historyAdapter);
        viewAdapter = new ProductHistoryAdapter();
        viewLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        viewRecycler.setLayoutManager(viewLayoutManager);
        viewRecycler.setAdapter(viewAdapter);
        keywordAdapter = new KeywordAdapter();
        keywordLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        keywordAdapter.listener = this;
        autoCompleteKeyword.setLayoutManager(keywordLayoutManager);
        autoCompleteKeyword.setAdapter(keywordAdapter);
        categoryAdapter = new SearchCategoryAdapter();
        categoryLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        categoryAdapter.listener = this;
        autoCompleteCategory.setLayoutManager(categoryLayoutManager);
        autoCompleteCategory.setAdapter(categoryAdapter);

        // Typing goes to SearchTextWatcher and the keyboard action to SearchEditorActionListener;
        // both are given this activity.
        searchText.addTextChangedListener(new SearchTextWatcher(this));
        searchText.setOnEditorActionListener(new SearchEditorActionListener(this));

        // Must run after productSearchRecycler is bound, because it attaches the grid adapter and
        // the scroll listener that requests more results.
        setupProductList();

        // configHelper reports back to this activity as its PreferencesStoreListener;
        // loadConfigurations later reads through it.
        configHelper = new PreferencesStore(Syrira.getInstance());
        configHelper.listener = this;

        // Links inside popup HTML go through UrlWebViewClient into handleDeepLink instead of
        // loading in the WebView. JavaScript is enabled for that HTML.
        if (webView != null) {
            webView.setWebViewClient(new UrlWebViewClient());
            this.webView.getSettings().setJavaScriptEnabled(true);
        }

        // The move animation on searchCustomInner reports to SearchAnimationListener; the
        // back-and-forth rotation on searchOuterImage has no listener.
        Animation setMoveAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.animation_move);
        setMoveAnimation.setAnimationListener(new SearchAnimationListener(this));
        Animation setBackAndForthAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.animation_rotate_back_forth);
        searchCustomInner.startAnimation(setMoveAnimation);
        searchOuterImage.startAnimation(setBackAndForthAnimation);

        // The launch intent may carry keywordValue, barcodeValue, categoryIdValue, dbgX and
        // scanFlag, each one optional.
        Intent intent = getIntent();
        presenter.resetState();
        if (intent.hasExtra("keywordValue")) {
            presenter.query = intent.getStringExtra("keywordValue");
        }
        if (intent.hasExtra("barcodeValue")) {
            presenter.barcode = intent.getStringExtra("barcodeValue");
        }
        // categoryIdValue must parse as an int. A non-numeric value throws NumberFormatException,
        // which is caught and logged, so the category is simply not applied. The search request is
        // created on demand so that setCategoryId has a target.
        if (intent.hasExtra("categoryIdValue")) {
            String categoryIdValue = intent.getStringExtra("categoryIdValue");
            if (categoryIdValue != null && categoryIdValue.length() >= 1) {
                try {
                    int categoryId = Integer.parseInt(categoryIdValue);
                    if (presenter.searchRequest == null) {
                        presenter.createSearchRequest();
                    }
                    presenter.searchRequest.setCategoryId(categoryId);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        // A barcode wins over a keyword. With a barcode the list is only marked pending; otherwise
        // a non-empty keyword starts presenter.search(). refreshSearch runs first in both cases.
        // dbgX and scanFlag are honoured only when there is no barcode.
        if (presenter.isViewAttached()) {
            ((ProductSearchView) presenter.view).refreshSearch();
            String barcode = presenter.barcode;
            if (barcode != null && barcode.length() > 0) {
                ((ProductSearchView) presenter.view).setSearchText(presenter.barcode);
                presenter.markListPending();
            } else {
                String query = presenter.query;
                if (query != null && query.length() > 0) {
                    ((ProductSearchView) presenter.view).setSearchText(presenter.query);
                    presenter.search();
                }
                // list the catalog of the category passed in the intent
                if (intent.hasExtra("dbgX")) {
                    // getIntExtra gives 0 when dbgX holds no int. The request gets the promotion
                    // flag, the row count and that category id. The loading bar is shown and
                    // autocomplete and widgets are hidden. cancelRequests runs right before
                    // listCatalog sends the request, and the result goes to
                    // presenter.catalogCallback.
                    int catalogCategoryId = intent.getIntExtra("dbgX", 0);
                    if (presenter.isViewAttached()) {
                        presenter.searchRequest.setFetchPromotion(presenter.fetchPromotion);
                        presenter.searchRequest.setRows(presenter.getRowCount());
                        presenter.searchRequest.setCategoryId(catalogCategoryId);
                        ((ProductSearchView) presenter.view).setLoading(true);
                        ((ProductSearchView) presenter.view).hideAutoComplete();
                        ((ProductSearchView) presenter.view).hideWidget();
                        presenter.prepareRequest();
                        presenter.cancelRequests();
                        presenter.getSearchService().listCatalog(presenter.searchRequest, presenter.catalogCallback);
                    }
                }
                // The scanner opens right away, after any keyword search or catalog listing above
                // has been started.
                if (intent.hasExtra("scanFlag")) {
                    ((ProductSearchView) presenter.view).openScanner();
                }
            }
        }
        openExternally = true;
    }

    /**
     * Both shouldOverrideUrlLoading overloads send the URL to handleUri: the String one for older
     * platforms, and the WebResourceRequest one from API 24.
     */
    public class UrlWebViewClient extends WebViewClient {

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            Uri uri = Uri.parse(url);
            return handleUri(uri);
        }

        @TargetApi(Build.VERSION_CODES.N)
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            Uri uri = request.getUrl();
            return handleUri(uri);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
        }

        /**
         * Returns true for every URL, so the WebView never loads a link itself. The full URL
         * string, web or custom scheme, goes to handleDeepLink, which picks the destination.
         */
        public final boolean handleUri(final Uri uri) {
            final String host = uri.getHost();
            final String scheme = uri.getScheme();
            final String path = uri.getPath();

            if (scheme.equalsIgnoreCase("syrira")) {
                if (host.equalsIgnoreCase("search")) {
                    String keyword = path.substring(1);
                }
            }

            handleDeepLink(uri.toString());
            return true;
        }
    }

    /**
     * Builds a two-column grid with a new ProductAdapter whose clicks and views come back to this
     * activity. showProducts calls it again when the adapter is missing, and each call adds
     * another scroll listener to the recycler.
     */
    public final void setupProductList() {
        productLayoutManager = new GridLayoutManager(this, 2);
        productAdapter = new ProductAdapter();
        productAdapter.listener = this;
        productSearchRecycler.setAdapter(productAdapter);
        // Keeps six off-screen item views cached, so scrolling back a short way reuses them
        // without rebinding.
        productSearchRecycler.setItemViewCacheSize(6);
        productSearchRecycler.setLayoutManager(productLayoutManager);

        productSearchRecycler.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Scroll position as a percentage of the scrollable distance. With a range of 5000
                // px, an extent of 1000 px and an offset of 3200 px, the result is 3200 / (5000 -
                // 1000) * 100 = 80, which reaches the threshold.
                final int verticalScrollRange = recyclerView.computeVerticalScrollRange();
                final int verticalScrollPos = recyclerView.computeVerticalScrollOffset();
                final int verticalScrollExtent = recyclerView.computeVerticalScrollExtent();
                final int percentage = (int) (((float) verticalScrollPos / (verticalScrollRange - verticalScrollExtent)) * 100);

                // At 80 or more, more results are requested only when no list, load or popular
                // request is pending and endReached is false. A barcode listing goes through
                // markListPending, a keyword through search().
                if (percentage >= 80) {
                    final boolean hasPending = presenter.listPending || presenter.listLoading || presenter.popularPending;
                    if (hasPending == false) {
                        if (presenter.endReached == false) {
                            final boolean inBarcode = presenter.barcode.length() > 0;
                            if (inBarcode) {
                                presenter.markListPending();
                            } else {
                                presenter.search();
                            }
                        }
                    }
                }
                super.onScrolled(recyclerView, dx, dy);
            }
        });
    }

    /**
     * The repository is torn down before the framework's own onDestroy runs.
     */
    @Override
    public void onDestroy() {
        presenter.destroy();
        super.onDestroy();
    }

    /**
     * Does nothing when the layout failed to bind loadingBar. Hidden means GONE, so the bar then
     * takes no space.
     */
    @Override
    public void setLoading(boolean show) {
        if (loadingBar == null) {
            return;
        }
        loadingBar.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showLoading() {
        setLoading(true);
    }

    @Override
    public void hideLoading() {
        setLoading(false);
    }

    /**
     * Null and empty messages both fall back to the problem_with_server string, so the dialog
     * never shows a blank message.
     */
    @Override
    public void showError(String error) {
        String errorText = error != null ? error : getString(R.string.problem_with_server);
        if (errorText.length() < 1) {
            errorText = getString(R.string.problem_with_server);
        }
        showErrorDialog(errorText);
    }

    /**
     * Replaces the list: it clears the adapter, then appends through addProducts. Only a non-empty
     * list makes the recycler visible and hides the empty text; an empty list leaves visibility as
     * it was.
     */
    @Override
    public void showProducts(List<Product> products) {
        if (productAdapter == null) {
            setupProductList();
        }
        productAdapter.items.clear();
        productAdapter.notifyDataSetChanged();
        addProducts(products);
        if (products.size() > 0) {
            productSearchRecycler.setVisibility(View.VISIBLE);
            emptyText.setVisibility(View.GONE);
        }
    }

    /**
     * Appends at the end and notifies one insertion per item, so existing rows keep their
     * positions. With 20 products already shown, the next one is announced at position 20, the one
     * after it at 21.
     */
    @Override
    public void addProducts(List<Product> products) {
        for (int i = 0; i < products.size(); i++) {
            productAdapter.items.add(products.get(i));
            productAdapter.notifyItemInserted(productAdapter.getItemCount() - 1);
        }
    }

    /**
     * Returns early while setupProductList has not created the adapter. Otherwise it also hides
     * the filter bar, as there is nothing left to filter.
     */
    @Override
    public void clearProducts() {
        if (productAdapter == null) {
            return;
        }
        productAdapter.items.clear();
        productAdapter.notifyDataSetChanged();
        filterBar.setVisibility(View.GONE);
    }

    /**
     * Swaps the grid for the empty text and hides the filter bar.
     */
    @Override
    public void showEmptyResult() {
        productSearchRecycler.setVisibility(View.GONE);
        emptyText.setVisibility(View.VISIBLE);
        filterBar.setVisibility(View.GONE);
    }

    /**
     * Each call replaces both click listeners. The filter button sends the repository's current
     * stat, alternate stat, facets and previous facets to openFilter. The sort button sends the
     * current sort to showSortDialog.
     */
    @Override
    public void showFilterButtons() {
        filterBar.setVisibility(View.VISIBLE);
        filterButton1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (presenter.isViewAttached()) {
                    ((ProductSearchView) presenter.view).openFilter(presenter.stat, presenter.alternateStat, presenter.facets, presenter.previousFacets);
                }
            }
        });
        filterButton2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (presenter.isViewAttached()) {
                    ((ProductSearchView) presenter.view).showSortDialog(presenter.sort);
                }
            }
        });
    }

    /**
     * The icon beside filter button 1 marks an active filter; onActivityResult turns it on when
     * filters are applied.
     */
    @Override
    public void setFilterButton1Visible(boolean visible) {
        filterButton1Icon.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * Turned on by onSortChanged for any sort other than relevancy or position.
     */
    @Override
    public void setFilterButton2Visible(boolean visible) {
        filterButton2Icon.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * Only non-null values are attached. The facet lists are cast to ArrayList for
     * putParcelableArrayListExtra, so callers must pass ArrayList instances. Request code 288 is
     * the one matched in onActivityResult.
     */
    @Override
    public void openFilter(Stat stat, Stat alternateStat, List<Facet> facets, List<Facet> previousFacets) {
        Intent filterIntent = new Intent(this, FilterActivity.class);
        if (stat != null) {
            filterIntent.putExtra("stat", stat);
        }
        if (alternateStat != null) {
            filterIntent.putExtra("selected_stat", alternateStat);
        }
        if (facets != null) {
            filterIntent.putParcelableArrayListExtra("facet", (ArrayList<Facet>) facets);
        }
        if (previousFacets != null) {
            filterIntent.putParcelableArrayListExtra("selected_facets", (ArrayList<Facet>) previousFacets);
        }
        this.startActivityForResult(filterIntent, 288);
    }

    /**
     * Code 288 is the FilterActivity result. Any other code first goes to CheckoutNavigator and is
     * then checked as a barcode scan result.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 288:
                if (resultCode == RESULT_OK) {
                    // An OK result without data falls back to presenter.resetAndSearch().
                    if (data == null) {
                        presenter.resetAndSearch();
                    } else {
                        // The returned facets become previousFacets, so the next openFilter sends
                        // them back as selected_facets. Each facet with a selection becomes a
                        // multi-value filter under its own code.
                        Stat alternateStat = data.getParcelableExtra("selected_stat");
                        List<Facet> selectedFacets = data.getParcelableArrayListExtra("selected_facets");
                        ArrayList<Filter> filters = new ArrayList<>();
                        presenter.previousFacets = selectedFacets;
                        if (selectedFacets != null && selectedFacets.size() > 0) {
                            for (Facet facet : selectedFacets) {
                                if (facet.hasSelectedFacetResult()) {
                                    Filter filter = new Filter();
                                    filter.withCode(facet.getCode());
                                    filter.withType(new Type().withMulti(new Multi(facet.getSelectedFacetResult())));
                                    filters.add(filter);
                                }
                            }
                        }
                        if (alternateStat != null) {
                            presenter.alternateStat = alternateStat;
                            // add a price filter only when the selected range differs from the full range
                            if (presenter.stat == null
                                    || alternateStat.getMinStats() > presenter.stat.getMinStats()
                                    || alternateStat.getMaxStats() < presenter.stat.getMaxStats()) {
                                // Example: with a full range of 1000 to 50000 and a chosen range
                                // of 5000 to 50000, the minimum is higher, so a price filter
                                // carrying both bounds as strings is added. Choosing 1000 to 50000
                                // again adds none. A null presenter.stat always adds it.
                                Filter filter = new Filter();
                                filter.withCode("price");
                                filter.withType(new Type()
                                        .withRange(new Range().withMinValue(String.valueOf(alternateStat.getMinStats()))
                                        .withMaxValue(String.valueOf(alternateStat.getMaxStats()))));
                                filters.add(filter);
                            }
                        }
                        if (presenter.isViewAttached()) {
                            // No filters means the search is reset. Otherwise the filter icon
                            // shows, promotion fetching and filterApplied are raised, page 1 and
                            // endReached are reset so paging restarts, and search() runs with the
                            // new filter list.
                            if (filters.size() < 1) {
                                presenter.resetAndSearch();
                            } else {
                                ((ProductSearchView) presenter.view).setFilterButton1Visible(true);
                                presenter.fetchPromotion = true;
                                presenter.filterApplied = true;
                                presenter.searchRequest.setFilters(filters);
                                presenter.searchRequest.setPage(1);
                                presenter.endReached = false;
                                presenter.search();
                            }
                            if (presenter.barcode.length() > 0) {
                                // A barcode's products are listed again through markListPending, as
                                // sorting and paging do (search() takes only a typed query).
                                presenter.markListPending();
                            }
                        }
                    }
                }
                break;
            default:
                // CheckoutNavigator sees the result first. parseResult then checks whether the
                // same result is a barcode scan. Non-null contents are trimmed, written into the
                // search field, and become the repository's barcode.
                CheckoutNavigator.handleActivityResult(this, requestCode, resultCode, data);
                ScanResult scanResult = BarcodeIntentIntegrator.parseResult(requestCode, resultCode, data);
                if (scanResult != null && scanResult.contents != null) {
                    textSetByCode = true;
                    searchText.setText(scanResult.contents.trim());
                    // The reset comes before the barcode assignment, so the scanned value is set
                    // on fresh state. markListPending then lists that barcode's products.
                    presenter.resetState();
                    presenter.barcode = scanResult.contents.trim();
                    presenter.markListPending();
                }
                break;
        }
    }

    /**
     * Back steps through three levels: a previous query from the history stack, then clearing the
     * typed text, then leaving through CheckoutNavigator and the framework.
     */
    @Override
    public void onBackPressed() {
        boolean shouldBreak = false;
        // check history stack
        if (presenter.useHistoryStack == true) {
            // The first pop drops the newest entry and the second takes the one before it. With a
            // stack of shoes, bags and hats (newest last), hats is dropped and bags is searched
            // again. With a single entry the query stays empty and the press falls through.
            if (presenter.searchHistory.isEmpty() == false) {
                presenter.searchHistory.pop();
            }
            String query = "";
            if (presenter.searchHistory.isEmpty() == false) {
                query = presenter.searchHistory.pop();
            }
            if (query != null && query.length() > 0) {
                // search the previous query from the history
                setSearchText(query);
                // useHistoryStack is raised again after the reset, so the next back press also
                // walks the stack.
                presenter.resetState();
                presenter.query = query;
                presenter.useHistoryStack = true;
                presenter.search();
                shouldBreak = true;
            }
        }
        if (shouldBreak == false) {
            // Typed text is cleared and the state reset first; only a press on an empty field
            // leaves the screen.
            if (searchText.getText().toString().length() > 0) {
                // clear search
                searchText.setText("");
                presenter.resetState();
            } else {
                try {
                    CheckoutNavigator.handleBackPressed(this);
                    ProductSearchActivity.super.onBackPressed();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Does nothing while no products are listed. show can throw IllegalStateException once the
     * activity state has been saved; it is caught and logged.
     */
    @Override
    public void showSortDialog(Sort sort) {
        if (productAdapter.items.size() == 0) {
            return;
        }
        SortDialogFragment sortDialog = SortDialogFragment.newInstance(sort, false);
        sortDialog.listener = this;
        try {
            sortDialog.show(getSupportFragmentManager(), "SortDialog");
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
    }

    /**
     * The column count comes from CheckoutNavigator.getGridColumns for the current resources.
     */
    @Override
    public int getColumnCount() {
        return CheckoutNavigator.getGridColumns(getResources());
    }

    /**
     * Records the click with BannerTracker under view_search_results and opens product detail by
     * id with source Search. It also reports to presenter.subscriptions when that exists.
     */
    @Override
    public void onProductClicked(Product p, int position) {
        BannerTracker.trackClick("view_search_results", p, position);
        CheckoutNavigator.openProductDetail(this, String.valueOf(p.getId()), 1, "Search");
        if (presenter.subscriptions != null) {
            presenter.subscriptions.trackClick(p);
        }
    }

    /**
     * Ignored without an attached view or a non-empty label. relevancy and position, in any case,
     * count as default and hide the sort icon; any other label shows it. The search reruns from
     * page 1 only when the new sort is not equal to the current one, and a barcode listing reruns
     * through markListPending.
     */
    @Override
    public void onSortChanged(Sort sort) {
        if (presenter.isViewAttached() && sort != null && sort.getLabel() != null && sort.getLabel().length() >= 1) {
            boolean defaultSort = sort.getLabel().equalsIgnoreCase("relevancy") || sort.getLabel().equalsIgnoreCase("position");
            ((ProductSearchView) presenter.view).setFilterButton2Visible(!defaultSort);
            if (!presenter.sort.equals(sort)) {
                presenter.searchRequest.setPage(1);
                presenter.endReached = false;
                presenter.sort = sort;
                presenter.fetchPromotion = true;
                presenter.searchRequest.setSort(sort);
                if (presenter.barcode.length() > 0) {
                    presenter.markListPending();
                } else {
                    presenter.search();
                }
            }
        }
    }

    /**
     * The adapter's list is replaced by reference and its listener is set to this activity before
     * a full redraw.
     */
    @Override
    public void showPopularSearches(List<PopularSearchResult> popularSearches) {
        popularWrapper.setVisibility(View.VISIBLE);
        popularAdapter.items = popularSearches;
        popularAdapter.listener = this;
        popularAdapter.notifyDataSetChanged();
    }

    /**
     * INVISIBLE keeps the popular area's space, unlike the GONE used by the other hide methods.
     */
    @Override
    public void hidePopular() {
        popularWrapper.setVisibility(View.INVISIBLE);
    }

    @Override
    public void setPopularLoading(boolean show) {
        popularLoading.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    /**
     * The history list and its clear button appear together, just as hideHistory removes them
     * together. The adapter list is replaced by reference.
     */
    @Override
    public void showSearchHistory(List<SearchHistoryModel> items) {
        historyWrapper.setVisibility(View.VISIBLE);
        historyClearWrapper.setVisibility(View.VISIBLE);
        historyAdapter.items = items;
        historyAdapter.listener = this;
        historyAdapter.notifyDataSetChanged();
    }

    @Override
    public void hideHistory() {
        historyWrapper.setVisibility(View.GONE);
        historyClearWrapper.setVisibility(View.GONE);
    }

    @Override
    public void hideViewHistory() {
        viewWrapper.setVisibility(View.GONE);
        viewClearWrapper.setVisibility(View.GONE);
    }

    /**
     * Hides the banner, popup webview and wording areas, the same three that showPopups and
     * showBanners hide before drawing.
     */
    @Override
    public void hideSuggestions() {
        bannerWrapper.setVisibility(View.GONE);
        webviewWrapper.setVisibility(View.GONE);
        wordingWrapper.setVisibility(View.GONE);
    }

    /**
     * Null or empty values are ignored, so this method never clears the field. The flag is set
     * before setText because the watcher runs during it.
     */
    @Override
    public void setSearchText(String value) {
        if (value == null) {
            return;
        }
        if (value.length() < 1) {
            return;
        }
        textSetByCode = true;
        searchText.setText(value);
    }

    /**
     * Both lists are hidden first, so a response without keywords also removes keywords shown by
     * an earlier one. Each list is then shown only when non-empty. The wrapper itself is not made
     * visible here.
     */
    @Override
    public void showAutoComplete(AutoCompleteSearchInnerResponse result) {
        if (result == null) {
            return;
        }
        autoCompleteCategory.setVisibility(View.GONE);
        autoCompleteKeyword.setVisibility(View.GONE);
        if (result.getResult() != null && result.getResult().size() > 0) {
            autoCompleteKeyword.setVisibility(View.VISIBLE);
            keywordAdapter.items = result.getResult();
            keywordAdapter.notifyDataSetChanged();
        }
        if (result.getCategoryFilter() != null && result.getCategoryFilter().size() > 0) {
            autoCompleteCategory.setVisibility(View.VISIBLE);
            categoryAdapter.items = result.getCategoryFilter();
            categoryAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void hideAutoComplete() {
        autoCompleteWrapper.setVisibility(View.GONE);
    }

    /**
     * Touches visibility only when it actually changes.
     */
    @Override
    public void hideWidget() {
        if (widgetWrapper.getVisibility() != View.GONE) {
            widgetWrapper.setVisibility(View.GONE);
        }
    }

    /**
     * Reloads search and product history only on the hidden-to-visible change, so calls made while
     * already visible do nothing.
     */
    @Override
    public void showWidgetIfHidden() {
        if (widgetWrapper.getVisibility() != View.VISIBLE) {
            widgetWrapper.setVisibility(View.VISIBLE);
            presenter.showHistory();
            presenter.showProductHistory();
        }
    }

    @Override
    public void showNoInternet() {
        showErrorDialog(getString(R.string.no_inet_connection));
    }

    @Override
    public void showServerError() {
        showErrorDialog(getString(R.string.problem_with_server));
    }

    /**
     * Clears the three suggestion areas first, so popups replace any banner or wording; with both
     * arguments null everything stays hidden. The HTML goes into the WebView, and each popup
     * becomes a button that opens its content in PopupDialogFragment.
     */
    @Override
    public void showPopups(String html, List<Popup> popup) {
        bannerWrapper.setVisibility(View.GONE);
        webviewWrapper.setVisibility(View.GONE);
        wordingWrapper.setVisibility(View.GONE);
        if (html == null && popup == null) {
            return;
        }

        webviewWrapper.setVisibility(View.VISIBLE);
        webView.setVisibility(View.GONE);
        webviewButtonWrapper.setVisibility(View.GONE);
        if (html != null && html.length() > 0) {
            webView.setVisibility(View.VISIBLE);
            webView.loadData(html, "", "");
        }
        if (popup != null && popup.size() > 0) {
            webviewButtonWrapper.setVisibility(View.VISIBLE);
            // Old buttons are removed so repeated calls do not stack them. -2 is WRAP_CONTENT, and
            // a weight of 1 shares the spare width evenly between buttons.
            webviewButtonWrapper.removeAllViews();
            for (final Popup popupItem : popup) {
                LinearLayout.LayoutParams layout = new LinearLayout.LayoutParams(-2, -2);
                layout.weight = 1.0f;
                Button webviewButton = new Button(this);
                webviewButton.setLayoutParams(layout);
                webviewButton.setText(popupItem.getTitle());
                webviewButton.setTag(popupItem.getContent());
                webviewButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        PopupDialogFragment.newInstance(popupItem.getContent()).show(getSupportFragmentManager(), "PopupPromoDialog");
                    }
                });
                webviewButtonWrapper.addView(webviewButton);
            }
        }
    }

    /**
     * Viewed products show together with their clear button; the adapter list is replaced and this
     * activity becomes its listener.
     */
    @Override
    public void showViewHistory(List<ProductViewHistoryModel> items) {
        viewWrapper.setVisibility(View.VISIBLE);
        viewClearWrapper.setVisibility(View.VISIBLE);
        viewAdapter.items = items;
        viewAdapter.listener = this;
        viewAdapter.notifyDataSetChanged();
    }

    /**
     * Loads the stored preferences first, then fetches remote configuration, with
     * ConfigurationHandler given both configHelper and this activity. The pulsa deep link also
     * lands here.
     */
    @Override
    public void loadConfigurations() {
        configHelper.load();
        configHelper.getApi().getConfigurations(new ConfigurationHandler(configHelper, this));
    }

    /**
     * Impressions go to subscriptions on every call. BannerTracker.trackView fires only once per
     * SKU per activity instance, through viewedSkus.
     */
    @Override
    public void onProductViewed(Product p, int position) {
        if (presenter.subscriptions != null && p != null) {
            presenter.subscriptions.trackImpression(position, p);
        }
        if (viewedSkus.contains(p.getSku()) == false) {
            viewedSkus.add(p.getSku());
            BannerTracker.trackView("view_search_results", p, position);
        }
    }

    /**
     * Service banners are copied into the local Banner model, with the target URL as name and the
     * banner URL as image. Tapping a slide shows that name in a toast. bannerItems is the same
     * list as syriraBanners, captured for the click listener.
     */
    @Override
    public void showBanners(List<Banner> serviceBanners) {
        bannerWrapper.setVisibility(View.GONE);
        webviewWrapper.setVisibility(View.GONE);
        wordingWrapper.setVisibility(View.GONE);
        if (serviceBanners == null) {
            return;
        }
        if (serviceBanners.size() < 1) {
            return;
        }
        ArrayList<com.syrira.apps.data.models.v5.local.Banner> syriraBanners = new ArrayList<>();
        ArrayList<com.syrira.apps.data.models.v5.local.Banner> bannerItems = syriraBanners;
        for (Banner b : serviceBanners) {
            com.syrira.apps.data.models.v5.local.Banner syriraBanner = new com.syrira.apps.data.models.v5.local.Banner();
            syriraBanner.setName(b.getTargetUrl());
            syriraBanner.setImage(b.getBannerUrl());
            syriraBanners.add(syriraBanner);
        }
        if (syriraBanners.size() < 1) {
            return;
        }

        bannerWrapper.setVisibility(View.VISIBLE);
        bannerAdapter = new BannerPagerAdapter(syriraBanners, ImageView.ScaleType.FIT_XY, new IntListener() {

            @Override public void onValue(int i) {
                Toast.makeText(ProductSearchActivity.this, bannerItems.get(i).getName(), Toast.LENGTH_LONG).show();
            }
        });
        ViewGroup.LayoutParams layoutParams = sliderView.getLayoutParams();

        DisplayMetrics displayMetrics = AppUtils.getDisplayMetrics2(this);
        if (displayMetrics == null) {
            displayMetrics = getResources().getDisplayMetrics();
        }

        // The slider keeps a 1180:400 aspect. On a 1080 px wide display the height is 1080 / 1180
        // * 400 = 366.1, truncated to 366 px. The metrics fall back to the resources when AppUtils
        // returns null.
        float width = displayMetrics.widthPixels;
        float originalWidth = 1180;
        float originalHeight = 400;
        float px = (width / originalWidth) * originalHeight;
        layoutParams.height = (int) px;
        sliderView.setAdapter(bannerAdapter);

        sliderIndicator.setViewPager(sliderView);
        // A single banner needs no page dots.
        if (syriraBanners.size() == 1) {
            sliderIndicator.setVisibility(View.GONE);
        } else {
            sliderIndicator.setVisibility(View.VISIBLE);
        }
    }

    /**
     * color selects a result state. The wrapper shows only for non-empty color and text, and
     * #{suggested_term} in text becomes a blue link wrapping clickable. For the text Did you mean
     * #{suggested_term}? with clickable milk, the shown sentence links the word milk.
     */
    @Override
    public void showWording(String color, String text, String clickable, boolean forced) {
        wordingWrapper.setVisibility(View.GONE);
        if (color == null || text == null) {
            return;
        }
        if (color.length() < 1 || text.length() < 1) {
            return;
        }

        wordingWrapper.setVisibility(View.VISIBLE);

        String coloredHtml = text.replace("#{suggested_term}", String.format("<font color=\"blue\"><a href=\"#\">%s</a></font>", clickable));
        // FROM_HTML_MODE_LEGACY exists from API 24; older versions use the one-argument fromHtml.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            wordingText.setText(Html.fromHtml(coloredHtml, Html.FROM_HTML_MODE_LEGACY), TextView.BufferType.SPANNABLE);
        } else {
            wordingText.setText(Html.fromHtml(coloredHtml), TextView.BufferType.SPANNABLE);
        }
        // The text is clickable only when a term exists and forced is true; otherwise any earlier
        // listener is removed.
        if (clickable != null && clickable.length() > 0 && forced == true) {
            wordingText.setOnClickListener(new SuggestionClickListener(ProductSearchActivity.this, clickable));
        } else {
            wordingText.setOnClickListener(null);
        }

        // no_result_found and both suggestion states show the not-found icon. result_found and
        // unknown values hide it, which through setNotFoundVisible also hides wordingText.
        switch (color) {
            case "no_result_found":
                setNotFoundVisible(true);
                break;
            case "result_found":
                setNotFoundVisible(false);
                break;
            case "suggestion_no_result":
                setNotFoundVisible(true);
                break;
            case "suggestion_with_result":
                setNotFoundVisible(true);
                break;
            default:
                setNotFoundVisible(false);
                break;
        }
    }

    /**
     * The icon and the wording text are always toggled together.
     */
    public final void setNotFoundVisible(boolean visible) {
        notFoundWrapper.setVisibility(visible ? View.VISIBLE : View.GONE);
        wordingText.setVisibility(visible == false ? View.GONE : View.VISIBLE);
    }

    /**
     * Closes autocomplete and brings back the widgets, reloading their histories if they were
     * hidden.
     */
    @Override
    public void showSearchUi() {
        hideAutoComplete();
        showWidgetIfHidden();
    }

    /**
     * History state is cleared before search history, viewed products and popular searches are
     * requested again.
     */
    @Override
    public void refreshSearch() {
        presenter.clearHistoryState();
        presenter.showHistory();
        presenter.showProductHistory();
        presenter.loadPopular();
    }

    /**
     * One builder is created lazily and reused. The message and both buttons are set again on
     * every call, so the latest listener is the one the ya button runs before dismissing. The
     * tidak button only dismisses.
     */
    public final AlertDialogBuilder buildClearHistoryDialog(final DialogInterface.OnClickListener listener) {
        if (clearHistoryDialog == null) {
            clearHistoryDialog = AlertDialogBuilder.create(this, true);
        }
        clearHistoryDialog.setMessage(getString(R.string.clear_history_hint));
        clearHistoryDialog.builder.setPositiveButton(getString(R.string.ya), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                listener.onClick(dialog, which);
                dialog.dismiss();
            }
        });
        clearHistoryDialog.builder.setNegativeButton(getString(R.string.tidak), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        return clearHistoryDialog;
    }

    /**
     * Builds a new MessageDialog on each call, anchored to searchWrapper, with a single ok action.
     */
    public void showErrorDialog(String text) {
        MessageDialog messageDialog = new MessageDialog(this);
        messageDialog.parentView = searchWrapper;
        String okText = getString(R.string.ok);
        messageDialog.message = text;
        messageDialog.actionText = okText;
        messageDialog.show();
    }

    @Override
    public void openHome() {
        CheckoutNavigator.navigateToHome(this);
    }

    @Override
    public void openSyriraService() {
        Intent intent = new Intent(this, SyriraServiceActivity.class);
        startActivity(intent);
    }

    @Override
    public void openScanner() {
        startScanOrPermission();
    }

    /**
     * Web URLs open in the browser before any scheme parsing. Other links are dispatched on
     * DeepLinkUtils.getScheme, and a null type or a null value ends handling silently. Types
     * outside the listed cases are ignored.
     */
    @Override
    public void handleDeepLink(String deepLink) {
        if (deepLink.startsWith("http://") || deepLink.startsWith("https://")) {
            CheckoutNavigator.openUrlInBrowser(this, deepLink);
            return;
        }
        String linkType = DeepLinkUtils.getScheme(deepLink);
        if (linkType == null) {
            return;
        }
        switch (linkType) {
            case "pdp":
                String linkValue = DeepLinkUtils.getValue(deepLink);
                if (linkValue == null) {
                    return;
                }
                CheckoutNavigator.openProductDetail(this, linkValue, 1, "Search");
                break;
            // A category link with a value only closes this screen.
            case "category":
                String categoryId = DeepLinkUtils.getValue(deepLink);
                if (categoryId == null) {
                    return;
                }
                this.finish();
                break;
            case "catalog":
                String maincatId = DeepLinkUtils.getValue(deepLink);
                if (maincatId == null) {
                    return;
                }
                // filters stays null unless the path splits into at least four tokens, and it is
                // passed on as null in that case. The screen closes after navigating.
                ArrayList<Filter> filters = null;
                try {
                    URI uri = new URI(deepLink);
                    String path = uri.getPath();
                    if (path != null) {
                        // The leading slash makes tokens[0] empty, and index 1 is skipped. For
                        // /12/brand/acme/brand/zen/category/7, tokens 2 to 7 pair up as brand with
                        // acme and zen, and category with 7. A trailing code without a value is
                        // dropped.
                        String[] tokens = path.split("/");
                        if (tokens.length >= 4) {
                            filters = new ArrayList<>();
                            String filterCode = null;
                            HashMap<String, ArrayList<String>> mappedTokens = new HashMap<>();
                            // tokens from index 2 on alternate between filter code and filter value
                            for (int i = 2; i <= tokens.length - 1; i++) {
                                if (i % 2 == 0) { // if even
                                    filterCode = tokens[i];
                                }
                                else {
                                    String filterValue = tokens[i];
                                    if (mappedTokens.containsKey(filterCode)) {
                                        mappedTokens.get(filterCode).add(filterValue);
                                    }
                                    else {
                                        ArrayList<String> values = new ArrayList<>();
                                        values.add(filterValue);
                                        mappedTokens.put(filterCode, values);
                                    }
                                }
                            }

                            // Each category value becomes its own radio filter, price values are
                            // dropped, and any other code becomes one multi filter holding all its
                            // values. In the example, brand gives one filter with acme and zen.
                            // HashMap keys come in no fixed order.
                            Set<String> fs = mappedTokens.keySet();
                            for (String filterKey : fs) {
                                ArrayList<String> filterValues = mappedTokens.get(filterKey);
                                switch (filterKey) {
                                    case "category":
                                        for (int j = 0; j < filterValues.size(); j++) {
                                            String catId = filterValues.get(j);
                                            Type type = new Type().withRadio(new Radio().withValue(catId));
                                            Filter filter = new Filter().withCode(filterKey).withType(type);
                                            filters.add(filter);
                                        }
                                        break;
                                    case "price":
                                        // price filters from the link are not applied
                                        break;
                                    default:
                                        Multi multi = new Multi().withValue(filterValues);
                                        Type type = new Type().withMulti(multi);
                                        Filter filter = new Filter().withCode(filterKey).withType(type);
                                        filters.add(filter);
                                        break;
                                }
                            }
                        }
                    }
                } catch (URISyntaxException e) {
                    e.printStackTrace();
                }
                // Navigation receives the parsed filters, or null, along with maincatId and the
                // source Search.
                CheckoutNavigator.navigateToProductListWithFilters(this, filters, maincatId, null, "Search");
                this.finish();
                break;
            // Runs the keyword like a typed search: it sets the field text, resets state and
            // enables the history stack so that back can return to it.
            case "search":
                String keyword = DeepLinkUtils.getValue(deepLink);
                if (keyword == null) {
                    return;
                }
                setSearchText(keyword);
                presenter.resetState();
                presenter.query = keyword;
                presenter.useHistoryStack = true;
                presenter.search();
                break;
            // Starts the scanner, or asks for permission first.
            case "scan":
                DeepLinkUtils.getValue(deepLink);
                startScanOrPermission();
                break;
            case "webview":
                String webviewUrl = DeepLinkUtils.getValue(deepLink);
                if (webviewUrl == null) {
                    return;
                }
                CheckoutNavigator.openUrlInBrowser(this, webviewUrl);
                break;
            case "shoppinglist":
                String shoppingListUrl = DeepLinkUtils.getValue(deepLink);
                if (shoppingListUrl == null) {
                    return;
                }
                CheckoutNavigator.openShoppingListDetail(this, shoppingListUrl);
                break;
            // Triggers a configuration load rather than a navigation.
            case "pulsa":
                loadConfigurations();
                break;
            default:
                break;
        }
    }

    /**
     * Starts the scan when AppUtils.hasPhoneStatePermission passes, and otherwise calls
     * requestStoragePermission with null. Both methods are inherited from BaseActivity.
     */
    public final void startScanOrPermission() {
        if (AppUtils.hasPhoneStatePermission(this)) {
            startBarcodeScan();
        } else {
            requestStoragePermission(null);
        }
    }

}
