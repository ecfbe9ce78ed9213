package unnamed;

import android.view.View;

import com.syrira.apps.R;
import com.syrira.apps.ui.addAddress.AddAddressActivity;

/** Address form label ("save as"): leaving the field empty marks it. */
public class SaveAsFocusListener implements View.OnFocusChangeListener {
    public final AddAddressActivity activity;

    public SaveAsFocusListener(AddAddressActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        if (hasFocus) {
            activity.saveAsInput.setSelection(activity.saveAsInput.length());
        } else if (AppUtils.textLength(activity.saveAsInput) == 0) {
            activity.saveAsInput.setError(activity.getString(R.string.error_address_label_empty));
        }
    }
}
