/*
 * Runs the sign-in flow: loginWithCredentials stores loginModel, gets a public token first when
 * none is saved, and calls loginUser, whose result goes through oauthCallback to
 * handleOauthResponse. That method saves the session and user, refreshes the search token and,
 * once permissions allow, uploads the local cart before navigating on. A public-token success on
 * the presenter itself saves the token and calls registerUser, ending in
 * onResponseSuccessRegister. Error bodies reach onResponseNotSuccessful, which maps status 409 and
 * the OTP error codes to view actions and otherwise logs out of social login first.
 * checkEmailAvailability chooses between phone input and a direct login.
 */
package unnamed;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Build;

import com.syrira.apps.Syrira;
import com.syrira.apps.R;
import com.syrira.apps.data.DataManager;
import com.syrira.apps.data.models.request.AddMultipleProductToRemoteCartRequest;
import com.syrira.apps.data.models.request.CheckEmailRequest;
import com.syrira.apps.data.models.request.ProductQuantityListRequest;
import com.syrira.apps.data.models.response.AuthReturnBody;
import com.syrira.apps.data.models.response.ErrorReturnBody;
import com.syrira.apps.data.models.response.OauthAuthorizeResponse;
import com.syrira.apps.data.models.search.AuthorizationRequest;
import com.syrira.apps.data.models.search.AuthorizationResponse;
import com.syrira.apps.data.models.v2.AuthBodyLoginModel;
import com.syrira.apps.data.models.v2.UserModel;
import com.syrira.apps.data.models.v4.CartResponse;
import com.syrira.apps.data.models.v4.ProductCartModelRealm;
import com.syrira.apps.data.models.v4.Register;
import com.syrira.apps.data.remote.controller.AuthController;
import com.syrira.apps.data.remote.controller.OTPController;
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
import java.util.Objects;

/**
 * Acts as its own callback for the public-token and registration calls, and as the remote-config
 * listener whose onConfigApplied starts loginUser; oauthCallback and loginTokenCallback cover the
 * login steps.
 */
public class AuthPresenter extends BasePresenter<AuthView> implements ApiCallback, AuthController.AuthRegisterCallback, RemoteConfigManager.RemoteConfigListener {
  public DataManager dataManager;
  /**
   * Starts as the group ids saved in preferences and is replaced by the logged-in user's ids in
   * handleOauthResponse; it is sent with the search-token refresh.
   */
  public List<Integer> groupIds;
  /**
   * Set by loginWithCredentials and read later by onFetchComplete and onConfigApplied, which pass
   * it to loginUser.
   */
  public AuthBodyLoginModel loginModel;
  /**
   * Sent as it stands to registerUser once a public token has been saved; nothing in this class
   * sets its fields.
   */
  public Register register = new Register();
  /** Screen tracker of the auth pages. */
  public AnalyticsTracker tracker = new AnalyticsTracker();

  public AuthPresenter(DataManager dataManager) {
    this.dataManager = dataManager;
    this.groupIds = dataManager.getPreferencesHelper().getGroupIds();
  }

  /**
   * Looks up the auth controller on the application singleton on every call instead of holding a
   * reference.
   */
  public final AuthController getAuthController2() {
    return Syrira
        .getInstance()
        .getAuthController();
  }

  /**
   * Packs the credentials and phone parts into loginModel and shows loading. With no saved token,
   * the token request comes first; otherwise a network check and a remote config fetch lead to
   * onFetchComplete, which runs loginUser.
   */
  public void loginWithCredentials(String email, String password, String extraPhone, String extraCode, int extraCountry, String extraPhoneSuffix, String extraPhoneWithSuffix) {
    if (!isViewAttached()) return;
    loginModel = new AuthBodyLoginModel(email, password, extraPhone, extraCode, extraCountry, extraPhoneSuffix, extraPhoneWithSuffix);
    view.setLoading(true);
    // A null token sends the flow through getPublicToken with loginTokenCallback, which saves the
    // token and then calls loginUser.
    if (SessionManager.getToken() == null) {
      // The phone number for the token request is read from the view, not taken from the
      // extraPhone argument.
      getAuthController2().getPublicToken(view.getPhoneNumber(), loginTokenCallback);
    } else {
      if (!isViewAttached()) {
        return;
      }
      if (loginModel == null) {
        view.showError(null);
      } else if (!isNetworkConnected()) {
        view.showNetworkError();
        view.setLoading(false);
      } else {
        view.setLoading(true);
        // The fetch result is dropped: onFetchComplete ignores its task argument and only needs
        // loginModel.
        RemoteConfigFetcher.fetchConfig(services -> onFetchComplete(null));
      }
    }

  }

