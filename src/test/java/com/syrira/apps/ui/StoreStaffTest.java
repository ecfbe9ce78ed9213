package com.syrira.apps.ui;

import static com.syrira.apps.ui.ServicesTest.signIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.syrira.apps.R;
import com.syrira.apps.ShopTestBase;
import com.syrira.apps.data.models.response.O2OTransactionSummariesDetailModel;
import com.syrira.apps.data.models.response.O2OTransactionSummariesModel;
import com.syrira.apps.modules.configPage.ConfigActivity;
import com.syrira.apps.ui.o2o.handover.O2OHandoverActivity;
import com.syrira.apps.ui.o2o.menu.O2OMenuActivity;
import com.syrira.apps.ui.o2o.report.O2OReportActivity;
import com.syrira.apps.ui.o2o.reportDetail.O2OReportDetailActivity;
import com.syrira.apps.ui.o2o.retrieval.O2ORetrievalActivity;
import com.syrira.apps.ui.o2o.signature.O2OSignatureActivity;
import com.syrira.apps.ui.syriraService.SyriraServiceActivity;
import com.syrira.stub.ShopApiServer;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.List;

import unnamed.FlavorConfig;

/** Store staff receiving and handing over O2O shipments, and the endpoint settings page. */
public class StoreStaffTest extends ShopTestBase {

    private static final String STAFF = "sari@example.com";

    @Test
    public void theO2OMenuOpensEachOfItsScreens() {
        O2OMenuActivity menu = Robolectric.buildActivity(O2OMenuActivity.class).setup().get();
        Class<?>[] screens = {O2ORetrievalActivity.class, O2OHandoverActivity.class, O2OReportActivity.class};
        for (int i = 0; i < screens.length; i++) {
            ServicesTest.row(menu.menuRecycler, i).performClick();
            assertEquals(screens[i].getName(), shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void receiveAShipmentByItsCode() throws Exception {
        signIn(server, STAFF, "tokosari1");
        O2ORetrievalActivity a = Robolectric.buildActivity(O2ORetrievalActivity.class).setup().get();
        assertTrue(waitFor(() -> a.adapter.items != null && a.adapter.items.size() == 1));

        a.shipmentNumberInput.setText("DLV-240301-001");
        a.searchButton.performClick();
        View screen = a.getWindow().getDecorView();   // the next frame, then a second tap on the search icon while the parcel is looked up
        screen.measure(View.MeasureSpec.makeMeasureSpec(screen.getWidth(), View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(screen.getHeight(), View.MeasureSpec.EXACTLY));
        screen.layout(0, 0, screen.getWidth(), screen.getHeight());
        int[] at = new int[2];
        a.searchButton.getLocationInWindow(at);
        long t = android.os.SystemClock.uptimeMillis();
        screen.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, at[0] + 24, at[1] + 24, 0));
        screen.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 50, android.view.MotionEvent.ACTION_UP, at[0] + 24, at[1] + 24, 0));
        assertTrue(waitFor(() -> a.dialog != null));
        assertEquals("one lookup, so one confirmation", 1, server.requestsTo("v2/o2o/shipments/DLV-240301-001").size());
        assertTrue(shows(a.confirmationView, "Rina Putri"));
        a.confirmationView.findViewById(R.id.confirm_button).performClick();
        assertTrue(waitFor(() -> a.adapter.items.size() == 2));
        assertEquals("DLV-240301-001", server.lastRequestTo("v2/o2o/shipments/receive").json().get("shipmentNo").getAsString());
        assertEquals("", a.shipmentNumberInput.getText().toString());
    }

    /** The stand-in's parcels. */
    private List<com.google.gson.JsonObject> parcels() throws Exception {
        java.lang.reflect.Field data = ShopApiServer.class.getDeclaredField("data"), parcels = data.getType().getDeclaredField("o2o");
        data.setAccessible(true);
        parcels.setAccessible(true);
        return (List<com.google.gson.JsonObject>) parcels.get(data.get(server));
    }

