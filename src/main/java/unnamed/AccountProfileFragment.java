/*
 * Shows and edits the signed-in user's account profile, and collects edits in the
 * ProfilePresenter's profileRequest (name, phone, birth date, gender and newsletter flag) until
 * the presenter's saveProfile is called. The presenter calls back through AccountProfileView.
 * bindProfile fills the form after each loadProfile, which runs on every resume and after a
 * successful save or Ponta login. The loading and error methods send their output to whichever
 * dialog is visible. Phone changes go through an OTP activity started for result, and the Ponta
 * switch opens either a login dialog or a logout confirmation. presenter.view is set in onCreate
 * and cleared in onDestroy.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.InputType;
import android.text.method.PasswordTransformationMethod;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.SwitchCompat;

import com.syrira.apps.Syrira;
import com.syrira.apps.R;
import com.syrira.apps.data.models.response.AccountReturnBody;
import com.syrira.apps.data.models.response.GetProfile;
import com.syrira.apps.ui.account.AccountActivity;
import com.syrira.apps.ui.otp.OTPVerificationActivity;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Acts as the presenter's view, the Ponta helper's listener and the date picker's callback, so all
 * three report back to this one instance.
 */
public class AccountProfileFragment extends BaseFragment
        implements AccountProfileView,
        PontaPresenter.PontaLoginListener,
        DatePickerDialog.OnDateSetListener {

    public RelativeLayout container;
    public AppCompatEditText nameInput;
    public AppCompatEditText phoneInput;
    public AppCompatEditText birthInput;
    public AppCompatImageView birthIcon;
    public View passwordEditButton;
    public AppCompatEditText passwordInput;
    public AppCompatEditText emailInput;
    public AppCompatButton saveButton;
    public SwitchCompat newsletterSwitch;
    public RadioGroup genderGroup;
    public RadioButton maleRadio;
    public RadioButton femaleRadio;
    public View whatPontaButton;
    public TextView pontaStatusText;
    public TextView pontaPointsText;
    public TextView employeeDiscountText;
    public SwitchCompat pontaSwitch;
    public ProfilePresenter presenter;
    public PontaPresenter profileHelper;
    public Activity activity;
    public SimpleDateFormat displayDateFormat;
    public SimpleDateFormat apiDateFormat;
    public Calendar calendar;
    public String okLabel;
    public boolean profileLoaded = false;
    /**
     * Phone number as last bound by bindProfile.
     */
    public String originalPhone = null;
    public DatePickerDialog datePickerDialog;
    public PontaLoginDialog pontaLoginDialog;
    public String pontaId;
    public OtpInput dialogFragment;
    /**
     * Action waiting for confirmation in the dialog from confirmAction: 1 is saving the profile, 2
     * is logging in again, and 0 means nothing has been asked yet.
     */
    public int pendingAction = 0;
    /**
     * Phone number sent to OTP verification; onActivityResult applies it only when that activity
     * returns RESULT_OK.
     */
    public String pendingPhone = "";
    public LinearLayout pontaPointLayout;
    public LinearLayout employeeDiscountLayout;
    public ImageView refreshIcon;
    public ImageView infoIcon;
    public View phoneEditButton;
    public LinearLayout corporateInfoLayout;
    public EditText corporateNameInput;
    public View corporateBalanceLayout;
    public EditText corporateBalanceInput;
    public String employeeDiscountDesc = "";

    /**
     * Dialog last opened by showLoading, kept so hideLoading can dismiss it; it stays null until
     * the first showLoading.
     */
    public AlertDialog loadingDialog = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Presenter and host activity come from the injected fragment component
        AppComponentImpl.FragmentComponentImpl component = (AppComponentImpl.FragmentComponentImpl) fragmentComponent;
        // The presenter comes from the component's provider, while the Ponta helper is built here
        // directly; both get this fragment as their callback target right after.
        presenter = component.this$0.profilePresenterProvider.get();

        activity = ActivityUtil.provideActivity(component.module);

        profileHelper = new PontaPresenter();
        presenter.view = this;
        profileHelper.listener = this;

        // Dates are shown as day-month-year but the request needs year-month-day, so onDateSet
        // converts from one format to the other.
        displayDateFormat = new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault());
        apiDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_account_profile, container, false);
        this.container = view.findViewById(R.id.profile_container);
        nameInput = view.findViewById(R.id.profile_name_input);
        phoneInput = view.findViewById(R.id.profile_phone_input);
        birthInput = view.findViewById(R.id.profile_birth_input);
        birthIcon = view.findViewById(R.id.profile_birth_icon);
        passwordEditButton = view.findViewById(R.id.profile_password_edit);
        passwordInput = view.findViewById(R.id.profile_password);
        emailInput = view.findViewById(R.id.profile_email);
        saveButton = view.findViewById(R.id.profile_save_button);
        newsletterSwitch = view.findViewById(R.id.profile_newsletter_switch);
        genderGroup = view.findViewById(R.id.profile_gender_radio_group);
        maleRadio = view.findViewById(R.id.profile_radio_male);
        femaleRadio = view.findViewById(R.id.profile_radio_female);
        whatPontaButton = view.findViewById(R.id.profile_what_ponta);
        pontaStatusText = view.findViewById(R.id.profile_ponta_status);
        pontaSwitch = view.findViewById(R.id.profile_ponta_switch);
        pontaPointLayout = view.findViewById(R.id.llPontaPoint);
        employeeDiscountLayout = view.findViewById(R.id.llDiskonKaryawan);
        pontaPointsText = view.findViewById(R.id.tvPoint);
        employeeDiscountText = view.findViewById(R.id.tvDiskonKaryawan);
        refreshIcon = view.findViewById(R.id.ivRefresh);
        infoIcon = view.findViewById(R.id.ivInfo);
        phoneEditButton = view.findViewById(R.id.profile_phone_edit);
        corporateInfoLayout = view.findViewById(R.id.corporate_info_layout);
        corporateNameInput = view.findViewById(R.id.corporate_name_input);
        corporateBalanceLayout = view.findViewById(R.id.corporate_balance_layout);
        corporateBalanceInput = view.findViewById(R.id.corporate_balance_input);

        okLabel = getString(R.string.ok);
        nameInput.addTextChangedListener(new NameTextWatcher(this));
        phoneInput.addTextChangedListener(new PhoneTextWatcher(this));
        phoneInput.setOnFocusChangeListener(new PhoneFocusListener2(this));
        newsletterSwitch.setOnCheckedChangeListener(new NewsletterCheckListener(this));
        maleRadio.setOnCheckedChangeListener(new MaleRadioListener(this));
        femaleRadio.setOnCheckedChangeListener(new FemaleRadioListener(this));
        saveButton.setOnClickListener(new SaveClickListener2(this));
        passwordEditButton.setOnClickListener(new PasswordEditClickListener(this));
        birthIcon.setOnClickListener(new BirthIconClickListener(this));
        whatPontaButton.setOnClickListener(new WhatPontaClickListener(this));
        refreshIcon.setOnClickListener(new RefreshClickListener(this));
        infoIcon.setOnClickListener(new InfoClickListener(this));
        phoneEditButton.setOnClickListener(new PhoneEditClickListener(this));

        calendar = Calendar.getInstance();
        // The picker opens on today's date until bindProfile rebuilds it on the stored birth date;
        // its maximum of the current time keeps future birth dates out.
        datePickerDialog = new DatePickerDialog(activity, this,
                calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH));
        datePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis());
        // With no input type the birth field raises no keyboard, so its text changes only through
        // onDateSet or bindProfile.
        birthInput.setInputType(InputType.TYPE_NULL);
        birthInput.setClickable(false);

        // Email can't be typed into; it only shows what bindProfile sets.
        emailInput.setInputType(InputType.TYPE_NULL);

        phoneInput.setInputType(InputType.TYPE_CLASS_NUMBER);
        // Consuming every touch keeps the phone field from being focused or edited by tapping; its
        // text is set only by bindProfile, onPhoneVerified or the OTP result.
        phoneInput.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });

        passwordInput.setTypeface(Typeface.DEFAULT);
        passwordInput.setTransformationMethod(new PasswordTransformationMethod());
        passwordInput.setTransformationMethod(PasswordTransformationMethod.getInstance());
        passwordInput.setClickable(false);

        return view;
    }

    @Override
    public void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {
        AppUtils.hideKeyboard(activity);

        // The chosen date goes through calendar so the shown text and the request both come from
        // the same value.
        calendar.set(year, month, dayOfMonth);
        birthInput.setText(displayDateFormat.format(calendar.getTime()));

        // The text is read back and the position of its dash picks the format. For 5 March 1990
        // the field holds "05-03-1990", whose character at index 4 is '3' and at index 2 is '-',
        // so the second branch parses it and stores "1990-03-05". Text with its dash at index 4 is
        // stored as it is; any other shape, or a failed parse, clears the date in the request.
        String dateString = AppUtils2.getText(birthInput);

        // The request keeps the date as yyyy-MM-dd
        if (dateString.charAt(4) == "-".charAt(0)) {
            presenter.profileRequest.setDateOfBirth(dateString);
        } else if (dateString.charAt(2) == "-".charAt(0)) {
            try {
                Date date = displayDateFormat.parse(dateString);
                presenter.profileRequest.setDateOfBirth(apiDateFormat.format(date));
            } catch (ParseException e) {
                e.printStackTrace();
                presenter.profileRequest.setDateOfBirth(null);
            }
        } else {
            presenter.profileRequest.setDateOfBirth(null);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // After destruction the presenter holds no reference to this fragment.
        presenter.view = null;
    }

    @Override
    public void onResume() {
        super.onResume();

        // Asks the presenter for the profile again on every resume, including the return from the
        // OTP activity.
        presenter.loadProfile();
    }


    /**
     * Detaching itself first means a later setChecked won't reopen these dialogs until one of
     * setPontaSwitchChecked, resetPontaSwitch, showPontaUnlinked, onPontaLoginSuccess or
     * bindProfile attaches it again. Turning the switch on opens the Ponta login dialog and shows
     * the points row at once; turning it off first asks for logout confirmation.
     */
    public CompoundButton.OnCheckedChangeListener pontaCheckListener = (buttonView, isChecked) -> {
        pontaSwitch.setOnCheckedChangeListener(null);
        if (isChecked) {
            pontaLoginDialog = new PontaLoginDialog();
            pontaLoginDialog.loginCallback = new PontaLoginCallback(this);
            pontaLoginDialog.show(getActivity().getSupportFragmentManager(), "loginPontaDialog");

            pontaPointLayout.setVisibility(View.VISIBLE);
        } else {
            AlertDialogBuilder dialogBuilder = AlertDialogBuilder.create(getActivity(), true);
            dialogBuilder.setMessage(getString(R.string.text_logout_ponta));
            dialogBuilder.builder.setPositiveButton(getString(R.string.ya), new LogoutConfirmListener(this));
            dialogBuilder.builder.setNegativeButton(getString(R.string.tidak), new LogoutCancelListener(this));
            dialogBuilder.show();
        }
    };

    @Override
    public void confirmAction(final int action) {
        // Stored so the dialog's buttons, which serve both actions, know which action they answer;
        // codes other than 1 and 2 are stored but open no dialog.
        pendingAction = action;
        switch (action) {
            case 1:
                showConfirmDialog(getString(R.string.act_confirm_save_title),
                        getString(R.string.act_confirm_save_message));
                break;
            case 2:
                showConfirmDialog(getString(R.string.act_confirm_relogin_title),
                        getString(R.string.act_confirm_relogin_message));
                break;
        }
    }

    /**
     * The dialog can't be cancelled by back or an outside touch, so the user must press one of its
     * two buttons, and both handlers branch on pendingAction.
     */
    public final void showConfirmDialog(final String title, final String message) {
        androidx.appcompat.app.AlertDialog.Builder uiBuilder = new androidx.appcompat.app.AlertDialog.Builder(activity);
        uiBuilder.setTitle(title);
        uiBuilder.setMessage(message);
        uiBuilder.setIcon(R.drawable.menu_item_info);
        uiBuilder.setCancelable(false);
        // Pressing the button labelled Cancel on a relogin prompt also finishes the host activity
        // when presenter.reloginRequired is set; otherwise only the dialog closes.
        uiBuilder.setPositiveButton("Cancel", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                switch (pendingAction) {
                    case 1:
                        dialogInterface.cancel();
                        break;
                    case 2:
                        if (presenter.reloginRequired) {
                            dialogInterface.cancel();
                            activity.finish();
                        } else {
                            dialogInterface.cancel();
                        }
                        break;
                }
            }
        });
        // The button labelled Yes hands a save prompt to the presenter; on a relogin prompt its
        // work runs only while the presenter still has a view attached.
        uiBuilder.setNegativeButton("Yes", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                switch (pendingAction) {
                    case 1:
                        presenter.saveProfile();
                        break;
                    case 2:
                        // Drop the session and fetch a fresh public token
                        if (presenter.isViewAttached()) {
                            ((AccountProfileView) presenter.view).showLoading();
                            SessionUtils.clearSession();
                            // The tag-services user data and the search token are reset along with
                            // the session before a new public token is requested with this
                            // device's id.
                            Syrira.getInstance().getGtmServices().userData = null;
                            Syrira.getInstance().setSearchToken(null);
                            Syrira.getInstance().getAuthController().getPublicToken(
                                    ((AccountProfileView) presenter.view).getDeviceId(),
                                    new PublicTokenCallback(presenter));
                        }
                        break;
                }
            }
        });
        androidx.appcompat.app.AlertDialog dialog = uiBuilder.create();
        dialog.show();
    }

    @Override
    public void showLoading() {
        // Each call opens a new dialog and replaces the stored reference, so hideLoading dismisses
        // only the most recent one.
        AlertDialogBuilder dialogBuilder = AlertDialogBuilder.create(getContext(), false);
        dialogBuilder.setTitleAndMessage(null, "Mohon tunggu beberapa saat..");
        dialogBuilder.show();
        loadingDialog = dialogBuilder.dialog;
    }

    @Override
    public void hideLoading() {
        if (loadingDialog == null) return;
        loadingDialog.dismiss();
    }

    @Override
    public String getDeviceId() {
        return AppUtils.getAndroidId(getContext());
    }

    @Override
    public void setLoadingVisible(boolean visible) {
        // Loading state goes to the first visible target: the Ponta login dialog, then the OTP
        // input dialog, and only when neither is showing, the screen itself.
        if (pontaLoginDialog != null && pontaLoginDialog.isVisible()) {
            pontaLoginDialog.loadingView.setVisibility(visible ? View.VISIBLE : View.GONE);
        } else if (dialogFragment != null && dialogFragment.isVisible()) {
            dialogFragment.loadingView.setVisibility(visible ? View.VISIBLE : View.GONE);
        } else {
            // Views carrying the profile tag are disabled while loading. The overlay belongs to
            // AccountActivity, so under any other host the failed cast is ignored and only the
            // enabling changes.
            AppUtils.setEnabledByTag(!visible, activity, getString(R.string.act_profile_tag));
            try {
                AccountActivity accountActivity = (AccountActivity) activity;
                accountActivity.loadingView.setVisibility(visible ? View.VISIBLE : View.GONE);
            } catch (ClassCastException | NullPointerException ignored) {
            }
        }
    }

    @Override
    public void showNoInternetError() {
        ConnectionErrorDialog dialog = new ConnectionErrorDialog(activity);
        dialog.parentView = container;
        dialog.message = getString(R.string.no_inet_connection);
        dialog.actionText = okLabel;
        dialog.show();
    }

    @Override
    public void showError(String errorMessage) {
        // "ERR_VALIDATION" in any letter case is shown as a wrong old password. Other non-empty
        // messages go inline into the Ponta login dialog, over the OTP dialog's view, or over the
        // profile container, in that order of preference. An empty message is treated as null:
        // showError("") calls showError(null), which shows the Ponta retry warning if the login
        // dialog is visible and the server problem message otherwise.
        if (errorMessage != null) {
            if (errorMessage.equalsIgnoreCase("ERR_VALIDATION")) {
                ConnectionErrorDialog dialog = new ConnectionErrorDialog(activity);
                dialog.parentView = container;
                dialog.message = getString(R.string.act_profile_wrong_password_old);
                dialog.actionText = okLabel;
                dialog.show();
            } else {
                if (errorMessage.length() > 0) {
                    if (pontaLoginDialog != null && pontaLoginDialog.isVisible()) {
                        pontaLoginDialog.showError(errorMessage);
                    } else if (dialogFragment != null && dialogFragment.isVisible()) {
                        ConnectionErrorDialog dialog = new ConnectionErrorDialog(activity);
                        dialog.parentView = dialogFragment.getView();
                        dialog.message = errorMessage;
                        dialog.actionText = getString(R.string.ok);
                        dialog.show();
                    } else {
                        ConnectionErrorDialog dialog = new ConnectionErrorDialog(activity);
                        dialog.parentView = container;
                        dialog.message = errorMessage;
                        dialog.actionText = okLabel;
                        dialog.show();
                    }
                } else {
                    showError(null);
                }
            }
        } else {
            if (pontaLoginDialog != null && pontaLoginDialog.isVisible()) {
                pontaLoginDialog.showError(getString(R.string.warning_proses_belum_berhasil2));
            } else {
                ConnectionErrorDialog dialog = new ConnectionErrorDialog(activity);
                dialog.parentView = container;
                dialog.message = getString(R.string.problem_with_server);
                dialog.actionText = okLabel;
                dialog.show();
            }
        }
    }

    @Override
    public void setPontaSwitchChecked(boolean checked) {
        // Detach the listener so the programmatic change doesn't trigger it
        pontaSwitch.setOnCheckedChangeListener(null);
        pontaSwitch.setChecked(checked);
        pontaSwitch.setOnCheckedChangeListener(pontaCheckListener);
    }

    @Override
    public void resetPontaSwitch() {
        // setChecked fires whatever listener is attached. After a user toggle, pontaCheckListener
        // has already removed itself, so this reset runs without it and the listener is restored
        // afterwards.
        pontaSwitch.setChecked(false);
        pontaSwitch.setOnCheckedChangeListener(pontaCheckListener);
        setLoadingVisible(false);
    }

    @Override
    public void showPontaUnlinked() {
        pontaPointLayout.setVisibility(View.GONE);
        employeeDiscountLayout.setVisibility(View.GONE);
        pontaPointsText.setText(getString(R.string.text_ponta_tidak_terhubung));
        pontaStatusText.setText(getString(R.string.text_ponta_tidak_terhubung));
        pontaSwitch.setChecked(false);
        pontaSwitch.setOnCheckedChangeListener(pontaCheckListener);
        // An empty id marks Ponta as unlinked, in line with bindProfile, which treats a null or
        // blank id the same way.
        pontaId = "";

        setLoadingVisible(false);
    }

    @Override
    public void onPhoneVerified(String phoneNumber) {
        // The OTP dialog is dismissed and dropped first so that setLoadingVisible and showError
        // stop sending output to it.
        if (dialogFragment != null) {
            dialogFragment.dismiss();
            dialogFragment = null;
        }
        presenter.profileRequest.setPhone(phoneNumber);
        phoneInput.setText(phoneNumber);
    }

    @Override
    public void openOtpVerification(String phoneNumber, long ms, int limit, int validDuration) {
        if (dialogFragment != null && dialogFragment.isVisible()) {
            // A still visible OTP dialog is closed allowing state loss, so this also works after
            // the fragment's state has been saved.
            dialogFragment.dismissAllowingStateLoss();
            dialogFragment = null;
        }

        // Only the number is kept here, for onActivityResult; the request's name, email, old
        // password and newsletter flag travel with it in the intent, together with the timing
        // values passed in.
        pendingPhone = phoneNumber;
        String name = presenter.profileRequest.getName();
        String email = presenter.profileRequest.getEmail();
        String password = presenter.profileRequest.getOldPassword();
        int newsletter = presenter.profileRequest.getSubscribeNewsletter();
        Intent i = new Intent(getContext(), OTPVerificationActivity.class);
        i.putExtra("keyPhoneNumber", phoneNumber);
        i.putExtra("keyAction", "actionUpdatePhoneNumber");
        i.putExtra("keyName", name);
        i.putExtra("keyEmail", email);
        i.putExtra("keyPassword", password);
        i.putExtra("keySubscribeNewsLetter", newsletter);
        i.putExtra("keyTime", ms);
        i.putExtra("keyCounter", limit);
        i.putExtra("keyDuration", validDuration);
        // Request code 101 must match the case in onActivityResult, the only place this result is
        // handled.
        startActivityForResult(i, 101);

    }

    @Override
    public void onUpdateProfileResult(AccountReturnBody body, boolean err) {
        // Success needs both the "UPD_OK" code and no error. Any error turns into the relogin
        // prompt, and a different code without an error leaves the screen unchanged.
        if (body.getCode().equals("UPD_OK") && !err) {
            ConnectionErrorDialog dialog = new ConnectionErrorDialog(activity);
            dialog.parentView = container;
            dialog.message = getString(R.string.addr_profile_update_successfully);
            dialog.actionText = okLabel;
            dialog.show();

            presenter.loadProfile();
        } else if (err) {
            confirmAction(2);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode) {
            case 101:
                // A cancelled or failed verification leaves both the field and the request with
                // the previous number.
                if (resultCode == Activity.RESULT_OK) {
                    phoneInput.setText(pendingPhone);
                    presenter.profileRequest.setPhone(pendingPhone);
                }
                break;
        }
    }

    @Override
    public void openLoginScreen() {
        // The host activity is finished after the login page is opened, so it doesn't stay behind
        // it.
        CheckoutNavigator.openAuthPage(activity, 3310, 0);
        getActivity().finish();
    }

    @Override
    @SuppressLint("SetTextI18n")
    public void bindProfile(GetProfile getProfile) {
        try {
            // The fields are blanked first so that a value the new profile lacks doesn't remain
            // from the previous bind. A NullPointerException anywhere below ends binding at that
            // point and leaves the remaining views as they were.
            nameInput.setText("");
            phoneInput.setText("");
            birthInput.setText("");
            newsletterSwitch.setChecked(false);

            nameInput.setText(getProfile.getName());
            nameInput.setSelection(nameInput.length());
            emailInput.setText(getProfile.getEmail());
            phoneInput.setText(getProfile.getPhoneNumber());
            originalPhone = getProfile.getPhoneNumber();

            // When the parsed date is available, the picker is rebuilt to open on it, again capped
            // at the current time.
            if (getProfile.getDateOfBirth() != null) {
                birthInput.setText(getProfile.getActualDateOfBirthString());
                birthInput.setCompoundDrawables(null, null, null, null);
                birthInput.setInputType(InputType.TYPE_NULL);
                Date date = getProfile.getActualDateOfBirthDate();
                if (date != null) {
                    calendar.setTime(date);
                    datePickerDialog = new DatePickerDialog(activity, this,
                            calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),
                            calendar.get(Calendar.DAY_OF_MONTH));
                    datePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis());
                }
            }

            // Gender 1 selects male, any other nonzero value selects female, and 0 leaves the
            // group as it is; onGenderChanged uses the same codes 1 and 2.
            boolean isMale = getProfile.getGender() == 1;
            if (getProfile.getGender() != 0) {
                genderGroup.check(isMale ? R.id.profile_radio_male : R.id.profile_radio_female);
            }

            newsletterSwitch.setChecked(getProfile.getSubscribeNewsletter() == 1);
            profileLoaded = false;

            // The listener stays off while the switch follows the profile, so binding never opens
            // the Ponta login or logout dialogs; an id that is null or only spaces counts as
            // unlinked.
            pontaSwitch.setOnCheckedChangeListener(null);
            pontaId = getProfile.getPontaId();
            if (getProfile.getPontaId() != null && getProfile.getPontaId().trim().length() > 0) {
                pontaPointLayout.setVisibility(View.VISIBLE);
                pontaPointsText.setText(String.format("%s", getProfile.getPontaBalance()));
                pontaStatusText.setText(getProfile.getPontaId().trim());
                pontaSwitch.setChecked(true);
            } else {
                pontaPointLayout.setVisibility(View.GONE);
                pontaPointsText.setText(getString(R.string.text_ponta_tidak_terhubung));
                pontaStatusText.setText(getString(R.string.text_ponta_tidak_terhubung));
                pontaSwitch.setChecked(false);
            }
            pontaSwitch.setOnCheckedChangeListener(pontaCheckListener);

            // Both optional sections are hidden before their checks, so a reload for a profile
            // without employee or corporate status hides them again.
            employeeDiscountLayout.setVisibility(View.GONE);
            if (getProfile.isEmployee()) {
                employeeDiscountLayout.setVisibility(View.VISIBLE);
                // A missing discount limit leaves the text empty and binding continues.
                employeeDiscountText.setText(getProfile.getDiscountLimit() != null
                        ? String.format("Rp. %s", AppUtils.formatDouble(getProfile.getDiscountLimit().doubleValue()))
                        : "");
                employeeDiscountDesc = getProfile.getCorpDiscDesc();
            }

            corporateInfoLayout.setVisibility(View.GONE);
            if (getProfile.getCorporate()) {
                corporateInfoLayout.setVisibility(View.VISIBLE);
                corporateNameInput.setText(getProfile.getCorporateName());
                corporateBalanceInput.setText(getProfile.getRemainingLimit() != null
                        ? "Rp. " + AppUtils.formatDouble(getProfile.getRemainingLimit().doubleValue())
                        : "");
                // The remaining corporate limit is always filled in for a corporate profile, but
                // its row shows only when the profile allows the limit to be visible.
                if (getProfile.isLimitVisible()) {
                    corporateBalanceLayout.setVisibility(View.VISIBLE);
                } else {
                    corporateBalanceLayout.setVisibility(View.GONE);
                }
            }

        } catch (NullPointerException ne) {
            ne.printStackTrace();
        }
    }

    @Override
    public void onPontaLoginSuccess(String pontaId, double pontaBalance) {
        // Errors from dismissing are only logged, so the switch and points still update when the
        // dialog can't be closed.
        if (pontaLoginDialog != null) {
            try {
                pontaLoginDialog.dismiss();
            } catch (Exception e) {
                e.printStackTrace();
            }
            pontaLoginDialog = null;
        }

        pontaPointLayout.setVisibility(View.VISIBLE);
        pontaPointsText.setText(String.format("%s", pontaBalance));
        pontaStatusText.setText(pontaId);
        pontaSwitch.setOnCheckedChangeListener(null);
        pontaSwitch.setChecked(true);
        pontaSwitch.setOnCheckedChangeListener(pontaCheckListener);
        this.pontaId = pontaId;
        // After the points from the login result are shown, the whole profile is requested again
        // through the presenter.
        presenter.loadProfile();
    }

    @Override
    public void onPontaBalanceUpdated(double pointBalance) {
        pontaPointsText.setText(String.format("%s", pointBalance));
        setLoadingVisible(false);
    }

    /**
     * Unchecking events are ignored, so only the newly selected button sets the gender: male as 1,
     * female as 2, and any other id as 0.
     */
    public void onGenderChanged(RadioButton radioButton, boolean isChecked) {
        if (!isChecked) return;
        int gender = 0;
        switch (radioButton.getId()) {
            case R.id.profile_radio_male:
                gender = 1;
                break;
            case R.id.profile_radio_female:
                gender = 2;
                break;
        }
        presenter.profileRequest.setGender(gender);
    }


}
