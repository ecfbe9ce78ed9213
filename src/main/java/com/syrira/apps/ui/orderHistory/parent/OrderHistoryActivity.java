/*
 * Shows a paged list of orders filtered by status, with a horizontal row of four status chips
 * above it. onCreate injects the adapters and presenter, attaches this activity as the presenter's
 * view, builds the chips and sets up the list, pull-to-refresh and pagination. The presenter
 * reports back through the view methods: it toggles loading, refresh, empty and error states and
 * delivers pages that setData either replaces or appends. Order detail and re-login screens are
 * started with request code 3317, and their results are forwarded to CheckoutNavigator.
 */
package com.syrira.apps.ui.orderHistory.parent;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.syrira.apps.R;
import com.syrira.apps.data.models.OrderStatusModel;
import com.syrira.apps.data.models.response.GetOrderHistoryResponseV3;
import com.syrira.apps.data.models.v3.OrderHistoryModel;
import com.syrira.apps.ui.orderHistory.detail.OrderHistoryDetailActivity;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import unnamed.ApplicationComponentImpl;
import unnamed.BackClickListener;
import unnamed.BaseActivity;
import unnamed.CheckoutNavigator;
import unnamed.ConnectionErrorDialog;
import unnamed.JsonConverter;
import unnamed.OrderHistoryAdapter;
import unnamed.OrderHistoryPresenter;
import unnamed.OrderHistoryView;
import unnamed.PaginationScrollListener;
import unnamed.RefreshListener;
import unnamed.StatusFilterAdapter;

/**
 * Plays three roles: the presenter's view, a spinner selection listener, and the click listener
 * for the status chips.
 */