  /**
   * Copies every non-null local cart row into one remote request of product id and quantity, and
   * sends it with the device details. When the call completes, it clears the local cart and
   * navigates on.
   */
  public void addCartToRemote(Boolean hiddenProduct, Boolean forceUpdate, String imei1, String imei2, String model, String serial, String macAddress, String imsi, String versionInfo) {
    view.setLoading(true);
    RealmDatabase realm = dataManager.getRealmHelper().getRealm();
    // This transaction opened before the query is committed right after it; onDone opens its own.
    realm.beginTransaction();
    RealmResultList<ProductCartModelRealm> listProduct = new RealmTableQuery<>(realm, ProductCartModelRealm.class).findAll();
    realm.commitTransaction();

    // An empty cart needs no request, so the else branch ends loading and navigates directly.
    if (listProduct.size() > 0) {
      AddMultipleProductToRemoteCartRequest request = new AddMultipleProductToRemoteCartRequest();
      List<ProductQuantityListRequest> listSts = new ArrayList<>();
      request.setListProductQuantity(listSts);
      // Null rows are skipped, so the request can hold fewer entries than the query returned:
      // three rows with one null give two entries.
      for (int i = 0; i < listProduct.size(); i++) {
        ProductCartModelRealm mdl = listProduct.get(i);
        if (mdl != null) {
          ProductQuantityListRequest rq = new ProductQuantityListRequest();
          rq.setProductId(mdl.getProductId());
          rq.setProductQuantity(mdl.getQty());
          listSts.add(rq);
        }
      }


      Syrira.getInstance().getCartController().addMultipleProductToRemoteCart(request, hiddenProduct, forceUpdate, imei1, imei2, model, serial, macAddress, imsi, versionInfo, new ApiCallback() {
        @Override
        public void onLoginResponseSuccess(Object response) {
          CartResponse crp = (CartResponse) response;

        }

        @Override
        public void onFailure(Throwable throwable) {
        }

        @Override
        public void onResponseNotSuccessful(String data) {
          // Shows the parsed error message; loading is cleared later in onDone.
          if (isViewAttached()) view.showError(ErrorBodyParser.parse(data).getMessage());
        }

        @Override
        public void onNullResponse() {
        }

        @Override
        public void onNetNotConnected() {
        }

        // The local cart is deleted once the call finishes, whether it succeeded or failed, and
        // the realm stays open: the screens after this use it.
        @Override
        public void onDone() {
          realm.beginTransaction();
          RealmResultList<ProductCartModelRealm> listProduct = new RealmTableQuery<>(realm, ProductCartModelRealm.class).findAll();
          listProduct.deleteAllFromRealm();
          realm.commitTransaction();
          // The cart is cleared even when the view has gone; only the screen updates depend on it
          // being attached.
          if (!isViewAttached()) return;
          view.setLoading(false);
          view.navigateNext();
        }
      });
    } else {
      if (!isViewAttached()) {
        return;
      }
      view.setLoading(false);
      view.navigateNext();
    }
  }

  /** The controllers deliver a successful body here; it is the public token of registerUser. */
  @Override
  public void onResponseSuccessful(Object response) {
    onLoginResponseSuccess(response);
  }

