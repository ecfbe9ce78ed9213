package unnamed;

import android.widget.RadioGroup;
import com.syrira.apps.ui.syriraService.SyriraServiceDetailActivity;

/**
 * Operator radio choice (types 250 and 376): each radio id is its index in the service data, so the choice becomes selectedIndex and the operator image and nominal list follow it.
 */
public class OperatorCheckedListener implements RadioGroup.OnCheckedChangeListener {

    public final SyriraServiceDetailActivity activity;

    public OperatorCheckedListener(SyriraServiceDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        if (activity.serviceDetail == null || checkedId < 0
                || checkedId >= activity.serviceDetail.getData().size()) {
            return;
        }
        activity.selectedIndex = checkedId;
        activity.customerDetail = null;
        activity.paymentDetailLayout.setVisibility(android.view.View.GONE);
        activity.bindOperatorView();
        activity.updateContinueButton();
    }
}
