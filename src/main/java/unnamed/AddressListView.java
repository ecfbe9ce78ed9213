package unnamed;

import android.os.Bundle;
import android.os.Parcelable;

import com.syrira.apps.data.models.v4.Address;

import java.util.List;

/**
 * The address list page (AddressListFragment). It is the view of the address book presenter
 * (AccountAddressView, whose calls are mapped onto the page's own below) and the listener of its
 * rows (AddressRouter).
 */
public interface AddressListView extends AccountAddressView, AddressRouter {

    @Override
    void showAddresses(List<Address> addresses);

    @Override
    void setLoadingVisible(boolean visible);

    void showNoInternet();

    @Override
    void showError(String message);

    /** Shows or hides the delivery-location (GoSend) part of the rows. */
    void setEditMode(boolean visible);

    void updateAddressLocation(int addressId, String addressLabel, double latTo, double lonTo);

    void onDeleteResult(String code, String label);

    void openEditAddress(Parcelable address);

    /** Asks to confirm: 1 log in again, 2 delete the address in extras. */
    void onConfirmRequested(int code, Bundle extras);

    @Override
    default void onAccountResult(String code, String message) {
        onDeleteResult(code, message);
    }

    @Override
    default void showLoginRequired(int code, Bundle extras) {
        onConfirmRequested(code, extras);
    }

    @Override
    default void setLoading(boolean loading) {
        setLoadingVisible(loading);
    }

    @Override
    default void onConfigurationsLoaded(boolean enabled) {
        setEditMode(enabled);
    }

    @Override
    default void showNoConnection() {
        showNoInternet();
    }

    @Override
    default void showAddressLocation(int addressId, String addressLabel, double latitude, double longitude) {
        updateAddressLocation(addressId, addressLabel, latitude, longitude);
    }

    @Override
    default void navigate(int code, Bundle extras) {
        onConfirmRequested(code, extras);
    }

    @Override
    default void deleteAddress(String addressJson) {
        Address address = new GsonHelper().fromJson(addressJson, Address.class);
        if (address != null) {
            openEditAddress(JsonConverter.toParcelable(address));
        }
    }
}
