package com.syrira.apps.ui.productListing;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.slidingpanelayout.widget.SlidingPaneLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.syrira.apps.R;
import com.syrira.apps.customs.FixedInkPageIndicator;
import com.syrira.apps.customs.SliderView;
import com.syrira.apps.data.models.search.Banner;
import com.syrira.apps.data.models.search.Facet;
import com.syrira.apps.data.models.search.Filter;
import com.syrira.apps.data.models.search.Multi;
import com.syrira.apps.data.models.search.Popup;
import com.syrira.apps.data.models.search.Product;
import com.syrira.apps.data.models.search.Range;
import com.syrira.apps.data.models.search.Sort;
import com.syrira.apps.data.models.search.Stat;
import com.syrira.apps.data.models.search.Type;
import com.syrira.apps.ui.searchFilter.FilterActivity;

import java.util.ArrayList;
import java.util.List;

import unnamed.AppUtils;
import unnamed.BannerPagerAdapter;
import unnamed.BaseActivity;
import unnamed.CheckoutNavigator;
import unnamed.PopupDialogFragment;
import unnamed.ProductAdapter;
import unnamed.ProductImpressionTracker;
import unnamed.SearchListPresenter;
import unnamed.SearchView;
import unnamed.SlidingPanelListener;
import unnamed.SortDialogFragment;

/**
 * The products of a category or a promotion (extras "cid", "categoryName", "categoryPrefix",
 * "promo_id", "filters"), page by page, with the category's promo banners or popups, filter and
 * sort. The list is loaded by SearchListPresenter.
 */
public class ProductListActivity extends BaseActivity implements SearchView, ProductAdapter.ItemClickListener, SortDialogFragment.SortDialogListener {

    public static final int REQUEST_FILTER = 288;

    public SearchListPresenter presenter;
    public ProductImpressionTracker tracker;

    public Toolbar toolbar;
    public SlidingPaneLayout slidingPaneLayout;
    public View backgroundOverlay;
    public View panelOverlay;
    public LinearLayout panelLayout;
    public SwipeRefreshLayout refreshLayout;
    public RecyclerView productRecycler;
    public ProgressBar progressBar;
    public TextView emptyText;
    public LinearLayout filterBar;
    public FrameLayout filterButton1, filterButton2;
    public ImageView filterButton1Icon, filterButton2Icon;
    public FrameLayout bannerWrapper;
    public SliderView sliderView;
    public FixedInkPageIndicator sliderIndicator;
    public LinearLayout webviewWrapper;
    public WebView webView;
    public LinearLayout webviewButtonWrapper;
    public TextView retryButton;

