/*
 * Fragment for the registration form that also starts Facebook and Google sign-in, acting as the
 * AuthView that AuthPresenter calls back. onCreate injects the presenter and sets its view to this
 * fragment, and onDestroy clears that view. Valid form input and Facebook results both go to
 * presenter.checkEmailAvailability, and the presenter then calls showOtpDialog,
 * openOtpForLogin/openOtpForRegister, showError, setLoading or onLoginSuccessful. The shared
 * loadingDialog field decides where feedback appears: while it is visible, errors and the loading
 * spinner are shown on it instead of on the form. OTP screens are started with request code 101,
 * and onActivityResult routes any other code to the Facebook callback manager.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.syrira.apps.Syrira;
import com.syrira.apps.R;
import com.syrira.apps.data.models.request.GenerateOTPRequest;
import com.syrira.apps.data.models.response.OauthAuthorizeResponse;
import com.syrira.apps.ui.authentication.AuthActivity;
import com.syrira.apps.ui.otp.OTPVerificationActivity;
import com.syrira.apps.ui.registerSuccess.RegisterSuccessActivity;
import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.internal.CallbackManagerImpl;
import com.facebook.login.LoginResult;
import com.facebook.FacebookException;
import com.facebook.Profile;
import com.facebook.login.widget.LoginButton;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.common.SignInButton;
import com.google.android.material.textfield.TextInputEditText;

import java.util.Calendar;

import javax.inject.Inject;

/**
 * Class ini untuk menangani fragments login
 * ini juga untuk penangan login media sosial seperti login facebook dan login google
 */
public class LoginFragment extends BaseFragment implements AuthView {
    public static final String TAG = LoginFragment.class.getSimpleName();
    /**
     * Its view field points at this fragment between onCreate and onDestroy, which is how
     * presenter callbacks reach the methods below.
     */
    @Inject public AuthPresenter presenter;

    public EditText nameInput;
    public EditText emailInput;
    public TextInputEditText passwordInput;
    public CheckBox newsletterCheckbox;
    public Button registerButton;
    public TextView termsText;
    public ProgressBar progressBar;
    /**
     * OTP entry dialog created in showOtpDialog. It is set back to null when cancelled or
     * dismissed, so non-null plus isVisible() means it is on screen.
     */
    public OtpInput loadingDialog;

    /**
     * Injected host activity. Code below casts it to AuthActivity, which may fail for other hosts.
     */
    @Inject public Activity activity;

    // komponen-komponen ini digunakan untuk login socmed
    public ScrollView scrollView;
    /**
     * Receives Facebook login results that onActivityResult forwards for every request code other
     * than 101.
     */
    public CallbackManager callbackManager = new CallbackManagerImpl();
    public LoginButton fbLoginButton = null;

    @Override
    public void showError(String message) {
        // getString needs an attached fragment, so no dialog is built once the fragment is
        // detached or being removed.
        if (!isAdded() || isRemoving() || isDetached()) {
            return;
        }

        if (message != null) {
            // Both duplicate-account codes are matched case-insensitively and replaced by a
            // localized message instead of showing the raw code.
            if (message.equalsIgnoreCase("DUP_ERR") || message.equalsIgnoreCase("ERR_DUPLICATE")) {
                MessageDialog dialog = new MessageDialog(activity);
                dialog.parentView = scrollView;
                dialog.message = getString(R.string.auth_register_duplicate_account);
                dialog.actionText = getString(R.string.ok);
                dialog.show();
            } else {
                // When the OTP dialog is on screen, the message is anchored to that dialog's view
                // so it appears above it rather than behind it on the form.
                if (loadingDialog != null && loadingDialog.isVisible()) {
                    MessageDialog dialog = new MessageDialog(activity);
                    dialog.parentView = loadingDialog.getView();
                    dialog.message = message;
                    dialog.actionText = getString(R.string.ok);
                    dialog.show();
                } else {
                    MessageDialog dialog = new MessageDialog(activity);
                    dialog.parentView = scrollView;
                    dialog.message = message;
                    dialog.actionText = getString(R.string.ok);
                    dialog.show();
                }
            }
        } else {
            // A null message means the cause is unknown, so a generic "not yet successful" text is
            // shown.
            MessageDialog dialog = new MessageDialog(activity);
            dialog.parentView = scrollView;
            dialog.message = getString(R.string.warning_proses_belum_berhasil2);
            dialog.actionText = getString(R.string.ok);
            dialog.show();
        }
    }

