package com.syrira.apps.ui.cart;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.facebook.internal.FacebookInitProvider;
import com.syrira.apps.R;
import com.syrira.apps.ShopTestBase;
import com.syrira.apps.data.models.response.OauthAuthorizeResponse;
import com.syrira.apps.modules.checkoutNeo.CheckoutNeoActivity;
import com.syrira.apps.modules.pontaLogin.PontaLoginActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import unnamed.PontaConfig;
import unnamed.SessionManager;

/** The Ponta login reached from the new checkout. */
public class PontaCheckoutTest extends ShopTestBase {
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

    /** The cart's checkout button: the shop prepares the order (pre-checkout) and the checkout screen is asked for. */
    private Intent checkoutFromCart() {
        CartActivity cart = Robolectric.buildActivity(CartActivity.class).setup().get();
        assertTrue(waitFor(() -> cart.cartResponse != null && cart.cartAdapter.getItemCount() > 0));
        cart.checkoutButton.performClick();
        assertTrue(waitFor(() -> shadowOf(cart).peekNextStartedActivityForResult() != null));
        return shadowOf(cart).getNextStartedActivity();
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

    private static PontaConfig pontaRow(CheckoutNeoActivity co) {
        for (PontaConfig row : co.viewModel.getAdapter().items) if (row.type == PontaConfig.RowType.PONTA) return row;
        throw new AssertionError("no Ponta row");
    }

    @Test
    public void thePontaLoginLinksTheCardAndTheCheckoutShowsItsPoints() {
        CheckoutNeoActivity co = Robolectric.buildActivity(CheckoutNeoActivity.class, checkoutFromCart()).setup().get();
        assertTrue(waitFor(() -> !co.viewModel.getSellerItems().isEmpty()));
        int points = (int) co.viewModel.getPreCheckout().getPontaPoint();
        assertEquals(String.format(co.getString(R.string.msg_ponta_negative), points), pontaRow(co).notice.message);

        co.viewModel.getAdapter().pontaClickListener.onClick(new View(co));
        PontaLoginActivity login = Robolectric.buildActivity(PontaLoginActivity.class, started(co, PontaLoginActivity.class)).setup().get();
        login.binding.executePendingBindings();
        login.binding.loginSheet.firstInput.setText("9900112233");
        login.binding.loginSheet.secondInput.setText("ponta123");
        login.binding.loginSheet.titleView.performClick();
        assertTrue(waitFor(login::isFinishing));
        assertEquals("9900112233", server.lastRequestTo("v4/ponta/connect").json().get("pontaId").getAsString());
        assertEquals(Activity.RESULT_OK, shadowOf(login).getResultCode());

        co.onActivityResult(1010, Activity.RESULT_OK, shadowOf(login).getResultIntent());
        assertEquals("9900112233", co.viewModel.getPreCheckout().getCustomerInfo().getPontaId());
        assertTrue(pontaRow(co).notice.dismissible);
        assertEquals(String.format(co.getString(R.string.msg_ponta_positive), points), pontaRow(co).notice.message);
    }
}
