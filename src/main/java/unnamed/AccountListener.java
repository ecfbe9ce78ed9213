package unnamed;

import com.syrira.apps.data.models.response.AccountReturnBody;
import com.syrira.apps.data.models.response.GetAddressList;

/**
 * Adds to the address update callback a single hook that receives the loaded address list; an
 * address-book callback too (list, add and delete answers).
 */
public interface AccountListener extends AddressUpdateCallback, AddressCallback {
    default void showAddresses(final GetAddressList addresses) {
        onAddressListLoaded(addresses);
    }

    // The address presenters implement the list and account answers under these names; the
    // controllers' answers (onResponseSuccessful) are passed on to them.

    default void onAddressListLoaded(GetAddressList addresses) {
    }

    @Override
    default void onResponseSuccessful(GetAddressList addressList) {
        showAddresses(addressList);
    }

    @Override
    default void onResponseSuccessful(AccountReturnBody body, String addressLabel) {
        onAccountLoaded(body, addressLabel);
    }

    @Override
    default void onAccountLoaded(AccountReturnBody body, String addressLabel) {
        onAccountResponse(body, addressLabel);
    }

    default void onAccountResponse(AccountReturnBody body, String addressLabel) {
    }
}