  /**
   * Casts the body to OauthAuthorizeResponse, so any other type throws ClassCastException. After
   * saving the token it registers with this presenter as the callback, so the result arrives in
   * onResponseSuccessRegister or in the error handlers below.
   */
  @Override
  public void onLoginResponseSuccess(Object response) {
    SessionManager.saveOauthResponse((OauthAuthorizeResponse) response);
    getAuthController2().registerUser(register, this);
  }

  /**
   * Only ends loading; oauthCallback and loginTokenCallback forward their onDone here too.
   */
  @Override
  public void onDone() {
    if (!isViewAttached()) {
      return;
    }
    view.setLoading(false);
  }

  /**
   * Shows the generic error whatever the throwable is; its message is not passed to the view.
   */
  @Override
  public void onFailure(Throwable throwable) {
    throwable.getMessage();
    if (!isViewAttached()) {
      return;
    }
    view.showError(null);
  }

  @Override
  public void onNetNotConnected() {
    if (!isViewAttached()) {
      return;
    }
    view.showNetworkError();
  }

  @Override
  public void onNullResponse() {
    if (!isViewAttached()) {
      return;
    }
    view.showError(null);
  }

  /**
   * Parses the error JSON and picks one view action. Status 409 shows the ERR_DUPLICATE code,
   * OTP_REQUIRED opens the OTP screen and OTP_REQUIRED_NEED_NUMBER asks for a phone. The remaining
   * branches log out of social login before showing the form, the code, the message or nothing.
   */
  @Override
  public void onResponseNotSuccessful(String data) {
    if (!isViewAttached()) {
      return;
    }

    try {
      ErrorReturnBody response = new GsonHelper().fromJson(data, ErrorReturnBody.class);
      String errorMsg = "";
      // Status is checked before the error text, so a 409 body is reported as a duplicate whatever
      // its error field says.
      if (response.getStatus() == 409) {
        errorMsg = "ERR_DUPLICATE";
        view.showError(errorMsg);
      } else {
        // Calling equalsIgnoreCase on the constant keeps a null error field from throwing; such a
        // body falls through to the code and message branches.
        if ("OTP_REQUIRED".equalsIgnoreCase(response.getError())) {
          ErrorReturnBody.ExtendedData info = response.getData();
          String id = info.getEmail();
          String phone = info.getPhone();
          long time = info.getTime();
          int sent = info.getSent();
          int sec;
          // If reading the resend interval throws, the OTP activity's default interval is used
          // instead.
          try {
            sec = info.getOtpResendSecondsInterval();
          } catch (Exception ex) {
            ex.printStackTrace();
            sec = OTPVerificationActivity.DEFAULT_OTP_RESEND_SECONDS_INTERVAL;
          }
          // The second argument is the email field as last set by checkEmailAvailability, not a
          // value from this body.
          view.showOtpScreen(id, email, phone, time, sent, sec);

        } else if ("OTP_REQUIRED_NEED_NUMBER".equalsIgnoreCase(response.getError())) {
          ErrorReturnBody.ExtendedData info = response.getData();
          String id = info.getEmail();
          view.showPhoneInput(id, email);
        } else if ("OTP_REQUEST_EXCEEDED".equalsIgnoreCase(response.getError())) {
          try {
            // The view action runs as the logout's completion callback; if starting the logout
            // throws, the same action runs directly so the user still gets a response. The
            // branches below follow the same pattern.
            Syrira.getInstance().doLogoutSocmed(() -> {
              view.showForm("", "", "", 0, true, 1, 45);
            });
          } catch (Exception ex) {
            ex.printStackTrace();
            view.showForm("", "", "", 0, true, 1, 45);
          }
        } else if (response.getCode() != null) {
          // A code is preferred over a message when both are present.
          try {
            Syrira.getInstance().doLogoutSocmed(() -> {
              view.showError(response.getCode());
            });
          } catch (Exception ex) {
            ex.printStackTrace();
            view.showError(response.getCode());
          }
        } else if (response.getMessage() != null) {
          try {
            Syrira.getInstance().doLogoutSocmed(() -> {
              view.showError(response.getMessage());
            });
          } catch (Exception ex) {
            ex.printStackTrace();
            view.showError(response.getMessage());
          }
        } else {
          // With neither a code nor a message, only the logout happens and no message is shown.
          try {
            Syrira.getInstance().doLogoutSocmed(() -> {
            });
          } catch (Exception ex) {
            ex.printStackTrace();
          }
        }
      }
    } catch (JsonSyntaxException | NullPointerException e) {
      // Malformed JSON, a null parsed body or a missing data block in the OTP branches all end
      // here with the generic error.
      String errMsg = "" + e;
      view.showError(null);
    }

  }

