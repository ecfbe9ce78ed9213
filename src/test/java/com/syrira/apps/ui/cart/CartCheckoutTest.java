package com.syrira.apps.ui.cart;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebViewClient;

import androidx.recyclerview.widget.RecyclerView;

import com.syrira.apps.R;
import com.syrira.apps.ShopTestBase;
import com.syrira.apps.ui.orderHistory.detail.OrderHistoryDetailActivity;
import com.syrira.apps.data.models.response.OauthAuthorizeResponse;
import com.syrira.apps.data.models.v4.PCRSingleton;
import com.syrira.apps.data.models.response.checkout.PreCheckoutResponse;
import com.syrira.apps.data.models.response.checkout.StoreTimeSlotsResponse;
import com.syrira.apps.data.local.CheckoutSellerItem;
import com.syrira.apps.modules.checkoutNeo.CheckoutNeoActivity;
import com.syrira.apps.modules.createAddress.CreateAddressActivity;
import com.syrira.apps.data.models.v4.AsellerationModelV4;
import com.syrira.apps.modules.pontaLogin.PontaLoginActivity;
import com.syrira.apps.ui.activities.CheckoutActivity;
import com.syrira.apps.ui.pickAddress.PickAddressActivity;
import com.syrira.apps.data.local.StorePickerItem;
import com.syrira.apps.data.models.v4.StoreModelV4;
import com.syrira.apps.modules.payment.PaymentActivity;
import com.syrira.apps.ui.syriraService.SyriraServiceConfirmationActivity;
import com.syrira.apps.ui.syriraService.SyriraServiceDetailActivity;
import com.syrira.apps.modules.storePicker.StorePickerActivity;
import com.syrira.apps.ui.activities.SuccessActivity;
import com.syrira.apps.ui.orderHistory.parent.OrderHistoryActivity;
import com.syrira.apps.ui.home.HomeNeoActivity;
import com.syrira.stub.ShopApiServer;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;

import unnamed.CheckoutItemAdapter;
import unnamed.CourierOptionBinding;
import unnamed.CourierViewBindingBase;
import unnamed.CouriersAdapter;
import unnamed.JsonConverter;
import unnamed.PontaConfig;
import unnamed.ProductCardBinding;
import unnamed.SessionManager;

public class CartCheckoutTest extends ShopTestBase {
    private static final String EMAIL = "budi@example.com";
    private String token;

    /** Logs budi in as AuthPresenter.handleOauthResponse stores a login answer, and fills his cart on the shop. */
    @Before
    public void loginAndFillCart() throws Exception {
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        token = server.issueUserToken(EMAIL);
        OauthAuthorizeResponse login = app.getGson().fromJson("{\"token\":\"" + token + "\",\"requestId\":\"r1\",\"refresh\":3600,"
                + "\"user\":{\"userId\":\"7001\",\"firstName\":\"Budi\",\"lastName\":\"Santoso\",\"gender\":1,\"email\":\"" + EMAIL + "\",\"groupId\":[1]}}",
                OauthAuthorizeResponse.class);
        SessionManager.saveOauthResponse(login);
        SessionManager.saveGroupIds(login.getUser().getGroupId());
        SessionManager.saveO2oFlag(login.isO2oFlag());
        addToCart(token, 1001, 1);
        addToCart(token, 1003, 2);
    }

    private CartActivity openCart() {
        CartActivity cart = Robolectric.buildActivity(CartActivity.class).setup().get();
        assertTrue(waitFor(() -> cart.cartResponse != null && cart.cartAdapter.getItemCount() > 0));
        return cart;
    }

    /** Lays the cart list out so its rows exist as views. */
    private static View row(RecyclerView rv, int position) {
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 4000);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void cartListsTheShopCartWithItsTotal() throws Exception {
        addToCart(token, 1005, 1);
        addToCart(token, 1002, 1);
        CartActivity cart = openCart();
        assertEquals(4, cart.cartAdapter.getItemCount());
        assertNotNull(server.lastRequestTo("v4/cart/" + EMAIL));
        // 1001 at its special price 69.900 + 2 x 1003 at its flash price 7.900 + 1005 at 28.000 + 1002 at its list price 38.000
        assertEquals("Rp 151.700", cart.grandTotalText.getText().toString());
        // one 1002 is short of its tier (3 at 36.500): nothing off, no badge
        assertEquals(View.GONE, row(cart.cartRecycler, 3).findViewById(R.id.product_discount_wrapper).getVisibility());
        // 28.000 of 32.000 is 12.5 % off: -13 %, as the product page rounds it
        assertEquals("-13 %", ((android.widget.TextView) row(cart.cartRecycler, 2).findViewById(R.id.product_discount)).getText().toString());
        View first = row(cart.cartRecycler, 0);
        assertEquals("Beras Premium Pulen 5 kg", ((android.widget.TextView) first.findViewById(R.id.product_title)).getText().toString());
        // the shop's saving on its list price 75.000
        assertEquals("-7 %", ((android.widget.TextView) first.findViewById(R.id.product_discount)).getText().toString());
        android.widget.TextView listPrice = first.findViewById(R.id.product_price_b);
        assertEquals(View.VISIBLE, listPrice.getVisibility());
        assertEquals("Rp 75.000", listPrice.getText().toString());
    }

    /** Where the permissions are not granted yet, Dexter's screen asks for them; once given, the cart loads. */
    @Test
    public void withoutPermissionsTheCartLoadsOnceDextersScreenGetsThem() {
        shadowOf(app).denyPermissions(Manifest.permission.READ_PHONE_STATE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        CartActivity cart = Robolectric.buildActivity(CartActivity.class).setup().get();
        Intent ask = started(cart, com.karumi.dexter.DexterActivity.class);
        assertNotNull("declared in the manifest", app.getPackageManager().resolveActivity(ask, 0));
        com.karumi.dexter.DexterActivity dexter = Robolectric.buildActivity(com.karumi.dexter.DexterActivity.class, ask).setup().get();
        org.robolectric.shadows.ShadowActivity.PermissionsRequest asked = shadowOf(dexter).getLastRequestedPermission();
        shadowOf(app).grantPermissions(asked.requestedPermissions);   // the user allows them
        dexter.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[asked.requestedPermissions.length]);
        assertTrue(waitFor(() -> cart.cartAdapter.getItemCount() == 2));
    }

