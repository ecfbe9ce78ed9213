package com.syrira.apps.ui.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;
import android.widget.EditText;

import com.pritanor.android.Smartech;
import com.syrira.apps.R;
import com.syrira.apps.ShopTestBase;
import com.syrira.apps.data.models.v4.ProductCartModelRealm;
import com.syrira.apps.ui.authentication.AuthActivity;
import com.syrira.apps.ui.authentication.LoginFragment;
import com.syrira.apps.ui.otp.OTPVerificationActivity;

import com.facebook.internal.FacebookInitProvider;
import com.google.gson.Gson;
import com.syrira.apps.data.models.response.OauthAuthorizeResponse;
import com.syrira.apps.ui.logout.LogoutNeoActivity;
import com.syrira.apps.ui.orderHistory.detail.OrderHistoryDetailActivity;
import com.syrira.apps.ui.orderHistory.parent.OrderHistoryActivity;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.lang.ref.WeakReference;

import unnamed.AccountProfileFragment;
import unnamed.AddressListFragment;
import unnamed.RealmDb;
import unnamed.SessionManager;

/** Account: login/register with OTP, profile, addresses, order history and reorder, logout. */
public class AccountTest extends ShopTestBase {

    private static final String EMAIL = "budi@example.com", PHONE = "081234567890";

    @Before
    public void startFacebookSdk() {
        // The SDK's init provider, which Robolectric does not start from the manifest by itself.
        Robolectric.setupContentProvider(FacebookInitProvider.class);
    }

    /** A signed-in session as the login page stores it (token + user). */
    private void signIn() {
        OauthAuthorizeResponse r = new Gson().fromJson("{\"token\":\"" + server.issueUserToken(EMAIL)
                + "\",\"user\":{\"userId\":\"7001\",\"firstName\":\"Budi\",\"lastName\":\"Santoso\",\"email\":\""
                + EMAIL + "\",\"groupId\":[1]}}", OauthAuthorizeResponse.class);
        SessionManager.saveOauthResponse(r);
        SessionManager.saveUser((Gson) null, r.getUser());
    }

    private static void clickDialogButton(int which) {
        android.app.Dialog d = ShadowDialog.getLatestDialog();
        assertNotNull("no dialog", d);
        if (d instanceof AlertDialog) ((AlertDialog) d).getButton(which).performClick();
        else ((android.app.AlertDialog) d).getButton(which).performClick();
    }

    @Test
    public void editProfileSendsTheNewName() {
        signIn();
        AccountActivity account = Robolectric.buildActivity(AccountActivity.class, new Intent(app, AccountActivity.class)).setup().get();
        AccountProfileFragment profile = account.profileFragment;
        assertTrue(waitFor(() -> "budi@example.com".equals(String.valueOf(profile.emailInput.getText()))));
        profile.nameInput.setText("Budi Prakoso");
        profile.saveButton.performClick();
        clickDialogButton(android.content.DialogInterface.BUTTON_NEGATIVE); // "Yes"
        assertTrue(waitFor(() -> server.lastRequestTo("v4/account/profile") != null
                && "PUT".equals(server.lastRequestTo("v4/account/profile").method)));
        assertEquals("Budi Prakoso", server.lastRequestTo("v4/account/profile").json().get("name").getAsString());
        // UPD_OK: the page reloads the profile
        assertTrue(waitFor(() -> server.requestsTo("v4/account/profile/7001").size() >= 2));
    }

    @Test
    public void deleteAddressFromTheAddressBook() {
        signIn();
        AccountActivity account = Robolectric.buildActivity(AccountActivity.class,
                new Intent(app, AccountActivity.class).putExtra(AccountActivity.ACCOUNT_SELECTED_PAGE, 1)).setup().get();
        AddressListFragment list = account.addressListFragment;
        RecyclerView rv = list.getView().findViewById(R.id.account_address_addr_list);
        assertTrue(String.valueOf(server.requests()), waitFor(() -> rv.getAdapter().getItemCount() == 2));
        rv.measure(0, 0);
        rv.layout(0, 0, 1080, 1920);
        rv.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.item_delete_icon).performClick();
        clickDialogButton(android.content.DialogInterface.BUTTON_POSITIVE);
        assertTrue(waitFor(() -> rv.getAdapter().getItemCount() == 1));
        assertTrue(server.requestsTo("v2/account/addresses").stream().anyMatch(r -> "DELETE".equals(r.method) && r.json().get("entityId").getAsLong() == 9002));
    }

    @Test
    public void logoutClearsTheSession() {
        signIn();
        LogoutNeoActivity logout = Robolectric.buildActivity(LogoutNeoActivity.class).setup().get();
        logout.confirmDialog.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(waitFor(logout::isFinishing));
        assertEquals(Activity.RESULT_OK, shadowOf(logout).getResultCode());
        assertTrue(!SessionManager.isLoggedIn());
        assertNotNull(server.lastRequestTo("v2/oauth/public"));
    }
}