  /**
   * Turns off the remember-login flag in a private preferences file and records the registration
   * before touching the view, so both happen even if the view has gone.
   */
  @Override
  public void onResponseSuccessRegister(AuthReturnBody responseBody) {
    Context context = Syrira.getInstance();
    final SharedPreferences prefHelperReg = context.getSharedPreferences("com.syrira.apps.26000", Context.MODE_PRIVATE);
    kotlin.jvm.internal.Intrinsics.checkNotNull(prefHelperReg);
    prefHelperReg.edit().putBoolean("AUTH_REMEMBER_LOGIN_IS_REMEMBER", false).apply();
    AnalyticsTracker.trackRegistration();
    if (!isViewAttached()) {
      return;
    }
    view.setLoading(false);
    view.onRegisterSuccess();
  }

  /**
   * Negative button of the permission rationale: closes the dialog and cancels the pending Dexter
   * request.
   */
  public static void onRationaleCancel(PermissionToken token, DialogInterface dialog, int wich) {
    dialog.dismiss();
    token.cancelPermissionRequest();
  }

  /**
   * Positive button of the rationale: closes the dialog and lets Dexter continue to the permission
   * prompt.
   */
  public static void onRationaleContinue(PermissionToken token, DialogInterface dialog, int wich) {
    dialog.dismiss();
    token.continuePermissionRequest();
  }

  /**
   * Receives the loginUser result. A response with a token goes to handleOauthResponse. A missing
   * token, a failure, an empty response or no network first log out of social login and then reach
   * the presenter's matching handler.
   */
  public ApiCallback<OauthAuthorizeResponse> oauthCallback = new ApiCallback<OauthAuthorizeResponse>() {
    @Override
    public void onResponseSuccessful(OauthAuthorizeResponse response) {
      onLoginResponseSuccess(response);
    }

    @Override
    public void onLoginResponseSuccess(OauthAuthorizeResponse response) {
      // A successful response without a token is treated as a failed login.
      if (response.getToken() != null) {
        handleOauthResponse(response);
      } else {
        try {
          Syrira.getInstance().doLogoutSocmed(this::onLogoutError);
        } catch (Exception ex) {
          ex.printStackTrace();
          if (!isViewAttached()) return;
          view.showError(null);
        }
      }
    }

    public void onLogoutError() {
      if (!isViewAttached()) return;
      view.showError(null);
    }

    @Override
    public void onFailure(Throwable throwable) {
      try {
        Syrira.getInstance().doLogoutSocmed(() -> AuthPresenter.this.onFailure(throwable));
      } catch (Exception ex) {
        ex.printStackTrace();
        AuthPresenter.this.onFailure(throwable);
      }
    }

    // Forwarded without a logout of its own, because onResponseNotSuccessful decides per error
    // whether to log out.
    @Override
    public void onResponseNotSuccessful(String data) {
      AuthPresenter.this.onResponseNotSuccessful(data);
    }

    @Override
    public void onNullResponse() {
      try {
        Syrira.getInstance().doLogoutSocmed(AuthPresenter.this::onNullResponse);
      } catch (Exception ex) {
        ex.printStackTrace();
        AuthPresenter.this.onNullResponse();
      }
    }

    @Override
    public void onNetNotConnected() {
      try {
        Syrira.getInstance().doLogoutSocmed(AuthPresenter.this::onNetNotConnected);
      } catch (Exception ex) {
        ex.printStackTrace();
        AuthPresenter.this.onNetNotConnected();
      }
    }

    @Override
    public void onDone() {
      AuthPresenter.this.onDone();
    }
  };