    @Test
    public void theReportListsWaitingParcelsInTheChosenOrder() throws Exception {
        com.google.gson.JsonObject first = parcels().get(0);   // DLV-240301-001 arrives today, after DLV-240301-002
        first.addProperty("state", "received");
        first.addProperty("timeReceived", java.time.LocalDateTime.now().withNano(0).toString().replace('T', ' '));
        signIn(server, STAFF, "tokosari1");
        O2OReportActivity r = Robolectric.buildActivity(O2OReportActivity.class).setup().get();
        assertTrue(waitFor(() -> r.transactionsAdapter.items.size() == 2));
        assertEquals("newest first", "DLV-240301-001", r.transactionsAdapter.items.get(0).getShipmentNumber());
        r.sortButton.performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        android.widget.ListView choices = ((androidx.appcompat.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog()).getListView();
        choices.performItemClick(choices.getChildAt(1), 1, 1);   // "Terlama"
        assertTrue(waitFor(() -> r.transactionsAdapter.items.size() == 2
                && "DLV-240301-002".equals(r.transactionsAdapter.items.get(0).getShipmentNumber())));
    }

    @Test
    public void theReceivedListPagesToItsEnd() throws Exception {
        // ten parcels wait at the store: one full page, then an empty one
        List<com.google.gson.JsonObject> o2o = parcels();
        com.google.gson.JsonObject waiting = o2o.stream().filter(t -> "received".equals(t.get("state").getAsString())).findFirst().get();
        for (int i = 1; i <= 9; i++) {
            com.google.gson.JsonObject t = waiting.deepCopy();
            t.addProperty("id", 100 + i);
            t.addProperty("shipmentNo", "DLV-240302-10" + i);
            o2o.add(t);
        }
        signIn(server, STAFF, "tokosari1");
        O2ORetrievalActivity a = Robolectric.buildActivity(O2ORetrievalActivity.class).setup().get();
        assertTrue(waitFor(() -> a.adapter.items != null && a.adapter.items.size() == 10));
        a.shippingListRecycler.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        a.shippingListRecycler.layout(0, 0, 480, 400);
        a.shippingListRecycler.scrollBy(0, 100000);
        assertTrue(waitFor(() -> server.requestsTo("v2/o2o/transactions/pending").size() == 2 && !a.isLoading));
        assertEquals("the list stays after the empty page", View.VISIBLE, a.shippingListWrapper.getVisibility());
        assertEquals(10, a.adapter.getItemCount());
        a.shippingListRecycler.scrollBy(0, -100000);
        a.shippingListRecycler.scrollBy(0, 100000);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals("no page after the last", 2, server.requestsTo("v2/o2o/transactions/pending").size());
    }

    @Test
    public void anUnknownOrAlreadyReceivedCodeShowsTheServersMessage() throws Exception {
        signIn(server, STAFF, "tokosari1");
        O2ORetrievalActivity a = Robolectric.buildActivity(O2ORetrievalActivity.class).setup().get();
        a.shipmentNumberInput.setText("DLV-000000-999");
        a.searchButton.performClick();
        View root = a.getWindow().getDecorView();
        assertTrue(waitFor(() -> shows(root, "tidak ditemukan")));
        assertNull(a.dialog);
        assertNull(server.lastRequestTo("v2/o2o/shipments/receive"));
    }

    @Test
    public void handOverWithSignatureThenSeeItInTheReport() throws Exception {
        signIn(server, STAFF, "tokosari1");
        O2OHandoverActivity h = Robolectric.buildActivity(O2OHandoverActivity.class).setup().get();
        assertTrue(waitFor(() -> h.adapter.items != null && !h.adapter.items.isEmpty()));
        h.shipmentNumberInput.setText("DLV-240301-002");
        h.searchButton.performClick();
        assertTrue(waitFor(() -> h.handoverForm.getVisibility() == View.VISIBLE));

        h.receiverNameInput.setText("Agus Salim");
        h.submitButton.performClick();
        assertTrue("passcode missing", waitFor(() -> shows(h.getWindow().getDecorView(), "Lengkapi isian")));
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(3));   // its message bar goes, as the next one waits for it
        assertNull(server.lastRequestTo("v2/o2o/shipments/pickup"));

        h.passcodeInput.setText("000000");
        h.submitButton.performClick();
        assertTrue(waitFor(() -> shows(h.getWindow().getDecorView(), "Kode pengambilan salah")));
        assertNull(shadowOf(h).getNextStartedActivity());
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(3));   // so does this one, before the signature page's

        h.passcodeInput.setText("551204");
        h.submitButton.performClick();
        assertTrue(waitFor(() -> shadowOf(h).peekNextStartedActivity() != null));
        Intent sign = shadowOf(h).getNextStartedActivity();
        assertEquals("DLV-240301-002", sign.getStringExtra(O2OSignatureActivity.EXTRA_ORDER_ID));
        assertEquals("Agus Salim", server.lastRequestTo("v2/o2o/shipments/pickup").json().get("receiverName").getAsString());

