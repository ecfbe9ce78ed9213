package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import com.syrira.apps.R;
import com.syrira.apps.ui.addAddress.AddAddressActivity;

/** Address form postcode: a postcode has 5 digits; anything else is marked while typing. */
public class ZipcodeTextWatcher implements TextWatcher {
    public final AddAddressActivity activity;

    public ZipcodeTextWatcher(AddAddressActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        String zip = s.toString().trim();
        activity.zipcodeInput.setError(zip.isEmpty() || zip.length() == 5
                ? null : activity.getString(R.string.error_zipcode_invalid));
    }
}