  /** Callback for the public token fetched before a login; it saves the token and then logs in. */
  private final ApiCallback loginTokenCallback = new ApiCallback() {
    @Override
    public void onResponseSuccessful(Object response) {
      onLoginResponseSuccess(response);
    }

    @Override
    public void onLoginResponseSuccess(Object response) {
      SessionManager.saveOauthResponse((OauthAuthorizeResponse) response);
      // Calls onFetchComplete directly, so this path skips the remote config fetch that the
      // saved-token path in loginWithCredentials does.
      onFetchComplete(null);
    }

    @Override
    public void onFailure(Throwable throwable) {
      AuthPresenter.this.onFailure(throwable);
    }

    @Override
    public void onResponseNotSuccessful(String data) {
      AuthPresenter.this.onResponseNotSuccessful(data);
    }

    @Override
    public void onNullResponse() {
      AuthPresenter.this.onNullResponse();
    }

    @Override
    public void onNetNotConnected() {
      AuthPresenter.this.onNetNotConnected();
    }

    @Override
    public void onDone() {
      AuthPresenter.this.onDone();
    }
  };

  /**
   * The task is ignored; the login runs only while a view is attached, using the loginModel set
   * earlier.
   */
  @Override
  public void onFetchComplete(Task<Void> task) {
    if (isViewAttached()) {
      getAuthController2()
          .loginUser(loginModel, oauthCallback);
    }
  }