    @Override
    public void openOtpForLogin(String username, String password,
                                String phoneNumber, long time,
                                boolean showFailedPage, int otpCounter, int otpDuration) {
        // The OTP dialog is closed before switching screens. A failed dismiss is only logged, and
        // the reference is cleared either way.
        if (loadingDialog != null && loadingDialog.isVisible()) {
            try {
                loadingDialog.dismiss();
            } catch (IllegalStateException ex) {
                ex.printStackTrace();
            }
            loadingDialog = null;
        }

        // Login has no name or newsletter choice, so empty and 0 are sent. keyTime carries the
        // time the OTP request was made.
        Intent intent = new Intent(getContext(), OTPVerificationActivity.class);
        intent.putExtra("keyPhoneNumber", phoneNumber);
        intent.putExtra("keyAction", "actionLogin");
        intent.putExtra("keyName", "");
        intent.putExtra("keyEmail", username);
        intent.putExtra("keyPassword", password);
        intent.putExtra("keySubscribeNewsLetter", 0);
        intent.putExtra("keyTime", time);
        intent.putExtra("keyShowFailedPage", showFailedPage);
        intent.putExtra("keyCounter", otpCounter);
        intent.putExtra("keyDuration", otpDuration);

        // Request code 101 is shared with openOtpForRegister and is handled in onActivityResult.
        startActivityForResult(intent, 101);
    }


    /**
     * fungsi ini digunakan untuk pendaftaran
     */
    public void submitRegistration() {
        String name = "";
        String email = "";
        String password = "";
        boolean isValid = false;

        try {
            // A NullPointerException here, for example when the views were never inflated, falls
            // back to the generic error via showError(null).
            name = nameInput.getText().toString().trim();
            email = emailInput.getText().toString().trim();
            if (passwordInput.getText() != null)
                password = passwordInput.getText().toString().trim();
        } catch (NullPointerException e) {
            String message = "" + e;
            showError(null);
            return;
        }

        // Checks stop at the first failing rule, so only one field error shows at a time. For
        // example, name "Bob" (3 chars) gets the minimum-length error even if the email is also
        // invalid. The limits are a name of 4–30 letters only, a valid email, and a password of
        // 8–30 characters.
        if (name.isEmpty() || email.isEmpty() || password.isEmpty()) {
            // set warning
            MessageDialog dialog = new MessageDialog(activity);
            dialog.parentView = scrollView;
            dialog.message = getString(R.string.error_invalid_all_field);
            dialog.actionText = getString(R.string.ok);
            dialog.show();
        } else if (name.length() < 4) {
            // validate name
            nameInput.setError(getString(R.string.error_name_length_min));
            AppUtils.focusAndMoveCursorToEnd(nameInput);
        } else if (name.length() > 30) {
            nameInput.setError(getString(R.string.error_name_length_max));
            AppUtils.focusAndMoveCursorToEnd(nameInput);
        } else if (!AppUtils.isLettersOnly(name)) {
            nameInput.setError(getString(R.string.error_name_invalid));
            AppUtils.focusAndMoveCursorToEnd(nameInput);
        } else if (!AppUtils.isValidEmail(email)) {
            // validate email
            emailInput.setError(getString(R.string.error_email_invalid));
            AppUtils.focusAndMoveCursorToEnd(emailInput);
        } else if (password.length() < 8) {
            // validate password
            passwordInput.setError(getString(R.string.error_password_length_min), null);
            AppUtils.focusAndMoveCursorToEnd(passwordInput);
        } else if (password.length() > 30) {
            passwordInput.setError(getString(R.string.error_password_length_max), null);
            AppUtils.focusAndMoveCursorToEnd(passwordInput);
        } else {
            isValid = true;
        }

        if (isValid) {
            // The password is not passed to the presenter. openOtpForRegister reads it from
            // passwordInput again later, so the field must still hold it then. Empty strings stand
            // for the token, app id and user id that only social logins supply.
            presenter.checkEmailAvailability(emailInput.getText().toString().trim(),
                    nameInput.getText().toString().trim(),
                    "", EmailFormData.EMAIL, "", "");
        }
    }

