package com.syrira.apps.ui.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.pritanor.android.Smartech;
import com.syrira.apps.R;
import com.syrira.apps.ShopTestBase;
import com.syrira.apps.data.models.response.GetProfileResponse;
import com.syrira.apps.data.models.v4.Register;
import com.syrira.apps.data.models.v4.Address;
import com.syrira.apps.data.models.v4.ProductCartModelRealm;
import com.syrira.apps.ui.cart.CartActivity;
import com.syrira.apps.ui.addAddress.AddAddressActivity;
import com.syrira.apps.ui.editAddress.EditAddressActivity;
import com.syrira.apps.ui.authentication.AuthActivity;
import com.syrira.apps.ui.authentication.LoginFragment;
import com.syrira.apps.ui.otp.OTPVerificationActivity;
import com.syrira.apps.ui.pickAddress.PickAddressActivity;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.gson.JsonObject;
import com.syrira.apps.ui.logout.LogoutNeoActivity;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.lang.ref.WeakReference;
import java.nio.charset.StandardCharsets;
import java.util.Base64;

import unnamed.AccountProfileFragment;
import unnamed.AddressListFragment;
import unnamed.JsonConverter;
import unnamed.RealmDb;
import unnamed.SessionManager;

/** Account: login/register with OTP, profile, addresses, order history and reorder, logout. */
public class AccountTest extends ShopTestBase {

    private static final String EMAIL = "budi@example.com", PHONE = "081234567890";

