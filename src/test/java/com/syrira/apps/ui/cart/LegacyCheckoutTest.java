package com.syrira.apps.ui.cart;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.internal.FacebookInitProvider;
import com.syrira.apps.R;
import com.syrira.apps.ShopTestBase;
import com.syrira.apps.data.models.response.OauthAuthorizeResponse;
import com.syrira.apps.data.models.v4.AsellerationModelV4;
import com.syrira.apps.modules.payment.PaymentActivity;
import com.syrira.apps.ui.activities.CheckoutActivity;
import com.syrira.apps.ui.pickAddress.PickAddressActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;

import unnamed.SessionManager;

/** The legacy checkout screen (CheckoutActivity) on the pre-checkout the cart prepares. */
public class LegacyCheckoutTest extends ShopTestBase {
    private static final String EMAIL = "budi@example.com";
    private String token;

    /** Logs budi in as AuthPresenter.handleOauthResponse stores a login answer, and fills his cart on the shop. */
    @Before
    public void loginAndFillCart() throws Exception {
        Robolectric.setupContentProvider(FacebookInitProvider.class);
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

    /** The cart's checkout button: the shop prepares the order (pre-checkout, kept in PCRSingleton). */
    private void checkoutFromCart() {
        CartActivity cart = Robolectric.buildActivity(CartActivity.class).setup().get();
        assertTrue(waitFor(() -> cart.cartResponse != null && cart.cartAdapter.getItemCount() > 0));
        cart.checkoutButton.performClick();
        assertTrue(waitFor(() -> shadowOf(cart).peekNextStartedActivityForResult() != null));
    }

    /** The next screen of this class the app started (earlier starts are skipped). */
    private static Intent started(Activity from, Class<?> screen) {
        Intent[] found = new Intent[1];
        assertTrue(screen.getName(), waitFor(() -> {
            for (Intent i; found[0] == null && (i = shadowOf(from).getNextStartedActivity()) != null; )
                if (i.getComponent() != null && screen.getName().equals(i.getComponent().getClassName())) found[0] = i;
            return found[0] != null;
        }));
        return found[0];
    }

    @Test
    public void theLegacyCheckoutTakesAnotherAddressAndPostsTheOrderToPayment() {
        checkoutFromCart();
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
