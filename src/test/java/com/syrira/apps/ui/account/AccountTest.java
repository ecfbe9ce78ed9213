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

import org.junit.Test;
import org.robolectric.Robolectric;

import java.lang.ref.WeakReference;

import unnamed.RealmDb;

/** Account: login/register with OTP, profile, addresses, order history and reorder, logout. */
public class AccountTest extends ShopTestBase {

    private static final String EMAIL = "budi@example.com", PHONE = "081234567890";

    private AuthActivity openAuth(int page) {
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        Intent intent = new Intent(app, AuthActivity.class).putExtra("AUTH_SELECTED_PAGE", page);
        AuthActivity auth = Robolectric.buildActivity(AuthActivity.class, intent).setup().get();
        waitFor(() -> true);
        return auth;
    }

    /** Types the code into the six boxes as key presses, the way the keyboard sends them. */
    private static void typeOtp(OTPVerificationActivity otp, String code) {
        EditText[] boxes = {otp.digitInput1, otp.digitInput2, otp.digitInput3, otp.digitInput4, otp.digitInput5, otp.digitInput6};
        for (int i = 0; i < 6; i++) {
            boxes[i].requestFocus();
            boxes[i].dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_0 + (code.charAt(i) - '0')));
        }
    }

    private OTPVerificationActivity openOtp(Intent intent) {
        assertNotNull("OTP screen not opened", intent);
        assertEquals(OTPVerificationActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(OTPVerificationActivity.class, intent).setup().get();
    }

    @Test
    public void loginWithOtpMergesGuestCartAndTellsPushSdk() {
        RealmDb.getDefaultInstance().executeTransaction((RealmDb.Transaction) realm -> {
            ProductCartModelRealm line = realm.createObject(ProductCartModelRealm.class);
            line.setProductId(1002);
            line.setQty(3);
        });
        server.setLoginOtpRequired(true);
        AuthActivity auth = openAuth(0);
        LoginFragment login = auth.loginFragment;
        login.emailInput.setText(EMAIL);
        login.passwordView.setText("rahasia123");
        login.loginButton.performClick();

        Intent[] started = new Intent[1];
        assertTrue(waitFor(() -> (started[0] = shadowOf(auth).getNextStartedActivity()) != null));
        OTPVerificationActivity otp = openOtp(started[0]);
        String code = server.lastOtp(PHONE);
        assertNotNull(code);
        typeOtp(otp, code);
        assertTrue(waitFor(otp::isFinishing));
        assertEquals(Activity.RESULT_OK, shadowOf(otp).getResultCode());

        shadowOf(auth).receiveResult(started[0], Activity.RESULT_OK, shadowOf(otp).getResultIntent());
        assertTrue(waitFor(auth::isFinishing));
        assertEquals(Activity.RESULT_OK, shadowOf(auth).getResultCode());
        assertNotNull(server.lastRequestTo("v4/otp/login"));
        assertEquals(Integer.valueOf(3), server.cartQuantities(EMAIL).get(1002L));
        assertEquals(EMAIL, Smartech.getInstance(new WeakReference<>(app)).userIdentity);
    }
}