        O2OSignatureActivity s = Robolectric.buildActivity(O2OSignatureActivity.class, sign).setup().get();
        s.uploadButton.performClick();
        assertTrue("nothing drawn yet", waitFor(() -> shows(s.getWindow().getDecorView(), "Mohon tanda tangan")));
        assertNull(server.lastRequestTo("v2/o2o/shipments/signature"));
        s.canvas.layout(0, 0, 300, 200);
        long t = SystemClock.uptimeMillis();
        s.canvas.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 20, 20, 0));
        s.canvas.onTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 120, 80, 0));
        s.canvas.onTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, 200, 150, 0));
        s.uploadButton.performClick();
        assertTrue(waitFor(s::isFinishing));
        assertEquals(android.app.Activity.RESULT_OK, shadowOf(s).getResultCode());
        assertNotNull(server.lastRequestTo("v2/o2o/shipments/signature"));

        O2OReportActivity r = Robolectric.buildActivity(O2OReportActivity.class).setup().get();
        assertTrue(waitFor(() -> r.summaryAdapter.items != null && !r.summaryAdapter.items.isEmpty()));
        List<O2OTransactionSummariesModel> months = r.summaryAdapter.items;
        O2OTransactionSummariesModel newest = months.get(0);
        assertTrue("newest month first", String.valueOf(newest.getId()).compareTo(String.valueOf(months.get(months.size() - 1).getId())) >= 0);
        // the parcel list's (empty) answer may come before the months': the months then hide "no report yet"
        r.showSummaries(List.of());
        r.setTransactions(List.of());
        r.refreshView();
        r.showSummaries(months);
        assertEquals(View.GONE, r.emptyText.getVisibility());
        Intent detailIntent = new Intent(r, O2OReportDetailActivity.class).putExtra("code", newest.getId()).putExtra("month", newest.getMonth());
        O2OReportDetailActivity d = Robolectric.buildActivity(O2OReportDetailActivity.class, detailIntent).setup().get();
        assertTrue(waitFor(() -> d.adapter.items != null && !d.adapter.items.isEmpty()));
        boolean found = false;
        for (O2OTransactionSummariesDetailModel m : d.adapter.items) found |= "Agus Salim".equals(m.getReceiverName());
        assertTrue(found);

        server.failPath("GET", "v2/o2o/transactions/summaries/*", 500, "500", "Laporan belum tersedia");
        O2OReportDetailActivity failed = Robolectric.buildActivity(O2OReportDetailActivity.class, detailIntent).setup().get();
        assertTrue(waitFor(() -> shows(failed.getWindow().getDecorView(), "Laporan belum tersedia")));
        assertEquals(View.GONE, failed.progressBar.getVisibility());

        // the report closed while it loads: what the shop answers afterwards finds it gone
        server.clearRequests();
        Robolectric.buildActivity(O2OReportActivity.class).create().destroy();
        assertTrue(waitFor(() -> server.requests().size() >= 2));
        Thread.sleep(300);
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    public void aSignatureRubbedOutIsNotUploaded() throws Exception {
        signIn(server, STAFF, "tokosari1");
        Intent sign = new Intent(app, O2OSignatureActivity.class)
                .putExtra(O2OSignatureActivity.EXTRA_ORDER_ID, "DLV-240301-002");
        O2OSignatureActivity s = Robolectric.buildActivity(O2OSignatureActivity.class, sign).setup().get();
        s.canvas.layout(0, 0, 300, 200);
        long t = SystemClock.uptimeMillis();
        for (int i = 0; i < 2; i++) {
            if (i == 1) s.eraseButton.performClick();   // the same stroke again with the eraser: the sheet is white again
            s.canvas.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 20, 20, 0));
            s.canvas.onTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_UP, 60, 20, 0));
        }
        s.uploadButton.performClick();
        assertTrue(waitFor(() -> shows(s.getWindow().getDecorView(), "Mohon tanda tangan")));
        assertNull(server.lastRequestTo("v2/o2o/shipments/signature"));
    }

    @Test
    public void endpointSettingSendsTheNextCallToTheNewServer() throws Exception {
        ShopApiServer other = ShopApiServer.start(0);
        try {
            ConfigActivity c = Robolectric.buildActivity(ConfigActivity.class).setup().get();
            assertEquals(server.baseUrl(), c.binding.baseUrlInput.getText().toString());
            String to = other.baseUrl().replaceAll("/$", "");
            c.binding.baseUrlInput.setText(to);
            c.binding.mapiInput.setText(to);
            c.binding.goMapiInput.setText(to);
            c.binding.solrInput.setText("http://127.0.0.1 :8080");   // a stray space: no address
            c.binding.saveButton.performClick();
            FlavorConfig saved = FlavorConfig.load(c, FlavorConfig.DEFAULT_NAME);
            assertEquals("a trailing slash is added", other.baseUrl(), saved.getBaseUrl());
            assertEquals("a field that holds no address takes the default", FlavorConfig.DEFAULT_SOLR_URL, saved.getSolrUrl());

            server.clearRequests();
            // the Kotlin screens read the rebuilt services too: a signed-in user's address picker asks the new server
            signInAsBudi();
            Robolectric.buildActivity(com.syrira.apps.modules.addressPicker.AddressPickerActivity.class).setup();
            assertTrue(waitFor(() -> other.lastRequestTo("mapi/v1/addresses") != null));
            SyriraServiceActivity s = Robolectric.buildActivity(SyriraServiceActivity.class).setup().get();
            assertTrue(waitFor(() -> other.lastRequestTo("v3/eservices") != null));
            assertTrue(server.requestsTo("v3/eservices").isEmpty());
            assertNotNull(s);
        } finally {
            other.stop();
        }
    }
}
