package unnamed;

import com.syrira.apps.data.models.response.GetAddressList;

/**
 * Adds to the address update callback a single hook that receives the loaded address list.
 */
public interface AccountListener extends AddressUpdateCallback {
    void showAddresses(final GetAddressList addresses);
}
