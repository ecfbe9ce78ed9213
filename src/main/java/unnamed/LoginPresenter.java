/*
 * Drives the login screen. login() builds the request body, and once a session token exists,
 * performLogin() fetches remote configuration, whose callbacks send the credentials through
 * oauthCallback. A token response goes to handleLoginResponse, which stores session data, notifies
 * other components and refreshes the search token. After device permissions it uploads the locally
 * stored cart and only then tells the view that login succeeded. loginBody and groupIds are shared
 * across these steps, and view calls are guarded by isViewAttached or a null check because results
 * arrive asynchronously. Server errors are parsed in onResponseNotSuccessful into OTP, phone
 * number, account selection or plain error screens.
 */
package unnamed;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Build;

import com.syrira.apps.Syrira;
import com.syrira.apps.R;
import com.syrira.apps.data.DataManager;
import com.syrira.apps.data.models.request.AddMultipleProductToRemoteCartRequest;
import com.syrira.apps.data.models.request.ProductQuantityListRequest;
import com.syrira.apps.data.models.response.ErrorReturnBody;
import com.syrira.apps.data.models.response.OauthAuthorizeResponse;
import com.syrira.apps.data.models.search.AuthorizationRequest;
import com.syrira.apps.data.models.search.AuthorizationResponse;
import com.syrira.apps.data.models.v2.AuthBodyLoginModel;
import com.syrira.apps.data.models.v2.UserModel;
import com.syrira.apps.data.models.v4.CartResponse;
import com.syrira.apps.data.models.v4.ProductCartModelRealm;
import com.syrira.apps.data.remote.controller.AuthController;
import com.syrira.apps.ui.otp.OTPVerificationActivity;
import com.syrira.apps.utils.DeviceHelper;
import com.google.android.gms.tasks.Task;
import com.google.gson.JsonSyntaxException;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;
import com.pritanor.android.Smartech;

import org.greenrobot.eventbus.EventBus;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * Serves as the ApiCallback for the public token request made in login() and as the remote config
 * listener passed in performLogin(); oauthCallback forwards to several of its handlers.
 */
