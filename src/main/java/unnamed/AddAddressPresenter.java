/*
 * Presents an add-address screen by feeding region lookups, the saved-address count and the save
 * result to the attached view. The district and village callbacks hand their lists straight to the
 * view. The region-config callback instead passes its data to a RegencyCallbackAction that runs
 * after the remote configuration is fetched. Every failure path goes to the presenter's own
 * handlers, which show a save error, and every onDone clears the loading state. The view is
 * touched only after an isViewAttached check, and detach clears it and releases the tracker.
 */
package unnamed;

import com.syrira.apps.Syrira;
import com.syrira.apps.data.models.response.AccountReturnBody;
import com.syrira.apps.data.models.response.ErrorReturnBody;
import com.syrira.apps.data.models.response.GetAddressList;
import com.syrira.apps.data.models.response.GetRegionResponse;
import com.syrira.apps.data.remote.controller.LocationController;
import com.syrira.apps.ui.addAddress.AddAddressActivity;
import com.google.gson.JsonSyntaxException;

public class AddAddressPresenter extends BasePresenter<AddAddressView> implements AccountListener, AddressListener {
    public static final String TAG = AddAddressActivity.class.getSimpleName();
    public ScreenTracker tracker = new ScreenTracker();
    public PreferencesStore preferencesStore = new PreferencesStore(Syrira.getInstance());
    public ApiCallback<GetRegionResponse> regionConfigCallback = new ApiCallback<GetRegionResponse>() {
        @Override
        public void onSuccess(GetRegionResponse getRegionResponse) {
            // The response is not shown here; it is wrapped in a RegencyCallbackAction, which
            // KeyStatusConfigCallback receives along with the store for when the configurations
            // arrive.
            PreferencesStore preferencesStore = AddAddressPresenter.this.preferencesStore;
            RegencyCallbackAction action = new RegencyCallbackAction(AddAddressPresenter.this, getRegionResponse);
            // The store is initialized before its remote config is read, and these two calls keep
            // that order.
            preferencesStore.ensureInitialized();
            preferencesStore.getRemoteConfig().getConfigurations(new KeyStatusConfigCallback(preferencesStore, action));
        }

        @Override
        public void onNetNotConnected() {
            // Delegating to the outer handlers gives all three region callbacks the same error
            // display and loading reset.
            AddAddressPresenter.this.onNetNotConnected();
        }

        @Override
        public void onResponseNotSuccessful(String response) {
            AddAddressPresenter.this.onResponseNotSuccessful(response);
        }

        @Override
        public void onNullResponse() {
            AddAddressPresenter.this.onNullResponse();
        }

        @Override
        public void onFailure(Throwable t) {
            AddAddressPresenter.this.onFailure(t);
        }

        @Override
        public void onDone() {
            AddAddressPresenter.this.onDone();
        }
    };
    public ApiCallback<GetRegionResponse> districtCallback = new ApiCallback<GetRegionResponse>() {
        @Override
        public void onSuccess(GetRegionResponse getRegionResponse) {
            if (isViewAttached())
                view.showDistricts(getRegionResponse.getKecamatan());
        }

        @Override
        public void onNetNotConnected() {
            AddAddressPresenter.this.onNetNotConnected();
        }

        @Override
        public void onResponseNotSuccessful(String response) {
            AddAddressPresenter.this.onResponseNotSuccessful(response);
        }

        @Override
        public void onNullResponse() {
            AddAddressPresenter.this.onNullResponse();
        }

        @Override
        public void onFailure(Throwable t) {
            AddAddressPresenter.this.onFailure(t);
        }

        @Override
        public void onDone() {
            AddAddressPresenter.this.onDone();
        }
    };

