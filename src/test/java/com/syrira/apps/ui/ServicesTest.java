package com.syrira.apps.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.syrira.apps.R;
import com.syrira.apps.ShopTestBase;
import com.syrira.apps.data.models.shoppinglist.InternalsResponse;
import com.syrira.apps.data.models.response.OauthAuthorizeResponse;
import com.syrira.apps.modules.payment.PaymentActivity;
import com.syrira.apps.ui.orderHistory.detail.OrderHistoryDetailActivity;
import com.syrira.apps.ui.productDetail.ProductDetailsActivity;
import com.syrira.apps.ui.shoppingList.add.ShoppingListAddActivity;
import com.syrira.apps.ui.shoppingList.detail.ShoppingListDetailActivity;
import com.syrira.apps.ui.shoppingList.list.ShoppingListActivity;
import com.syrira.apps.ui.syriraService.SyriraServiceConfirmationActivity;
import com.syrira.apps.ui.syriraService.SyriraServiceDetailActivity;
import com.syrira.stub.ShopApiServer;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;

import unnamed.AddToShoppingListDialog;
import unnamed.JsonConverter;
import unnamed.SessionManager;

/** Shopping lists and phone credit / bill payments, driven through their screens. */
public class ServicesTest extends ShopTestBase {

    /** Signs in as the login screen would: the server's login answer stored in the session. */
    static void signIn(ShopApiServer server, String email, String password) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + "v2/oauth/login").openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json");
        c.getOutputStream().write(("{\"email\":\"" + email + "\",\"password\":\"" + java.util.Base64.getEncoder().encodeToString(password.getBytes(StandardCharsets.UTF_8)) + "\"}").getBytes(StandardCharsets.UTF_8));
        try (InputStreamReader in = new InputStreamReader(c.getInputStream(), StandardCharsets.UTF_8)) {
            SessionManager.saveOauthResponse(new Gson().fromJson(in, OauthAuthorizeResponse.class));
        }
    }

    /** The row view at a position, once the list has laid its rows out. */
    static View row(RecyclerView list, int position) {
        list.requestLayout();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        RecyclerView.ViewHolder h = list.findViewHolderForAdapterPosition(position);
        if (h == null) {
            list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 480, 1600);
            h = list.findViewHolderForAdapterPosition(position);
        }
        assertNotNull("row " + position + " of " + list.getAdapter().getItemCount() + " in " + list.getWidth() + "x" + list.getHeight()
                + " with " + list.getChildCount() + " children", h);
        return h.itemView;
    }

    @Test
    public void aSignedOutScreenTurnedUnderItsSignInAsksOnce() {
        for (Class<? extends android.app.Activity> screen : java.util.Arrays.asList(ShoppingListActivity.class,
                ShoppingListDetailActivity.class, com.syrira.apps.ui.productReview.ProductReviewActivity.class,
                com.syrira.apps.modules.checkout.CheckoutActivity.class)) {   // the last through BaseActivity's login-required rule
            org.robolectric.android.controller.ActivityController<? extends android.app.Activity> page = Robolectric.buildActivity(screen,
                    new Intent(app, screen).putExtra("shoppinglist_id", "1")).setup();   // a reminder's list link
            assertNotNull(screen.getName(), shadowOf(page.get()).getNextStartedActivity());   // the sign-in page
            page.recreate();   // turned while the sign-in is on top: the screen under it is rebuilt
            shadowOf(Looper.getMainLooper()).idle();
            assertNull("no second sign-in page over " + screen.getSimpleName(), shadowOf(page.get()).getNextStartedActivity());
        }
    }

    @Test
    public void makeShoppingListThenOpenItsItemsAndAProductFromIt() throws Exception {
        signIn(server, "budi@example.com", "rahasia123");
        ShoppingListAddActivity add = Robolectric.buildActivity(ShoppingListAddActivity.class).setup().get();
        add.saveButton.performClick();
        assertNotNull("an empty name is refused", add.titleText.getError());
        assertNull(server.lastRequestTo("v2/shopping-lists"));
        add.titleText.setText("Belanja Bulanan");   // a name already used: the shop's reason is shown
        add.saveButton.performClick();
        assertTrue(waitFor(() -> "Daftar \"Belanja Bulanan\" sudah ada".equals(ShadowToast.getTextOfLatestToast())));

        add.titleText.setText("Arisan");
        // the reminder choices are the shop's reminder types; the one picked is sent by its id
        assertTrue(waitFor(() -> add.reminderSpinner.getCount() == 4));
        assertEquals("Bulanan", add.reminderSpinner.getItemAtPosition(3));
        add.reminderSpinner.setSelection(3);
        add.onSpinnerItemSelected(3);
        add.saveButton.performClick();
        assertTrue(waitFor(add::isFinishing));
        JsonObject sent = server.lastRequestTo("v2/shopping-lists").json();
        assertEquals("Arisan", sent.get("title").getAsString());
        assertEquals(3, sent.get("type").getAsInt());
        assertEquals("budi@example.com", sent.get("email").getAsString());

        ShoppingListActivity lists = Robolectric.buildActivity(ShoppingListActivity.class).setup().get();
        assertTrue(waitFor(() -> lists.lists.size() == 2));
        int seeded = "Belanja Bulanan".equals(lists.lists.get(0).getTitle()) ? 0 : 1;
        row(lists.listView, seeded).performClick();
        Intent open = shadowOf(lists).getNextStartedActivity();
        assertEquals(ShoppingListDetailActivity.class.getName(), open.getComponent().getClassName());

        ShoppingListDetailActivity detail = Robolectric.buildActivity(ShoppingListDetailActivity.class, open).setup().get();
        assertTrue(waitFor(() -> detail.adapter.getItemCount() == 2));
        assertEquals("Belanja Bulanan", detail.toolbar.getTitle().toString());
        assertTrue(detail.subtotalText.getText().toString().startsWith("Rp "));
        row(detail.itemList, 1).performClick();
        Intent product = shadowOf(detail).getNextStartedActivity();
        assertEquals(ProductDetailsActivity.class.getName(), product.getComponent().getClassName());
        assertEquals("1002", product.getStringExtra("product_id"));
        assertEquals(2, product.getIntExtra("quantity", 0));

        // one more added to the list on the product page shows in the list the user comes back to
        ProductDetailsActivity pd = Robolectric.buildActivity(ProductDetailsActivity.class, product).setup().get();
        assertTrue(waitFor(() -> pd.nameText.getText().length() > 0));
        pd.shoppingListButton.performClick();
        assertTrue(waitFor(() -> pd.getSupportFragmentManager().findFragmentByTag(AddToShoppingListDialog.TAG) != null));
        AddToShoppingListDialog dialog = (AddToShoppingListDialog) pd.getSupportFragmentManager().findFragmentByTag(AddToShoppingListDialog.TAG);
        int list = dialog.mListTitles.indexOf("Belanja Bulanan");
        dialog.mShoppingListSpinner.setSelection(list);
        dialog.onListPositionSelected(list);
        dialog.getView().findViewById(R.id.save_button).performClick();
        assertTrue(waitFor(() -> Integer.valueOf(3).equals(server.shoppingListQuantities("budi@example.com", "Belanja Bulanan").get(1002L))));
        pd.finish();
        shadowOf(detail).receiveResult(product, android.app.Activity.RESULT_CANCELED, null);
        assertTrue(waitFor(() -> "Rp 179.400".equals(detail.subtotalText.getText().toString())));   // three of 1002 at their tier
    }

    /** The seeded list's items: 1001 once and 1002 twice. */
    private ShoppingListDetailActivity openSeededList() throws Exception {
        signIn(server, "budi@example.com", "rahasia123");
        ShoppingListActivity lists = Robolectric.buildActivity(ShoppingListActivity.class).setup().get();
        assertTrue(waitFor(() -> lists.lists.size() == 1));
        row(lists.listView, 0).performClick();
        ShoppingListDetailActivity detail = Robolectric.buildActivity(ShoppingListDetailActivity.class, shadowOf(lists).getNextStartedActivity()).setup().get();
        assertTrue(waitFor(() -> detail.adapter.getItemCount() == 2));
        return detail;
    }

    @Test
    public void aQuantityChangeShowsTheShopsSubtotal() throws Exception {
        ShoppingListDetailActivity detail = openSeededList();
        assertEquals("Rp 145.900", detail.subtotalText.getText().toString());
        row(detail.itemList, 0).findViewById(R.id.shopping_list_item_plus).performClick();
        // two of 1001 reach its 68.000 tier: 136.000 + 2 x 38.000
        assertTrue(waitFor(() -> "Rp 212.000".equals(detail.subtotalText.getText().toString())));
        assertEquals("Rp 136.000", ((android.widget.TextView) row(detail.itemList, 0).findViewById(R.id.shopping_list_item_total)).getText().toString());
        assertEquals(Integer.valueOf(2), server.shoppingListQuantities("budi@example.com", "Belanja Bulanan").get(1001L));
    }

    @Test
    public void anItemAndThenTheListAreDeletedOnTheShop() throws Exception {
        ShoppingListDetailActivity detail = openSeededList();
        row(detail.itemList, 0).findViewById(R.id.shopping_list_item_delete).performClick();
        assertTrue(waitFor(() -> detail.adapter.getItemCount() == 1));
        assertEquals(java.util.Set.of(1002L), server.shoppingListQuantities("budi@example.com", "Belanja Bulanan").keySet());

        ShoppingListActivity lists = Robolectric.buildActivity(ShoppingListActivity.class).setup().get();
        assertTrue(waitFor(() -> lists.lists.size() == 1));
        server.failPath("DELETE", "v2/shopping-lists", 409, "409", "Daftar belanja sedang dipakai");   // a refusal says why
        row(lists.listView, 0).findViewById(R.id.shopping_list_row_delete).performClick();
        assertTrue(waitFor(() -> "Daftar belanja sedang dipakai".equals(String.valueOf(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()))));
        assertEquals(1, lists.lists.size());
        server.clearFailures();
        row(lists.listView, 0).findViewById(R.id.shopping_list_row_delete).performClick();
        assertTrue(waitFor(() -> lists.lists.isEmpty() && lists.emptyText.getVisibility() == View.VISIBLE));
        assertTrue(server.shoppingListQuantities("budi@example.com", "Belanja Bulanan").isEmpty());
        Robolectric.buildActivity(ShoppingListDetailActivity.class, detail.getIntent()).setup();   // a reminder's link to the deleted list
        assertTrue(waitFor(() -> String.valueOf(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()).matches("Daftar belanja \\d+ tidak ditemukan")));
    }

    /** The shop answers 50 lists a page: the page shows every list. */
    @Test
    public void shoppingListsShowEveryListPastTheShopsFirstPage() throws Exception {
        signIn(server, "budi@example.com", "rahasia123");
        String token = server.issueUserToken("budi@example.com");
        for (int i = 1; i <= 50; i++) post(token, "v2/shopping-lists", "{\"email\":\"budi@example.com\",\"title\":\"Daftar " + i + "\"}");
        ShoppingListActivity lists = Robolectric.buildActivity(ShoppingListActivity.class).setup().get();
        assertTrue(waitFor(() -> lists.lists.size() == 51));
    }

    /** A list's reminder, as the shop's internal answer gives it, handed on in an intent keeps its interval. */
    @Test
    public void aListsReminderHandedOnInAnIntentKeepsItsInterval() {
        InternalsResponse sent = new Gson().fromJson("{\"item\":[{\"reminderId\":2,\"intervalId\":3,\"intervalLabel\":\"Setiap Rabu\"}]}", InternalsResponse.class);
        InternalsResponse got = JsonConverter.unwrap(delivered(new Intent().putExtra("reminder", JsonConverter.wrap(sent))).getParcelableExtra("reminder"));
        assertEquals(2, got.getItem().get(0).getReminderId());
        assertEquals(3, got.getItem().get(0).getIntervalId());
        assertEquals("Setiap Rabu", got.getItem().get(0).getIntervalLabel());
    }

    @Test
    public void shoppingListsAskAGuestToSignIn() throws Exception {
        ShoppingListActivity lists = Robolectric.buildActivity(ShoppingListActivity.class).setup().get();
        Intent login = shadowOf(lists).getNextStartedActivity();
        assertNotNull(login);
        assertNull(server.lastRequestTo("v2/shopping-lists"));
        signIn(server, "budi@example.com", "rahasia123");
        shadowOf(lists).receiveResult(login, android.app.Activity.RESULT_OK, null);
        assertTrue(waitFor(() -> lists.lists.size() == 1));

        // A list's link (a reminder) opened signed out asks too, and shows the list once signed in.
        row(lists.listView, 0).performClick();
        Intent link = shadowOf(lists).getNextStartedActivity();
        SessionManager.clearSession();
        ShoppingListDetailActivity detail = Robolectric.buildActivity(ShoppingListDetailActivity.class, link).setup().get();
        login = shadowOf(detail).getNextStartedActivity();
        assertNotNull(login);
        assertNull(server.lastRequestTo("v2/shopping-lists/detail"));
        signIn(server, "budi@example.com", "rahasia123");
        shadowOf(detail).receiveResult(login, android.app.Activity.RESULT_OK, null);
        assertTrue(waitFor(() -> detail.adapter.getItemCount() == 2));
    }

    private SyriraServiceDetailActivity openService(int type, String name) {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), SyriraServiceDetailActivity.class)
                .putExtra("type", type).putExtra("name", name);
        SyriraServiceDetailActivity a = Robolectric.buildActivity(SyriraServiceDetailActivity.class, i).setup().get();
        assertTrue(waitFor(() -> a.serviceDetail != null));
        return a;
    }

    @Test
    public void aGuestAskingForSavedNumbersGetsThemOnceSignedIn() throws Exception {
        SyriraServiceDetailActivity detail = openService(1, "Pulsa");
        detail.phoneListLayout.performClick();
        Intent login = shadowOf(detail).getNextStartedActivity();
        assertNotNull(login);
        signIn(server, "budi@example.com", "rahasia123");
        shadowOf(detail).receiveResult(login, android.app.Activity.RESULT_OK, null);
        assertTrue(waitFor(() -> detail.phoneDialog != null && detail.phoneDialog.isShowing()));
        assertNotNull(server.lastRequestTo("v4/pulsa/phone-numbers/budi@example.com"));
    }

    @Test
    public void aSavedNumberDeletedFromThePickerLeavesOnlyTheChosenNumberMarked() throws Exception {
        signIn(server, "budi@example.com", "rahasia123");
        HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + "v4/pulsa/phone-numbers").openConnection();
        c.setRequestMethod("PUT");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json");
        c.getOutputStream().write("{\"email\":\"budi@example.com\",\"phoneNumber\":\"081311112222\"}".getBytes(StandardCharsets.UTF_8));
        assertEquals(201, c.getResponseCode());   // a second saved number
        SyriraServiceDetailActivity detail = openService(1, "Pulsa");
        detail.phoneListLayout.performClick();
        assertTrue(waitFor(() -> detail.phoneDialog != null && detail.phoneDialog.isShowing() && laidRows(detail.phoneList) == 2));
        detail.phoneList.getChildAt(1).findViewById(R.id.rowphone_wrapper).performClick();
        detail.phoneList.getChildAt(0).findViewById(R.id.rowphone_remove_button).performClick();
        assertTrue(waitFor(() -> laidRows(detail.phoneList) == 1));
        android.widget.ImageView mark = detail.phoneList.getChildAt(0).findViewById(R.id.rowphone_circle);
        // the row is marked exactly when its number is the one "Pilih" takes
        assertEquals(detail.phones.get(0) == detail.selectedPhone, shadowOf(mark.getDrawable()).getCreatedFromResId() == R.drawable.circle_solid_enable_red);
    }

    private static int laidRows(android.widget.ListView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 1600);
        return list.getChildCount();
    }

    /**
     * Picks a nominal as the user does: the spinner tells its listener once. (Calling the listener
     * as well sent a second customer lookup whose answer, for the number before, could land after
     * the next number's and replace it.)
     */
    private static void pickNominal(SyriraServiceDetailActivity a, int position) {
        a.nominalSpinner.setSelection(position, false);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(position, a.nominalSpinner.getSelectedItemPosition());
    }

    @Test
    public void theServicesBannerOpensTheServiceItNames() {
        com.syrira.apps.ui.syriraService.SyriraServiceActivity services = Robolectric.buildActivity(com.syrira.apps.ui.syriraService.SyriraServiceActivity.class).setup().get();
        assertTrue(waitFor(() -> services.banners != null && services.banners.size() == 2));
        while (shadowOf(services).getNextStartedActivity() != null) { }
        services.onBannerClick(1);   // "Isi Pulsa"
        assertEquals("1", shadowOf(services).getNextStartedActivity().getStringExtra("service_code"));
    }

    @Test
    public void aServiceAskedForByItsCodeLeavesNoOverlayWhenNoneOpens() {
        Intent unknown = new Intent(app, com.syrira.apps.ui.syriraService.SyriraServiceActivity.class).putExtra("service_code", "99");
        com.syrira.apps.ui.syriraService.SyriraServiceActivity services = Robolectric.buildActivity(com.syrira.apps.ui.syriraService.SyriraServiceActivity.class, unknown).setup().get();
        assertTrue(waitFor(() -> services.banners != null && services.loadingView.getVisibility() == View.GONE));

        server.failPath("GET", "v3/eservices", 500, "500", "Server sibuk");   // the failed screen and its reload stay usable
        com.syrira.apps.ui.syriraService.SyriraServiceActivity failed = Robolectric.buildActivity(com.syrira.apps.ui.syriraService.SyriraServiceActivity.class, unknown).setup().get();
        assertTrue(waitFor(() -> server.lastRequestTo("v3/eservices") != null && failed.loadingView.getVisibility() == View.GONE));
    }

    @Test
    public void buyPhoneCreditAndReachPayment() throws Exception {
        signIn(server, "budi@example.com", "rahasia123");
        SyriraServiceDetailActivity detail = openService(1, "Pulsa");
        detail.phoneNumberInput.setText("081298765432");
        assertEquals("operator from the prefix: Telkomsel's three nominals", 4, detail.nominalSpinner.getAdapter().getCount());
        assertTrue("the operator's picture", waitFor(() -> detail.operatorImage.getDrawable() != null));
        pickNominal(detail, 2);
        assertEquals("Rp. 26.000", detail.totalText.getText().toString());
        detail.saveSwitch.setChecked(true);
        detail.labelInput.setText("Adik");
        assertTrue(detail.continueButton.isEnabled());
        detail.continueButton.performClick();
        Intent confirm = shadowOf(detail).getNextStartedActivity();
        assertEquals(SyriraServiceConfirmationActivity.class.getName(), confirm.getComponent().getClassName());
        assertEquals(102, confirm.getIntExtra("nominal_id", 0));
        assertNotNull("and on to the confirmation", confirm.getStringExtra("url_image"));

        SyriraServiceConfirmationActivity c = Robolectric.buildActivity(SyriraServiceConfirmationActivity.class, confirm).setup().get();
        assertEquals("081298765432", c.numberText.getText().toString());
        c.continueButton.performClick();
        assertTrue(waitFor(() -> shadowOf(c).peekNextStartedActivity() != null));
        Intent pay = shadowOf(c).getNextStartedActivity();
        assertEquals(PaymentActivity.class.getName(), pay.getComponent().getClassName());
        assertTrue(pay.getStringExtra("place_order_response").contains("orderNo"));
        assertNotNull(server.lastRequestTo("v2/pulsa/order"));
        assertEquals("the number is saved under its label", "Adik", server.lastRequestTo("v4/pulsa/phone-numbers").json().get("label").getAsString());

        // the order's page names the number bought for and offers no reorder of a phone credit
        String orderNo = pay.getStringExtra("place_order_response").replaceAll("(?s).*\"orderNumber\":\"([^\"]+)\".*", "$1");
        OrderHistoryDetailActivity order = Robolectric.buildActivity(OrderHistoryDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), OrderHistoryDetailActivity.class).putExtra("ORDER_ID", orderNo)).setup().get();
        assertTrue(waitFor(() -> order.presenter.orderHistory != null));
        assertEquals(View.GONE, order.reorderButton.getVisibility());
        RecyclerView rows = order.historyList;
        rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 1080, 1920);
        assertEquals("081298765432", ((android.widget.TextView) rows.getChildAt(0).findViewById(R.id.infos_value)).getText().toString());
    }

    @Test
    public void aMeterNumberTakesTheOperatorPickedFromTheSpinner() throws Exception {
        signIn(server, "budi@example.com", "rahasia123");
        SyriraServiceDetailActivity token = openService(2, "Token Listrik");
        token.phoneNumberInput.setText("512345678901");   // no operator has a prefix for a meter number
        assertTrue(token.operatorSpinner.isEnabled());
        assertEquals(2, token.operatorSpinner.getAdapter().getCount());
        android.view.View first = token.operatorSpinner.getAdapter().getView(0, null, token.operatorSpinner);
        assertEquals("the row before a choice asks for one", "Pilih", ((android.widget.TextView) first.findViewById(R.id.text)).getText().toString());
        token.operatorSpinner.setSelection(1);
        shadowOf(Looper.getMainLooper()).idle();
        pickNominal(token, 1);
        assertEquals("Rp. 22.500", token.totalText.getText().toString());
        token.saveSwitch.setChecked(true);
        token.labelInput.setText("Rumah");
        token.continueButton.performClick();
        Intent confirm = shadowOf(token).getNextStartedActivity();
        assertEquals(1001, confirm.getIntExtra("nominal_id", 0));
        assertEquals("the picked operator's picture", token.serviceDetail.getGroup().get(0).getImage(), confirm.getStringExtra("url_image"));
        SyriraServiceConfirmationActivity c = Robolectric.buildActivity(SyriraServiceConfirmationActivity.class, confirm).setup().get();
        c.continueButton.performClick();
        assertTrue(waitFor(() -> shadowOf(c).peekNextStartedActivity() != null));
        assertTrue(shadowOf(c).getNextStartedActivity().getStringExtra("place_order_response").contains("\"key\":\"amount\",\"value\":\"22500\""));
        SyriraServiceDetailActivity again = openService(2, "Token Listrik");
        again.phoneListLayout.performClick();   // the meter is saved beside Budi's phone
        assertTrue(waitFor(() -> again.phoneDialog != null && again.phoneDialog.isShowing() && laidRows(again.phoneList) == 2));
    }

    @Test
    public void aBillChargesTheConfirmedTotalWithItsAdminFee() throws Exception {
        signIn(server, "budi@example.com", "rahasia123");
        SyriraServiceDetailActivity bill = openService(250, "Tagihan Listrik");
        bill.phoneNumberInput.setText("512345678901");
        pickNominal(bill, 1);
        assertTrue(waitFor(() -> bill.customerDetail != null && bill.continueButton.isEnabled()));
        bill.continueButton.performClick();
        SyriraServiceConfirmationActivity c = Robolectric.buildActivity(SyriraServiceConfirmationActivity.class, shadowOf(bill).getNextStartedActivity()).setup().get();
        String shown = c.totalText.getText().toString().replaceAll("\\D", "");
        assertEquals("152500", shown);   // 150.000 and the admin fee of 2.500
        c.continueButton.performClick();
        assertTrue(waitFor(() -> shadowOf(c).peekNextStartedActivity() != null));
        assertTrue(shadowOf(c).getNextStartedActivity().getStringExtra("place_order_response").contains("\"key\":\"amount\",\"value\":\"" + shown + "\""));
    }

    @Test
    public void aNumberTypedBeforeTheServiceDataComesGetsItsNominals() throws Exception {
        signIn(server, "budi@example.com", "rahasia123");
        Intent i = new Intent(RuntimeEnvironment.getApplication(), SyriraServiceDetailActivity.class).putExtra("type", 1).putExtra("name", "Pulsa");
        org.robolectric.android.controller.ActivityController<SyriraServiceDetailActivity> screen = Robolectric.buildActivity(SyriraServiceDetailActivity.class, i).create().start();
        screen.get().phoneNumberInput.setText("081298765432");   // as a turned screen gives it back, before it asks for the data
        SyriraServiceDetailActivity detail = screen.resume().get();
        assertTrue(waitFor(() -> detail.serviceDetail != null));
        assertEquals("Telkomsel's three nominals", 4, detail.nominalSpinner.getAdapter().getCount());
    }

    @Test
    public void aNumberTooShortIsRefused() throws Exception {
        signIn(server, "budi@example.com", "rahasia123");
        SyriraServiceDetailActivity detail = openService(1, "Pulsa");
        detail.phoneNumberInput.setText("0812345");
        pickNominal(detail, 1);
        assertFalse(detail.continueButton.isEnabled());
        detail.continueButton.performClick();
        assertNull(shadowOf(detail).getNextStartedActivity());
    }

    @Test
    public void billLooksUpTheCustomerAndRefusesAnUnknownOne() throws Exception {
        signIn(server, "budi@example.com", "rahasia123");
        SyriraServiceDetailActivity bill = openService(250, "Tagihan Listrik");
        bill.phoneNumberInput.setText("512345678901");
        pickNominal(bill, 1);
        assertTrue(waitFor(() -> bill.customerDetail != null));
        assertTrue(bill.customerDetailText.getText().toString().contains("Jl. Senayan Raya No. 12"));
        assertTrue(bill.continueButton.isEnabled());
        assertEquals("512345678901", server.lastRequestTo("v3/eservices/customer").json().get("customerNumber").getAsString());
        assertEquals("one pick, one lookup", 1, server.requestsTo("v3/eservices/customer").size());

        bill.phoneNumberInput.setText("599999999999");   // the last customer's details go; the bill is picked again
        assertEquals(View.GONE, bill.customerDetailLayout.getVisibility());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));   // the screen is laid out before the next tap
        pickNominal(bill, 1);
        assertTrue(waitFor(() -> bill.errorText.getVisibility() == View.VISIBLE));
        assertTrue(bill.errorText.getText().toString().contains("tidak ditemukan"));
        assertFalse(bill.continueButton.isEnabled());
        bill.phoneNumberInput.setText("532100998877");   // a known customer: the last number's error goes
        assertEquals(View.GONE, bill.errorText.getVisibility());
    }
}