    /** Taps + on a cart row's quantity control, the last cell of its tier list. */
    private static void plus(CartActivity cart, int position) {
        quantityCell(cart, position).findViewById(R.id.btnPlus).performClick();
    }

    /** A row's quantity control, the last cell of its tier list. */
    private static View quantityCell(CartActivity cart, int position) {
        RecyclerView tiers = row(cart.cartRecycler, position).findViewById(R.id.product_qty);
        int last = tiers.getAdapter().getItemCount() - 1;
        tiers.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY));
        tiers.layout(0, 0, 1080, 200);
        tiers.scrollToPosition(last);
        tiers.layout(0, 0, 1080, 200);
        return tiers.findViewHolderForAdapterPosition(last).itemView;
    }

    @Test
    public void offlineTheCartShowsItsFailedPanelWhoseRetryLoadsOnceConnected() {
        android.net.ConnectivityManager cm = app.getSystemService(android.net.ConnectivityManager.class);
        android.net.NetworkInfo online = cm.getActiveNetworkInfo();
        shadowOf(cm).setActiveNetworkInfo(null);
        CartActivity cart = Robolectric.buildActivity(CartActivity.class).setup().get();
        assertTrue(waitFor(() -> cart.failedWrapper.getVisibility() == View.VISIBLE));
        shadowOf(cm).setActiveNetworkInfo(online);
        cart.failedRefreshButton.performClick();
        assertTrue(waitFor(() -> cart.cartAdapter.getItemCount() == 2));
        assertEquals(View.GONE, cart.failedWrapper.getVisibility());
    }

    @Test
    public void plusOnARowRaisesTheQuantityOnTheShopAndTheTotal() {
        CartActivity cart = openCart();
        plus(cart, 0);
        assertTrue(waitFor(() -> Integer.valueOf(2).equals(server.cartQuantities(EMAIL).get(1001L))));
        // tier price 68.000 for 2 + 15.800
        assertTrue(waitFor(() -> "Rp 151.800".equals(cart.grandTotalText.getText().toString())));
        plus(cart, 1);   // 1003 has no tier prices and changes all the same
        assertTrue(waitFor(() -> Integer.valueOf(3).equals(server.cartQuantities(EMAIL).get(1003L))));
        assertTrue(waitFor(() -> "Rp 159.700".equals(cart.grandTotalText.getText().toString())));
        // a raise the shop refuses says why, and the row shows the shop's quantity again
        server.failPath("PUT", "v4/cart/quantity", 400, "INSUFFICIENT_STOCK", "Stok Beras Premium Pulen 5 kg tersisa 2");
        plus(cart, 0);
        assertTrue(waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()));
        assertTrue(shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).getMessage().toString().contains("tersisa 2"));
        assertTrue(waitFor(() -> "2".equals(((android.widget.TextView) quantityCell(cart, 0).findViewById(R.id.etQuantity)).getText().toString())));
        assertEquals(Integer.valueOf(2), server.cartQuantities(EMAIL).get(1001L));
    }

    @Test
    public void deleteAsksFirstThenRemovesTheLineOnTheShop() {
        CartActivity cart = openCart();
        // minus down to 0 asks too; refused, the row shows the quantity still on the shop
        quantityCell(cart, 0).findViewById(R.id.btnMinus).performClick();
        assertTrue(waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        assertEquals("1", ((android.widget.TextView) quantityCell(cart, 0).findViewById(R.id.etQuantity)).getText().toString());
        assertEquals(Integer.valueOf(1), server.cartQuantities(EMAIL).get(1001L));
        row(cart.cartRecycler, 0).findViewById(R.id.delete_button).performClick();
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(cart.getString(R.string.warning_delete), shadowOf(confirm).getMessage().toString());
        confirm.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertTrue(waitFor(() -> cart.cartAdapter.getItemCount() == 1));
        assertEquals("DELETE", server.lastRequestTo("v4/cart/products").method);
        assertFalse(server.cartQuantities(EMAIL).containsKey(1001L));
        assertEquals("Rp 15.800", cart.grandTotalText.getText().toString());
        // the last line deleted, the empty cart covers it: a tap where the line was opens nothing
        row(cart.cartRecycler, 0).findViewById(R.id.delete_button).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertTrue(waitFor(() -> cart.cartEmptyWrapper.getVisibility() == View.VISIBLE));
        shadowOf(cart).clearNextStartedActivities();
        tap(cart, cart.cartRecycler.getChildAt(0).findViewById(R.id.product_title));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertNull(shadowOf(cart).getNextStartedActivity());
    }

    @Test
    public void aKnownVoucherGivesItsDiscountAndAnUnknownOneIsRefused() {
        CartActivity cart = openCart();
        cart.voucherEditText.setText("ngasal");
        cart.applyVoucherButton.performClick();
        assertTrue(waitFor(() -> server.lastRequestTo("v4/cart/voucher") != null && ShadowDialog.getLatestDialog() != null));
        assertEquals("Kode voucher NGASAL tidak ditemukan",
                shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).getMessage().toString());
        cart.voucherEditText.setText("potong15");   // Rp 85.700 in the cart
        cart.applyVoucherButton.performClick();
        assertTrue(waitFor(() -> "Minimal belanja Rp100.000 untuk voucher POTONG15".equals(String.valueOf(shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).getMessage()))));
        assertEquals(cart.getString(R.string.apply), cart.applyVoucherButton.getText().toString());

        cart.voucherEditText.setText("hemat10");
        cart.applyVoucherButton.performClick();
        // 10% of 85.700; the cart reloaded with the voucher on it locks the code's field
        assertTrue(waitFor(() -> !cart.voucherEditText.isEnabled()));
        assertEquals("Rp 8.570", cart.voucherDiscountText.getText().toString());
        assertEquals(cart.getString(R.string.batalkan), cart.applyVoucherButton.getText().toString());
        assertEquals("HEMAT10", cart.voucherEditText.getText().toString());
    }

    @Test
    public void checkoutPreparesTheOrderAndOpensTheCheckoutScreen() {
        CartActivity cart = openCart();
        cart.checkoutButton.performClick();
        assertFalse("no second checkout while the shop prepares this one", cart.checkoutButton.isEnabled());
        assertTrue(waitFor(() -> shadowOf(cart).peekNextStartedActivityForResult() != null));
        Intent next = shadowOf(cart).getNextStartedActivity();
        assertEquals(CheckoutNeoActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(EMAIL, server.lastRequestTo("v4/checkout/pre").json().get("email").getAsString());
        assertNotNull(PCRSingleton.getInstance().pcr.getOrderNo());
        assertNotNull(next.getBundleExtra("cart"));
    }

    /** A session the shop no longer takes: the checkout's error dialog signs out and opens the login page. */
    @Test
    public void checkoutWithAnExpiredSessionSignsOutAndOpensTheLogin() {
        CartActivity cart = openCart();
        server.setNow(java.time.ZonedDateTime.now().plusDays(31));
        cart.checkoutButton.performClick();
        assertTrue(waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()));
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Sesi Anda telah berakhir, silakan masuk kembali", shadowOf(dialog).getMessage().toString());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertTrue(waitFor(() -> shadowOf(cart).peekNextStartedActivity() != null));
        assertEquals(com.syrira.apps.ui.authentication.AuthActivity.class.getName(), shadowOf(cart).getNextStartedActivity().getComponent().getClassName());
        assertFalse(SessionManager.isLoggedIn());
    }

    /** A user with no saved address is taken to the address form instead of the checkout. */
    @Test
    public void checkoutWithoutASavedAddressOpensTheAddressForm() throws Exception {
        String sari = server.issueUserToken("sari@example.com");
        SessionManager.saveOauthResponse(app.getGson().fromJson("{\"token\":\"" + sari
                + "\",\"user\":{\"userId\":\"7002\",\"firstName\":\"Sari\",\"email\":\"sari@example.com\",\"groupId\":[4]}}",
                OauthAuthorizeResponse.class));
        addToCart(sari, 1001, 1);
        CartActivity cart = openCart();
        cart.checkoutButton.performClick();
        assertTrue(waitFor(() -> shadowOf(cart).peekNextStartedActivityForResult() != null));
        assertEquals(CreateAddressActivity.class.getName(), shadowOf(cart).getNextStartedActivity().getComponent().getClassName());
    }

    /** From a filled cart through pre-checkout to the checkout screen, its seller rows built. */
    private CheckoutNeoActivity openCheckout() {
        CartActivity cart = openCart();
        cart.checkoutButton.performClick();
        assertTrue(waitFor(() -> shadowOf(cart).peekNextStartedActivityForResult() != null));
        CheckoutNeoActivity co = Robolectric.buildActivity(CheckoutNeoActivity.class, shadowOf(cart).getNextStartedActivity()).setup().get();
        assertTrue(waitFor(() -> !co.viewModel.getSellerItems().isEmpty()));
        return co;
    }

    private static boolean ready(CheckoutSellerItem seller) {
        seller.doSynchronizedShipment();
        return seller.getStatus() == 0;
    }

    /** Chooses a courier on the (only) seller row, places the order and opens the payment screen with the answer. */
    private PaymentActivity placeOrderWith(String courier) {
        return Robolectric.buildActivity(PaymentActivity.class, placedOrder(courier)).setup().get();
    }

    /** Chooses a courier on the (only) seller row and places the order: the payment screen's Intent with the answer. */
    private Intent placedOrder(String courier) {
        CheckoutNeoActivity co = openCheckout();
        lay(co.viewModel.getBinding().contentRecycler, 1920);   // the rows show before a courier is chosen
        chooseCourier(co.viewModel.getSellerItems().get(0), courier);
        shownTotal = shownGrandTotal(co);
        co.viewModel.getAdapter().submitClickListener.onClick(new View(co));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200)); // the submit is posted 100 ms later
        Intent pay = started(co, PaymentActivity.class);
        assertTrue(server.lastRequestTo("mapi/v1/checkout/place-order").body.contains("\"code\":\"" + courier + "\""));
        return pay;
    }

    private String shownTotal;

    /** Taps a courier's row on a seller row (the checkout laid out), as the user does, and waits until the seller has taken it. */
    private void chooseCourier(CheckoutSellerItem seller, String courier) {
        RecyclerView couriers = seller.getViewModel().getBinding().itemList;
        for (int i = 0; i < couriers.getChildCount(); i++) {
            CourierViewBindingBase row = ((CouriersAdapter.ItemViewHolder) couriers.getChildViewHolder(couriers.getChildAt(i))).binding;
            if (courier.equals(row.viewModel.courier.getCode())) ((CourierOptionBinding) row).selectView.performClick();
        }
        assertTrue(waitFor(() -> courier.equals(seller.selectedShipmentMethod.getCode()) && ready(seller)));
    }

    private static PontaConfig.PriceSummary summary(CheckoutNeoActivity co) {
        for (PontaConfig row : co.viewModel.getAdapter().items) if (row.type == PontaConfig.RowType.SUMMARY) return row.summary;
        throw new AssertionError("no summary row");
    }

    /** The total the checkout's summary row shows on the screen. */
    private static String shownGrandTotal(CheckoutNeoActivity co) {
        RecyclerView list = co.viewModel.getBinding().contentRecycler;
        int at = 0;
        while (co.viewModel.getAdapter().items.get(at).type != PontaConfig.RowType.SUMMARY) at++;
        list.scrollToPosition(at);
        shadowOf(Looper.getMainLooper()).idle();
        return ((CheckoutItemAdapter.SummaryViewHolder) list.findViewHolderForAdapterPosition(at)).binding.grandTotalText.getText().toString();
    }

    /** The amount the shop charges for a placed order: the one its answer has the payment page post. */
    private static String charged(Intent pay) {
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("\"key\":\"amount\",\"value\":\"(\\d+)\"").matcher(pay.getStringExtra("place_order_response"));
        assertTrue(m.find());
        return m.group(1);
    }

    private static String http(String method, String url, String form) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
        c.setInstanceFollowRedirects(false);
        c.setRequestMethod(method);
        if (form != null) {
            c.setDoOutput(true);
            try (OutputStream os = c.getOutputStream()) { os.write(form.getBytes(StandardCharsets.UTF_8)); }
        }
        if (c.getResponseCode() == 302) return c.getHeaderField("Location");
        return new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
    }

    /** The payment page the web view posts to, and the address of one of its links. */
    private static String paymentLink(PaymentActivity p, String id) throws Exception {
        return paymentLink(p.viewModel.getPaymentUrl().get(), p.viewModel.getQueryParams().get(), id);
    }

    private static String paymentLink(String paymentUrl, String form, String id) throws Exception {
        assertTrue(form, ("&" + form + "&").contains("&IS_MOBILE=1&"));   // the gateway learns the payment comes from the app
        String page = http("POST", paymentUrl, form);
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("id=\"" + id + "\" href=\"([^\"]+)\"").matcher(page);
        assertTrue(page, m.find());
        return m.group(1);
    }

    /** The payment page's web view moves on to this address (the page itself can't run here). */
    private static void webViewOpens(PaymentActivity p, String url) {
        WebViewClient client = shadowOf(p.binding.webView).getWebViewClient();
        client.onPageStarted(p.binding.webView, url, null);
        client.onPageFinished(p.binding.webView, url);
    }

    /** Every screen started from now on (earlier starts included), in order. */
    private static java.util.List<Intent> startedScreens(Activity from) {
        java.util.List<Intent> all = new java.util.ArrayList<>();
        for (Intent i; (i = shadowOf(from).getNextStartedActivity()) != null; ) all.add(i);
        return all;
    }

    private static boolean opened(java.util.List<Intent> started, Class<?> screen) {
        return started.stream().anyMatch(i -> i.getComponent() != null && screen.getName().equals(i.getComponent().getClassName()));
    }

    @Test
    public void checkoutWithACourierIsPaidOnTheShopsPaymentPage() throws Exception {
        PaymentActivity p = placeOrderWith("YES");
        assertEquals(server.baseUrl() + "payment/gateway", p.viewModel.getPaymentUrl().get());
        assertEquals(shownTotal.replaceAll("\\D", ""), charged(p.getIntent()));   // the total on the checkout screen
        String orderNo = server.lastRequestTo("mapi/v1/checkout/place-order").json().get("orderNo").getAsString();
        // the payer taps the gateway's "pay" link, which lands on the shop's success page
        String paid = paymentLink(p, "pay");
        http("GET", paid, null);
        webViewOpens(p, paid);
        // the page finished loading (spinner gone) and knows it is the success page: back asks nothing and goes home
        assertEquals(View.GONE, p.viewModel.getLoadingVisibility().get());
        Object shownBefore = ShadowDialog.getLatestDialog();
        startedScreens(p); // the screens opened on the way to the payment page
        p.onBackPressed();
        assertSame(shownBefore, ShadowDialog.getLatestDialog());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100)); // cookies are cleared first
        assertTrue(opened(startedScreens(p), HomeNeoActivity.class));
        assertTrue(p.isFinishing());
        assertEquals("processing", server.orderStatus(orderNo));
        assertTrue(server.cartQuantities(EMAIL).isEmpty());
    }

    /** The link of the "thank you" notification the payment page shows once the order is paid. */
    private String thankYouLink() {
        android.app.Notification n = shadowOf(app.getSystemService(android.app.NotificationManager.class)).getAllNotifications().get(0);
        assertTrue("from Android 12 on, a link neither mutable nor immutable stops the app", shadowOf(n.contentIntent).isImmutable());
        return shadowOf(n.contentIntent).getSavedIntent().getDataString();
    }

    @Test
    public void eachPaidOrdersThankYouNotificationOpensThatOrder() throws Exception {
        PaymentActivity p = placeOrderWith("REG");
        String orderNo = server.lastRequestTo("mapi/v1/checkout/place-order").json().get("orderNo").getAsString();
        String paid = paymentLink(p, "pay");
        http("GET", paid, null);
        webViewOpens(p, paid);
        assertEquals("syrira://order/" + orderNo, thankYouLink());
        // then phone credit, paid on the same gateway
        payPhoneCreditAndSeeItsOwnOrderNotified();
    }

    @Test
    public void aPhoneCreditPaidAfterAnUnpaidOrderNotifiesItsOwnOrder() throws Exception {
        PaymentActivity p = placeOrderWith("REG");
        String back = http("GET", paymentLink(p, "cancel"), null);
        shadowOf(p.binding.webView).getWebViewClient().onPageStarted(p.binding.webView, back, null);
        assertTrue(p.isFinishing());
        startedScreens(p); // home, with the failure link handed on
        payPhoneCreditAndSeeItsOwnOrderNotified();
    }

    private void payPhoneCreditAndSeeItsOwnOrderNotified() throws Exception {
        SyriraServiceDetailActivity credit = Robolectric.buildActivity(SyriraServiceDetailActivity.class,
                new Intent(app, SyriraServiceDetailActivity.class).putExtra("type", 1).putExtra("name", "Pulsa")).setup().get();
        assertTrue(waitFor(() -> credit.serviceDetail != null));
        credit.phoneNumberInput.setText("081298765432");
        credit.nominalSpinner.setSelection(1, false);
        shadowOf(Looper.getMainLooper()).idle();
        credit.continueButton.performClick();
        SyriraServiceConfirmationActivity confirm = Robolectric.buildActivity(SyriraServiceConfirmationActivity.class,
                shadowOf(credit).getNextStartedActivity()).setup().get();
        confirm.continueButton.performClick();
        assertTrue(waitFor(() -> shadowOf(confirm).peekNextStartedActivity() != null));
        PaymentActivity p2 = Robolectric.buildActivity(PaymentActivity.class, shadowOf(confirm).getNextStartedActivity()).setup().get();
        String creditNo = p2.getIntent().getStringExtra("place_order_response").replaceAll("(?s).*\"orderNumber\":\"([^\"]+)\".*", "$1");
        String paid2 = paymentLink(p2, "pay");
        http("GET", paid2, null);
        webViewOpens(p2, paid2);
        assertEquals("syrira://order/" + creditNo, thankYouLink());
    }

    @Test
    public void aCancelledPaymentReturnsThroughTheFailureLink() throws Exception {
        PaymentActivity p = placeOrderWith("REG");
        String back = http("GET", paymentLink(p, "cancel"), null);
        assertTrue(back, back.startsWith("syrira://payment/failed"));
        startedScreens(p); // the screens opened on the way to the payment page
        shadowOf(app).checkActivities(true); // as a device: a link no screen takes can't be started
        shadowOf(p.binding.webView).getWebViewClient().onPageStarted(p.binding.webView, back, null);
        // the page passes the failure link on (no screen takes it), then leaves for home
        java.util.List<Intent> started = startedScreens(p);
        assertTrue(opened(started, HomeNeoActivity.class));
        assertTrue(p.isFinishing());
    }

    private static CheckoutSellerItem seller(CheckoutNeoActivity co, String sellerId) {
        for (CheckoutSellerItem s : co.viewModel.getSellerItems()) if (sellerId.equals(s.sellerId)) return s;
        throw new AssertionError("no seller " + sellerId);
    }

    @Test
    public void eachSellerShipsToItsOwnAddressAndThePaymentChargesTheTotalShown() throws Exception {
        addToCart(token, 1007, 1);   // from a second seller, in Bandung
        CartActivity cart = openCart();
        cart.voucherEditText.setText("hemat10");
        cart.applyVoucherButton.performClick();
        assertTrue(waitFor(() -> cart.getString(R.string.batalkan).equals(cart.applyVoucherButton.getText().toString())));
        CheckoutNeoActivity co = openCheckout();
        assertEquals(2, co.viewModel.getSellerItems().size());
        // the address picker's answer for the second seller: the office in Bandung
        co.onActivityResult(1082, Activity.RESULT_OK, new Intent().putExtra("uniqueId", seller(co, "2").getUniqueId()).putExtra("selectedId", 9002L));
        assertTrue(waitFor(() -> seller(co, "2").selectedAddress.getId() == 9002 && ready(seller(co, "1")) && ready(seller(co, "2"))));
        assertEquals(9001, seller(co, "1").selectedAddress.getId());
        assertEquals(12000, seller(co, "2").selectedShipmentMethod.getTotalRate(), 0);   // JNE within Bandung
        assertEquals(24000, seller(co, "1").selectedShipmentMethod.getTotalRate(), 0);   // JNE within Jakarta, as before
        PontaConfig.PriceSummary lines = summary(co);
        // the voucher is taken off once: the summary's lines add up to its total
        assertEquals(amount(lines.subtotal) + amount(lines.shippingFee) + amount(lines.discount) + amount(lines.discountVoucher), amount(lines.grandTotal));
        String shown = lines.grandTotal;
        co.viewModel.getAdapter().submitClickListener.onClick(new View(co));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200)); // the submit is posted 100 ms later
        assertEquals(shown.replaceAll("\\D", ""), charged(started(co, PaymentActivity.class)));
        View order = placedOrderPage();   // each shipment to its own address
        assertTrue(shows(order, "Jl. Senayan Raya No. 12") && shows(order, "Jl. Ir. H. Juanda No. 88"));
    }

    /** The shipments on the page of the order placed last. */
    private View placedOrderPage() {
        String orderNo = server.lastRequestTo("mapi/v1/checkout/place-order").json().get("orderNo").getAsString();
        OrderHistoryDetailActivity detail = Robolectric.buildActivity(OrderHistoryDetailActivity.class,
                new Intent(app, OrderHistoryDetailActivity.class).putExtra("ORDER_ID", orderNo)).setup().get();
        assertTrue(waitFor(() -> detail.presenter.orderHistory != null));
        lay(detail.historyList, 6000);
        return detail.historyList;
    }

    @Test
    public void aCourierChosenForOneSellerStaysWhileTheListScrolls() throws Exception {
        addToCart(token, 1007, 1);
        addToCart(token, 1009, 1);   // three sellers: the rows don't fit on one screen
        CheckoutNeoActivity co = openCheckout();
        RecyclerView list = co.viewModel.getBinding().contentRecycler;
        CheckoutSellerItem top = co.viewModel.getSellerItems().get(0);
        assertTrue(waitFor(() -> { lay(list, 1920); return top.getViewModel() != null && ready(top); }));
        chooseCourier(top, "YES");
        String total = summary(co).grandTotal;
        for (int dy : new int[]{3000, 3000, 3000, -3000, -3000, -3000}) {
            list.scrollBy(0, dy);
            lay(list, 1920);
        }
        assertEquals("YES", top.selectedShipmentMethod.getCode());
        assertEquals(total, summary(co).grandTotal);
    }

    private static void lay(View list, int height) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, height);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static long amount(String shown) {
        return Long.parseLong(shown.replaceAll("\\D", "")) * (shown.startsWith("-") ? -1 : 1);
    }

    @Test
    public void anEWalletLinkHandsThePaymentToItsApp() throws Exception {
        PaymentActivity p = placeOrderWith("REG");
        String wallet = paymentLink(p, "ewallet");
        shadowOf(p.binding.webView).getWebViewClient().onPageStarted(p.binding.webView, wallet, null);
        Intent app;
        do {   // the screens opened before the payment page come first
            app = shadowOf(p).getNextStartedActivity();
        } while (app != null && !Intent.ACTION_VIEW.equals(app.getAction()));
        assertNotNull(app);
        assertEquals(wallet, app.getDataString());
    }

    /** The old payment screen, opened with the shop's answer to an order placed through the checkout. */
    private com.syrira.apps.ui.payment.PaymentActivity oldPaymentWith(String courier) {
        Intent placed = placedOrder(courier);
        Intent pay = new Intent(app, com.syrira.apps.ui.payment.PaymentActivity.class)
                .putExtra("pork", placed.getStringExtra("place_order_response"))
                .putExtra("cart", placed.getBundleExtra("cart"));
        com.syrira.apps.ui.payment.PaymentActivity p = Robolectric.buildActivity(com.syrira.apps.ui.payment.PaymentActivity.class, pay).setup().get();
        assertEquals(server.baseUrl() + "payment/gateway", p.presenter.paymentUrl);
        return p;
    }

    @Test
    public void theOldPaymentScreenLandsOnTheSuccessScreenAtTheSuccessReturn() throws Exception {
        com.syrira.apps.ui.payment.PaymentActivity p = oldPaymentWith("YES");
        String orderNo = server.lastRequestTo("mapi/v1/checkout/place-order").json().get("orderNo").getAsString();
        String pay = paymentLink(p.presenter.paymentUrl, p.presenter.payload, "pay");
        http("GET", pay, null);
        assertEquals("processing", server.orderStatus(orderNo));
        shadowOf(p.webView).getWebViewClient().onPageStarted(p.webView, pay, null);
        Intent success = started(p, SuccessActivity.class);
        assertTrue(p.isFinishing());
        SuccessActivity done = Robolectric.buildActivity(SuccessActivity.class, success).setup().get();
        done.orderButton.performClick();
        started(done, OrderHistoryActivity.class);
    }

    @Test
    public void aFailedPaymentOnTheOldScreenEndsThePaymentWithoutTheSuccessScreen() throws Exception {
        com.syrira.apps.ui.payment.PaymentActivity p = oldPaymentWith("REG");
        String back = http("GET", paymentLink(p.presenter.paymentUrl, p.presenter.payload, "cancel-legacy"), null);
        assertTrue(back, back.startsWith("storeapp://payment/failed"));
        shadowOf(p.webView).getWebViewClient().onPageStarted(p.webView, back, null);
        for (Intent i; (i = shadowOf(p).getNextStartedActivity()) != null; )
            assertFalse(i.getComponent() != null && SuccessActivity.class.getName().equals(i.getComponent().getClassName()));
        assertTrue(p.isFinishing());
        assertTrue(shadowOf(p).getResultIntent().getBooleanExtra("PaymentFinishedKey", false));
    }

    /** The view or one of its containers is not shown. */
    private static boolean hidden(View view) {
        for (View v = view; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null)
            if (v.getVisibility() != View.VISIBLE) return true;
        return false;
    }

    @Test
    public void eachCourierRowShowsItsNameOnceAndItsRate() {
        CheckoutSellerItem seller = openCheckout().viewModel.getSellerItems().get(0);
        RecyclerView couriers = seller.getViewModel().getBinding().itemList;
        assertTrue(waitFor(() -> couriers.getAdapter().getItemCount() > 0));
        RecyclerView.ViewHolder holder = couriers.getAdapter().createViewHolder(couriers, 0);
        couriers.getAdapter().bindViewHolder(holder, 0);   // JNE Reguler: Rp 24.000 to this address
        java.util.List<String> shown = new java.util.ArrayList<>();
        collectShownTexts(holder.itemView, shown);
        shown.sort(null);
        assertEquals(java.util.List.of("JNE Reguler (2-3 hari)", "Rp 24.000"), shown);
    }

    @Test
    public void theCourierTappedAgainKeepsItsCheckMark() {
        CheckoutNeoActivity co = openCheckout();
        RecyclerView list = co.viewModel.getBinding().contentRecycler;
        lay(list, 1920);
        CheckoutSellerItem seller = co.viewModel.getSellerItems().get(0);
        chooseCourier(seller, "YES");
        lay(list, 1920);
        chooseCourier(seller, "YES");
        lay(list, 1920);
        RecyclerView couriers = seller.getViewModel().getBinding().itemList;
        for (int i = 0; i < couriers.getChildCount(); i++) {
            CourierViewBindingBase row = ((CouriersAdapter.ItemViewHolder) couriers.getChildViewHolder(couriers.getChildAt(i))).binding;
            boolean checked = ((CourierOptionBinding) row).infoIcon.getVisibility() == View.VISIBLE;   // the check mark
            assertEquals(row.titleView.getText().toString(), "YES".equals(row.viewModel.courier.getCode()), checked);
        }
    }

    /** The non-empty texts of the TextViews under view that are shown (no hidden container above them). */
    private static void collectShownTexts(View view, java.util.List<String> out) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof android.widget.TextView && ((android.widget.TextView) view).getText().length() > 0) out.add(((android.widget.TextView) view).getText().toString());
        if (view instanceof android.view.ViewGroup)
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) collectShownTexts(((android.view.ViewGroup) view).getChildAt(i), out);
    }

    @Test
    public void storePickUpTakesTheStoreChosenInThePicker() throws Exception {
        // late in the day: today's slots are gone and the first day the store offers is closed
        java.time.ZonedDateTime evening = java.time.ZonedDateTime.now(java.time.ZoneId.of("Asia/Jakarta")).withHour(20);
        server.setNow(evening);
        CheckoutNeoActivity co = openCheckout();
        CheckoutSellerItem seller = co.viewModel.getSellerItems().get(0);
        ProductCardBinding row = seller.getViewModel().getBinding();
        row.executePendingBindings();
        assertEquals("Budi Santoso", row.quantityInput.getText().toString());   // the recipient field names the address's receiver
        row.quantityInput.setText("");   // rubbed out to type another name: the field stays
        row.executePendingBindings();
        assertFalse(hidden(row.quantityInput));
        row.quantityInput.setText("Budi Santoso");
        row.executePendingBindings();
        assertTrue("no pick-up store while delivery is chosen", hidden(row.priceText));
        java.util.List<String> shown = new java.util.ArrayList<>();
        collectShownTexts(row.getRoot(), shown);
        assertFalse("no schedule heading without a schedule", shown.contains(co.getString(R.string.jadwal_pengiriman)));
        assertTrue("the address has its map point", seller.selectedAddress.haveLatLng() && shown.contains(co.getString(R.string.lokasi_sudah_terpilih)));
        assertFalse(shown.contains(co.getString(R.string.hint_for_gosend)));
        seller.getViewModel().showPickupOptions();
        row.executePendingBindings();
        shown.clear();
        collectShownTexts(row.getRoot(), shown);
        assertTrue("the recipient field keeps its label", shown.contains(co.getString(R.string.nama_penerima)));
        row.getRoot().measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        assertTrue(!hidden(row.priceText) && row.priceText.getMeasuredHeight() > 0);   // the store's name and address
        co.viewModel.onRequestChangeStore(0, seller);
        Intent pick = shadowOf(co).getNextStartedActivity();
        assertEquals(StorePickerActivity.class.getName(), pick.getComponent().getClassName());
        server.failPath("GET", "v2/regions/provinces", 500, "500", "Gagal");
        Robolectric.buildActivity(StorePickerActivity.class, pick).create().destroy();   // closed while its regions load
        assertTrue(waitFor(() -> !server.requestsTo("v2/regions/provinces").isEmpty()));
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();   // the failure arrives after it
        server.clearFailures();
        StorePickerActivity picker = Robolectric.buildActivity(StorePickerActivity.class, pick).setup().get();
        for (int i = 0; i < picker.viewModel.getAdapter().getItems().size(); i++) {
            StorePickerItem item = picker.viewModel.getAdapter().getItems().get(i);
            if ("S002".equals(item.store.getId())) picker.viewModel.onClickChoose(i, item);
        }
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        Intent data = shadowOf(picker).getResultIntent();
        assertEquals(seller.getUniqueId(), data.getStringExtra("uniqueId"));
        assertEquals("Toko Syrira Kebayoran", JsonConverter.<StoreModelV4>unwrap(data.getParcelableExtra("selectedStore")).getName());

        co.onActivityResult(1083, Activity.RESULT_OK, data);
        assertTrue(waitFor(() -> "S002".equals(server.lastRequestTo("mapi/v1/checkout/check-stock").json().get("storeId").getAsString()) && ready(seller)));
        // the store's first open day and slot are taken until another is picked
        assertNotNull(seller.selectedTimeSlot);
        Object chosen = seller.selectedTimeSlotWrapper;
        seller.getViewModel().selectTimeSlotWrapper(0);   // a closed day offers no slot: the chosen day and slot stay
        assertSame(chosen, seller.selectedTimeSlotWrapper);
        for (unnamed.PickerItem<?> day : seller.getViewModel().getStoreTimeSlotOptions())   // the date picker offers the open days
            assertTrue(day.getLabel(), ((com.syrira.apps.data.models.response.checkout.StoreTimeSlotsResponse) day.getValue()).open);
        row.executePendingBindings();
        collectShownTexts(row.getRoot(), shown);
        assertTrue("the schedule under its heading", shown.contains(co.getString(R.string.jadwal_pengambilan)));
        // the chosen day nearly over, its slots gone: the shop refuses the order
        server.setNow(java.time.LocalDate.parse(seller.selectedTimeSlotWrapper.date).atTime(23, 30).atZone(evening.getZone()));
        co.viewModel.getAdapter().submitClickListener.onClick(new View(co));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertTrue(waitFor(() -> ShadowDialog.getLatestDialog() != null && "Jadwal pengambilan sudah tidak tersedia, pilih jadwal lain"
                .equals(String.valueOf(shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).getMessage()))));
        server.setNow(evening);
        co.viewModel.getAdapter().submitClickListener.onClick(new View(co));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200)); // the submit is posted 100 ms later
        assertTrue(waitFor(() -> server.lastRequestTo("mapi/v1/checkout/place-order") != null));
        String placed = server.lastRequestTo("mapi/v1/checkout/place-order").body;
        assertTrue(placed, placed.contains("\"selectedStoreId\":\"S002\"") && placed.contains("\"code\":\"" + seller.selectedTimeSlot.getCode() + "\""));
        started(co, PaymentActivity.class);
        View page = placedOrderPage();
        assertTrue("the order's page names the store", shows(page, "Toko Syrira Kebayoran"));
        assertTrue("and the day and time chosen", shows(page, seller.selectedTimeSlotWrapper.date + ", " + seller.selectedTimeSlot.getDesc()));
    }

    @Test
    public void anOrderIsNotPlacedWhileASellerStillLacksAConfirmedChoice() {
        CheckoutNeoActivity co = openCheckout();
        CheckoutSellerItem seller = co.viewModel.getSellerItems().get(0);
        int requests = server.requests().size();
        // picking up in a store starts the store's stock check; submitting before its answer is refused
        seller.getViewModel().showPickupOptions();
        co.viewModel.getAdapter().submitClickListener.onClick(new View(co));
        assertEquals("Masih terdapat Pemeriksaan Stok barang di seller Syrira Official",
                shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).getMessage().toString());
        waitFor(() -> false == seller.stockChecking);
        assertNull(server.lastRequestTo("mapi/v1/checkout/place-order"));

        // a check that can't reach the shop leaves the seller unconfirmed, with the reason on its row
        server.stop();
        server = null;
        seller.getViewModel().showPickupOptions();
        assertTrue(waitFor(() -> co.getString(R.string.hint_network_error).equals(seller.getViewModel().getErrorMessageText().get())));
        assertFalse(ready(seller));
        seller.getViewModel().showDeliveryOptions();   // a courier delivery needs no store's stock
        assertTrue(ready(seller));

    }

    private static PontaConfig pontaRow(CheckoutNeoActivity co) {
        for (PontaConfig row : co.viewModel.getAdapter().items) if (row.type == PontaConfig.RowType.PONTA) return row;
        throw new AssertionError("no Ponta row");
    }

    @Test
    public void thePontaLoginLinksTheCardAndTheCheckoutShowsItsPoints() {
        CheckoutNeoActivity co = openCheckout();
        int points = (int) co.viewModel.getPreCheckout().getPontaPoint();
        assertEquals(String.format(co.getString(R.string.msg_ponta_negative), points), pontaRow(co).notice.message);
        lay(co.viewModel.getBinding().contentRecycler, 1920);
        chooseCourier(co.viewModel.getSellerItems().get(0), "YES");

        co.viewModel.getAdapter().pontaClickListener.onClick(new View(co));
        PontaLoginActivity login = Robolectric.buildActivity(PontaLoginActivity.class, started(co, PontaLoginActivity.class)).setup().get();
        login.binding.executePendingBindings();
        login.binding.loginSheet.firstInput.setText("9900112233");
        login.binding.loginSheet.titleView.performClick();   // no password yet
        assertTrue(shows(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Mohon isi kata sandi"));
        ShadowDialog.getLatestDialog().dismiss();
        login.binding.loginSheet.secondInput.setText("ponta123");
        login.binding.loginSheet.titleView.performClick();
        assertTrue(waitFor(login::isFinishing));
        assertEquals("9900112233", server.lastRequestTo("v4/ponta/connect").json().get("pontaId").getAsString());
        assertEquals(Activity.RESULT_OK, shadowOf(login).getResultCode());

        co.onActivityResult(1010, Activity.RESULT_OK, shadowOf(login).getResultIntent());
        assertEquals("9900112233", co.viewModel.getPreCheckout().getCustomerInfo().getPontaId());
        assertTrue(pontaRow(co).notice.dismissible);
        assertEquals(String.format(co.getString(R.string.msg_ponta_positive), points), pontaRow(co).notice.message);
        lay(co.viewModel.getBinding().contentRecycler, 1920);
        assertTrue(waitFor(() -> ready(co.viewModel.getSellerItems().get(0))));
        assertEquals("YES", co.viewModel.getSellerItems().get(0).selectedShipmentMethod.getCode());   // the courier chosen before stays
    }

    @Test
    public void theOtherLegacyCheckoutKeepsTheCourierWhenPontaIsLinked() {
        CartActivity cart = openCart();
        cart.checkoutButton.performClick();
        assertTrue(waitFor(() -> shadowOf(cart).peekNextStartedActivityForResult() != null));
        com.syrira.apps.modules.checkout.CheckoutActivity co = Robolectric.buildActivity(com.syrira.apps.modules.checkout.CheckoutActivity.class).setup().get();
        assertTrue(waitFor(() -> !co.checkoutViewModel.getSellerAdapter().getItems().isEmpty()));
        lay(co.checkoutViewModel.getBinding().getSellerRv(), 3000);
        chooseCourier(co.checkoutViewModel.getSellerAdapter().getItems().get(0), "YES");
        String total = co.checkoutViewModel.getTotalText().get();
        co.checkoutViewModel.getPontaSectionModel().onClick(new View(co));
        PontaLoginActivity login = Robolectric.buildActivity(PontaLoginActivity.class, started(co, PontaLoginActivity.class)).setup().get();
        login.binding.executePendingBindings();
        login.binding.loginSheet.firstInput.setText("9900112233");
        login.binding.loginSheet.secondInput.setText("ponta123");
        login.binding.loginSheet.titleView.performClick();
        assertTrue(waitFor(login::isFinishing));
        co.onActivityResult(1010, Activity.RESULT_OK, shadowOf(login).getResultIntent());
        assertTrue(co.checkoutViewModel.getPontaLinked().get());
        lay(co.checkoutViewModel.getBinding().getSellerRv(), 3000);
        assertEquals("YES", co.checkoutViewModel.getSellerAdapter().getItems().get(0).selectedShipmentMethod.getCode());
        assertEquals(total, co.checkoutViewModel.getTotalText().get());
    }

    /** A pre-checkout without shipments leaves the legacy checkout's pay button nothing to check: it comes back. */
    @Test
    public void theLegacyCheckoutWithoutShipmentsGivesThePayButtonBack() {
        PCRSingleton.getInstance().pcr = new PreCheckoutResponse();
        CheckoutActivity co = Robolectric.buildActivity(CheckoutActivity.class, new Intent(app, CheckoutActivity.class)).setup().get();
        co.paymentButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(co.paymentButton.isEnabled());
        // a store date the shop sends in another form is shown as it came
        assertEquals("18/12/2026", StoreTimeSlotsResponse.convertToIndonesian("18/12/2026"));
    }

    /** The legacy checkout screen (CheckoutActivity) on the pre-checkout the cart prepares. */
    @Test
    public void theLegacyCheckoutTakesAnotherAddressAndPostsTheOrderToPayment() {
        CartActivity cart = openCart();   // its checkout button has the shop prepare the order (pre-checkout, kept in PCRSingleton)
        cart.checkoutButton.performClick();
        assertTrue(waitFor(() -> shadowOf(cart).peekNextStartedActivityForResult() != null));
        // Nothing in the app opens this screen any more; it reads the pre-checkout the cart prepared.
        CheckoutActivity co = Robolectric.buildActivity(CheckoutActivity.class, new Intent(app, CheckoutActivity.class)).setup().get();
        assertTrue(waitFor(() -> co.shipmentController != null && co.shipmentController.sellers != null && !co.shipmentController.sellers.isEmpty()));
        AsellerationModelV4 seller = co.shipmentController.sellers.get(0);
        assertFalse(seller.model.getShipmentMethods().isEmpty());
        assertTrue(co.selectedAddressText.getText().toString().startsWith("Jl. Senayan Raya No. 12"));

        // the seller's "change address" opens the address choice; the office address is picked
        seller.tvUbahAlamat.performClick();
        Intent pick = started(co, PickAddressActivity.class);
        assertEquals(seller.model.getDeliveryNo(), pick.getStringExtra("deliveryNo"));
        PickAddressActivity picker = Robolectric.buildActivity(PickAddressActivity.class, pick).setup().get();
        RecyclerView rv = picker.fragment.getView().findViewById(R.id.account_address_addr_list);
        assertTrue(waitFor(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() == 2));
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1920);
        rv.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.item_address_container).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());

        co.onActivityResult(1002, Activity.RESULT_OK, shadowOf(picker).getResultIntent());
        assertTrue(waitFor(() -> co.getPreCheckout().getSelectedAddress().getId() == 9002
                && co.selectedAddressText.getText().toString().startsWith("Jl. Ir. H. Juanda No. 88")));
        assertNotNull(server.lastRequestTo("v4/checkout/refresh-address"));
        assertEquals(9002, server.lastRequestTo("v4/checkout/shipment-methods/all").json().get("addressId").getAsLong());

        // the seller's rows were built again for the new address; its recipient is named before paying
        assertTrue(waitFor(() -> co.paymentButton.isEnabled() && !co.shipmentController.sellers.get(0).isCheckingStockOnSend()
                && !co.shipmentController.sellers.get(0).isCheckingStockOnPick()));
        co.shipmentController.sellers.get(0).aselleration_shipment_method_timeslot_d_name.setText("Budi Santoso");
        co.paymentButton.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100)); // the order is placed a second later
        Intent pay = started(co, PaymentActivity.class);
        assertNotNull(pay.getStringExtra("place_order_response"));
        assertEquals(9002, server.lastRequestTo("v4/checkout/place").json().getAsJsonObject("selectedAddress").get("id").getAsLong());
    }
}
