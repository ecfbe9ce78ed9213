package unnamed;

import android.view.View;
import com.syrira.apps.ui.syriraService.SyriraServiceDetailActivity;

/**
 * Saved-numbers entry: logged in, the saved numbers load into the picker dialog; otherwise login comes first and the picker opens on its result.
 */
public class PhoneListClickListener implements View.OnClickListener {

    public final SyriraServiceDetailActivity activity;

    public PhoneListClickListener(SyriraServiceDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (activity.refreshLoginState()) {
            activity.loadPhoneNumbers(true);
        } else {
            CheckoutNavigator.openAuthPage(activity, SyriraServiceDetailActivity.REQUEST_LOGIN_SAVED_PHONES, 0);
        }
    }
}
