package unnamed;

import com.syrira.apps.data.models.response.AccountReturnBody;
import com.syrira.apps.data.models.response.GetAddressList;
import com.syrira.apps.data.remote.controller.BaseController;

/**
 * Result of an address-book request: the address list, or the account answer of an add or delete
 * together with the label of the address it concerns (null when none).
 */
public interface AddressCallback extends BaseController.BaseCallback {
    default void onResponseSuccessful(GetAddressList addressList) {
    }

    default void onResponseSuccessful(AccountReturnBody body, String addressLabel) {
    }
}
