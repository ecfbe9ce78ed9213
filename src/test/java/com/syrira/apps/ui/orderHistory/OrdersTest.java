package com.syrira.apps.ui.orderHistory;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.syrira.apps.R;
import com.syrira.apps.ShopTestBase;
import com.syrira.apps.data.models.neo.local.NeoMenuItem;
import com.syrira.apps.ui.cart.CartActivity;
import com.syrira.apps.ui.home.HomeNeoActivity;
import com.syrira.apps.ui.orderHistory.detail.OrderHistoryDetailActivity;
import com.syrira.apps.ui.orderHistory.parent.OrderHistoryActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;

import java.time.Duration;
import java.util.Collections;


/** Orders: the order history from the drawer, its status filter, an order's detail and reorder. */
public class OrdersTest extends ShopTestBase {

    private static final String EMAIL = "budi@example.com";

    @Before
    public void signInWithPermissions() {
        // The reorder button asks for these through Dexter.
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        signInAsBudi();
    }

    /** The row view at a position, once the list has laid its rows out. */
    private static View row(RecyclerView list, int position) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        RecyclerView.ViewHolder h = list.findViewHolderForAdapterPosition(position);
        if (h == null) {
            list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 480, 1600);
            h = list.findViewHolderForAdapterPosition(position);
        }
        assertNotNull("row " + position + " of " + list.getAdapter().getItemCount(), h);
        return h.itemView;
    }

    /** The very next screen the app started, which must be of this class. */
    private static Intent startedNext(Activity from, Class<?> screen) {
        Intent[] next = new Intent[1];
        assertTrue("nothing started from " + from, waitFor(() -> (next[0] = shadowOf(from).getNextStartedActivity()) != null));
        assertEquals(screen.getName(), next[0].getComponent().getClassName());
        return next[0];
    }

    @Test
    public void filterOpenAndReorderAnOrderFromTheDrawer() {
        HomeNeoActivity home = Robolectric.buildActivity(HomeNeoActivity.class).setup().get();
        // the signed-in drawer's first entry, "Pesanan Saya"
        View myOrders = row(home.menuRecyclerView, 0);
        assertEquals(NeoMenuItem.pesananSaya.second, ((TextView) myOrders.findViewById(R.id.label_tv)).getText().toString());
        myOrders.findViewById(R.id.landing_btn).performClick();
        OrderHistoryActivity history = Robolectric.buildActivity(OrderHistoryActivity.class,
                startedNext(home, OrderHistoryActivity.class)).setup().get();

        // first the orders waiting for payment (two), then "Dalam Proses"
        assertTrue(String.valueOf(server.requests()), waitFor(() -> server.lastRequestTo("v4/orders") != null && !history.presenter.isLoading));
        assertEquals(2, history.orderHistoryAdapter.getItemCount());
        row(history.statusFilterList, 1).findViewById(R.id.wrapper).performClick();
        assertTrue(waitFor(() -> history.orderHistoryAdapter.getItemCount() == 1));
        assertTrue(server.lastRequestTo("v4/orders").query.contains("status=processing"));
        assertEquals("SO2024021500012", history.orderHistoryAdapter.getData().get(0).getAlfaOrder());
        View order = row(history.orderHistoryRecycler, 0);
        assertEquals("Dalam Proses", ((TextView) order.findViewById(R.id.item_order_history_status)).getText().toString());

        order.performClick();
        OrderHistoryDetailActivity detail = Robolectric.buildActivity(OrderHistoryDetailActivity.class,
                startedNext(history, OrderHistoryDetailActivity.class)).setup().get();
        assertTrue(waitFor(() -> detail.presenter.orderHistory != null));
        assertEquals("SO2024021500012", server.lastRequestTo("v4/orders/detail").query.replaceAll(".*orderNo=([^&]*).*", "$1"));
        assertEquals("Dalam Proses", detail.statusText.getText().toString());
        View shipment = row(detail.historyList, 0);
        assertTrue(shows(shipment, "Keripik Singkong Pedas 200 g"));
        assertTrue(shows(shipment, "Jl. Senayan Raya No. 12"));
        unnamed.OrderDetailViewHolder drawn = (unnamed.OrderDetailViewHolder) detail.historyList.getChildViewHolder(shipment);
        detail.historyList.getAdapter().bindViewHolder(drawn, 0);   // drawn again, as a recycled row is: its track list holds the statuses once
        assertEquals(detail.presenter.orderHistory.getDetailOrderHistory().get(0).getHistoryStatuses().size(), drawn.statuses.size());
        assertEquals(View.VISIBLE, detail.reorderButton.getVisibility());

        tap(detail, detail.reorderButton);
        for (int i = 0; i < 50 && detail.loadingWrapper.getVisibility() != View.VISIBLE; i++) shadowOf(Looper.getMainLooper()).runOneTask();
        tap(detail, detail.reorderButton);   // tapped again while the reorder is on its way: the loading cover takes it
        startedNext(detail, CartActivity.class);
        assertEquals("SO2024021500012", server.lastRequestTo("v4/cart/reorder").json().get("orderNo").getAsString());
        assertEquals(1, server.requestsTo("v4/cart/reorder").size());
        assertEquals(Collections.singletonMap(1003L, 3), server.cartQuantities(EMAIL));
    }

    /**
     * An order page whose reload failed covers the order it showed: a tap on that order's tracking opens nothing.
     * Back on the page once the shop answers again, the order shows.
     */
    @Test
    public void anOrderPageWhoseReloadFailedTakesTheTapsOfTheOrderItCovers() throws Exception {
        org.robolectric.android.controller.ActivityController<OrderHistoryDetailActivity> controller = Robolectric.buildActivity(OrderHistoryDetailActivity.class,
                new Intent(app, OrderHistoryDetailActivity.class).putExtra("ORDER_ID", "SO2024030100013")).setup();
        OrderHistoryDetailActivity detail = controller.get();
        assertTrue(waitFor(() -> detail.presenter.orderHistory != null));
        View track = row(detail.historyList, 0).findViewById(R.id.order_detail_track);
        int port = java.net.URI.create(server.baseUrl()).getPort();
        server.stop();
        server = null;
        controller.pause().stop().restart().start().resume();
        assertTrue(waitFor(() -> detail.emptyLayer.getVisibility() == View.VISIBLE));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        android.app.Dialog before = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        tap(detail, track);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertTrue(before == org.robolectric.shadows.ShadowDialog.getLatestDialog());
        server = com.syrira.stub.ShopApiServer.start(port);
        controller.pause().stop().restart().start().resume();
        assertTrue(waitFor(() -> detail.emptyLayer.getVisibility() == View.GONE));
    }

    @Test
    public void payingAgainFollowsEachOrdersPaymentMethod() {
        OrderHistoryDetailActivity detail = Robolectric.buildActivity(OrderHistoryDetailActivity.class,
                new Intent(app, OrderHistoryDetailActivity.class).putExtra("ORDER_ID", "SO2024030100013")).setup().get();
        assertTrue(waitFor(() -> detail.presenter.orderHistory != null));
        assertEquals(View.VISIBLE, detail.continuePaymentWrapper.getVisibility());
        detail.continuePaymentButton.performClick();
        Intent pay = shadowOf(detail).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, pay.getAction());
        assertEquals("paid by GoPay: its app", "gojek://gopay/payment?orderNo=SO2024030100013", pay.getDataString());
    }

    @Test
    public void theShipmentsEstimateIsCaptionedApartFromTheDeadline() {
        OrderHistoryDetailActivity d = Robolectric.buildActivity(OrderHistoryDetailActivity.class,
                new Intent(app, OrderHistoryDetailActivity.class).putExtra("ORDER_ID", "SO2024030100013")).setup().get();
        assertTrue(waitFor(() -> d.presenter.orderHistory != null));
        assertTrue("the shipment's estimate is named as one", shows(d.getWindow().getDecorView(), "Estimasi: "));
        assertFalse("the deadline is not run into it", shows(d.getWindow().getDecorView(), "Bayar sebelum"));
    }

    @Test
    public void aRefusedReorderShowsTheShopsMessage() {
        server.failPath("POST", "v4/cart/reorder", 409, "REORDER_REFUSED", "Produk pesanan ini sudah tidak dijual");
        // an order opened by its number, as from a notification
        OrderHistoryDetailActivity detail = Robolectric.buildActivity(OrderHistoryDetailActivity.class,
                new Intent(app, OrderHistoryDetailActivity.class).putExtra("ORDER_ID", "SO2024020100011")).setup().get();
        assertTrue(String.valueOf(server.requests()), waitFor(() -> detail.presenter.orderHistory != null));

        detail.reorderButton.performClick();
        assertTrue(waitFor(() -> shows(detail.getWindow().getDecorView(), "Produk pesanan ini sudah tidak dijual")));
        assertNull(shadowOf(detail).getNextStartedActivity());
        assertTrue(server.cartQuantities(EMAIL).isEmpty());
    }

    @Test
    public void anOrderTheShopCantBeReachedForSaysTheServerHasAProblem() {
        server.stop();
        server = null;
        OrderHistoryDetailActivity detail = Robolectric.buildActivity(OrderHistoryDetailActivity.class,
                new Intent(app, OrderHistoryDetailActivity.class).putExtra("ORDER_ID", "SO2024020100011")).setup().get();
        assertTrue(waitFor(() -> shows(detail.getWindow().getDecorView(), detail.getString(R.string.problem_with_server))));
    }

    @Test
    public void scrollingToTheEndAddsTheNextPageBelowTheOrdersShown() throws Exception {
        for (int i = 0; i < 9; i++)   // with Budi's two, 11 orders wait for payment: ten a page
            post(server.issueUserToken(EMAIL), "v2/pulsa/order", "{\"phoneNumber\":\"081234567890\",\"products\":[{\"productId\":101}]}");
        org.robolectric.android.controller.ActivityController<OrderHistoryActivity> controller = Robolectric.buildActivity(OrderHistoryActivity.class).setup();
        OrderHistoryActivity history = controller.get();
        assertTrue(waitFor(() -> history.orderHistoryAdapter.getItemCount() == 10 && !history.presenter.isLoading));
        String first = history.orderHistoryAdapter.getData().get(0).getAlfaOrder();
        row(history.orderHistoryRecycler, 0);
        history.orderHistoryRecycler.scrollBy(0, 100000);
        assertTrue(waitFor(() -> history.orderHistoryAdapter.getItemCount() == 11));
        assertTrue(server.lastRequestTo("v4/orders").query.contains("page=2"));
        assertEquals(first, history.orderHistoryAdapter.getData().get(0).getAlfaOrder());

        // coming back to the list, and a pull to refresh, load it again from the first page
        controller.pause().resume();
        assertTrue(waitFor(() -> server.lastRequestTo("v4/orders").query.contains("page=1") && !history.presenter.isLoading));
        assertEquals(10, history.orderHistoryAdapter.getItemCount());
        history.orderHistoryRecycler.scrollToPosition(0);
        row(history.orderHistoryRecycler, 0);
        history.orderHistoryRecycler.scrollBy(0, 100000);
        assertTrue(waitFor(() -> history.orderHistoryAdapter.getItemCount() == 11));
        new unnamed.RefreshListener(history).onRefresh();
        assertTrue(waitFor(() -> server.lastRequestTo("v4/orders").query.contains("page=1") && !history.presenter.isLoading));
        assertEquals(10, history.orderHistoryAdapter.getItemCount());
    }
}