    @Override
    public void onRegisterSuccess() {
        Intent intent = new Intent(activity, RegisterSuccessActivity.class);
        startActivity(intent);
        // The host is finished so that Back does not return to the registration form.
        activity.finish();
    }

    @Override
    public void showNoInternetConnection() {
        if (isAdded() && !isRemoving() && !isDetached()) {
            MessageDialog dialog = new MessageDialog(activity);
            dialog.parentView = scrollView;
            dialog.message = getString(R.string.no_inet_connection);
            dialog.actionText = getString(R.string.ok);
            dialog.show();
        }
    }

    // Not part of AuthView: the platform's Context.getDeviceId() (an int) clashes with it on the
    // auth activity, which is an AuthView too.
    public String getDeviceId() {
        return AppUtils.getAndroidId(getContext());
    }

    @Override
    public void setLoading(boolean loading) {
        // Loading is shown on the OTP dialog while it is visible. Otherwise the shared progress
        // bar is shown and the register button is disabled so the form cannot be submitted twice.
        if (loadingDialog != null && loadingDialog.isVisible()) {
            loadingDialog.loadingView.setVisibility(loading ? View.VISIBLE : View.GONE);
        } else {
            progressBar.setVisibility(loading ? View.VISIBLE : View.GONE);
            registerButton.setEnabled(loading ? false : true);
        }
    }

