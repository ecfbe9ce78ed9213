package unnamed;

import android.view.View;

import com.syrira.apps.ui.addAddress.AddAddressActivity;

/** Address form GoSend "area not supported" notice: a tap hides it again. */
public class GoSendNotSupportedClickListener implements View.OnClickListener {
    public final AddAddressActivity activity;

    public GoSendNotSupportedClickListener(AddAddressActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        AddAddressActivity.toggleGoSendInfo(activity);
    }
}
