/*
 * Lists the enabled virtual service products in a three-column grid below a rotating banner
 * slider. A presenter taken from the activity component loads the data and reports back through
 * the view callbacks. onCreate binds the views, sets presenter.view to this activity and starts
 * the first load with the launching intent. Reload and pull-to-refresh load again with a null
 * intent. Tapping a product, or a type id matched by openServiceByType, opens
 * SyriraServiceDetailActivity with "type" and "name" extras. openServiceByType searches
 * productAdapter, so it finds nothing until showProducts has built the adapter.
 */
package com.syrira.apps.ui.syriraService;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.syrira.apps.R;
import com.syrira.apps.data.models.v5.local.Banner;
import com.syrira.apps.data.models.v5.local.VirtualProductBanner;
import com.syrira.apps.ui.orderHistory.parent.OrderHistoryActivity;

import java.util.ArrayList;

import ss.com.bannerslider.Slider;

import unnamed.SyriraServicePresenter;
import unnamed.SyriraServiceView;
import unnamed.ApplicationComponentImpl;
import unnamed.BannerSliderAdapter;
import unnamed.BaseActivity;
import unnamed.DeepLinkRouter;
import unnamed.DialogHelper;
import unnamed.VirtualProductAdapter;

public class SyriraServiceActivity extends BaseActivity implements SyriraServiceView {

    /**
     * View references stay null until onCreate binds them, and showProducts and showBanners return
     * early while they are null.
     */
    public LinearLayout failedWrapper = null;
    public TextView reloadButton = null;
    public TextView titleText = null;
    public Slider bannerSlider = null;
    public RecyclerView productRecycler = null;
    public FrameLayout historyButton = null;
    public FrameLayout loadingView = null;
    public Toolbar toolbar = null;
    public SwipeRefreshLayout swipeRefresh = null;

    public SyriraServicePresenter presenter;
    public VirtualProductAdapter productAdapter;
    /**
     * Holds the last non-empty banner list given to showBanners, so onBannerClick can turn a
     * slider position into a banner.
     */
    public ArrayList<Banner> banners = null;
    public DialogHelper dialogHelper = new DialogHelper();

