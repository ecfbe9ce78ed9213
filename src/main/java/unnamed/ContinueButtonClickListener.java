package unnamed;

import android.view.View;

import com.syrira.apps.data.models.v2.CheckoutModel;
import com.syrira.apps.data.models.v2.QuotationProduct;

import java.util.ArrayList;
import com.syrira.apps.ui.syriraService.SyriraServiceConfirmationActivity;

/**
 * Pay button of the e-service confirmation: orders one unit of the chosen nominal for the number, as the detail screen prepared it.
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
        activity.placeOrder(new CheckoutModel(products, activity.email, activity.phoneNumber,
                activity.serviceType, activity.deliveryType));
    }
}
