package com.syrira.apps.ui.cart;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.syrira.apps.R;
import com.syrira.apps.ShopTestBase;
import com.syrira.apps.data.models.response.OauthAuthorizeResponse;
import com.syrira.apps.data.models.v4.PCRSingleton;
import com.syrira.apps.modules.checkoutNeo.CheckoutNeoActivity;
import com.syrira.stub.ShopApiServer;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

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
        addToCart(1001, 1);
        addToCart(1003, 2);
    }

    private void addToCart(long productId, int qty) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + "v4/cart/add").openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Authorization", "Bearer " + token);
        c.setRequestProperty("Content-Type", "application/json");
        try (OutputStream os = c.getOutputStream()) {
            os.write(("{\"productId\":" + productId + ",\"quantity\":" + qty + "}").getBytes(StandardCharsets.UTF_8));
        }
        assertEquals(200, c.getResponseCode());
        c.getInputStream().close();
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
    public void cartListsTheShopCartWithItsTotal() {
        CartActivity cart = openCart();
        assertEquals(2, cart.cartAdapter.getItemCount());
        assertNotNull(server.lastRequestTo("v4/cart/" + EMAIL));
        // 1001 at its special price 69.900 + 2 x 1003 at 9.900
        assertEquals("Rp 89.700", cart.grandTotalText.getText().toString());
        View first = row(cart.cartRecycler, 0);
        assertEquals("Beras Premium Pulen 5 kg", ((android.widget.TextView) first.findViewById(R.id.product_title)).getText().toString());
    }

    @Test
    public void plusOnARowRaisesTheQuantityOnTheShopAndTheTotal() {
        CartActivity cart = openCart();
        View first = row(cart.cartRecycler, 0);
        RecyclerView tiers = first.findViewById(R.id.product_qty);
        int last = tiers.getAdapter().getItemCount() - 1;
        tiers.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY));
        tiers.layout(0, 0, 1080, 200);
        tiers.scrollToPosition(last);
        tiers.layout(0, 0, 1080, 200);
        View picker = tiers.findViewHolderForAdapterPosition(last).itemView;
        picker.findViewById(R.id.btnPlus).performClick();
        assertTrue(waitFor(() -> server.lastRequestTo("v4/cart/quantity") != null));
        assertEquals(Integer.valueOf(2), server.cartQuantities(EMAIL).get(1001L));
        // tier price 68.000 for 2 + 19.800
        assertTrue(waitFor(() -> "Rp 155.800".equals(cart.grandTotalText.getText().toString())));
    }

    @Test
    public void deleteAsksFirstThenRemovesTheLineOnTheShop() {
        CartActivity cart = openCart();
        row(cart.cartRecycler, 0).findViewById(R.id.delete_button).performClick();
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(cart.getString(R.string.warning_delete), shadowOf(confirm).getMessage().toString());
        confirm.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertTrue(waitFor(() -> cart.cartAdapter.getItemCount() == 1));
        assertEquals("DELETE", server.lastRequestTo("v4/cart/products").method);
        assertFalse(server.cartQuantities(EMAIL).containsKey(1001L));
        assertEquals("Rp 19.800", cart.grandTotalText.getText().toString());
    }

    @Test
    public void aKnownVoucherGivesItsDiscountAndAnUnknownOneIsRefused() {
        CartActivity cart = openCart();
        cart.voucherEditText.setText("ngasal");
        cart.applyVoucherButton.performClick();
        assertTrue(waitFor(() -> server.lastRequestTo("v4/cart/voucher") != null && ShadowDialog.getLatestDialog() != null));
        assertEquals("Kode voucher NGASAL tidak ditemukan",
                shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).getMessage().toString());
        assertEquals(cart.getString(R.string.apply), cart.applyVoucherButton.getText().toString());

        cart.voucherEditText.setText("hemat10");
        cart.applyVoucherButton.performClick();
        // 10% of 89.700, shown once the cart is reloaded with the voucher on it
        assertTrue(waitFor(() -> "Rp 8.970".equals(cart.voucherDiscountText.getText().toString())));
        assertEquals(cart.getString(R.string.batalkan), cart.applyVoucherButton.getText().toString());
        assertFalse(cart.voucherEditText.isEnabled());
        assertEquals("HEMAT10", cart.voucherEditText.getText().toString());
    }

    @Test
    public void checkoutPreparesTheOrderAndOpensTheCheckoutScreen() {
        CartActivity cart = openCart();
        cart.checkoutButton.performClick();
        assertTrue(waitFor(() -> shadowOf(cart).peekNextStartedActivityForResult() != null));
        Intent next = shadowOf(cart).getNextStartedActivity();
        assertEquals(CheckoutNeoActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(EMAIL, server.lastRequestTo("v4/checkout/pre").json().get("email").getAsString());
        assertNotNull(PCRSingleton.getInstance().pcr.getOrderNo());
        assertNotNull(next.getBundleExtra("cart"));
    }
}