    @Override
    public void showOtpDialog(final String username, final String phoneNumber) {
        // A new dialog replaces any earlier reference. Its callback captures username and
        // phoneNumber for the OTP request.
        loadingDialog = OtpInput.create(0, "");
        loadingDialog.callback = new OtpInput.DialogCallback() {
            @Override
            public void onCancel() {
                // Cancelling also ends any social-login session, so the next attempt starts fresh.
                // Errors from that logout are only logged.
                loadingDialog = null;
                try {
                    Syrira.getInstance().doLogoutSocmed(null);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onCodeEntered(final String otpCode) {
                AuthPresenter presenter = LoginFragment.this.presenter;
                // The request time is the current epoch millis. The same value is passed both to
                // GenerateOTPRequest and to GenerateOtpCallback, so the callback knows which
                // request it answers.
                long time = Calendar.getInstance().getTimeInMillis();
                GenerateOTPRequest request = new GenerateOTPRequest(username, otpCode, time, 1);
                ((AuthView) presenter.view).setLoading(true);
                Syrira.getInstance().getOtpController().generateOTPCode(request,
                        new GenerateOtpCallback(presenter, username, phoneNumber, otpCode, time));
            }
        };

        try {
            if (getActivity() != null) {
                // The dialog is shown through the platform FragmentManager of the host, and only
                // while the fragment is attached to an activity.
                loadingDialog.show(getActivity().getFragmentManager(), "dialog");
            }
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }

    @Override
    public Activity getHostActivity() {
        // Returns null when the fragment is not attached.
        return getActivity();
    }

    @Override
    public void openOtpForRegister(String email, String name, String phoneNumber,
                                   long nls_id, int otpCounter, int otpDuration) {
        if (loadingDialog != null && loadingDialog.isVisible()) {
            try {
                loadingDialog.dismiss();
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            loadingDialog = null;
        }

        // The presenter does not pass the password, so it is read from the form here, with an
        // empty string when the field is missing.
        String password = (passwordInput == null || passwordInput.getText() == null)
                ? "" : passwordInput.getText().toString().trim();
        // The newsletter choice is sent as 1 when checked and 0 when not.
        int newsletter = (newsletterCheckbox.isChecked()) ? 1 : 0;

        Intent intent = new Intent(getContext(), OTPVerificationActivity.class);
        intent.putExtra("keyPhoneNumber", phoneNumber);
        intent.putExtra("keyAction", "actionRegister");
        intent.putExtra("keyName", name);
        intent.putExtra("keyEmail", email);
        intent.putExtra("keyPassword", password);
        intent.putExtra("keySubscribeNewsLetter", newsletter);
        // For registration, keyTime carries nls_id instead of a request time.
        intent.putExtra("keyTime", nls_id);
        intent.putExtra("keyCounter", otpCounter);
        intent.putExtra("keyDuration", otpDuration);

        startActivityForResult(intent, 101);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 101 is the OTP screen. The OTP activity must put either keyIsFinish=true, which closes
        // the host, or a serialized OauthAuthorizeResponse under keyDataLogin, which the presenter
        // then finishes logging in with. Other result codes are ignored.
        if (requestCode == 101) {
            super.onActivityResult(requestCode, resultCode, data);
            if (resultCode == Activity.RESULT_OK) {
                if (data.hasExtra("keyIsFinish") && data.getBooleanExtra("keyIsFinish", false)) {
                    try {
                        getActivity().finish();
                    } catch (NullPointerException e) {
                        e.printStackTrace();
                    }
                } else
                    presenter.handleOauthResponse((OauthAuthorizeResponse) data.getSerializableExtra("keyDataLogin"));
            }
        } else {
            ((CallbackManagerImpl) callbackManager).onActivityResult(requestCode, resultCode, data);
            // The Facebook LoginButton starts its activity through this fragment (see setFragment
            // below), so its results arrive here and must be passed to callbackManager for the
            // registered FacebookCallback to fire.
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection has to happen before the presenter is touched. Setting presenter.view here
        // makes this fragment the target of all presenter callbacks.
        FragmentComponent component = (FragmentComponent) fragmentComponent;
        component.inject(this);
        presenter.view = this;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.layout_fragment_auth_register,
                container, false);


        fbLoginButton = (LoginButton) view.findViewById(R.id.button_fb_login);
        // Requests email, public profile and friends access from Facebook.
        fbLoginButton.setReadPermissions("email", "public_profile", "user_friends");

        if (fbLoginButton.getFragment() == null) {
            // The login is tied to this fragment so that the result comes back to onActivityResult
            // here rather than to the host activity.
            fbLoginButton.setFragment(this);
        }

        // Callback registration
        fbLoginButton.registerCallback(callbackManager, new FacebookCallback<LoginResult>() {
            @Override
            public void onSuccess(LoginResult loginResult) {
                EmailFormData endpoint = EmailFormData.FACEBOOK;

                // With a profile, the Facebook profile id and name are sent. Without one, the
                // token's user id is sent with an empty name. Both cases also send the access
                // token, app id and user id from the current AccessToken.
                if (Profile.getCurrentProfile() != null) {
                    presenter.checkEmailAvailability(Profile.getCurrentProfile().getId(),
                            Profile.getCurrentProfile().getName(),
                            AccessToken.getCurrentAccessToken().getToken(),
                            endpoint,
                            AccessToken.getCurrentAccessToken().getApplicationId(),
                            AccessToken.getCurrentAccessToken().getUserId());
                } else {
                    presenter.checkEmailAvailability(AccessToken.getCurrentAccessToken().getUserId(),
                            "",
                            AccessToken.getCurrentAccessToken().getToken(),
                            endpoint,
                            AccessToken.getCurrentAccessToken().getApplicationId(),
                            AccessToken.getCurrentAccessToken().getUserId());
                }
            }

            @Override
            public void onCancel() {
            }

            @Override
            public void onError(FacebookException exception) {
                Toast.makeText(getContext(), "Register Failed", Toast.LENGTH_SHORT).show();
            }
        });

        SignInButton signInButton = (SignInButton) view.findViewById(R.id.sign_in_button);
        signInButton.setSize(SignInButton.SIZE_STANDARD);
        signInButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startGoogleSignIn();
            }
        });

        LinearLayout googleSignIn = (LinearLayout) view.findViewById(R.id.llLoginGoogle);
        googleSignIn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startGoogleSignIn();
            }
        });


        // The custom Facebook row forwards the tap to the Facebook LoginButton, which runs the
        // real login.
        LinearLayout fbSignIn = (LinearLayout) view.findViewById(R.id.llLoginFB);
        fbSignIn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fbLoginButton.performClick();
            }
        });

        nameInput = (EditText) view.findViewById(R.id.register_name_input);
        emailInput = (EditText) view.findViewById(R.id.register_email);
        passwordInput = (TextInputEditText) view.findViewById(R.id.register_password);
        newsletterCheckbox = (CheckBox) view.findViewById(R.id.register_news_checkbox);
        registerButton = (Button) view.findViewById(R.id.register_button);
        scrollView = (ScrollView) view.findViewById(R.id.register_layout);
        termsText = (TextView) view.findViewById(R.id.register_terms_text);

        try {
            // Only an AuthActivity host provides the shared progress bar. For any other host the
            // view is returned here, before the password, terms, scroll and register-button
            // listeners below are set up.
            progressBar = ((AuthActivity) activity).progressBar;
        } catch (ClassCastException e) {
            String errMsg = "" + e;
            return view;
        }

        passwordInput.setTypeface(Typeface.DEFAULT);
        passwordInput.setTransformationMethod(new PasswordTransformationMethod());
        // This replaces the transformation set on the line above with the shared
        // PasswordTransformationMethod instance, so the field still masks its text.
        passwordInput.setTransformationMethod(PasswordTransformationMethod.getInstance());
        // The flags-taking Html.fromHtml exists from API 24 (N). Older devices use the
        // single-argument form.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
            termsText.setText(Html.fromHtml(getString(R.string.auth_terms_condition), Html.FROM_HTML_MODE_LEGACY));
        } else {
            termsText.setText(Html.fromHtml(getString(R.string.auth_terms_condition)));
        }
        // LinkMovementMethod makes the links in the terms text tappable.
        termsText.setMovementMethod(LinkMovementMethod.getInstance());

        progressBar.bringToFront();
        // One fifth of the screen height, for example 1920 / 5 = 384 px. Scrolling further than
        // that while the name field has focus clears the focus.
        final int scrollThreshold = AppUtils.getDisplayMetrics2(activity).heightPixels / 5;
        scrollView.getViewTreeObserver().addOnScrollChangedListener(new ViewTreeObserver.OnScrollChangedListener() {
            @Override
            public void onScrollChanged() {
                try {
                    if (nameInput.isFocused() && scrollThreshold < scrollView.getScrollY()) {
                        // getCurrentFocus() can be null, and the resulting NullPointerException is
                        // swallowed.
                        activity.getCurrentFocus().clearFocus();
                    }
                } catch (NullPointerException e) {
                }
            }
        });

        emailInput.addTextChangedListener(new EmailTextWatcher(this));
        emailInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    // On focus, the cursor moves to the end of the existing text.
                    emailInput.setSelection(emailInput.length());
                }
            }
        });

        passwordInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    passwordInput.setSelection(passwordInput.length());
                }
            }
        });

        registerButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submitRegistration();
            }
        });

        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the presenter's view so later presenter responses no longer call into this
        // destroyed fragment.
        presenter.view = null;
    }

    public final void startGoogleSignIn() {
        try {
            GoogleSignInClient mGoogleSignInClient = Syrira.getInstance().getGoogleSignInClient();
            Intent signInIntent = mGoogleSignInClient.getSignInIntent();
            // Started through the activity with code 301, so the result goes to the host
            // activity's onActivityResult, not to this fragment's. A missing client or detached
            // fragment (NullPointerException) is only logged.
            getActivity().startActivityForResult(signInIntent, 301);
        } catch (NullPointerException ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void onLoginSuccessful() {
        try {
            // Every exception from dismissing is swallowed, including the NullPointerException
            // when no OTP dialog exists.
            loadingDialog.dismiss();
        } catch (IllegalStateException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        loadingDialog = null;
        AuthActivity activity;
        try {
            // A host that is not an AuthActivity gets no result and no toast.
            activity = (AuthActivity) this.activity;
        } catch (ClassCastException e) {
            return;
        }
        // A detached fragment cannot use its own getString, so the activity's resources are used
        // and the result is reported as cancelled.
        if (!isAdded() || isRemoving() || isDetached()) {
            AppUtils.showShortToast(activity, activity.getString(R.string.auth_login_not_successfully));
            activity.setResult(Activity.RESULT_CANCELED);
            return;
        }

        AppUtils.showShortToast(activity, getString(R.string.auth_login_successfully));
        // RESULT_OK is set before handleLoginSuccess and finish, so whatever started the host sees
        // a successful login.
        activity.setResult(Activity.RESULT_OK);
        activity.handleLoginSuccess();
        activity.finish();
    }
}