public class OrderHistoryActivity extends BaseActivity
        implements OrderHistoryView, AdapterView.OnItemSelectedListener,
        StatusFilterAdapter.StatusFilterListener {
    public static final String TAG = OrderHistoryActivity.class.getSimpleName();

    /**
     * These injected fields are null until injectsTrackers runs in onCreate, so nothing may touch
     * them before that call.
     */
    @Inject public OrderHistoryAdapter orderHistoryAdapter;
    @Inject public StatusFilterAdapter statusFilterAdapter;
    @Inject public OrderHistoryPresenter presenter;

    public SwipeRefreshLayout refreshLayout;
    public LinearLayout loadingWrapper, orderHistoryFrame;
    public RecyclerView statusFilterList, orderHistoryRecycler;
    public View emptyLayer;

    public Drawable infoIcon;

    /**
     * selectedStatus holds the status key sent to the presenter, such as "pending", not the chip
     * label; okText is the button label shared by every error dialog.
     */
    public String selectedStatus, okText;

    /** Page of the orders shown last; the pagination listener asks for the one after it. */
    public int currentPage = 1;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Injection must come before presenter.setView on the next lines, or the presenter field
        // is still null.
        injectsTrackers(this);

        setContentView(R.layout.activity_order_history);

        // The view has to be set here so that the isViewAttached check below passes and getView
        // returns this activity.
        presenter.setView(this);
        presenter.analytics.trackScreen("Pesanan Saya");

        refreshLayout = findViewById(R.id.order_history_refresh);
        loadingWrapper = findViewById(R.id.loading_wrapper);
        findViewById(R.id.loading_text);
        orderHistoryFrame = findViewById(R.id.order_history_frame);
        statusFilterList = findViewById(R.id.status_filter);
        orderHistoryRecycler = findViewById(R.id.order_history_recycler);
        emptyLayer = findViewById(R.id.empty_wp);

        getString(R.string.pilih_tanggal_awal);
        getString(R.string.pilih_tanggal_akhir);
        okText = getString(R.string.ok);

        infoIcon = getResources().getDrawable(R.drawable.menu_item_info);
        // The default key "pending" matches the chip with id 1, which is the only one built as
        // selected, and the fallback in onStatusSelected.
        selectedStatus = "pending";

        // If the layout has no toolbar view, the NullPointerException is swallowed and the screen
        // runs without an action bar.
        try {
            Toolbar toolbar = findViewById(R.id.toolbar);
            toolbar.setTitle(R.string.order_history_title);
            setSupportActionBar(toolbar);
            toolbar.setNavigationIcon(R.drawable.ic_arrow_back_white_24dp);
            toolbar.setNavigationOnClickListener(new BackClickListener(this));
        } catch (NullPointerException e) {
        }

        // The chip list is routed through presenter.getView(), which after setView is this
        // activity, so it ends up in setStatusFilterList.
        if (presenter.isViewAttached()) {
            List<OrderStatusModel> statuses = new ArrayList<>();
            // Ids 1 to 4 are the values onStatusSelected maps to status keys, so changing an id
            // here changes which orders that chip loads.
            statuses.add(new OrderStatusModel().withId(1)
                    .withName("Menunggu Pembayaran").withSelected(true));
            statuses.add(new OrderStatusModel().withId(2)
                    .withName("Dalam Proses").withSelected(false));
            statuses.add(new OrderStatusModel().withId(3)
                    .withName("Selesai").withSelected(false));
            statuses.add(new OrderStatusModel().withId(4)
                    .withName("Batal").withSelected(false));

            ((OrderHistoryView) presenter.getView()).setStatusFilterList(statuses);
        }

        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayout.VERTICAL, false);
        layoutManager.setItemPrefetchEnabled(true);
        orderHistoryRecycler.setLayoutManager(layoutManager);
        orderHistoryAdapter.setListener(this);
        orderHistoryRecycler.setAdapter(orderHistoryAdapter);
        orderHistoryRecycler.setHasFixedSize(true);
        orderHistoryRecycler.setNestedScrollingEnabled(false);
        // The pagination listener receives this activity and, per the field comment, reads
        // currentPage to request the following page.
        orderHistoryRecycler.addOnScrollListener(new PaginationScrollListener(this));

        refreshLayout.setEnabled(true);
        refreshLayout.setColorSchemeResources(R.color.refresh_progress_3);
        // The pull must travel 200 pixels before a refresh fires.
        refreshLayout.setDistanceToTriggerSync(200);
        refreshLayout.setOnRefreshListener(new RefreshListener(this));

        // Open the order detail directly when an order id is passed in, on first creation only
        Intent i = getIntent();
        if (savedInstanceState == null && i != null && i.hasExtra("ORDER_ID")) {
            String oID = i.getStringExtra("ORDER_ID");
            // An empty id is skipped, so the list stays on screen instead of opening a detail with
            // no order.
            if (!oID.isEmpty()) {
                Intent orderDetailIntent = new Intent(this, OrderHistoryDetailActivity.class);
                orderDetailIntent.putExtra("ORDER_ID", oID);
                // This uses the same request code as openOrderDetail and relogin, so all three
                // results reach CheckoutNavigator the same way.
                startActivityForResult(orderDetailIntent, 3317);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The load runs on every resume, not only the first, so the list is fetched again from its
        // first page after returning from the detail or login screens, keeping the current status.
        presenter.setOrderStatusFilter(selectedStatus);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Detaching after super.onDestroy stops the presenter from calling back into views that
        // are being torn down.
        presenter.detachView();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is forwarded whatever its request or result code, so CheckoutNavigator
        // decides what to do with each.
        CheckoutNavigator.handleActivityResult(this,
                requestCode, resultCode, data);
    }

    @Override
    public void setStatusFilterList(List<OrderStatusModel> statuses) {
        // The adapter and its horizontal layout manager are set again on each call, so repeated
        // calls rebuild the chip row instead of stacking anything.
        statusFilterAdapter.setData(statuses);
        statusFilterAdapter.setClickListener(this);
        statusFilterAdapter.notifyDataSetChanged();

        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayout.HORIZONTAL, false);
        layoutManager.setItemPrefetchEnabled(true);
        statusFilterList.setLayoutManager(layoutManager);
        statusFilterList.setAdapter(statusFilterAdapter);
        statusFilterList.setHasFixedSize(true);
    }

    @Override
    public void showEmptySuggestion(boolean show) {
        emptyLayer.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showFullLoading(boolean isLoading) {
        if (isLoading) {
            // Starting a load hides the empty view so it and the spinner never show together;
            // stopping a load leaves the empty view as it is.
            showEmptySuggestion(false);
        }
        loadingWrapper.setVisibility(isLoading? View.VISIBLE : View.GONE);
    }

    @Override
    public void showConnectionError() {
        // No handler is registered here, so dismissing this dialog leaves the activity open.
        new ConnectionErrorDialog(this)
                .makeAnchorTo(orderHistoryFrame)
                .setMessage(getString(R.string.no_inet_connection))
                .setButtonText(okText)
                .show();
    }

    @Override
    public void showErrorMessage(String scenario) {
        String message;

        // Known scenarios are "IS_FILTERED" and "NOT_FILTERED"; any other non-null value calls
        // back in with null and shows the server-problem message, so recursion goes only one level
        // deep. Each of these dialogs is given a handler that calls finish().
        if (scenario != null) {
            switch (scenario) {
                case "IS_FILTERED":
                    message = getString(R.string.order_history_no_order_prompt);
                    new ConnectionErrorDialog(this)
                            .makeAnchorTo(orderHistoryFrame)
                            .setMessage(message)
                            .setButtonText(okText)
                            .register(v -> finish())
                            .setCancelable(true)
                            .show();
                    break;
                case "NOT_FILTERED":
                    message = getString(R.string.order_history_no_order_prompt2);
                    new ConnectionErrorDialog(this)
                            .makeAnchorTo(orderHistoryFrame)
                            .setMessage(message)
                            .setButtonText(okText)
                            .register(v -> finish())
                            .setCancelable(true)
                            .show();
                    break;
                default:
                    showErrorMessage(null);
            }
        } else {
            message = getString(R.string.problem_with_server);
            new ConnectionErrorDialog(this)
                    .makeAnchorTo(orderHistoryFrame)
                    .setMessage(message)
                    .setButtonText(okText)
                    .register(v -> finish())
                    .setCancelable(true)
                    .show();
        }
    }

    @Override
    public void setData(GetOrderHistoryResponseV3 data) {
        // A first page replaces the adapter contents; a later page is added below the rows shown.
        currentPage = (int) data.getPage();
        // For example, page 2 appends its orders to the adapter's own list, while page 1, or any
        // value of 1 or below, replaces the list.
        if (currentPage > 1) {
            orderHistoryAdapter.getData().addAll(data.getData());
        } else
        orderHistoryAdapter.setData(data.getData());
        // notifyDataSetChanged runs in both branches because appending to getData() directly does
        // not notify the adapter.
        orderHistoryAdapter.notifyDataSetChanged();
    }

    @Override
    public void showRefreshing(boolean refresh) {
        refreshLayout.setRefreshing(refresh);
    }

    @Override
    public void relogin() {
        // The dialog cannot be dismissed by tapping outside it, so the user must choose; "ya"
        // opens the auth page with request code 3317, and that result comes back through
        // onActivityResult.
        new AlertDialog
                .Builder(this)
                .setTitle(getString(R.string.act_confirm_relogin_title))
                .setMessage(getString(R.string.act_confirm_relogin_message))
                .setIcon(infoIcon)
                .setCancelable(false)
                .setNegativeButton(getString(R.string.tidak), (dialog, which) -> dialog.cancel())
                .setPositiveButton(getString(R.string.ya), (dialog, which) ->
                        CheckoutNavigator.openAuthPage(
                                this,
                                3317,
                                0))
                .create()
                .show();
    }

    @Override
    public void openOrderDetail(OrderHistoryModel orderHistory) {
        // The order is converted to a Parcelable for the intent, and the current status key goes
        // with it so the detail screen knows which tab it came from.
        Parcelable parcelable = JsonConverter.toParcelable(orderHistory);
        Intent i = new Intent(this, OrderHistoryDetailActivity.class);
        i.putExtra("PARCEL_ORDER_HISTORY_MODEL", parcelable);
        i.putExtra("status", selectedStatus);
        startActivityForResult(i, 3317);
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view,
                               int position, long id) {
        // Position 0 clears the filter; any other position sends the trimmed label text of the
        // chosen row, not a status key. selectedStatus is not changed here, so the next onResume
        // reloads with the chip status.
        if (position > 0) {
            String status = ((TextView) view).getText().toString().trim();
            presenter.setOrderStatusFilter(status);
        } else {
            presenter.setOrderStatusFilter(null);
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
        presenter.setOrderStatusFilter(null);
    }

    @Override
    public void onStatusSelected(OrderStatusModel status) {

        // For example, tapping "Selesai" (id 3) stores "complete"; unknown ids fall back to
        // "pending".
        switch (status.getId()) {
            case 1:
                selectedStatus = "pending";
                break;
            case 2:
                selectedStatus = "processing";
                break;
            case 3:
                selectedStatus = "complete";
                break;
            case 4:
                selectedStatus = "expired";
                break;
            default:
                selectedStatus = "pending";
        }

        presenter.setOrderStatusFilter(selectedStatus);

        // The old status's rows are cleared at once so they do not stay visible while the new load
        // runs; when it arrives, setData fills the list again.
        orderHistoryAdapter.getData().clear();
        orderHistoryAdapter.notifyDataSetChanged();
    }

    /**
     * Injection goes through a cast of activityComponent to the screen component, so any other
     * component type throws ClassCastException; the context argument is not read.
     */
    private void injectsTrackers(Context context) {
        ((ApplicationComponentImpl.ScreenComponentImpl) activityComponent)
                .injectActivity(this);
    }

    @Override
    public void onBackPressed() {
        // While a refresh is showing, the first back press only stops the indicator and hides the
        // full loading view; the next press leaves the screen.
        if (refreshLayout.isRefreshing()) {
            refreshLayout.setRefreshing(false);
            showFullLoading(false);
        } else {
            super.onBackPressed();
        }
    }
}