public class LoginPresenter
        extends BasePresenter<LoginView>
        implements ApiCallback, RemoteConfigManager.RemoteConfigListener {

    /**
     * Group ids sent with the search token request; read from preferences at construction and read
     * again from the session in each handleLoginResponse.
     */
    public List<Integer> groupIds;
    /**
     * Credentials and device data for the login call, built in login() or rebuilt from the view in
     * handleLoginResponse; performLogin stops with an error while it is null.
     */
    public AuthBodyLoginModel loginBody;
    public DataManager dataManager;

    /**
     * Callback for the credential login. Failure paths first log out of the social login session
     * and then forward to the presenter's own handler. If the logout call throws, they forward
     * directly instead.
     */
    public ApiCallback<OauthAuthorizeResponse> oauthCallback = new ApiCallback<OauthAuthorizeResponse>() {
        @Override
        public void onSuccess(OauthAuthorizeResponse oauthAuthorizeResponse) {
            // A response without a token counts as a failure: the social session is logged out and
            // a generic error is shown.
            if (oauthAuthorizeResponse.getToken() != null) {
                handleLoginResponse(oauthAuthorizeResponse);
            } else {
                try {
                    // showDefaultError is handed to the logout as its completion action rather
                    // than being called here.
                    Syrira.getInstance().doLogoutSocmed(this::showDefaultError);
                } catch (Exception e) {
                    e.printStackTrace();
                    if (isViewAttached()) {
                        view.showError(null);
                    }
                }
            }
        }

        public void showDefaultError() {
            if (isViewAttached()) {
                view.showError(null);
            }
        }

        @Override
        public void onFailure(Throwable throwable) {
            try {
                // LoginPresenter.this is needed to reach the presenter's handler, because this
                // anonymous callback has its own onFailure.
                Syrira.getInstance().doLogoutSocmed(() -> LoginPresenter.this.onFailure(throwable));
            } catch (Exception e) {
                e.printStackTrace();
                LoginPresenter.this.onFailure(throwable);
            }
        }

        @Override
        public void onDone() {
            // No logout here; the presenter's onDone only hides the loading indicator.
            LoginPresenter.this.onDone();
        }

        @Override
        public void onNullResponse() {
            try {
                Syrira.getInstance().doLogoutSocmed(LoginPresenter.this::onNullResponse);
            } catch (Exception e) {
                e.printStackTrace();
                LoginPresenter.this.onNullResponse();
            }
        }

        @Override
        public void onNetNotConnected() {
            try {
                Syrira.getInstance().doLogoutSocmed(LoginPresenter.this::onNetNotConnected);
            } catch (Exception e) {
                e.printStackTrace();
                LoginPresenter.this.onNetNotConnected();
            }
        }

        @Override
        public void onResponseNotSuccessful(String responseBodyString) {
            // Forwarded without a logout because the presenter's handler decides per error code
            // and logs out itself for some codes.
            LoginPresenter.this.onResponseNotSuccessful(responseBodyString);
        }
    };

    public LoginPresenter(DataManager dataManager) {
        this.dataManager = dataManager;
        // Seeds the field with the stored group ids before any login response replaces them.
        groupIds = dataManager.getPreferencesHelper().getGroupIds();
    }

    /**
     * Whichever way activation ended, the credential login is sent with the stored body and
     * oauthCallback.
     */
    @Override
    public void onConfigApplied(RemoteConfigManager manager) {
        if (manager.activated) {
            getAuthController().loginUser(loginBody, oauthCallback);
        } else {
            getAuthController().loginUser(loginBody, oauthCallback);
        }
    }

    @Override
    public void onFetchComplete(Task<Void> task) {
        // Stops if the screen went away during the configuration fetch, so no login request is
        // sent for a detached view.
        if (!isViewAttached()) return;

        getAuthController().loginUser(loginBody, oauthCallback);
    }

    /**
     * Completes a login once a token arrives. It persists session data and then either finishes at
     * once when the response has no user, or runs the user integrations, refreshes the search
     * token and moves on to cart upload.
     */
    @SuppressLint("HardwareIds")
    public void handleLoginResponse(OauthAuthorizeResponse oauthAuthorizeResponse) {
        if (!isViewAttached()) return;

        // Rebuilds the body from the view's current input and the device id when no login() call
        // has set it.
        if (loginBody == null) {
            Context context = Syrira.getInstance();
            loginBody = new AuthBodyLoginModel(
                    view.getUsername(), view.getPassword(), AppUtils.getAndroidId(
                    context
            ));
        }

        String tokenSession = SessionUtils.getToken();
        String tokenLatest = oauthAuthorizeResponse.getToken();

        // Null tokens become empty strings so equals cannot throw. For example, a stored null and
        // a new "abc" compare "" with "abc", so the token is saved; two nulls compare equal and
        // nothing is saved.
        tokenSession = tokenSession == null ? "" : tokenSession;
        tokenLatest = tokenLatest == null ? "" : tokenLatest;

        // Any exception while saving session data is only printed, so the flow goes on to the user
        // checks even if storage partly failed.
        try {
            if (!tokenSession.equals(tokenLatest)) {
                SessionUtils.saveToken(oauthAuthorizeResponse);
            }

            SessionUtils.setPapaFlag(oauthAuthorizeResponse.isPapaFlag());
            SessionUtils.setPapaStore(oauthAuthorizeResponse.getPapaStore());
            SessionUtils.setPapaCookies(oauthAuthorizeResponse.getPapaCookies());
            SessionUtils.saveUser(
                    Syrira.getInstance().getGson(),
                    oauthAuthorizeResponse.getUser()
            );
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Re-read from the session after it was updated, and sent with the search token request
        // below.
        groupIds = SessionUtils.getGroupIds();

        if (oauthAuthorizeResponse.getUser() != null) {
            // Posts the user on the default EventBus so subscribers elsewhere can react to the
            // login.
            EventBus.getDefault().post(oauthAuthorizeResponse.getUser());
        }

        AppUtils.isDebugBuild();
        UserPropertyStore userPropertyStore = UserPropertyStore.getInstance();
        // The email is taken from the session just written, not from the response object.
        String userEmail = SessionUtils.getUserEmail();
        userPropertyStore.properties.put("userEmail", userEmail);

        UserModel userModel = oauthAuthorizeResponse.getUser();
        // Without a user object, the integrations, the search token refresh and the cart upload
        // are skipped, and login is reported as successful at once.
        if (userModel == null) {
            if (!isViewAttached()) return;

            view.showLoading(false);
            view.onLoginSuccess();
            return;
        }

        //Netcore integration
        try{
            // A failure in the messaging SDK login is printed and does not stop the login.
            String email = userModel.getEmail();
            Smartech.getInstance(new WeakReference<>(Syrira.getInstance().getApplicationContext())).
                    login(email);
        } catch (Exception e){
            e.printStackTrace();
        }

        // Integrating Gtm Services
        Syrira.getInstance().nullAuthController();

        AnalyticsTracker.onLogin();

        Syrira
                .getInstance()
                .getGtmServices()
                .userId = userModel.getUserId();

        // Requests a new search token for this device and these group ids, and stores the result
        // on the application object. Its outcome never decides whether onLoginSuccess is called;
        // that depends only on the cart step below.
        Syrira.getInstance().getSolrController().refreshToken(
                new AuthorizationRequest(
                        AppUtils.getAndroidId(
                                Syrira.getInstance()
                        ), groupIds
                ),
                new ResponseCallback() {
                    @Override
                    public void onFailure(Throwable throwable) {
                        if (isViewAttached()) {
                            view.showError(
                                    Syrira.getInstance()
                                            .getResources()
                                            .getString(R.string.problem_with_server)
                            );
                        }
                    }

                    @Override
                    public void onResponse(Object response) {
                        try {
                            // A response of another type throws ClassCastException, and a null
                            // response throws NullPointerException at getToken; both are caught
                            // below and shown as a server problem.
                            AuthorizationResponse authorizationResponse = (AuthorizationResponse) response;
                            Syrira.getInstance().setSearchToken(authorizationResponse.getToken());
                        } catch (ClassCastException | NullPointerException e) {
                            e.printStackTrace();
                            if (isViewAttached()) {
                                view.showError(
                                        Syrira.getInstance()
                                                .getResources()
                                                .getString(R.string.problem_with_server)
                                );
                            }
                        }
                    }

                    @Override
                    public void onNetNotConnected() {
                        if (isViewAttached()) {
                            view.showNoInternet();
                        }
                    }
                }
        );

        // Below API 23 these permissions are granted at install, so device identifiers are read
        // directly; from API 23 on, they are first requested at runtime through Dexter.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            // IMEI slots 0 and 1 fill the two imei parameters; the argument order must match the
            // parameter order of syncCartToRemote.
            syncCartToRemote(
                    new CheckoutPayloadBuilder(view.getActivity()).isCcemSuccess(),
                    AppSessionHelper.isNlsFailed(),
                    DeviceHelper.getImei(view.getActivity(), 0),// imeiNumber1
                    DeviceHelper.getImei(view.getActivity(), 1),// imeiNumber2
                    Build.MODEL, // Build.MODEL
                    Build.SERIAL,
                    DeviceHelper.getMacAddress(), // macAddress
                    DeviceHelper.getImsi(view.getActivity()), // subscriberId
                    AppInfoHelper.getBuildId()
            );
        } else {
            // All three permissions must be granted for the cart upload; the report is checked
            // once the user has answered.
            Dexter.withActivity(view.getActivity())
                    .withPermissions(
                            Manifest.permission.READ_PHONE_STATE,
                            Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE
                    ).withListener(new MultiplePermissionsListener() {
                @Override
                public void onPermissionsChecked(MultiplePermissionsReport report) {
                    // If any permission is denied, the cart is not uploaded and login completes
                    // at once.
                    if (report.areAllPermissionsGranted()) {
                        syncCartToRemote(
                                new CheckoutPayloadBuilder(view.getActivity()).isCcemSuccess(),
                                AppSessionHelper.isNlsFailed(),
                                DeviceHelper.getImei(view.getActivity(), 0),// imeiNumber1
                                DeviceHelper.getImei(view.getActivity(), 1),// imeiNumber2
                                Build.MODEL, // Build.MODEL
                                Build.SERIAL,
                                DeviceHelper.getMacAddress(), // macAddress
                                DeviceHelper.getImsi(view.getActivity()), // subscriberId
                                AppInfoHelper.getBuildId()
                        );
                    } else if (isViewAttached()) {
                        view.showLoading(false);
                        view.onLoginSuccess();
                    }
                }

                @Override
                public void onPermissionRationaleShouldBeShown(
                        List<PermissionRequest> permissions, PermissionToken token
                ) {
                    // Dexter waits until the token is continued or cancelled, which the two dialog
                    // buttons do.
                    showRationaleDialog(view.getActivity(), token);
                }
            }).check();
        }
    }

    /**
     * Dismisses the rationale dialog and then tells Dexter to abandon the pending permission
     * request.
     */
    public static void onRationaleCancel(
            PermissionToken token, DialogInterface dialog, int which
    ) {
        dialog.dismiss();
        token.cancelPermissionRequest();
    }

    /**
     * Dismisses the rationale dialog and then lets Dexter go on with the pending permission
     * request.
     */
    public static void onRationaleContinue(
            PermissionToken token, DialogInterface dialog, int which
    ) {
        dialog.dismiss();
        token.continuePermissionRequest();
    }

    /**
     * Looks the controller up on every call, so this presenter keeps no reference of its own to
     * it.
     */
    public final AuthController getAuthController() {
        return Syrira.getInstance().getAuthController();
    }

    /**
     * Handles the public token requested in login(). The token and flags are saved to the session,
     * and then the credential login proceeds if the view is still attached. The response must be
     * an OauthAuthorizeResponse, or the cast throws.
     */
    @Override
    public void onSuccess(Object response) {
        OauthAuthorizeResponse oauthAuthorizeResponse = (OauthAuthorizeResponse) response;

        SessionUtils.saveToken(oauthAuthorizeResponse);
        SessionUtils.setPapaFlag(oauthAuthorizeResponse.isPapaFlag());
        SessionUtils.setPapaStore(oauthAuthorizeResponse.getPapaStore());
        SessionUtils.setPapaCookies(oauthAuthorizeResponse.getPapaCookies());

        if (isViewAttached()) {
            performLogin();
        }
    }

    /**
     * Opens OTP verification with empty email and phone, time 0, sent count 1 and the default
     * resend interval. It serves as the logout completion when OTP requests are exceeded.
     */
    public void showOtpScreen() {
        if (view != null) {
            view.showOtpVerification("", "", 0, true,
                    1, OTPVerificationActivity.DEFAULT_OTP_RESEND_SECONDS_INTERVAL);
        }
    }

    /**
     * Used as the logout completion for unrecognised error codes; errorReturnBody must be
     * non-null.
     */
    public void showErrorMessage(ErrorReturnBody errorReturnBody) {
        if (view != null) {
            view.showError(errorReturnBody.getMessage());
        }
    }

    /**
     * Entry point from the view; it fixes loginBody for this attempt. If the session has no token,
     * a public token is requested and performLogin runs from onSuccess; otherwise performLogin
     * runs directly.
     */
    public void login(
            String username,
            String password,
            String instanceId,
            String deviceModel,
            EmailFormData emailFormData,
            String appVersion,
            String osVersion
    ) {
        if (!isViewAttached()) return;

        // emailFormData must be non-null, because its code is read here.
        loginBody = new AuthBodyLoginModel(
                username,
                password,
                instanceId,
                deviceModel,
                emailFormData.code,
                appVersion,
                osVersion
        );
        loginBody.setFirebaseToken(
                CheckoutNavigator.getFirebaseToken(
                        Syrira.getInstance()
                )
        );

        String serialNumber =
                SessionUtils.getSerialNumber();

        // getSerialNumber must not return null. An empty value falls back to the alternate serial
        // number, and the body gets an empty string if both are empty.
        if (serialNumber.isEmpty()) {
            serialNumber = SessionUtils.getFallbackSerialNumber();

            if (serialNumber.isEmpty()) {
                serialNumber = "";
            }
        }

        loginBody.setSerialNumber(serialNumber);

        view.showLoading(true);
        if (SessionUtils.getToken() == null) {
            getAuthController().getPublicToken(view.getContext(), this);
        } else {
            performLogin();
        }
    }

    /**
     * Uploads every cart item in the local Realm database as one request of product id and
     * quantity pairs, then clears the local cart and reports login success from onDone. With an
     * empty local cart it reports success at once. The view must be attached, since it is used
     * before any check.
     */
    public void syncCartToRemote(
            Boolean CCEMSuccess,
            Boolean NLSFailed,
            String imeiNumber1,
            String imeiNumber2,
            String deviceModel,
            String serial,
            String macAddress,
            String subscriberId,
            String buildId
    ) {
        view.showLoading(true);
        RealmDatabase realm = dataManager.getRealmHelper().getRealm();
        realm.checkIfValid();
        RealmResults<ProductCartModelRealm> realmResults = new RealmQuery<>(realm, ProductCartModelRealm.class).findAll();
        if (realmResults.size() > 0) {
            AddMultipleProductToRemoteCartRequest multipleProductToRemoteCartRequest = new AddMultipleProductToRemoteCartRequest();
            List<ProductQuantityListRequest> listQuantity = new ArrayList<>();
            multipleProductToRemoteCartRequest.setListProductQuantity(listQuantity);

            for (int i = 0; i < realmResults.size(); i++) {
                ProductCartModelRealm productCartModelRealm = realmResults.get(i);
                // Null entries are skipped, so the request can hold fewer items than the query
                // returned.
                if (productCartModelRealm != null) {
                    ProductQuantityListRequest quantity = new ProductQuantityListRequest();

                    quantity.setProductId(productCartModelRealm.getProductId());
                    quantity.setProductQuantity(productCartModelRealm.getQty());

                    listQuantity.add(quantity);
                }
            }

            // The success, failure, null response and no-network callbacks do nothing. Completion
            // comes only from onDone, and a non-successful response also shows the parsed error.
            Syrira.getInstance().getCartController().addMultipleProductToRemoteCart(
                    multipleProductToRemoteCartRequest,
                    CCEMSuccess,
                    NLSFailed,
                    imeiNumber1,    // imei
                    imeiNumber2,    // imei2
                    deviceModel,           // manufactor
                    serial,               // s_n
                    macAddress,    // macAdress
                    subscriberId, // subscribe
                    buildId,    // iad
                    new ApiCallback<CartResponse>() {
                        @Override
                        public void onSuccess(CartResponse cartResponse) {

                        }

                        @Override
                        public void onFailure(Throwable throwable) {

                        }

                        @Override
                        public void onDone() {
                            // The cart is queried again instead of reusing realmResults and is
                            // deleted in one transaction. This happens before the view check, so
                            // the local cart is cleared even when the screen is gone.
                            realm.checkIfValid();
                            RealmResults<ProductCartModelRealm> _result = new RealmQuery<>(realm, ProductCartModelRealm.class).findAll();
                            realm.beginTransaction();
                            _result.deleteAllFromRealm();
                            realm.commitTransaction();
                            if (!isViewAttached()) return;
                            view.showLoading(false);
                            view.onLoginSuccess();
                        }

                        @Override
                        public void onNullResponse() {

                        }

                        @Override
                        public void onNetNotConnected() {

                        }

                        @Override
                        public void onResponseNotSuccessful(String responseBodyString) {
                            if (isViewAttached()) {
                                ErrorReturnBody errorReturnBody = ErrorBodyParser.parse(responseBodyString);
                                view.showError(errorReturnBody.getMessage());
                            }
                        }
                    });

        } else {
            // Nothing to upload, so login completes at once.
            if (!isViewAttached()) return;
            view.showLoading(false);
            view.onLoginSuccess();
        }
    }

    /**
     * Final gate before the credential login: it needs an attached view, a built body and a
     * network connection. It then starts the remote config fetch, whose callbacks onFetchComplete
     * or onConfigApplied send the login.
     */
    public final void performLogin() {
        if (!isViewAttached()) return;

        if (loginBody == null) {
            view.showError(null);
            return;
        }

        if (!isNetworkAvailable()) {
            // The loading indicator is turned off here because returning early means no request
            // callback will hide it.
            view.showNoInternet();
            view.showLoading(false);
            return;
        }

        view.showLoading(true);
        RemoteConfigFetcher.fetch(this);
    }

    /**
     * The negative button cancels and the positive button continues the request; each handler
     * dismisses the dialog first.
     */
    private void showRationaleDialog(Activity activity, PermissionToken token) {
        new AlertDialog.Builder(activity)
                .setMessage(R.string.text_permission_rationale)
                .setNegativeButton(
                        android.R.string.cancel,
                        (dialog, which) -> onRationaleCancel(token, dialog, which)
                )
                .setPositiveButton(
                        android.R.string.ok,
                        (dialog, which) -> onRationaleContinue(token, dialog, which)
                )
                .show();
    }

    /**
     * Also reached through oauthCallback.onDone; it only hides the loading indicator, while the
     * outcome handlers show the results.
     */
    @Override
    public void onDone() {
        if (isViewAttached()) {
            view.showLoading(false);
        }
    }

    @Override
    public void onNullResponse() {
        if (isViewAttached()) {
            view.showError(null);
        }
    }

    @Override
    public void onFailure(Throwable throwable) {
        if (isViewAttached()) {
            view.showError(null);
        }
    }

    @Override
    public void onNetNotConnected() {
        if (isViewAttached()) {
            view.showNoInternet();
        }
    }

    /**
     * Parses the error body and chooses the screen by error code, compared case-insensitively. A
     * body that is not valid JSON, or one missing the error or data fields read here, lands in the
     * catch and shows the generic error.
     */
    @Override
    public void onResponseNotSuccessful(String responseBodyString) {
        if (!isViewAttached()) return;

        try {
            ErrorReturnBody
                    errorReturnBody =
                    new GsonHelper().fromJson(responseBodyString, ErrorReturnBody.class);
            if (errorReturnBody.getError().equalsIgnoreCase("OTP_REQUIRED")) {
                int resendInterval;
                String email = errorReturnBody.getData().getEmail();
                String phone = errorReturnBody.getData().getPhone();
                long time = errorReturnBody.getData().getTime();
                int sent = errorReturnBody.getData().getSent();

                try {
                    // A missing or invalid resend interval falls back to the default instead of
                    // aborting the OTP screen.
                    resendInterval = errorReturnBody.getData().getOtpResendSecondsInterval();
                } catch (Exception e) {
                    e.printStackTrace();
                    resendInterval = OTPVerificationActivity.DEFAULT_OTP_RESEND_SECONDS_INTERVAL;
                }

                if (view != null) {
                    view.showOtpVerification(
                            email, phone, time, false, sent, resendInterval);
                }
            } else if (errorReturnBody.getError().equalsIgnoreCase("OTP_REQUIRED_NEED_NUMBER")) {
                String email = errorReturnBody.getData().getEmail();
                if (view != null) {
                    view.showPhoneNumberInput(email);
                }
            } else if (errorReturnBody.getError().equalsIgnoreCase("OTP_REQUEST_EXCEEDED")) {
                // Logs out of the social session and then opens the OTP screen in its blank state;
                // if the logout throws, that screen is opened directly.
                try {
                    Syrira.getInstance().doLogoutSocmed(this::showOtpScreen);
                } catch (Exception e) {
                    e.printStackTrace();
                    if (view != null) {
                        view.showOtpVerification("", "", 0,
                                true,
                                1, OTPVerificationActivity.DEFAULT_OTP_RESEND_SECONDS_INTERVAL);
                    }
                }
            } else if (errorReturnBody.getError().equalsIgnoreCase("SELECT_ACCOUNT")) {
                // Shows the account choices returned in the error data.
                view.showAccountSelection(errorReturnBody.getData().getAccounts());
            } else {
                // Any other code logs out and then shows the server's message; if the logout
                // throws, the message is shown directly.
                try {
                    Syrira.getInstance().doLogoutSocmed(() -> showErrorMessage(errorReturnBody));
                } catch (Exception e) {
                    e.printStackTrace();
                    if (view != null) {
                        view.showError(errorReturnBody.getMessage());
                    }
                }
            }
        } catch (JsonSyntaxException | NullPointerException je) {
            if (view != null) {
                view.showError(null);
            }
        }

    }


}
