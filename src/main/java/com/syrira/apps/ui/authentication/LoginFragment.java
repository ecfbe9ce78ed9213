package com.syrira.apps.ui.authentication;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.method.PasswordTransformationMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.material.textfield.TextInputEditText;
import com.syrira.apps.R;
import com.syrira.apps.Syrira;
import com.syrira.apps.data.models.request.GenerateOTPRequest;
import com.syrira.apps.data.models.response.ErrorReturnBody;
import com.syrira.apps.data.models.response.OauthAuthorizeResponse;
import com.syrira.apps.data.remote.controller.OTPController;
import com.syrira.apps.ui.otp.OTPVerificationActivity;

import java.util.Calendar;
import java.util.List;

import unnamed.AppComponentImpl;
import unnamed.AppUtils;
import unnamed.BaseFragment;
import unnamed.EmailFormData;
import unnamed.ForgotPasswordPresenter;
import unnamed.ForgotPasswordView;
import unnamed.LoginPresenter;
import unnamed.LoginView;
import unnamed.MessageDialog;
import unnamed.OtpInput;

/**
 * The login page of the auth screen (page 0): sign-in by e-mail (or phone) and password, or with
 * Google (the auth screen gets the Google answer, request 201, and logs in through this page's
 * presenter). The server may ask for an OTP (the OTP screen opens, request 101), for a phone
 * number to send it to, or for the account to use. The forgot-password form replaces the login
 * form on this page.
 */
public class LoginFragment extends BaseFragment implements LoginView, ForgotPasswordView {

    public LoginPresenter presenter;
    public ForgotPasswordPresenter forgotPasswordPresenter;
    public Activity activity;

    // The auth screen reads these on back: the login form, the forgot-password form and the
    // password field.
    public View loginLayout;
    public View forgotPasswordLayout;
    public TextInputEditText passwordView;

    public EditText emailInput;
    public Button loginButton;
    public TextView forgotPasswordText;
    public EditText forgotEmailInput;
    public Button forgotPasswordButton;
    public ProgressBar progressBar;
    public ScrollView scrollView;
    public OtpInput phoneDialog;

    /** Captcha answer sent along with a login; this page shows no captcha. */
    public String getCaptcha() {
        return "";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppComponentImpl.FragmentComponentImpl component = (AppComponentImpl.FragmentComponentImpl) fragmentComponent;
        presenter = (LoginPresenter) component.this$0.loginPresenterProvider.get();
        forgotPasswordPresenter = (ForgotPasswordPresenter) component.this$0.forgotPasswordPresenterProvider.get();
        activity = component.module.provideActivity();
        presenter.view = this;
        forgotPasswordPresenter.view = this;
        android.app.Fragment kept = activity.getFragmentManager().findFragmentByTag("phoneDialog");   // brought back after a turn
        if (kept instanceof OtpInput) attachPhoneDialog((OtpInput) kept, kept.getArguments().getString("email"));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.layout_fragment_auth_login, container, false);
        scrollView = (ScrollView) view.findViewById(R.id.login_scroll);
        loginLayout = view.findViewById(R.id.login_form);
        forgotPasswordLayout = view.findViewById(R.id.forgot_password_form);
        emailInput = (EditText) view.findViewById(R.id.login_email_input);
        passwordView = (TextInputEditText) view.findViewById(R.id.login_password_input);
        loginButton = (Button) view.findViewById(R.id.login_button);
        forgotPasswordText = (TextView) view.findViewById(R.id.login_forgot_password);
        forgotEmailInput = (EditText) view.findViewById(R.id.forgot_password_email_input);
        forgotPasswordButton = (Button) view.findViewById(R.id.forgot_password_button);
        LinearLayout googleSignIn = (LinearLayout) view.findViewById(R.id.login_google);

        passwordView.setTypeface(Typeface.DEFAULT);
        passwordView.setTransformationMethod(PasswordTransformationMethod.getInstance());
        forgotPasswordLayout.setVisibility(View.GONE);

        loginButton.setOnClickListener(v -> submitLogin());
        googleSignIn.setOnClickListener(v -> startGoogleSignIn());
        forgotPasswordText.setOnClickListener(v -> showForgotPassword());
        forgotPasswordButton.setOnClickListener(v -> submitForgotPassword());

