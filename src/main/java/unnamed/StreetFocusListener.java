package unnamed;

import android.view.View;

import com.syrira.apps.R;
import com.syrira.apps.ui.addAddress.AddAddressActivity;

/** Address form street: leaving the field empty marks it; entering it puts the cursor at the end. */
public class StreetFocusListener implements View.OnFocusChangeListener {
    public final AddAddressActivity activity;

    public StreetFocusListener(AddAddressActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        if (hasFocus) {
            activity.streetInput.setSelection(activity.streetInput.length());
        } else if (AppUtils.textLength(activity.streetInput) == 0) {
            activity.streetInput.setError(activity.getString(R.string.error_street_empty));
        }
    }
}
