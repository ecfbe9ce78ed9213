package com.syrira.apps.ui.productDetail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.google.gson.Gson;
import com.syrira.apps.R;
import com.syrira.apps.ShopTestBase;
import com.syrira.apps.data.models.response.OauthAuthorizeResponse;
import com.syrira.apps.ui.officialStores.OfficialStoresActivity;
import com.syrira.apps.ui.sellerStore.SellerActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import unnamed.AddToShoppingListDialog;
import unnamed.NotificationEmailDialog;
import unnamed.SessionManager;

/** Product page extras: notify-me by email, add to a shopping list; the official stores screen. */
public class ProductExtrasTest extends ShopTestBase {

    private static final String EMAIL = "budi@example.com";

    /** A signed-in session as the login page stores it (token + user). */
    private void signIn() {
        OauthAuthorizeResponse r = new Gson().fromJson("{\"token\":\"" + server.issueUserToken(EMAIL)
                + "\",\"user\":{\"userId\":\"7001\",\"firstName\":\"Budi\",\"email\":\"" + EMAIL + "\",\"groupId\":[1]}}", OauthAuthorizeResponse.class);
        SessionManager.saveOauthResponse(r);
        SessionManager.saveUser((Gson) null, r.getUser());
    }

    @Test
    public void outOfStockProductTakesAnEmailToNotify() {
        Intent i = new Intent(app, ProductDetailsActivity.class).putExtra("product_id", "1008");   // stock 0
        ProductDetailsActivity pd = Robolectric.buildActivity(ProductDetailsActivity.class, i).setup().get();
        assertTrue(waitFor(() -> pd.notifyButton.getVisibility() == View.VISIBLE));
        assertEquals(View.GONE, pd.buyButton.getVisibility());
        pd.notifyButton.performClick();
        assertTrue(waitFor(() -> pd.getSupportFragmentManager().findFragmentByTag(NotificationEmailDialog.TAG) != null));
        NotificationEmailDialog dialog = (NotificationEmailDialog) pd.getSupportFragmentManager().findFragmentByTag(NotificationEmailDialog.TAG);
        dialog.emailField.setText("siti@example.com");
        dialog.getView().findViewById(R.id.dialog_notification_button).performClick();
        assertTrue(waitFor(() -> server.stockNotifications(1008).contains("siti@example.com")));
        assertTrue(waitFor(() -> "Kami akan mengabari Anda saat produk tersedia".equals(ShadowToast.getTextOfLatestToast())));
    }

    @Test
    public void signedInUserAddsTheProductToOneOfTheirLists() {
        signIn();
        Intent i = new Intent(app, ProductDetailsActivity.class).putExtra("product_id", "1003");
        ProductDetailsActivity pd = Robolectric.buildActivity(ProductDetailsActivity.class, i).setup().get();
        assertTrue(waitFor(() -> "Keripik Singkong Pedas 200 g".equals(pd.nameText.getText().toString())));
        pd.shoppingListButton.performClick();
        assertTrue(waitFor(() -> pd.getSupportFragmentManager().findFragmentByTag(AddToShoppingListDialog.TAG) != null));
        AddToShoppingListDialog dialog = (AddToShoppingListDialog) pd.getSupportFragmentManager().findFragmentByTag(AddToShoppingListDialog.TAG);
        assertEquals("Belanja Bulanan", dialog.mListTitles.get(1));   // after the prompt row
        dialog.mShoppingListSpinner.setSelection(1);
        dialog.onListPositionSelected(1);
        dialog.getView().findViewById(R.id.save_button).performClick();
        assertTrue(waitFor(() -> server.shoppingListQuantities(EMAIL, "Belanja Bulanan").containsKey(1003L)));
        assertEquals(Integer.valueOf(1), server.shoppingListQuantities(EMAIL, "Belanja Bulanan").get(1003L));
        assertNotNull(server.lastRequestTo("v2/shopping-lists/items"));
    }

    @Test
    public void officialStoresListTheStoresAndOpenOnesStore() {
        OfficialStoresActivity o = Robolectric.buildActivity(OfficialStoresActivity.class).setup().get();
        assertTrue(waitFor(() -> o.storeAdapter.getItemCount() == 2));   // sellers 1 and 2 are official
        assertNotNull(server.lastRequestTo("v5/home"));
        assertEquals(2, o.menuList.getAdapter().getCount());
        assertEquals("Dapur Nusantara", o.menuList.getAdapter().getItem(1));
        o.storeGrid.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        o.storeGrid.layout(0, 0, 480, 800);
        o.storeGrid.getChildAt(1).findViewById(R.id.landing_vw).performClick();
        Intent next = shadowOf(o).getNextStartedActivity();
        assertEquals(SellerActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(2, next.getIntExtra("extraSellerId", -1));
    }
}