        if (activity instanceof AuthActivity) {
            progressBar = ((AuthActivity) activity).progressBar;
        }
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The presenters are the app's own: a sign-in page opened over this one (a double tap) took them.
        presenter.view = this;
        forgotPasswordPresenter.view = this;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (presenter.view == this) presenter.view = null;
        if (forgotPasswordPresenter.view == this) forgotPasswordPresenter.view = null;
    }

    public void submitLogin() {
        String email = getUsername();
        String password = getPassword();
        if (email.isEmpty() || password.isEmpty()) {
            showError(getString(R.string.error_invalid_all_field));
            return;
        }
        presenter.login(email, password, getCaptcha(), "", EmailFormData.EMAIL, "", "");
    }

    /** Google sign-in; the auth screen receives the answer (request 201) and logs in with it. */
    public final void startGoogleSignIn() {
        try {
            GoogleSignInClient client = Syrira.getInstance().getGoogleSignInClient();
            getActivity().startActivityForResult(client.getSignInIntent(), 201);
        } catch (NullPointerException ex) {
            ex.printStackTrace();
        }
    }

    public void showForgotPassword() {
        loginLayout.setVisibility(View.GONE);
        forgotPasswordLayout.setVisibility(View.VISIBLE);
        forgotEmailInput.setText(getUsername());
        if (activity instanceof AuthActivity) {
            ((AuthActivity) activity).setupToolbar(getString(R.string.auth_password_forgot));
        }
    }

    /** The reset goes out with a fresh public token (ForgotPasswordPresenter.onSuccess). */
    public void submitForgotPassword() {
        String email = forgotEmailInput.getText().toString().trim();
        if (!AppUtils.isValidEmail(email)) {
            forgotEmailInput.setError(getString(R.string.error_email_invalid));
            AppUtils.focusAndMoveCursorToEnd(forgotEmailInput);
            return;
        }
        forgotPasswordPresenter.email = email;
        setLoading(true);
        Syrira.getInstance().getAuthController().getPublicToken(AppUtils.getAndroidId(getContext()), forgotPasswordPresenter);
    }

    @Override
    public String getUsername() {
        return emailInput == null || emailInput.getText() == null ? "" : emailInput.getText().toString().trim();
    }

    @Override
    public String getPassword() {
        return passwordView == null || passwordView.getText() == null ? "" : passwordView.getText().toString().trim();
    }

    @Override
    public void showLoading(boolean loading) {
        setLoading(loading);
    }

    @Override
    public void setLoading(boolean loading) {
        if (phoneDialog != null && phoneDialog.isVisible() && phoneDialog.loadingView != null) {
            phoneDialog.loadingView.setVisibility(loading ? View.VISIBLE : View.GONE);
            return;
        }
        if (progressBar != null) {
            progressBar.bringToFront();
            progressBar.setVisibility(loading ? View.VISIBLE : View.GONE);
        }
        if (loginButton != null) loginButton.setEnabled(!loading);
        if (forgotPasswordButton != null) forgotPasswordButton.setEnabled(!loading);
    }

    @Override
    public void showError(String message) {
        setLoading(false);
        if (!isAdded() || isRemoving() || isDetached()) return;
        MessageDialog dialog = new MessageDialog(activity);
        dialog.parentView = phoneDialog != null && phoneDialog.isVisible() ? phoneDialog.getView() : scrollView;
        dialog.message = message != null ? message : getString(R.string.warning_proses_belum_berhasil2);
        dialog.actionText = getString(R.string.ok);
        dialog.show();
    }

    @Override
    public void showNoInternet() {
        showError(getString(R.string.no_inet_connection));
    }

    @Override
    public void showNetworkError() {
        showNoInternet();
    }

    @Override
    public void showSuccess() {
        setLoading(false);
        showError(getString(R.string.auth_password_reset_sent));
        loginLayout.setVisibility(View.VISIBLE);
        forgotPasswordLayout.setVisibility(View.GONE);
        if (activity instanceof AuthActivity) {
            ((AuthActivity) activity).setupToolbar(getString(R.string.auth_title));
        }
    }

    @Override
    public void onLoginSuccess() {
        if (phoneDialog != null) {
            try {
                phoneDialog.dismiss();
            } catch (Exception e) {
                e.printStackTrace();
            }
            phoneDialog = null;
        }
        if (!(activity instanceof AuthActivity)) return;
        AuthActivity authActivity = (AuthActivity) activity;
        if (!isAdded() || isRemoving() || isDetached()) {
            AppUtils.showShortToast(authActivity, authActivity.getString(R.string.auth_login_not_successfully));
            authActivity.setResult(Activity.RESULT_CANCELED);
            return;
        }
        AppUtils.showShortToast(authActivity, getString(R.string.auth_login_successfully));
        authActivity.setResult(Activity.RESULT_OK);
        authActivity.handleLoginSuccess();
        authActivity.finish();
    }

    @Override
    public void showOtpVerification(String email, String phone, long time, boolean showFailedPage,
                                    int sent, int otpLength) {
        if (phoneDialog != null) {
            try {
                phoneDialog.dismiss();
            } catch (Exception e) {
                e.printStackTrace();
            }
            phoneDialog = null;
        }
        Intent intent = new Intent(getContext(), OTPVerificationActivity.class);
        intent.putExtra("keyPhoneNumber", phone);
        intent.putExtra("keyAction", "actionLogin");
        intent.putExtra("keyName", "");
        intent.putExtra("keyEmail", email == null || email.isEmpty() ? getUsername() : email);
        intent.putExtra("keyPassword", getPassword());
        intent.putExtra("keySubscribeNewsLetter", 0);
        intent.putExtra("keyTime", time);
        intent.putExtra("keyShowFailedPage", showFailedPage);
        intent.putExtra("keyCounter", sent);
        intent.putExtra("keyDuration", otpLength);
        startActivityForResult(intent, 101);
    }

    /** Asks for the number the OTP goes to, has the code sent, then opens the OTP screen. */
    @Override
    public void showPhoneNumberInput(final String email) {
        OtpInput dialog = OtpInput.create(1, "");
        dialog.getArguments().putString("email", email);
        attachPhoneDialog(dialog, email);
        if (getActivity() != null) {
            // The shop may answer while the app is in the background: the prompt is there on return.
            getActivity().getFragmentManager().beginTransaction().add(phoneDialog, "phoneDialog").commitAllowingStateLoss();
        }
    }

    /** The number prompt sends the code for this account's sign-in, then opens the OTP screen. */
    public void attachPhoneDialog(OtpInput dialog, final String email) {
        phoneDialog = dialog;
        phoneDialog.callback = new OtpInput.Listener() {
            @Override
            public void onOtpEntered(final String phone) {
                final long time = Calendar.getInstance().getTimeInMillis();
                setLoading(true);
                Syrira.getInstance().getOtpController().generateOTPCode(
                        new GenerateOTPRequest(phone, "", time, 1),
                        new OTPController.OTPGenerateCodeCallback() {
                            @Override
                            public void onGeneratedOTPCode(ErrorReturnBody response) {
                                if (!isAdded()) return;   // the user has left the login page
                                int sent = response == null || response.getSent() < 1 ? 1 : response.getSent();
                                int interval = response == null || response.getOtpResendSecondsInterval() < 1
                                        ? OTPVerificationActivity.DEFAULT_OTP_RESEND_SECONDS_INTERVAL
                                        : response.getOtpResendSecondsInterval();
                                showOtpVerification(email, phone, time, false, sent, interval);
                            }

                            @Override
                            public void onResponseNotSuccessful(String errorBody) {
                                presenter.onResponseNotSuccessful(errorBody);
                            }

                            @Override
                            public void onDone() {
                                setLoading(false);
                            }

                            @Override
                            public void onFailure(Throwable t) {
                                showError(null);
                            }

                            @Override
                            public void onNullResponse() {
                                showError(null);
                            }

                            @Override
                            public void onNetNotConnected() {
                                showNoInternet();
                            }
                        });
            }

            @Override
            public void onDismissed() {
                phoneDialog = null;
            }
        };
    }

    /** Several accounts match: the chosen one is logged in with the typed password. */
    @Override
    public void showAccountSelection(final List<ErrorReturnBody.ItemAccount> accounts) {
        setLoading(false);
        if (accounts == null || accounts.isEmpty() || activity == null) {
            showError(null);
            return;
        }
        String[] labels = new String[accounts.size()];
        for (int i = 0; i < accounts.size(); i++) {
            ErrorReturnBody.ItemAccount account = accounts.get(i);
            String name = account.getName() == null ? "" : account.getName();
            labels[i] = name.isEmpty() ? account.getEmail() : name + "\n" + account.getEmail();
        }
        new AlertDialog.Builder(activity)
                .setTitle(R.string.auth_select_account)
                .setItems(labels, (dialog, which) -> {
                    dialog.dismiss();
                    presenter.login(accounts.get(which).getEmail(), getPassword(), getCaptcha(), "",
                            EmailFormData.EMAIL, "", "");
                })
                .setNegativeButton(R.string.tidak, (dialog, which) -> dialog.dismiss())
                .show();
    }

    /**
     * The OTP screen (101) answers with the session ("keyDataLogin"), which finishes the login, or
     * with "keyIsFinish" when the flow ended there.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != 101 || resultCode != Activity.RESULT_OK || data == null) return;
        if (data.getBooleanExtra("keyIsFinish", false)) {
            if (getActivity() != null) getActivity().finish();
            return;
        }
        OauthAuthorizeResponse response = (OauthAuthorizeResponse) data.getSerializableExtra("keyDataLogin");
        if (response != null) {
            presenter.handleLoginResponse(response);
        }
    }
}
