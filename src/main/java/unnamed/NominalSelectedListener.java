package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.syrira.apps.data.models.eservice.ServiceDetails;
import com.syrira.apps.data.models.v2.NominalModel;

import java.util.List;
import com.syrira.apps.ui.syriraService.SyriraServiceDetailActivity;

/**
 * Nominal spinner: position 0 is the hint. A real nominal (position - 1 in the operator's list) sets price, admin fee and total and shows them; for bill payments (type 250) the customer's detail is fetched for it.
 */
public class NominalSelectedListener implements AdapterView.OnItemSelectedListener {

    public final SyriraServiceDetailActivity activity;

    public NominalSelectedListener(SyriraServiceDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        activity.customerDetail = null;
        if (activity.serviceDetail == null || position <= 0) {
            activity.paymentDetailLayout.setVisibility(View.GONE);
            activity.updateContinueButton();
            return;
        }
        String number = activity.phoneNumberInput.getText() == null ? ""
                : activity.phoneNumberInput.getText().toString().trim();
        long providerCode = activity.findProviderCode(number.length() >= 4 ? number.substring(0, 4) : number);
        if (providerCode == -1 && activity.operatorSpinner.getSelectedItemPosition() > 0) {
            providerCode = activity.serviceDetail.getGroup()
                    .get(activity.operatorSpinner.getSelectedItemPosition() - 1).getProviderCode();
        }
        NominalModel nominal = null;
        for (ServiceDetails data : activity.serviceDetail.getData()) {
            if (data.getProviderCode() == providerCode) {
                List<NominalModel> list = data.getNominal();
                if (position - 1 < list.size()) {
                    nominal = list.get(position - 1);
                }
                break;
            }
        }
        if (nominal == null) {
            activity.paymentDetailLayout.setVisibility(View.GONE);
            activity.updateContinueButton();
            return;
        }
        activity.nominalId = nominal.getId();
        activity.nominalQuantity = 1;
        activity.nominalTitle = nominal.getNominal();
        activity.price = nominal.getPrice();
        activity.adminFee = nominal.getAdminPrice();
        activity.total = activity.price + activity.adminFee;
        activity.priceText.setText("Rp. " + activity.priceFormat.format(activity.price));
        activity.adminFeeLayout.setVisibility(activity.adminFee > 0 ? View.VISIBLE : View.GONE);
        activity.adminFeeText.setText("Rp. " + activity.priceFormat.format(activity.adminFee));
        activity.totalText.setText("Rp. " + activity.priceFormat.format(activity.total));
        activity.paymentDetailLayout.setVisibility(View.VISIBLE);

        if (activity.serviceType == 250) {
            activity.fetchCustomerDetail(number, String.valueOf(providerCode), activity.nominalId);
        }
        activity.updateContinueButton();
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