  /**
   * Applies a successful login. It saves the token and flag, and when a user is present it also
   * stores the profile and group ids, notifies listeners, refreshes the search token and syncs the
   * cart; without a user it only navigates on. HardwareIds is suppressed because the cart sync
   * reads device identifiers.
   */
  @SuppressLint("HardwareIds")
  public void handleOauthResponse(OauthAuthorizeResponse oauth) {
    if (!isViewAttached()) {
      return;
    }
    String lasToken = SessionManager.getToken();
    String newTok = oauth.getToken();
    // A missing saved token counts as empty, so the first login always saves: a saved null and a
    // new token abc compare as "" against abc and differ.
    if (lasToken == null) {
      lasToken = "";
    }
    if (!lasToken.equals(newTok)) {
      SessionManager.saveOauthResponse(oauth);
    }

    SessionManager.saveO2oFlag(oauth.isO2oFlag());

    final UserModel userProfile = oauth.getUser();
    if (userProfile != null) {
      // Group ids come from the user, so they are stored only when a user is present.
      SessionManager.saveGroupIds(userProfile.getGroupId());
      groupIds = userProfile.getGroupId();
      // Posts the profile on the default EventBus so that subscribers receive the logged-in user.
      EventBus.getDefault().post(userProfile);
      UserAttributeStore.getInstance().store.setValue("userEmail", userProfile.getEmail());
      SessionManager.saveUser(Syrira.getInstance().getGson(), userProfile);
      // An exception from this SDK login is printed and ignored, so the rest of the login still
      // runs.
      try {
        Smartech.getInstance(new WeakReference<>(Syrira.getInstance().getApplicationContext()))
            .login(userProfile.getEmail());
      } catch (Exception ex) {
        ex.printStackTrace();
      }
      Syrira.getInstance().nullAuthController();
      // Tracker
      AnalyticsTracker.trackLogin();
      Syrira.getInstance().getGtmServices().userId = userProfile.getUserId();
      // Uses the groupIds just replaced above, so the search token follows the new user's groups.
      final AuthorizationRequest request = new AuthorizationRequest(AppUtils.getAndroidId(Syrira.getInstance()), groupIds);
      // These callbacks only set the search token or show an error; they do not hold up the cart
      // sync or the navigation below.
      Syrira
          .getInstance()
          .getSolrController()
          .refreshToken(request, new ResponseCallback() {
            @Override
            public void onResponse(Object object) {
              try {
                AuthorizationResponse response = (AuthorizationResponse) object;
                Syrira.getInstance().setSearchToken(response.getToken());
              } catch (ClassCastException | NullPointerException e) {
                // A wrong response type or a null response leaves the search token unset and shows
                // the server problem message.
                e.printStackTrace();
                if (!isViewAttached()) return;
                view.showError(Syrira.getInstance().getResources().getString(R.string.problem_with_server));
              }
            }

            @Override
            public void onFailure(Throwable t) {
              if (!isViewAttached()) return;
              view.showError(Syrira.getInstance().getResources().getString(R.string.problem_with_server));
            }

            @Override
            public void onNetNotConnected() {
              if (!isViewAttached()) return;
              view.showNetworkError();
            }
          });

      // Before API 23 permissions are granted at install, so the cart is synced at once. From API
      // 23 on, Dexter first asks at runtime for phone state and storage.
      if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
        addCartToRemote(new CheckoutPayloadBuilder(view.getActivity()).build(), AppSessionHelper.getSessionId(), DeviceHelper.getImei(view.getActivity(), 0), DeviceHelper.getImei(view.getActivity(), 1), android.os.Build.MODEL, android.os.Build.SERIAL, DeviceHelper.getMacAddress(),
            DeviceHelper.getImsi(view.getActivity()), AppInfoHelper.getVersionInfo());
      } else {
        Dexter.withActivity(view.getActivity())
            .withPermissions(Manifest.permission.READ_PHONE_STATE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
            .withListener(new MultiplePermissionsListener() {
              @Override
              public void onPermissionRationaleShouldBeShown(List<PermissionRequest> list, PermissionToken token) {
                // Explains why the permissions are needed; the buttons cancel or continue the
                // request through the static handlers above.
                new AlertDialog.Builder(view.getActivity())
                    .setMessage(R.string.text_permission_rationale)
                    .setNegativeButton(android.R.string.cancel, (dialog, i) -> onRationaleCancel(token, dialog, i))
                    .setPositiveButton(android.R.string.ok, (dialog, i) -> onRationaleContinue(token, dialog, i))
                    .show();
              }

              @Override
              public void onPermissionsChecked(MultiplePermissionsReport report) {
                // If any permission is denied, the cart sync is skipped and the flow navigates on.
                if (report.areAllPermissionsGranted()) {
                  addCartToRemote(new CheckoutPayloadBuilder(view.getActivity()).build(), AppSessionHelper.getSessionId(), DeviceHelper.getImei(view.getActivity(), 0), DeviceHelper.getImei(view.getActivity(), 1), android.os.Build.MODEL, android.os.Build.SERIAL, DeviceHelper.getMacAddress(),
                      DeviceHelper.getImsi(view.getActivity()), AppInfoHelper.getVersionInfo());
                } else if (isViewAttached()) {
                  view.setLoading(false);
                  view.navigateNext();
                }
              }
            }).check();
      }
    } else {
      // No user in the response: nothing is stored beyond the token and flag, and the flow moves
      // on.
      if (!isViewAttached()) {
        return;
      }
      view.setLoading(false);
      view.navigateNext();
    }
  }

  /**
   * Starts loginUser with loginModel through oauthCallback; both values of batchTokenEnabled lead
   * to the same call.
   */
  @Override
  public void onConfigApplied(RemoteConfigManager manager) {

    if (manager.batchTokenEnabled) {
      getAuthController2()
          .loginUser(loginModel, oauthCallback);
    } else {
      getAuthController2()
          .loginUser(loginModel, oauthCallback);
    }

  }

  /**
   * Set by checkEmailAvailability from its phoneNumber argument and passed to showOtpScreen and
   * showPhoneInput in onResponseNotSuccessful.
   */
  public String email;

