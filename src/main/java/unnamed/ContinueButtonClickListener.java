package unnamed;

import android.view.View;

import com.syrira.apps.Syrira;
import com.syrira.apps.data.models.response.ErrorReturnBody;
import com.syrira.apps.data.models.v2.CheckoutModel;
import com.syrira.apps.data.models.v2.PhoneModel;
import com.syrira.apps.data.models.v2.QuotationProduct;

import java.util.ArrayList;
import com.syrira.apps.data.remote.controller.PulsaController;
import com.syrira.apps.ui.syriraService.SyriraServiceConfirmationActivity;

/**
 * Pay button of the e-service confirmation: saves the number under its label where the user asked to, and orders one unit of the chosen nominal for the number, as the detail screen prepared it.
 */
public class ContinueButtonClickListener implements View.OnClickListener {

    public final SyriraServiceConfirmationActivity activity;

    public ContinueButtonClickListener(SyriraServiceConfirmationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        ArrayList<QuotationProduct> products = new ArrayList<>();
        QuotationProduct product = new QuotationProduct();
        product.setqProductId(activity.nominalId);
        product.setqQty(1);
        products.add(product);
        if (activity.saveNumber) {
            PhoneModel phone = new PhoneModel();
            phone.setPhoneNumber(activity.phoneNumber);
            phone.setLabel(activity.label);
            Syrira.getInstance().getPulsaController().putPhoneNumberV3(activity, phone, new PulsaController.PhoneActionCallback() {
                @Override
                public void onResponseSuccessful(ErrorReturnBody response) {
                }

                @Override
                public void onResponseNotSuccessful(String error) {
                }

                @Override
                public void onFailure(Throwable t) {
                }

                @Override
                public void onNullResponse() {
                }

                @Override
                public void onNetNotConnected() {
                }

                @Override
                public void onDoneCalling() {
                }
            });
        }
        activity.placeOrder(new CheckoutModel(products, activity.email, activity.phoneNumber,
                activity.serviceType, activity.deliveryType));
    }
}
