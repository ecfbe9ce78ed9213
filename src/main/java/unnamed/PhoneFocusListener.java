package unnamed;

import android.view.View;
import com.syrira.apps.ui.addAddress.AddAddressActivity;
import com.syrira.apps.ui.syriraService.SyriraServiceDetailActivity;

/**
 * Number field focus (e-service; the address form checks the length on leaving): leaving a filled-in field checks its length and says when it is too short or too long.
 */
public class PhoneFocusListener implements View.OnFocusChangeListener {

    public final SyriraServiceDetailActivity activity;
    /** Set instead of activity on the address form: a phone number there has 9 to 15 digits. */
    public final AddAddressActivity addressActivity;

    public PhoneFocusListener(SyriraServiceDetailActivity activity) {
        this.activity = activity;
        this.addressActivity = null;
    }

    public PhoneFocusListener(AddAddressActivity addressActivity) {
        this.activity = null;
        this.addressActivity = addressActivity;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        if (addressActivity != null) {
            if (hasFocus) return;
            int length = AppUtils.textLength(addressActivity.phoneInput);
            if (length > 0 && (length < 9 || length > 15)) {
                addressActivity.phoneInput.setError(addressActivity.getString(com.syrira.apps.R.string.error_phone_invalid));
            }
            return;
        }
        if (hasFocus) {
            return;
        }
        String number = activity.phoneNumberInput.getText() == null ? ""
                : activity.phoneNumberInput.getText().toString().trim();
        if (number.length() > 0) {
            activity.isValidPhoneLength(number, true);
        }
    }
}