    @Override
    public void showDirectLoading() {
        // The full-screen loading view is hidden again only by setLoading(false) or
        // openServiceByType.
        loadingView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onRequestFailed() {
    }

    // Opens the detail screen of the listed service whose type id matches the given value
    @Override
    public void openServiceByType(long status, String message) {

        loadingView.setVisibility(View.GONE);

        // The early returns for a missing or empty adapter come before setRefreshing(false), so
        // the refresh spinner keeps its state in those cases.
        if (productAdapter == null)
            return;

        if (productAdapter.items == null)
            return;

        if (productAdapter.items.isEmpty())
            return;

        VirtualProductBanner object = null;
        // The loop does not break, so the last matching item wins. For example, message "250"
        // matches an item whose typeId is 250. Only enabled items are in the adapter, so a
        // disabled type never matches.
        for (VirtualProductBanner data : productAdapter.items) {
            if (data.getTypeId().toString().equalsIgnoreCase(message))
                object = data;
        }

        swipeRefresh.setRefreshing(false);

        if (object == null)
            return;

        int type = object.getTypeId();
        String name = object.getName();
        Intent intent = new Intent(this, SyriraServiceDetailActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("name", name);
        startActivityForResult(intent, 2048);
        // Unlike openDetail, this path closes the list screen after launching the detail screen.
        finish();

    }

    @Override
    public void onActionRequired(String item) {
    }

    @Override
    public void showProducts(ArrayList<VirtualProductBanner> items) {

        if (failedWrapper == null)
            return;

        if (productRecycler == null)
            return;

        // The failed view is the default. Only a non-null list with at least one item swaps it for
        // the grid, even if none of the items are enabled and the grid ends up empty.
        failedWrapper.setVisibility(View.VISIBLE);
        productRecycler.setVisibility(View.GONE);

        if (items == null)
            return;

        if (items.size() < 1)
            return;

        failedWrapper.setVisibility(View.GONE);
        productRecycler.setVisibility(View.VISIBLE);
        RecyclerView.LayoutManager layoutManager = new GridLayoutManager(this, 3);
        layoutManager.setItemPrefetchEnabled(true);

        productRecycler.setNestedScrollingEnabled(false);
        productRecycler.setLayoutManager(layoutManager);

        // A new adapter is built on each call, so the earlier selection and items are discarded.
        // Item clicks go to openDetail.
        productAdapter = new VirtualProductAdapter(this::openDetail);
        productAdapter.selectedIndex = 0;
        productAdapter.items.clear();

        for (VirtualProductBanner data : items) {
            if (data.getEnabled())
                productAdapter.items.add(data);
        }

        productRecycler.setAdapter(productAdapter);

    }

    /**
     * Uses the same extras and request code 2048 as openServiceByType, but keeps this screen open
     * underneath.
     */
    public void openDetail(int position, VirtualProductBanner item) {

        int type = item.getTypeId();
        String name = item.getName();
        Intent intent = new Intent(this, SyriraServiceDetailActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("name", name);
        startActivityForResult(intent, 2048);

    }

    public void openOrderHistory() {
        startActivity(new Intent(this, OrderHistoryActivity.class));
    }

    public final void onBannerClick(int position) {

        // A null or empty list, a position past the end, a null banner, or a null or empty
        // deeplink all make the tap do nothing.
        if (banners == null)
            return;

        if (banners.isEmpty())
            return;

        if (banners.size() <= position)
            return;

        Banner banner = banners.get(position);

        if (banner == null)
            return;

        if (banner.getDeeplink() == null)
            return;

        if (banner.getDeeplink().isEmpty())
            return;

        DeepLinkRouter.route(this, banner.getDeeplink());
    }

    @Override
    public void showBanners(ArrayList<Banner> items) {

        if (bannerSlider == null) {
            return;
        }

        // INVISIBLE keeps the slider's space in the layout. On empty input the banners field keeps
        // whatever an earlier call stored.
        bannerSlider.setVisibility(View.INVISIBLE);

        if (items == null) {
            return;
        }

        if (items.size() < 1) {
            return;
        }

        banners = items;
        bannerSlider.setVisibility(View.VISIBLE);
        // Slides advance every 10,000 ms.
        bannerSlider.setInterval(10_000);
        bannerSlider.setAdapter(new BannerSliderAdapter(items));
        bannerSlider.setOnSlideClickListener(this::onBannerClick);

    }

    @Override
    public void setLoading(boolean isLoading) {
        // setLoading(true) only starts the swipe spinner and never shows loadingView; false also
        // hides loadingView.
        swipeRefresh.setRefreshing(isLoading);
        if (!isLoading) {
            loadingView.setVisibility(View.GONE);
        }
    }

    @Override
    public void showFailedState(boolean isFailed) {
        int v = View.VISIBLE;

        if (!isFailed)
            v = View.GONE;

        failedWrapper.setVisibility(v);
    }

    @Override
    public void showErrorMessage(String message) {
        // The dialog's button only dismisses it; no retry is started.
        dialogHelper.showMessage(message, (dialog, which) -> dialog.dismiss());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The presenter must be obtained before the listeners below and the first loadData call
        // use it.
        presenter = (SyriraServicePresenter) ((ApplicationComponentImpl.ScreenComponentImpl) activityComponent)
                .appComponent.syriraServicePresenterProvider.get();

        setContentView(R.layout.activity_syrira_service);

        failedWrapper = findViewById(R.id.failed_wp);
        TextView failedText = findViewById(R.id.failed_tv);
        reloadButton = findViewById(R.id.reload_btn);
        titleText = findViewById(R.id.title_tv);
        bannerSlider = findViewById(R.id.slider_vw);
        productRecycler = findViewById(R.id.product_rv);
        historyButton = findViewById(R.id.history_btn);
        toolbar = findViewById(R.id.toolbar);
        swipeRefresh = findViewById(R.id.swipe_refresh);

        // Only the first load in onCreate passes the launching intent; manual reloads pass null.
        reloadButton.setOnClickListener(r -> {
            if (presenter != null)
                presenter.loadData(this, null);
        });

        loadingView = findViewById(R.id.direct_loading);

        historyButton.setOnClickListener(r -> openOrderHistory());

        swipeRefresh.setOnRefreshListener(() -> {
            if (presenter != null)
                presenter.loadData(this, null);
        });

        setSupportActionBar(toolbar);
        toolbar.setNavigationOnClickListener(view -> onBackPressed());

        titleText.setText(getString(R.string.label_eservice));
        swipeRefresh.setColorSchemeResources(R.color.primaryRed3, R.color.primaryYellow3, R.color.primaryBlue3);
        // The pull distance needed to trigger a refresh is 200 pixels.
        swipeRefresh.setDistanceToTriggerSync(200);

        // The dialog helper is attached and presenter.view is set before loadData, so callbacks
        // and error messages reach this activity.
        dialogHelper.attach(this);
        presenter.view = this;
        presenter.analytics.trackScreen("Syrira Eservice");
        presenter.loadData(this, getIntent());

    }

    @Override
    public void onResume() {
        super.onResume();
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
    }

    @Override
    public void onDestroy() {
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        super.onDestroy();
        // The presenter is detached after super.onDestroy.
        presenter.detachView();
    }

}