    public ApiCallback<GetRegionResponse> villageCallback = new ApiCallback<GetRegionResponse>() {
        @Override
        public void onSuccess(GetRegionResponse getRegionResponse) {
            if (isViewAttached())
                view.showVillages(getRegionResponse.getDataVillages());
        }

        @Override
        public void onNetNotConnected() {
            AddAddressPresenter.this.onNetNotConnected();
        }

        @Override
        public void onResponseNotSuccessful(String response) {
            AddAddressPresenter.this.onResponseNotSuccessful(response);
        }

        @Override
        public void onNullResponse() {
            AddAddressPresenter.this.onNullResponse();
        }

        @Override
        public void onFailure(Throwable t) {
            AddAddressPresenter.this.onFailure(t);
        }

        @Override
        public void onDone() {
            AddAddressPresenter.this.onDone();
        }
    };

    @Override
    public void onAccountResponse(AccountReturnBody accountReturnBody, String api) {
        if(!isViewAttached())
            return;

        // Only the code "CR_OK" counts as a saved address; any other code sends the body's
        // toString through onResponseNotSuccessful, which shows the parsed message or a generic
        // error.
        if (accountReturnBody.getCode().equals("CR_OK"))
            view.onAddressSaved();
        else
            onResponseNotSuccessful(accountReturnBody.toString());
    }

    @Override
    public void onRegionResponse(String api, GetRegionResponse body) {
        if (isViewAttached())
            view.showRegencies(body.getDataRegency());
    }

    @Override
    public void onAddressListLoaded(GetAddressList addresses) {
        if (isViewAttached()) {
            // The view gets only the number of saved addresses, so an empty list yields
            // updateCheckboxes(0).
            view.updateCheckboxes(addresses.getData().size());
        }
    }

    @Override
    public void onNetNotConnected() {
        if (isViewAttached()) {
            view.showNoInternetError();
        }
    }

    @Override
    public void onResponseNotSuccessful(String response) {
        if(!isViewAttached())
            return;

        // Text that is not JSON, such as "Bad Gateway", throws JsonSyntaxException, and a null
        // parse result makes getMessage throw NullPointerException; both end in
        // showSaveError(null).
        try {
            GsonHelper gsonHelper = new GsonHelper();
            ErrorReturnBody returnErrorBody = gsonHelper.fromJson(response, ErrorReturnBody.class);
            view.showSaveError(returnErrorBody.getMessage());
        } catch (JsonSyntaxException | NullPointerException e) {
            view.showSaveError(null);
        }
    }

    @Override
    public void onNullResponse() {
        if (isViewAttached())
            view.showSaveError(null);
    }

    @Override
    public void onFailure(Throwable t) {
        t.getMessage();
        // A Throwable's message may be null, and the view then gets the same null as the generic
        // error paths.
        if (isViewAttached())
            view.showSaveError(t.getMessage());
    }

    @Override
    public void onDone() {
        if (isViewAttached()) {
            // Every callback's onDone ends here, so loading stops whatever the outcome.
            view.setLoading(false);
        }
    }

    public void loadAddressList(boolean showLocationPermissionDialog) {
        if(!isViewAttached())
            return;

        // A logged-in user's list is fetched with this presenter as listener, so it returns
        // through onAddressListLoaded; a logged-out user is asked for location permission only
        // when the flag is true, and otherwise nothing happens.
        if (SessionManager.isLoggedIn()) {
            Syrira.getInstance().getAddressController().getAddressList(getUserId(), this);
        } else if (showLocationPermissionDialog) {
            view.requestLocationPermission();
        }
    }

    public void detach() {
        // The tracker is null-checked because it is a public mutable field.
        view = null;
        if (tracker != null)
            tracker.release();
    }

    public String getUserId() {
        return SessionManager.getUserId();
    }

    public final LocationController getLocationController() {
        return Syrira.getInstance().getLocationController();
    }

    public void trackAddEvent(String from) {
        try {
            Syrira.getInstance().getGtmServices().trackEvent("gosend", EventFactory.build("Go Send", from, "Tambah Alamat"));
        } catch (IllegalMonitorStateException | IllegalArgumentException | ClassCastException | NullPointerException | UnsupportedOperationException e) {
            // tracking failures must not affect the screen
        }
    }
}