  /**
   * Checks the email together with the OTP and phone details, and a response arrives in
   * onEmailAvailable. Each error path clears loading, logs out of social login and then reports
   * the error, reporting directly if the logout call throws.
   */
  public void checkEmailAvailability(String email, String phoneNumber, String otp, EmailFormData data, String phoneUtilSuffix, String fullPhonePrefix) {
    // data must not be null, because its code is read before loading is shown.
    CheckEmailRequest request = new CheckEmailRequest(email, otp, data.code, phoneUtilSuffix, fullPhonePrefix);
    this.email = phoneNumber;

    view.setLoading(true);
    Syrira.getInstance().getOtpController().checkEmail(request, new OTPController.OTPCheckEmailCallback() {

      @Override
      public void onNullResponse() {
        if (isViewAttached()) {
          view.setLoading(false);
        }
        try {
          Syrira.getInstance().doLogoutSocmed(this::handleNullResponse);
        } catch (Exception ex) {
          ex.printStackTrace();
          handleNullResponse();
        }
      }

      public void handleNullResponse() {
        if (!isViewAttached()) return;
        view.showError(null);
      }

      @Override
      public void onNetNotConnected() {
        if (isViewAttached()) {
          view.setLoading(false);
        }
        try {
          Syrira.getInstance().doLogoutSocmed(this::handleNetNotConnected);
        } catch (Exception ex) {
          ex.printStackTrace();
          handleNetNotConnected();
        }
      }

      public void handleNetNotConnected() {
        if (!isViewAttached()) return;
        view.showNetworkError();
      }

      @Override
      public void onResponseNotSuccessful(String data) {
        if (isViewAttached()) {
          view.setLoading(false);
        }
        try {
          Syrira.getInstance().doLogoutSocmed(() -> handleResponseError(data));
        } catch (Exception ex) {
          ex.printStackTrace();
          handleResponseError(data);
        }
      }

      // Shows the raw response body as the error text, guarded by a null view check instead of
      // isViewAttached.
      public void handleResponseError(String data) {
        if (view != null) {
          view.showError(data);
        }

      }

      @Override
      public void onFailure(Throwable throwable) {
        if (isViewAttached()) {
          view.setLoading(false);
        }
        try {
          Syrira.getInstance().doLogoutSocmed(() -> handleFailure(throwable));
        } catch (Exception ex) {
          ex.printStackTrace();
          handleFailure(throwable);
        }
      }

      public void handleFailure(Throwable throwable) {
        Objects.requireNonNull(throwable).getMessage();
        if (!isViewAttached()) {
          return;
        }
        view.showError(null);
      }

      @Override
      public void onDone() {
      }

      @Override
      public void onEmailAvailable(ErrorReturnBody response) {
        try {
          // Code "00" asks for a phone number. Code "01" logs in straight away with an empty
          // password. Other codes are ignored. Any exception, including a null code, clears
          // loading and shows the generic error.
          if (response.getCode().equalsIgnoreCase("00")) {
            if (view != null) {
              if (isViewAttached()) {
                view.setLoading(false);
              }
              view.showPhoneInput(response.getEmail(), phoneNumber);
            }
          } else if (response.getCode().equalsIgnoreCase("01")) {
            // Code 01 continues into loginWithCredentials, so loading stays on; the OTP becomes
            // extraCode and data.code becomes extraCountry.
            loginWithCredentials(response.getEmail(), "", view.getPhoneNumber(), otp, data.code, phoneUtilSuffix, fullPhonePrefix);
          }
        } catch (Exception ex) {
          ex.printStackTrace();
          if (isViewAttached()) {
            view.setLoading(false);
            view.showError(null);
          }
        }
      }
    });
  }

  /**
   * Shows the same empty form that the OTP_REQUEST_EXCEEDED branch shows after logout.
   */
  public void showEmptyForm() {
    view.showForm("", "", "", 0, true, 1, 45);
  }

  public void showErrorCode(ErrorReturnBody response) {
    view.showError(response.getCode());
  }

  public void showErrorMessage(ErrorReturnBody response) {
    view.showError(response.getMessage());
  }

}
