/*
 * Holds an address's list position, id and coordinates until an account load finishes, then has
 * the presenter's view stop its loading indicator and show that address's location. The account
 * body and message are never read.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.syrira.apps.data.models.response.AccountReturnBody;

public class AccountLookupCallback implements AddressUpdateCallback {
    public final AccountAddressPresenter presenter;
    public final int index;
    public final String addressId;
    public final double latitude;
    public final double longitude;

    public AccountLookupCallback(AccountAddressPresenter presenter, int index, String addressId,
                                 double latitude, double longitude) {
        this.presenter = presenter;
        this.index = index;
        this.addressId = addressId;
        this.latitude = latitude;
        this.longitude = longitude;
    }

    @Override
    public void onAccountLoaded(@Nullable AccountReturnBody accountReturnBody, @Nullable String message) {
        // If the view was detached before the response arrived, nothing on screen is touched.
        if (!presenter.isViewAttached()) {
            return;
        }
        presenter.view.setLoadingVisible(false);
        presenter.view.showAddressLocation(index, addressId, latitude, longitude);
    }

    /**
     * The error, null-response, failure and offline outcomes do nothing here; only onDone clears
     * the loading indicator on those paths.
     */
    @Override
    public void onResponseNotSuccessful(@Nullable String errorBody) {
    }

    @Override
    public void onNullResponse() {
    }

    @Override
    public void onFailure(@Nullable Throwable t) {
    }

    @Override
    public void onDone() {
        presenter.view.setLoadingVisible(false);
    }

    @Override
    public void onNetNotConnected() {
    }
}