    @Before
    public void deviceWithPermissions() {
        // A device has an Android id (the login sends it for the search token).
        android.provider.Settings.Secure.putString(app.getContentResolver(), android.provider.Settings.Secure.ANDROID_ID, "5e1f00d2a7c3b9e4");
        // The auth pages ask for these through Dexter (a pending Dexter request would block later ones).
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    private static void clickDialogButton(int which) {
        android.app.Dialog d = ShadowDialog.getLatestDialog();
        assertNotNull("no dialog", d);
        if (d instanceof AlertDialog) ((AlertDialog) d).getButton(which).performClick();
        else ((android.app.AlertDialog) d).getButton(which).performClick();
    }

    /** Puts a product in the guest (local) cart, as the product page does before sign-in. */
    private static void guestCartHas(long productId, int qty) {
        RealmDb realm = new com.syrira.apps.data.local.RealmHelper().getRealm();
        realm.executeTransaction((RealmDb r) -> {
            ProductCartModelRealm p = r.createObject(ProductCartModelRealm.class);
            p.setProductId(productId);
            p.setQty(qty);
        });
    }

    private void logIn(String email, String password) {
        AuthActivity auth = Robolectric.buildActivity(AuthActivity.class).setup().get();
        LoginFragment login = auth.loginFragment;
        login.emailInput.setText(email);
        login.passwordView.setText(password);
        login.loginButton.performClick();
        assertTrue(String.valueOf(server.requests()), waitFor(auth::isFinishing));
        assertEquals(Activity.RESULT_OK, shadowOf(auth).getResultCode());
        assertTrue(SessionManager.isLoggedIn());
    }

    @Test
    public void aSignInPageLogsInAfterASecondOneOverItIsClosed() {
        ActivityController<AuthActivity> first = Robolectric.buildActivity(AuthActivity.class).setup();
        first.pause().stop();
        ActivityController<AuthActivity> second = Robolectric.buildActivity(AuthActivity.class).setup();   // a double tap opened two
        second.pause();
        first.restart().resume();   // back: the first comes to the front before the second is gone
        second.stop().destroy();
        LoginFragment login = first.get().loginFragment;
        login.emailInput.setText(EMAIL);
        login.passwordView.setText("rahasia123");
        login.loginButton.performClick();
        assertTrue(String.valueOf(server.requests()), waitFor(first.get()::isFinishing));
        assertTrue(SessionManager.isLoggedIn());
    }

    @Test
    public void loginWithPasswordMergesTheGuestCart() {
        guestCartHas(1003, 2);
        logIn(EMAIL, "rahasia123 ");   // a keyboard's edge space, which the sign-up also drops
        assertEquals(Integer.valueOf(2), server.cartQuantities(EMAIL).get(1003L));
        assertEquals(EMAIL, Smartech.getInstance(new WeakReference<>(app)).userIdentity);
        // the whole login answer is kept, as for a Google login: the map flag and the group ids
        assertTrue(app.getSharedPreferences("application", android.content.Context.MODE_PRIVATE).getBoolean("MAP_FLAG", false));
        assertEquals(java.util.List.of(1), SessionManager.getGroupIds());
    }

    /** The screen the page started for a result (the OTP screen), once it has been started. */
    private static org.robolectric.shadows.ShadowActivity.IntentForResult startedFrom(Activity a) {
        org.robolectric.shadows.ShadowActivity.IntentForResult[] started = new org.robolectric.shadows.ShadowActivity.IntentForResult[1];
        assertTrue(waitFor(() -> (started[0] = shadowOf(a).getNextStartedActivityForResult()) != null));
        return started[0];
    }

    private final java.util.List<OTPVerificationActivity> otpScreens = new java.util.ArrayList<>();

    /** The OTP screens' countdowns run on a real timer that only onDestroy stops: a later test would get their resends. */
    @org.junit.After
    public void stopOtpCountdowns() {
        otpScreens.forEach(OTPVerificationActivity::cancelTimer);
    }

    /** Types a code into the six digit boxes of the OTP screen, one key press per box. */
    private void typeOtp(OTPVerificationActivity otp, String code) {
        otpScreens.add(otp);
        EditText[] boxes = {otp.digitInput1, otp.digitInput2, otp.digitInput3, otp.digitInput4, otp.digitInput5, otp.digitInput6};
        for (int i = 0; i < 6; i++) {
            boxes[i].dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_0 + (code.charAt(i) - '0')));
        }
    }

    private Intent otpRequest;

    /** Signs in on the login page while the shop asks for an OTP; returns the OTP screen it opens. */
    private OTPVerificationActivity loginUntilOtp(AuthActivity auth) {
        server.setLoginOtpRequired(true);
        LoginFragment login = auth.loginFragment;
        login.emailInput.setText(EMAIL);
        login.passwordView.setText("rahasia123");
        login.loginButton.performClick();
        otpRequest = startedFrom(auth).intent;
        return Robolectric.buildActivity(OTPVerificationActivity.class, otpRequest).setup().get();
    }

    @Test
    public void registerWithOtp() {
        guestCartHas(1005, 1);
        AuthActivity auth = registerPage();
        unnamed.RegisterFragment register = auth.registerFragment;
        register.nameInput.setText("Ani Lestari");
        register.emailInput.setText("ani+toko@example.com");   // a '+' in the address, as the path of the cart calls carries it
        register.passwordInput.setText("rahasia456");
        register.registerButton.performClick();
        assertTrue(waitFor(() -> register.loadingDialog != null && register.loadingDialog.input != null));
        // the sign-up's dialog asks for a phone number
        assertEquals(R.string.otp_input_phone_title, register.loadingDialog.titleRes());
        assertEquals(android.text.InputType.TYPE_CLASS_PHONE, register.loadingDialog.input.getInputType());
        // the field says what goes in
        assertEquals(auth.getString(R.string.otp_input_phone_title), register.loadingDialog.input.getHint().toString());
        register.loadingDialog.input.setText("0812");   // refused: the shop's message, not its code
        register.loadingDialog.submit();
        assertTrue(waitFor(() -> shows(register.loadingDialog.getDialog().getWindow().getDecorView(), "Nomor ponsel tidak valid")));
        register.loadingDialog.input.setText("081298765432");
        server.clearRequests();
        register.loadingDialog.submit();
        register.loadingDialog.submit();   // OK again while the number is on its way: one code is sent
        org.robolectric.shadows.ShadowActivity.IntentForResult started = startedFrom(auth);
        OTPVerificationActivity otp = Robolectric.buildActivity(OTPVerificationActivity.class, started.intent).setup().get();
        assertEquals("actionRegister", otp.action);
        typeOtp(otp, server.lastOtp("081298765432"));
        assertTrue(waitFor(otp::isFinishing));
        shadowOf(auth).receiveResult(started.intent, shadowOf(otp).getResultCode(), shadowOf(otp).getResultIntent());
        assertTrue(waitFor(auth::isFinishing));
        assertEquals(Activity.RESULT_OK, shadowOf(auth).getResultCode());
        assertEquals("ani+toko@example.com", SessionManager.getEmail());
        assertEquals("081298765432", server.lastRequestTo("v4/otp/register").json().get("phone").getAsString());
        assertEquals(1, server.requestsTo("v4/otp/generate").size());
        assertEquals(java.util.Map.of(1005L, 1), server.cartQuantities("ani+toko@example.com"));   // the guest's cart joins the new account
        CartActivity cart = Robolectric.buildActivity(CartActivity.class).setup().get();
        assertTrue(waitFor(() -> cart.cartResponse != null && cart.cartAdapter.getItemCount() == 1));
    }

    /** A sign-up handed on in an intent keeps its name, email, newsletter choice and the password encoded once. */
    @Test
    public void aSignUpHandedOnInAnIntentKeepsItsDetails() {
        Register got = JsonConverter.unwrap(delivered(new Intent().putExtra("register",
                JsonConverter.wrap(new Register("Ani Lestari", "ani@example.com", "rahasia456", 1)))).getParcelableExtra("register"));
        assertEquals("Ani Lestari", got.getName());
        assertEquals("ani@example.com", got.getEmail());
        assertEquals(Base64.getEncoder().encodeToString("rahasia456".getBytes(StandardCharsets.UTF_8)), got.getPassword());
        assertEquals(1, got.getSubscribeNewsletter());
    }

    @Test
    public void registeringAnEmailThatHasAnAccountShowsTheShopsMessage() {
        AuthActivity auth = registerPage();
        unnamed.RegisterFragment register = auth.registerFragment;
        register.nameInput.setText("Budi Santoso");
        register.emailInput.setText(EMAIL);
        register.passwordInput.setText("rahasia456");
        register.registerButton.performClick();
        assertTrue(waitFor(() -> shows(auth.getWindow().getDecorView(), "Email sudah terdaftar")));
        assertNull(server.lastRequestTo("v2/oauth/login"));
        assertFalse(auth.isFinishing());
    }

    @Test
    public void loginWithOtp() throws Exception {
        for (int i = 0; i < 5; i++) post(server.issueUserToken(EMAIL), "v4/otp/generate", "{\"phone\":\"" + PHONE + "\"}");   // the codes of a day ago reached the send limit
        server.setNow(java.time.ZonedDateTime.now().plusDays(1).plusMinutes(1));
        AuthActivity auth = Robolectric.buildActivity(AuthActivity.class).setup().get();
        OTPVerificationActivity otp = loginUntilOtp(auth);
        // the code goes by SMS to the account's phone; the line under the sentence names the account
        assertEquals("Kode verifikasi telah dikirim lewat SMS ke nomor handphone akun " + EMAIL, otp.messageText.getText() + " " + otp.emailText.getText());
        typeOtp(otp, server.lastOtp(PHONE));
        assertTrue(waitFor(otp::isFinishing));
        shadowOf(auth).receiveResult(otpRequest, shadowOf(otp).getResultCode(), shadowOf(otp).getResultIntent());
        assertTrue(waitFor(auth::isFinishing));
        assertEquals(Activity.RESULT_OK, shadowOf(auth).getResultCode());
        assertTrue(SessionManager.isLoggedIn());
    }

    @Test
    public void wrongOtpIsRefused() {
        AuthActivity auth = Robolectric.buildActivity(AuthActivity.class).setup().get();
        OTPVerificationActivity otp = loginUntilOtp(auth);
        String right = server.lastOtp(PHONE);
        typeOtp(otp, right.equals("000000") ? "111111" : "000000");
        assertTrue(waitFor(() -> server.lastRequestTo("v4/otp/login") != null && otp.loadingLayout.getVisibility() != android.view.View.VISIBLE));
        assertTrue(!otp.isFinishing());
        assertEquals("", otp.digitInput6.getText().toString());
        assertTrue(!SessionManager.isLoggedIn());
    }

    @Test
    public void aRefusedOtpLoginShowsTheShopsMessage() {
        AuthActivity auth = Robolectric.buildActivity(AuthActivity.class).setup().get();
        OTPVerificationActivity otp = loginUntilOtp(auth);
        server.setNow(java.time.ZonedDateTime.now().plusMinutes(6));   // the code has expired
        typeOtp(otp, server.lastOtp(PHONE));
        assertTrue(waitFor(() -> shows(otp.getWindow().getDecorView(), "Kode OTP sudah kedaluwarsa")));
        assertFalse(SessionManager.isLoggedIn());
    }

    @Test
    public void aRefusedPhoneChangeShowsTheShopsMessage() {
        signInAsBudi();
        ActivityController<AccountActivity> screen = Robolectric.buildActivity(AccountActivity.class, new Intent(app, AccountActivity.class)).setup();
        AccountActivity account = screen.get();
        AccountProfileFragment profile = account.profileFragment;
        assertTrue(waitFor(() -> PHONE.equals(String.valueOf(profile.phoneInput.getText()))));
        profile.phoneEditButton.performClick();
        assertTrue(waitFor(() -> profile.dialogFragment != null && profile.dialogFragment.input != null));
        profile.dialogFragment.input.setText("085711112222");   // Sari's number
        profile.dialogFragment.submit();
        screen.pause().stop().saveInstanceState(new android.os.Bundle());   // the user goes to look for the SMS before the shop answers
        OTPVerificationActivity otp = Robolectric.buildActivity(OTPVerificationActivity.class, startedFrom(account).intent).setup().get();
        typeOtp(otp, server.lastOtp("085711112222"));
        assertTrue(waitFor(() -> shows(otp.getWindow().getDecorView(), "Nomor ponsel sudah dipakai akun lain")));
        assertFalse(otp.isFinishing());
    }

    @Test
    public void aTurnedAccountScreenKeepsOneProfilePageAndItsOpenDialogs() {
        signInAsBudi();
        ActivityController<AccountActivity> screen = Robolectric.buildActivity(AccountActivity.class, new Intent(app, AccountActivity.class)).setup();
        assertTrue(waitFor(() -> PHONE.equals(String.valueOf(screen.get().profileFragment.phoneInput.getText()))));
        screen.get().profileFragment.phoneEditButton.performClick();
        screen.recreate();
        screen.recreate();
        assertTrue(waitFor(() -> PHONE.equals(String.valueOf(screen.get().profileFragment.phoneInput.getText()))));
        assertEquals("not one more hidden page loading at each turn", 1, screen.get().getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof AccountProfileFragment).count());
        unnamed.OtpInput number = (unnamed.OtpInput) screen.get().getFragmentManager().findFragmentByTag("phoneDialog");
        number.input.setText("085799998888");
        number.submit();
        assertTrue(waitFor(() -> server.lastOtp("085799998888") != null));
        number.dismiss();

        screen.get().profileFragment.pontaSwitch.performClick();
        screen.recreate();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        unnamed.PontaLoginDialog ponta = (unnamed.PontaLoginDialog) screen.get().getSupportFragmentManager().findFragmentByTag("loginPontaDialog");
        ponta.pontaIdText.setText("9900112233");
        ponta.passwordText.setText("ponta123");
        ponta.connect();
        AccountProfileFragment profile = screen.get().profileFragment;
        assertTrue(waitFor(() -> profile.pontaSwitch.isChecked() && "9900112233".equals(String.valueOf(profile.pontaStatusText.getText()))));
    }

    @Test
    public void aPontaCardLinksFromTheProfileAfterAWrongPasswordToldInItsDialog() {
        signInAsBudi();
        AccountActivity account = Robolectric.buildActivity(AccountActivity.class, new Intent(app, AccountActivity.class)).setup().get();
        AccountProfileFragment profile = account.profileFragment;
        assertTrue(waitFor(() -> PHONE.equals(String.valueOf(profile.phoneInput.getText()))));
        profile.pontaSwitch.performClick();
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        unnamed.PontaLoginDialog dialog = profile.pontaLoginDialog;
        android.view.ViewGroup form = (android.view.ViewGroup) dialog.getView();
        android.view.View login = ((android.view.ViewGroup) form.getChildAt(form.getChildCount() - 1)).getChildAt(1);   // "Masuk"
        dialog.pontaIdText.setText("9900112233");
        dialog.passwordText.setText("salah");
        login.performClick();
        assertTrue(waitFor(() -> dialog.errorText.length() > 0));
        assertEquals("ID Ponta atau kata sandi salah", dialog.errorText.getText().toString());
        assertEquals(android.view.View.GONE, dialog.loadingView.getVisibility());
        dialog.passwordText.setText("ponta123");
        login.performClick();
        assertTrue(waitFor(() -> profile.pontaSwitch.isChecked() && "9900112233".equals(String.valueOf(profile.pontaStatusText.getText()))));
    }

    @Test
    public void aPontaCardUnlinksFromTheProfileAndARefusedUnlinkLeavesItsSwitchOn() throws Exception {
        signInAsBudi();
        post(SessionManager.getToken(), "v4/ponta/connect", "{\"pontaId\":\"9900112233\",\"password\":\""
                + Base64.getEncoder().encodeToString("ponta123".getBytes(StandardCharsets.UTF_8)) + "\"}");
        AccountActivity account = Robolectric.buildActivity(AccountActivity.class, new Intent(app, AccountActivity.class)).setup().get();
        AccountProfileFragment profile = account.profileFragment;
        assertTrue(waitFor(() -> profile.pontaSwitch.isChecked() && "9900112233".equals(String.valueOf(profile.pontaStatusText.getText()))));
        server.failPath("POST", "v4/ponta/disconnect", 503, "503", "Layanan Ponta sedang gangguan");
        profile.pontaSwitch.performClick();
        clickDialogButton(DialogInterface.BUTTON_POSITIVE);   // "Ya"
        assertTrue(waitFor(() -> shows(account.getWindow().getDecorView(), "Layanan Ponta sedang gangguan")));
        assertTrue(profile.pontaSwitch.isChecked());
        server.clearFailures();
        profile.pontaSwitch.performClick();   // it asks again
        clickDialogButton(DialogInterface.BUTTON_POSITIVE);
        assertTrue(waitFor(() -> account.getString(R.string.text_ponta_tidak_terhubung).equals(String.valueOf(profile.pontaStatusText.getText()))));
        assertFalse(profile.pontaSwitch.isChecked());
        assertEquals(2, server.requestsTo("v4/ponta/disconnect").size());
    }

    @Test
    public void editProfileSendsTheNewNameAndPassword() throws Exception {
        signInAsBudi();
        AccountActivity account = Robolectric.buildActivity(AccountActivity.class, new Intent(app, AccountActivity.class)).setup().get();
        AccountProfileFragment profile = account.profileFragment;
        assertTrue(waitFor(() -> "budi@example.com".equals(String.valueOf(profile.emailInput.getText()))));
        profile.nameInput.setText("Bima Prakoso");
        assertFalse("the password row only shows; 'Ubah' changes it", profile.passwordInput.isFocusable());
        profile.passwordEditButton.performClick();   // the old password, then the new one
        android.app.AlertDialog passwords = (android.app.AlertDialog) ShadowDialog.getLatestDialog();
        java.util.List<EditText> fields = new java.util.ArrayList<>();
        for (android.view.View v : passwords.getWindow().getDecorView().getFocusables(android.view.View.FOCUS_FORWARD))
            if (v instanceof EditText) fields.add((EditText) v);
        fields.get(0).setText("rahasia123");
        fields.get(1).setText("rahasia789");
        shadowOf(android.os.Looper.getMainLooper()).idle();
        passwords.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        profile.saveButton.performClick();
        clickDialogButton(android.content.DialogInterface.BUTTON_NEGATIVE); // "Yes"
        assertTrue(waitFor(() -> server.lastRequestTo("v4/account/profile") != null
                && "PUT".equals(server.lastRequestTo("v4/account/profile").method)));
        assertEquals("Bima Prakoso", server.lastRequestTo("v4/account/profile").json().get("name").getAsString());
        // UPD_OK: the page reloads the profile
        assertTrue(waitFor(() -> server.requestsTo("v4/account/profile/7001").size() >= 2
                && "Bima".equals(new com.syrira.apps.data.local.PreferencesHelper(app).getUserName())));
        com.syrira.apps.ui.home.HomeNeoActivity home = Robolectric.buildActivity(com.syrira.apps.ui.home.HomeNeoActivity.class).setup().get();
        assertTrue(waitFor(() -> "Bima".equals(home.userNameText.getText().toString())));   // the menu greets the new name
        // the next sign-in takes the new password
        java.net.HttpURLConnection c = (java.net.HttpURLConnection) new java.net.URL(server.baseUrl() + "v2/oauth/login").openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json");
        c.getOutputStream().write(("{\"email\":\"budi@example.com\",\"password\":\"" + Base64.getEncoder().encodeToString("rahasia789".getBytes(StandardCharsets.UTF_8)) + "\"}").getBytes(StandardCharsets.UTF_8));
        assertEquals(200, c.getResponseCode());
    }

    /** A profile edit handed on in an intent keeps its phone numbers and both passwords. */
    @Test
    public void aProfileEditHandedOnInAnIntentKeepsItsPhonesAndPasswords() {
        GetProfileResponse sent = app.getGson().fromJson("{\"name\":\"Budi Santoso\",\"email\":\"budi@example.com\",\"phone\":\"0215551234\","
                + "\"cellphone\":\"081298765432\",\"oldPassword\":\"rahasia123\",\"newPassword\":\"rahasia789\"}", GetProfileResponse.class);
        GetProfileResponse got = JsonConverter.unwrap(delivered(new Intent().putExtra("profile", JsonConverter.wrap(sent))).getParcelableExtra("profile"));
        assertEquals("0215551234", got.phone);
        assertEquals("081298765432", got.cellphone);
        assertEquals("rahasia123", got.getOldPassword());
        assertEquals("rahasia789", got.newPassword);
    }

    @Test
    public void aRefusedTokenOnTheProfilePageSignsOutAndOpensTheLogin() throws Exception {
        signInAsBudi();
        server.failPath("GET", "v4/account/profile/7001", 401, "401", "Sesi Anda telah berakhir");
        AccountActivity account = Robolectric.buildActivity(AccountActivity.class, new Intent(app, AccountActivity.class)).setup().get();
        assertTrue(waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()));
        clickDialogButton(android.content.DialogInterface.BUTTON_NEGATIVE); // "Yes"
        started(account, AuthActivity.class);
        assertFalse(SessionManager.isLoggedIn());
        assertTrue(SessionManager.getToken().startsWith("p."));   // the guest's public token
    }

    @Test
    public void deleteAddressFromTheAddressBook() {
        signInAsBudi();
        AddressListFragment list = openAddressBook().get().fragment;
        RecyclerView rv = list.getView().findViewById(R.id.account_address_addr_list);
        rv.measure(0, 0);
        rv.layout(0, 0, 1080, 1920);
        rv.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.item_delete_icon).performClick();
        clickDialogButton(android.content.DialogInterface.BUTTON_POSITIVE);
        assertTrue(waitFor(() -> rv.getAdapter().getItemCount() == 1));
        assertTrue(server.requestsTo("v2/account/addresses").stream().anyMatch(r -> "DELETE".equals(r.method) && r.json().get("entityId").getAsLong() == 9002));
    }

    /** Chooses a region of the address form by name, once its level's list has arrived. */
    private static void choose(Spinner spinner, String name) {
        assertTrue(name, waitFor(() -> spinner.isEnabled() && indexOf(spinner, name) > 0));
        spinner.setSelection(indexOf(spinner, name), false); // its listener hears it once, after the layout
    }

    private static int indexOf(Spinner spinner, String name) {
        for (int i = 1; i < spinner.getCount(); i++) if (name.equals(spinner.getItemAtPosition(i))) return i;
        return -1;
    }

    /** The address book (the address picker, as the checkout opens it), once the shop's two addresses are listed. */
    private ActivityController<PickAddressActivity> openAddressBook() {
        ActivityController<PickAddressActivity> controller = Robolectric.buildActivity(PickAddressActivity.class,
                new Intent(app, PickAddressActivity.class).putExtra("ACCOUNT_SELECTED_PAGE", 1)).setup();
        assertTrue(String.valueOf(server.requests()), waitFor(() -> controller.get().fragment.adapter.getItemCount() == 2));
        return controller;
    }

    private static Address listed(AddressListFragment list, int index) {
        return (Address) list.adapter.addressList.getData().get(index);
    }

    @Test
    public void addAddressToTheAddressBook() {
        signInAsBudi();
        ActivityController<PickAddressActivity> controller = openAddressBook();
        AddressListFragment list = controller.get().fragment;
        controller.get().addAddressButton.performClick();
        AddAddressActivity add = Robolectric.buildActivity(AddAddressActivity.class, startedFrom(controller.get()).intent).setup().get();
        choose(add.provinceSpinner, "DKI Jakarta");
        choose(add.citySpinner, "Kota Jakarta Selatan");
        choose(add.districtSpinner, "Tebet");
        choose(add.villageSpinner, "Tebet Barat");
        assertTrue(waitFor(() -> "31740201".equals(add.villageCode)));
        add.nameInput.setText("Budi Santoso");
        add.streetInput.setText("Jl. Tebet Raya No. 3");
        add.zipcodeInput.setText("12810");
        add.phoneInput.setText("+62 812-3456-7890");   // as people write it: 12 digits
        add.saveAsInput.setText("Kos");
        assertEquals("a label is one line", 0, add.saveAsInput.getInputType() & android.text.InputType.TYPE_TEXT_FLAG_MULTI_LINE);
        add.findViewById(R.id.account_address_save_button).performClick();
        assertTrue(String.valueOf(server.requests()), waitFor(add::isFinishing));
        assertEquals(Activity.RESULT_OK, shadowOf(add).getResultCode());
        controller.pause().resume(); // back on the address book, which lists the shop's addresses again
        assertTrue(waitFor(() -> list.adapter.getItemCount() == 3));
        assertEquals("Kos", listed(list, 2).getLabel());
        assertEquals("Tebet Barat", listed(list, 2).getKelurahan());
    }

    @Test
    public void editAddressFromTheAddressBook() {
        signInAsBudi();
        ActivityController<PickAddressActivity> controller = openAddressBook();
        AddressListFragment list = controller.get().fragment;
        RecyclerView rv = list.getView().findViewById(R.id.account_address_addr_list);
        rv.measure(0, 0);
        rv.layout(0, 0, 1080, 1920);
        // Rumah has its map point, as the checkout also finds: the row says so instead of asking for one.
        TextView goSend = rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tvMessageGoSend);
        assertTrue(goSend.isShown());
        assertEquals("Lokasi sudah terpilih untuk", goSend.getText().toString());
        rv.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.item_edit_icon).performClick();
        EditAddressActivity edit = Robolectric.buildActivity(EditAddressActivity.class, startedFrom(controller.get()).intent).setup().get();
        // The stored regions are chosen again, level by level: Jawa Barat, Kota Bandung, Coblong, Dago.
        assertTrue(waitFor(() -> "32730101".equals(edit.villageCode)));
        assertEquals("Kantor", edit.saveAsInput.getText().toString());
        choose(edit.villageSpinner, "Lebak Siliwangi");
        assertTrue(waitFor(() -> "32730102".equals(edit.villageCode)));
        edit.streetInput.setText("Jl. Siliwangi No. 7");
        String phone = edit.phoneInput.getText().toString();
        edit.phoneInput.setText("1234567890");   // taken by the form, refused by the shop: the address stays as it was
        edit.findViewById(R.id.account_address_save_button).performClick();
        assertTrue(waitFor(() -> shows(edit.getWindow().getDecorView(), "Nomor telepon tidak valid")));
        Address shown = listed(list, 1);
        controller.pause().resume();
        assertTrue(waitFor(() -> listed(list, 1) != shown));
        assertEquals("Dago", listed(list, 1).getKelurahan());
        edit.phoneInput.setText(phone);
        edit.findViewById(R.id.account_address_save_button).performClick();
        assertTrue(String.valueOf(server.requests()), waitFor(edit::isFinishing));
        assertTrue(server.requests().stream().anyMatch(r -> "PUT".equals(r.method) && r.json().get("entityAddressId").getAsLong() == 9002));
        controller.pause().resume();
        assertTrue(waitFor(() -> "Lebak Siliwangi".equals(listed(list, 1).getKelurahan())));
        assertEquals("Jl. Siliwangi No. 7", listed(list, 1).getStreet());
    }

    /** Taps a Google button of the auth page; Google answers with this account. */
    private static void google(AuthActivity auth, android.view.View button, String email) {
        button.performClick();
        ShadowActivity.IntentForResult started = shadowOf(auth).getNextStartedActivityForResult();
        assertEquals(GoogleSignInClient.ACTION_SIGN_IN, started.intent.getAction());

        // Google answers with the chosen account; its ID token is a JWT whose payload names the email.
        String claims = Base64.getUrlEncoder().withoutPadding().encodeToString(
                ("{\"sub\":\"109876543210\",\"email\":\"" + email + "\"}").getBytes(StandardCharsets.UTF_8));
        shadowOf(auth).receiveResult(started.intent, Activity.RESULT_OK, new Intent()
                .putExtra(GoogleSignInAccount.EXTRA_ID, "109876543210")
                .putExtra(GoogleSignInAccount.EXTRA_EMAIL, email)
                .putExtra(GoogleSignInAccount.EXTRA_ID_TOKEN, "eyJhbGciOiJSUzI1NiJ9." + claims + ".c2lnbmF0dXJl")
                .putExtra(GoogleSignInAccount.EXTRA_DISPLAY_NAME, "Dewi Lestari"));
    }

    /** Google sign-up on the register page for an account the shop does not know: it asks for a phone number, then the OTP screen registers it. */
    private OTPVerificationActivity googleSignUpUntilOtp(AuthActivity auth, String phone) {
        unnamed.RegisterFragment register = auth.registerFragment;
        google(auth, register.getView().findViewById(R.id.llLoginGoogle), "dewi@example.com");
        assertTrue(String.valueOf(server.requests()), waitFor(() -> register.loadingDialog != null && register.loadingDialog.input != null));
        register.loadingDialog.input.setText(phone);
        register.loadingDialog.submit();
        otpRequest = startedFrom(auth).intent;
        OTPVerificationActivity otp = Robolectric.buildActivity(OTPVerificationActivity.class, otpRequest).setup().get();
        assertEquals("actionRegister", otp.action);
        typeOtp(otp, server.lastOtp(phone));
        return otp;
    }

    private AuthActivity registerPage() {
        return Robolectric.buildActivity(AuthActivity.class, new Intent(app, AuthActivity.class).putExtra("AUTH_SELECTED_PAGE", 1)).setup().get();
    }

    /** The Facebook row starts the Facebook SDK's login screen (the login itself needs Facebook's servers). */
    @Test
    public void theFacebookRowOpensFacebooksLoginScreen() {
        AuthActivity auth = registerPage();
        auth.registerFragment.getView().findViewById(R.id.llLoginFB).performClick();
        assertNotNull("declared in the manifest", app.getPackageManager().resolveActivity(started(auth, com.facebook.FacebookActivity.class), 0));
    }

    @Test
    public void googleSignUpRegistersTheAccountWithoutAPassword() {
        AuthActivity auth = registerPage();
        OTPVerificationActivity otp = googleSignUpUntilOtp(auth, "085655554444");
        assertTrue(String.valueOf(server.requests()), waitFor(otp::isFinishing));
        shadowOf(auth).receiveResult(otpRequest, shadowOf(otp).getResultCode(), shadowOf(otp).getResultIntent());
        assertTrue(waitFor(auth::isFinishing));
        assertEquals("dewi@example.com", SessionManager.getEmail());
        assertEquals("", server.lastRequestTo("v4/otp/register").json().getAsJsonObject("completeUserData").get("password").getAsString());
    }

    @Test
    public void googleSignInOfANewAccountRegistersItWithTheNumberTheShopAsksFor() {
        AuthActivity auth = Robolectric.buildActivity(AuthActivity.class).setup().get();
        com.syrira.apps.ui.authentication.LoginFragment login = auth.loginFragment;
        google(auth, login.getView().findViewById(R.id.login_google), "dewi@example.com");
        assertTrue(String.valueOf(server.requests()), waitFor(() -> login.phoneDialog != null && login.phoneDialog.input != null));
        login.phoneDialog.input.setText("+62 813-1111-2222");
        login.phoneDialog.submit();
        Intent started = startedFrom(auth).intent;
        OTPVerificationActivity otp = Robolectric.buildActivity(OTPVerificationActivity.class, started).setup().get();
        typeOtp(otp, server.lastOtp("081311112222"));
        assertTrue(String.valueOf(server.requests()), waitFor(otp::isFinishing));
        shadowOf(auth).receiveResult(started, shadowOf(otp).getResultCode(), shadowOf(otp).getResultIntent());
        assertTrue(waitFor(auth::isFinishing));
        assertEquals("dewi@example.com", SessionManager.getEmail());
    }

    @Test
    public void aGoogleSignInsPhoneStepOutlivesTheUserLeavingAndTurningThePhone() {
        ActivityController<AuthActivity> screen = Robolectric.buildActivity(AuthActivity.class).setup();
        com.syrira.apps.ui.authentication.LoginFragment login = screen.get().loginFragment;
        google(screen.get(), login.getView().findViewById(R.id.login_google), "dewi@example.com");
        screen.pause().stop().saveInstanceState(new android.os.Bundle());   // the user switches apps before the shop answers
        assertTrue(waitFor(() -> login.phoneDialog != null));
        screen.restart().resume();
        screen.recreate();   // and turns the phone
        shadowOf(android.os.Looper.getMainLooper()).idle();
        unnamed.OtpInput number = (unnamed.OtpInput) screen.get().getFragmentManager().findFragmentByTag("phoneDialog");
        assertTrue("the number the shop asks for is still asked", number != null && number.input != null);
        number.input.setText("+62 813-1111-2222");
        number.submit();
        number.dismiss();   // and leaves the page before the code is sent
        screen.get().onBackPressed();
        screen.pause().stop().destroy();
        assertTrue(waitFor(() -> server.lastOtp("081311112222") != null));
        shadowOf(android.os.Looper.getMainLooper()).idle();
        for (Intent i; (i = shadowOf(screen.get()).getNextStartedActivity()) != null; )
            assertFalse("no OTP screen for a page the user left", String.valueOf(i.getComponent()).contains("OTPVerificationActivity"));
    }

    @Test
    public void aRefusedSignUpShowsTheShopsMessage() {
        OTPVerificationActivity otp = googleSignUpUntilOtp(registerPage(), PHONE);   // Budi's number
        assertTrue(waitFor(() -> shows(otp.getWindow().getDecorView(), "Nomor ponsel sudah terdaftar")));
        assertFalse(otp.isFinishing());
    }

    @Test
    public void logoutWithASessionTheShopNoLongerTakesStillSignsOut() {
        signInAsBudi();
        server.setNow(java.time.ZonedDateTime.now().plusDays(31));
        LogoutNeoActivity logout = Robolectric.buildActivity(LogoutNeoActivity.class).setup().get();
        logout.confirmDialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(waitFor(logout::isFinishing));
        assertEquals(Activity.RESULT_OK, shadowOf(logout).getResultCode());
        assertFalse(SessionManager.isLoggedIn());
    }

    @Test
    public void aCartSeenBeforeLogoutIsNotAddedAgainAtTheNextLogin() throws Exception {
        logIn(EMAIL, "rahasia123");
        addToCart(SessionManager.getToken(), 1001, 1);
        com.syrira.apps.ui.cart.CartActivity cart = Robolectric.buildActivity(com.syrira.apps.ui.cart.CartActivity.class).setup().get();
        assertTrue(waitFor(() -> cart.cartAdapter.getItemCount() == 1));
        LogoutNeoActivity logout = Robolectric.buildActivity(LogoutNeoActivity.class).setup().get();
        logout.confirmDialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(waitFor(logout::isFinishing));
        logIn(EMAIL, "rahasia123");
        assertEquals(java.util.Map.of(1001L, 1), server.cartQuantities(EMAIL));
    }

    /** The next user on the device, whose wishlist the shop fails to send, is not shown the last user's. */
    @Test
    public void aWishlistTheShopFailsToSendShowsNoneOfTheLastUsersProducts() {
        logIn(EMAIL, "rahasia123");
        com.syrira.apps.ui.activities.WishlistActivity budis = Robolectric.buildActivity(com.syrira.apps.ui.activities.WishlistActivity.class).setup().get();
        assertTrue(waitFor(() -> budis.wishlistListView.getAdapter() != null && budis.wishlistListView.getAdapter().getCount() == 2));
        LogoutNeoActivity logout = Robolectric.buildActivity(LogoutNeoActivity.class).setup().get();
        logout.confirmDialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(waitFor(logout::isFinishing));
        logIn("sari@example.com", "tokosari1");
        server.failPath("GET", "v2/wishlist/7002", 500, "500", "Server sibuk");
        com.syrira.apps.ui.activities.WishlistActivity saris = Robolectric.buildActivity(com.syrira.apps.ui.activities.WishlistActivity.class).setup().get();
        assertTrue(waitFor(() -> saris.emptyView.getVisibility() == android.view.View.VISIBLE || saris.wishlistListView.getAdapter() != null));
        assertNull(saris.wishlistListView.getAdapter());
    }

    /** The push backend hears of a sign-in once, not again from each home screen that follows it. */
    @Test
    public void aSignInReachesThePushBackendOnce() {
        java.util.function.ToLongFunction<String> sent = name -> server.pushEvents().stream().filter(e -> name.equals(e.get("eventName").getAsString())).count();
        logIn(EMAIL, "rahasia123");
        assertTrue(waitFor(() -> sent.applyAsLong("login") >= 1));
        long logins = sent.applyAsLong("login"), profiles = sent.applyAsLong("profile_update");   // with what earlier tests' SDK still flushes here
        Robolectric.buildActivity(com.syrira.apps.ui.home.HomeNeoActivity.class).setup();
        Robolectric.buildActivity(com.syrira.apps.ui.home.HomeNeoActivity.class).setup();
        assertTrue(waitFor(() -> sent.applyAsLong("profile_update") >= profiles + 2));   // each home's profile, after any login it sends
        assertEquals(logins, sent.applyAsLong("login"));
    }

    /** Google sign-in on the login page, then logout signing the Google account out again. */
    @Test
    public void googleSignInLogsInAndLogoutSignsOut() throws Exception {
        AuthActivity auth = Robolectric.buildActivity(AuthActivity.class).setup().get();
        google(auth, auth.loginFragment.getView().findViewById(R.id.login_google), EMAIL);
        assertTrue(String.valueOf(server.requests()), waitFor(auth::isFinishing));
        assertEquals(Activity.RESULT_OK, shadowOf(auth).getResultCode());
        assertTrue(SessionManager.isLoggedIn());
        JsonObject login = server.lastRequestTo("v2/oauth/login").json();
        assertEquals(2, login.get("type").getAsInt());
        assertEquals(EMAIL, GoogleSignIn.getLastSignedInAccount(app).getEmail());

        // logout ends the session on the shop (the app goes on with a public token) and signs Google out
        String old = SessionManager.getToken();
        int publicTokens = server.requestsTo("v2/oauth/public").size();
        LogoutNeoActivity logout = Robolectric.buildActivity(LogoutNeoActivity.class).setup().get();
        logout.confirmDialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(waitFor(logout::isFinishing));
        assertEquals(Activity.RESULT_OK, shadowOf(logout).getResultCode());
        assertFalse(SessionManager.isLoggedIn());
        assertEquals("Bearer " + old, server.lastRequestTo("v2/oauth/logout").header("Authorization"));
        assertTrue(server.requestsTo("v2/oauth/public").size() > publicTokens);
        assertFalse(old.equals(SessionManager.getToken()));
        assertNull(GoogleSignIn.getLastSignedInAccount(app));
        // the shop refuses the old token from now on
        java.net.HttpURLConnection c = (java.net.HttpURLConnection) new java.net.URL(server.baseUrl() + "v4/cart/" + EMAIL).openConnection();
        c.setRequestProperty("Authorization", "Bearer " + old);
        assertEquals(401, c.getResponseCode());
    }
}
