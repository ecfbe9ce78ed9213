/*
 * Handles the last cell of a six-digit OTP entry in the verification activity. Deleting clears the
 * sixth digit, or the fifth if the sixth is already empty, shows that cell's placeholder image
 * again and focuses the fifth cell. Entering a character fills the sixth cell, joins all six cells
 * and, once six characters are collected, sends a register, login or phone-update request chosen
 * by the activity's action.
 */
package unnamed;

import android.view.View;

import com.syrira.apps.Syrira;
import com.syrira.apps.data.models.request.RegisterWithOTPRequest;
import com.syrira.apps.data.models.request.VerifyOTPLoginRequest;
import com.syrira.apps.data.models.request.VerifyOTPRequest;
import com.syrira.apps.data.models.v2.AuthBodyLoginModel;
import com.syrira.apps.data.models.v4.Register;
import com.syrira.apps.ui.otp.OTPVerificationActivity;
import com.syrira.apps.widget.SingleNumberCharEditText;

public class OtpCodeListener implements SingleNumberCharEditText.OnCharChangeListener {

    public final OTPVerificationActivity activity;

    public OtpCodeListener(OTPVerificationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCharDeleted() {
        // Called when a character is deleted
        if (activity.digitInput6.getText().toString().isEmpty()) {
            // With the sixth cell already empty, the deletion steps back and clears the fifth cell
            // instead.
            activity.digitInput5.setText("");
            activity.digitImage5.setVisibility(View.VISIBLE);
        } else {
            activity.digitInput6.setText("");
            activity.digitImage6.setVisibility(View.VISIBLE);
        }
        // Focus lands on the fifth cell in both branches.
        activity.digitInput5.requestFocus();
    }

    @Override
    public void onCharEntered(CharSequence text) {
        activity.digitImage6.setVisibility(View.GONE);
        activity.digitInput6.setText(text);
        activity.digitInput6.requestFocus();

        // Each cell is trimmed before joining, so an empty or blank earlier cell shortens the
        // code: six filled cells give length 6, but one empty cell gives 5 and nothing is sent.
        String fullOTP = activity.digitInput1.getText().toString().trim() +
                activity.digitInput2.getText().toString().trim() +
                activity.digitInput3.getText().toString().trim() +
                activity.digitInput4.getText().toString().trim() +
                activity.digitInput5.getText().toString().trim() +
                activity.digitInput6.getText().toString().trim();
        if (fullOTP.length() != 6)
            return;

        // Matching ignores case; any other action sends nothing, and the timer and loading state
        // are only touched when a request is sent.
        if (activity.action.equalsIgnoreCase("actionRegister")) {
            activity.cancelTimer();
            activity.setLoading(true);
            // Registration bundles the user details, the OTP check (email, code, time), the phone
            // number and the Android ID.
            Register register = new Register(activity.name, activity.email, activity.password, activity.subscribeNewsLetter);
            VerifyOTPRequest verifyOtpRequest = new VerifyOTPRequest(activity.email, fullOTP, activity.time);
            RegisterWithOTPRequest request = new RegisterWithOTPRequest(register, verifyOtpRequest, activity.phoneNumber, AppUtils.getAndroidId(activity));
            Syrira.getInstance().getOtpController().registerWithOTP(request, new RegisterOtpCallback(activity));

        } else if (activity.action.equalsIgnoreCase("actionLogin")) {
            activity.cancelTimer();
            activity.setLoading(true);
            new AuthBodyLoginModel(activity.email, activity.password, AppUtils.getAndroidId(activity));
            VerifyOTPLoginRequest.AuthParams paramsModel = new VerifyOTPLoginRequest.AuthParams(activity.email, activity.password, AppUtils.getAndroidId(activity));
            VerifyOTPRequest verifyOTPRequest = new VerifyOTPRequest(activity.email, fullOTP, activity.time);
            VerifyOTPLoginRequest loginWithOTPRequest = new VerifyOTPLoginRequest(paramsModel, verifyOTPRequest, activity.phoneNumber);
            Syrira.getInstance().getOtpController().loginWithOTP(loginWithOTPRequest, new LoginOtpCallback(activity));

        } else if (activity.action.equalsIgnoreCase("actionUpdatePhoneNumber")) {
            activity.cancelTimer();
            activity.setLoading(true);
            // Phone updates use the OTP request form that also carries the phone number, with no
            // register or auth wrapper.
            VerifyOTPRequest verifyOTPRequest = new VerifyOTPRequest(activity.email, fullOTP, activity.time, activity.phoneNumber);
            Syrira.getInstance().getOtpController().updatePhoneNumberWithOTP(verifyOTPRequest, new UpdatePhoneOtpCallback(activity));

        }
    }
}
