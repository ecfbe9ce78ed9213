package unnamed;

import android.view.View;
import com.syrira.apps.ui.syriraService.SyriraServiceDetailActivity;

/**
 * Profile page: reads the Ponta point balance again. E-service: retry of the customer-detail lookup with the number and code of the last lookup.
 */
public class RefreshClickListener implements View.OnClickListener {

    public final SyriraServiceDetailActivity activity;
    /** Set instead of activity on the profile page, where the icon reads the Ponta points again. */
    public final AccountProfileFragment fragment;

    public RefreshClickListener(SyriraServiceDetailActivity activity) {
        this.activity = activity;
        this.fragment = null;
    }

    public RefreshClickListener(AccountProfileFragment fragment) {
        this.activity = null;
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        if (fragment != null) {
            fragment.setLoadingVisible(true);
            fragment.profileHelper.refresh(fragment.pontaId);
            return;
        }
        activity.updateRefreshButton(false);
        activity.fetchCustomerDetail(activity.customerNumber == null ? "" : activity.customerNumber,
                activity.customerCode, activity.nominalId);
    }
}
