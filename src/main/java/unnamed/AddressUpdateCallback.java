package unnamed;

import com.syrira.apps.data.models.response.AccountReturnBody;
import com.syrira.apps.data.remote.controller.BaseController;

/**
 * Result of an address update (fields or map coordinate): the account answer and the label of
 * the updated address, when known.
 */
public interface AddressUpdateCallback extends BaseController.BaseCallback {
    /** The controller hands the answer here; by default it goes on to onAccountLoaded. */
    default void onResponseSuccessful(AccountReturnBody body, String addressLabel) {
        onAccountLoaded(body, addressLabel);
    }

    /** The same answer, under the name the address screens' callbacks implement. */
    default void onAccountLoaded(AccountReturnBody body, String addressLabel) {
    }
}