    public ProductAdapter productAdapter;
    public GridLayoutManager layoutManager;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_product_list);
        tracker = new ProductImpressionTracker();
        tracker.screenName = "Category";

        toolbar = (Toolbar) findViewById(R.id.toolbar);
        slidingPaneLayout = (SlidingPaneLayout) findViewById(R.id.sliding_pane);
        backgroundOverlay = findViewById(R.id.background_overlay);
        panelOverlay = findViewById(R.id.panel_overlay);
        panelLayout = (LinearLayout) findViewById(R.id.panel_layout);
        refreshLayout = (SwipeRefreshLayout) findViewById(R.id.refresh_layout);
        productRecycler = (RecyclerView) findViewById(R.id.product_list_recycler);
        progressBar = (ProgressBar) findViewById(R.id.product_list_loading);
        emptyText = (TextView) findViewById(R.id.product_list_empty);
        filterBar = (LinearLayout) findViewById(R.id.root_filterbar);
        filterButton1 = (FrameLayout) findViewById(R.id.filter_button1);
        filterButton1Icon = (ImageView) findViewById(R.id.filter_button1_set_icon);
        filterButton2 = (FrameLayout) findViewById(R.id.filter_button2);
        filterButton2Icon = (ImageView) findViewById(R.id.filter_button2_set_icon);
        bannerWrapper = (FrameLayout) findViewById(R.id.banner_wrapper);
        sliderView = (SliderView) findViewById(R.id.slider_view);
        sliderIndicator = (FixedInkPageIndicator) findViewById(R.id.slider_indicator);
        webviewWrapper = (LinearLayout) findViewById(R.id.webview_wrapper);
        webView = (WebView) findViewById(R.id.webview);
        webviewButtonWrapper = (LinearLayout) findViewById(R.id.webview_button_wrapper);
        retryButton = (TextView) findViewById(R.id.product_list_retry);

        String title = getIntent().getStringExtra("categoryName");
        toolbar.setTitle(title == null ? "" : title);
        setSupportActionBar(toolbar);
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back_white_24dp);
        toolbar.setNavigationOnClickListener(v -> onBackPressed());

        slidingPaneLayout.setPanelSlideListener(new SlidingPanelListener(this));

        productAdapter = new ProductAdapter();
        productAdapter.listener = this;
        layoutManager = new GridLayoutManager(this, CheckoutNavigator.getGridColumns(getResources()));
        productRecycler.setLayoutManager(layoutManager);
        productRecycler.setAdapter(productAdapter);
        productRecycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // The next page is asked for near the end of the list, once per page.
                int last = layoutManager.findLastVisibleItemPosition();
                if (dy > 0 && !presenter.loading && !presenter.noResults && last >= productAdapter.getItemCount() - 4) {
                    presenter.loadProducts(presenter.categoryId);
                }
            }
        });
        // A refresh drops the filters (SearchListPresenter.refresh), and their mark with them.
        refreshLayout.setOnRefreshListener(() -> {
            filterButton1Icon.setVisibility(View.GONE);
            presenter.refresh();
        });

        filterButton1.setOnClickListener(v -> openFilter());
        filterButton2.setOnClickListener(v -> {
            SortDialogFragment dialog = SortDialogFragment.newInstance(presenter.sort, true);
            dialog.listener = this;
            dialog.show(getSupportFragmentManager(), "SortDialog");
        });
        retryButton.setOnClickListener(v -> {
            retryButton.setVisibility(View.GONE);
            filterButton1Icon.setVisibility(View.GONE);
            presenter.refresh();
        });

        presenter = new SearchListPresenter();
        presenter.attachView(this);
        presenter.handleIntent(getIntent());
        if (presenter.categoryStack == null) {
            // A category id that is not a number (a link's) is refused: the empty state stays, with nothing to reload.
            refreshLayout.setEnabled(false);
        } else if (getIntent().hasExtra("cid") || getIntent().hasExtra("promo_id")) {
            // A promotion without a category lists the promotion's products.
            presenter.promotionMode = presenter.promoId != null && !presenter.promoId.isEmpty();
            presenter.loadProducts(presenter.categoryId);
        }
    }

    public void openFilter() {
        Intent intent = new Intent(this, FilterActivity.class);
        if (presenter.stat != null) {
            intent.putExtra("stat", presenter.stat);
        }
        if (presenter.lastStat != null) {
            intent.putExtra("selected_stat", presenter.lastStat);
        }
        if (presenter.facets != null) {
            intent.putParcelableArrayListExtra("facet", new ArrayList<>(presenter.facets));
        }
        if (presenter.selectedFacets != null) {
            intent.putParcelableArrayListExtra("selected_facets", new ArrayList<>(presenter.selectedFacets));
        }
        startActivityForResult(intent, REQUEST_FILTER);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_FILTER) {
            CheckoutNavigator.handleActivityResult(this, requestCode, resultCode, data);
            return;
        }
        if (resultCode != RESULT_OK) {
            return;
        }
        ArrayList<Filter> filters = new ArrayList<>();
        if (data != null) {
            Stat selectedStat = data.getParcelableExtra("selected_stat");
            List<Facet> selectedFacets = data.getParcelableArrayListExtra("selected_facets");
            presenter.selectedFacets = selectedFacets;
            presenter.lastStat = selectedStat;
            if (selectedFacets != null) {
                for (Facet facet : selectedFacets) {
                    if (facet.hasSelectedFacetResult()) {
                        filters.add(new Filter().withCode(facet.getCode())
                                .withType(new Type().withMulti(new Multi(facet.getSelectedFacetResult()))));
                    }
                }
            }
            // A price filter only when the range is narrower than the full one.
            if (selectedStat != null && (presenter.stat == null
                    || selectedStat.getMinStats() > presenter.stat.getMinStats()
                    || selectedStat.getMaxStats() < presenter.stat.getMaxStats())) {
                filters.add(new Filter().withCode("price").withType(new Type().withRange(new Range()
                        .withMinValue(String.valueOf(selectedStat.getMinStats()))
                        .withMaxValue(String.valueOf(selectedStat.getMaxStats())))));
            }
        }
        filterButton1Icon.setVisibility(filters.isEmpty() ? View.GONE : View.VISIBLE);
        presenter.filters = filters;
        presenter.request.setFilters(filters);
        reload();
    }

    /** Lists again from page 1, keeping the filter options of the first answer. */
    public void reload() {
        presenter.request.setPage(1);
        presenter.firstPage = true;
        presenter.resetFacets = true;
        presenter.noResults = false;
        presenter.loadProducts(presenter.categoryId);
    }

    @Override
    public void onSortChanged(Sort sort) {
        boolean defaultSort = sort.getLabel().equalsIgnoreCase("position") || sort.getLabel().equalsIgnoreCase("relevancy");
        filterButton2Icon.setVisibility(defaultSort ? View.GONE : View.VISIBLE);
        presenter.sort = sort;
        presenter.request.setSort(sort);
        reload();
    }

    @Override
    public void onProductClicked(Product product, int position) {
        tracker.trackProductClick(product);
        CheckoutNavigator.openProductDetail(this, String.valueOf(product.getId()), 1, "Category");
    }

    @Override
    public void onProductViewed(Product product, int position) {
        tracker.trackImpression(position, product);
    }

    // ---- SearchView ----

    @Override
    public void setFilterEnabled(boolean loading) {
        filterButton1.setEnabled(!loading);
        filterButton2.setEnabled(!loading);
    }

    @Override
    public void showNoResults() {
        refreshLayout.setRefreshing(false);
        emptyText.setText(R.string.problem_with_server);   // an empty list now means the shop failed, until showFilters finds the answer empty
    }

    @Override
    public void showProgress() {
        progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideProgress() {
        progressBar.setVisibility(View.GONE);
    }

    @Override
    public void showFilters() {
        hideProgress();
        filterBar.setVisibility(View.VISIBLE);
        boolean empty = productAdapter.getItemCount() == 0;
        emptyText.setText(R.string.produk_tidak_ditemukan);
        emptyText.setVisibility(empty ? View.VISIBLE : View.GONE);
        productRecycler.setVisibility(empty ? View.GONE : View.VISIBLE);
    }

    @Override
    public void appendProducts(List<Product> products) {
        hideProgress();
        productAdapter.items.clear();
        productAdapter.items.addAll(products);
        productAdapter.notifyDataSetChanged();
        productRecycler.setVisibility(View.VISIBLE);
        emptyText.setVisibility(View.GONE);
        filterBar.setVisibility(View.VISIBLE);
        // A link that sends no name (home "Lihat Semua") takes the category's name from the shop's answer.
        if (toolbar.getTitle() == null || toolbar.getTitle().length() == 0) toolbar.setTitle(presenter.categoryName);
    }

    @Override
    public void showProducts(List<Product> products) {
        int start = productAdapter.items.size();
        productAdapter.items.addAll(products);
        productAdapter.notifyItemRangeInserted(start, products.size());
    }

    @Override
    public void clearResults() {
        hideProgress();
        productAdapter.items.clear();
        productAdapter.notifyDataSetChanged();
        productRecycler.setVisibility(View.GONE);
        emptyText.setVisibility(View.VISIBLE);
    }

    @Override
    public void showNetworkError() {
        hideProgress();
        AppUtils.showShortToast(this, getString(R.string.no_inet_connection));
    }

    @Override
    public int getCurrentPage() {
        return CheckoutNavigator.getScreenSize(getResources());
    }

    @Override
    public void showEmptyState() {
        hideProgress();
        productRecycler.setVisibility(View.GONE);
        filterBar.setVisibility(View.GONE);
        emptyText.setVisibility(View.VISIBLE);
    }

    @Override
    public void clearFilters() {
        filterButton1Icon.setVisibility(View.GONE);
        filterButton2Icon.setVisibility(View.GONE);
    }

    @Override
    public void showBanners(List<Banner> banners) {
        webviewWrapper.setVisibility(View.GONE);
        if (banners == null || banners.isEmpty()) {
            bannerWrapper.setVisibility(View.GONE);
            return;
        }
        final ArrayList<com.syrira.apps.data.models.v5.local.Banner> items = new ArrayList<>();
        for (Banner b : banners) {
            com.syrira.apps.data.models.v5.local.Banner item = new com.syrira.apps.data.models.v5.local.Banner();
            item.setName(b.getTargetUrl());
            item.setImage(b.getBannerUrl());
            items.add(item);
        }
        bannerWrapper.setVisibility(View.VISIBLE);
        // The banners keep the 1180:400 shape of their images across the screen's width.
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        sliderView.getLayoutParams().height = (int) (metrics.widthPixels / 1180f * 400f);
        sliderView.setAdapter(new BannerPagerAdapter(items, ImageView.ScaleType.FIT_XY, i -> openLink(items.get(i).getName())));
        sliderIndicator.setViewPager(sliderView);
        sliderIndicator.setVisibility(items.size() == 1 ? View.GONE : View.VISIBLE);
    }

    @Override
    public void showPopups(String html, List<Popup> popups) {
        bannerWrapper.setVisibility(View.GONE);
        boolean hasHtml = html != null && html.length() > 0;
        boolean hasPopups = popups != null && popups.size() > 0;
        webviewWrapper.setVisibility(hasHtml || hasPopups ? View.VISIBLE : View.GONE);
        webView.setVisibility(hasHtml ? View.VISIBLE : View.GONE);
        if (hasHtml) {
            webView.loadData(html, "", "");
        }
        webviewButtonWrapper.removeAllViews();
        webviewButtonWrapper.setVisibility(hasPopups ? View.VISIBLE : View.GONE);
        if (hasPopups) {
            for (final Popup popup : popups) {
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(-2, -2);
                params.weight = 1.0f;
                Button button = new Button(this);
                button.setLayoutParams(params);
                button.setText(popup.getTitle());
                button.setOnClickListener(v -> PopupDialogFragment.newInstance(popup.getContent())
                        .show(getSupportFragmentManager(), "PopupPromoDialog"));
                webviewButtonWrapper.addView(button);
            }
        }
    }

    /** A redirect promo opens its link instead of the list. */
    @Override
    public void showMessage(String url) {
        if (url != null && url.contains("://")) {
            openLink(url);
            finish();
        } else {
            super.showMessage(url);
        }
    }

    /** Opens a web link in the in-app browser, or an app link on its screen. */
    public void openLink(String url) {
        if (url == null || url.isEmpty()) {
            return;
        }
        Uri uri = Uri.parse(url);
        if (!CheckoutNavigator.openHttpLink(this, uri)) {
            CheckoutNavigator.handleSyriraDeepLink(this, uri);
        }
    }

    @Override
    public void showRetryButton() {
        hideProgress();
        retryButton.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideContent() {
        bannerWrapper.setVisibility(View.GONE);
        webviewWrapper.setVisibility(View.GONE);
    }

    @Override
    public void setRefreshing(boolean refreshing) {
        refreshLayout.setRefreshing(refreshing);
    }

    @Override
    public void onStop() {
        tracker.flush();
        super.onStop();
    }

    @Override
    public void onDestroy() {
        presenter.detach();
        super.onDestroy();
    }
}
