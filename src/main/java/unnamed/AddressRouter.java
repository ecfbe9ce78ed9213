package unnamed;

import android.os.Bundle;

/**
 * What an address row of PopupDialog hands to its list: navigate(code, extras) asks the list for
 * a confirmation (code 2 with KEY_ADDRESS_ENTITY_ID and KEY_ADDRESS_LABEL: deleting that row's
 * address); deleteAddress(json) hands over the row's whole address (as JSON) for the edit screen.
 */
public interface AddressRouter {
    void navigate(int code, Bundle extras);

    void deleteAddress(String addressJson);
}
