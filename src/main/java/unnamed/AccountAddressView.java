package unnamed;

import android.os.Bundle;

import com.syrira.apps.data.models.v4.Address;

import java.util.List;

/**
 * View of the address book driven by AccountAddressPresenter (and its map-location callback
 * AccountLookupCallback).
 */
public interface AccountAddressView {

    /** Answer of an address change (e.g. "DEL_OK") with the label of the address it concerns. */
    void onAccountResult(String code, String message);

    /** The user has to log in (code 1) before the address book can be read. */
    void showLoginRequired(int code, Bundle extras);

    void setLoading(boolean loading);

    void setLoadingVisible(boolean visible);

    void showAddresses(List<Address> addresses);

    /** Whether the delivery-location (GoSend) switch of the configuration is on. */
    void onConfigurationsLoaded(boolean enabled);

    void showError(String message);

    void showNoConnection();

    /** An address got a map location: its row shows it. */
    void showAddressLocation(int addressId, String addressLabel, double latitude, double longitude);
}
