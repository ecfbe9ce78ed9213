package unnamed;

import com.syrira.apps.R;
import com.syrira.apps.Syrira;
import com.syrira.apps.data.models.request.GetAllShipmentMethodRequest;
import com.syrira.apps.data.models.response.checkout.AddressResponse;
import com.syrira.apps.data.models.response.checkout.PreCheckoutResponse;
import com.syrira.apps.data.models.response.checkout.RefreshAddressResponse;
import com.syrira.apps.data.remote.controller.CheckoutController;
import com.syrira.apps.ui.activities.CheckoutActivity;

/**
 * The legacy checkout's address list was loaded again after an address was picked for a delivery
 * (deliveryNo): the new list replaces the old one with the picked address selected, and the
 * shipment methods are fetched for it.
 */
public class RefreshAddressCallback implements CheckoutController.RefreshAddressCallback {
    public final CheckoutActivity activity;
    public final String deliveryNo;
    public final long addressId;

    public RefreshAddressCallback(CheckoutActivity activity, String deliveryNo, long addressId) {
        this.activity = activity;
        this.deliveryNo = deliveryNo;
        this.addressId = addressId;
    }

    @Override
    public void onResponseSuccessful(RefreshAddressResponse result) {
        PreCheckoutResponse preCheckout = CheckoutActivity.preCheckoutOf(activity);
        if (preCheckout == null) {
            return;
        }
        if (result != null && result.getAddressList() != null) {
            for (AddressResponse address : result.getAddressList()) {
                address.setSelected(address.getId() == addressId);
            }
            preCheckout.setAddresses(result.getAddressList());
            activity.refreshCheckoutViews(true);
        }
        GetAllShipmentMethodRequest request = new GetAllShipmentMethodRequest();
        request.setOrderNo(preCheckout.getOrderNo());
        request.setAddressId(addressId);
        request.setEmail(SessionManager.getEmail());
        activity.showLoading();
        Syrira.getInstance().getCheckoutController().doGetAllShipmentMethod(request, new CheckoutController.PreCheckoutCallback() {
            @Override
            public void onResponseSuccessful(PreCheckoutResponse response) {
                CheckoutActivity.applyPreCheckoutResponse(activity, response);
            }

            @Override
            public void onResponseNotSuccessful(String responseBodyString, int code) {
                CheckoutActivity.showCheckoutError(activity, responseBodyString == null ? "" : responseBodyString);
            }

            @Override
            public void onNullResponse() {
                AppUtils.showShortToast(activity, activity.getString(R.string.problem_with_server));
            }

            @Override
            public void onNetNotConnected() {
                AppUtils.showShortToast(activity, activity.getString(R.string.no_inet_connection));
            }

            @Override
            public void onFailure(Throwable t) {
                AppUtils.showShortToast(activity, activity.getString(R.string.problem_with_server));
            }

            @Override
            public void onDone() {
                activity.hideLoading();
            }
        });
    }

    @Override
    public void onResponseNotSuccessful(String message, int httpCode) {
        CheckoutActivity.showCheckoutError(activity, message == null ? "" : message);
    }

    @Override
    public void onNullResponse() {
        AppUtils.showShortToast(activity, activity.getString(R.string.problem_with_server));
    }

    @Override
    public void onFailure(Throwable t) {
        AppUtils.showShortToast(activity, activity.getString(R.string.problem_with_server));
    }

    @Override
    public void onNetNotConnected() {
        AppUtils.showShortToast(activity, activity.getString(R.string.no_inet_connection));
    }

    @Override
    public void onDone() {
        activity.hideLoading();
    }
}
