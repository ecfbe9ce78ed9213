/*
 * Presents the signed-in user's saved addresses and reports account, configuration and error
 * results to an attached AccountAddressView. loadAddresses starts the flow: it checks the session,
 * turns on the loading state and passes this presenter as the listener to the address controller.
 * That controller then calls back into onAddressListLoaded, onDone or one of the error hooks.
 * onDone fetches configurations through the shared PreferencesStore, and its callback turns off
 * the loading state. Every view call is guarded by isViewAttached, so results that arrive after
 * the view detaches are dropped.
 */
package unnamed;

import com.syrira.apps.Syrira;
import com.syrira.apps.data.DataManager;
import com.syrira.apps.data.models.response.AccountReturnBody;
import com.syrira.apps.data.models.response.GetAddressList;

public class AccountAddressPresenter extends BasePresenter<AccountAddressView> implements AccountListener {
    /**
     * Built from the application singleton when the presenter is created; onDone reads it for the
     * configurations request.
     */
    public PreferencesStore helper = new PreferencesStore(Syrira.getInstance());

    public AccountAddressPresenter(DataManager dataManager) {
    }

    @Override
    public void onAccountLoaded(AccountReturnBody accountReturnBody, String message) {
        // The catch swallows the NullPointerException raised when accountReturnBody is null, so a
        // missing body yields no view update instead of a crash.
        try {
            if (isViewAttached()) {
                ((AccountAddressView) this.view).onAccountResult(accountReturnBody.getCode(), message);
            }
        } catch (NullPointerException ignored) {
        }
    }

    public void loadAddresses() {
        // Nothing happens at all while no view is attached, so the request is never sent without a
        // view to show its result.
        if (isViewAttached()) {
            // A signed-out user gets the login prompt and no request is made.
            if (!SessionUtils.isLoggedIn()) {
                if (isViewAttached()) {
                    ((AccountAddressView) this.view).showLoginRequired(1, null);
                }
                return;
            }
            if (isViewAttached()) {
                ((AccountAddressView) this.view).setLoading(true);
            }
            // Passing this presenter as the listener routes the reply to onAddressListLoaded,
            // onDone or the error hooks below.
            Syrira.getInstance().getAddressController().getAddressList(SessionUtils.getUserId(), this);
        }
    }

    @Override
    public void onAddressListLoaded(GetAddressList getAddressList) {
        // A null list response makes getData throw, which the catch ignores, so the view keeps its
        // previous contents.
        try {
            if (isViewAttached()) {
                ((AccountAddressView) this.view).showAddresses(getAddressList.getData());
            }
        } catch (NullPointerException ignored) {
        }
    }

    @Override
    public void onDone() {
        PreferencesStore store = this.helper;
        // The callback checks attachment again because the configurations reply may arrive after
        // the view has gone.
        PreferencesStore.Callback callback = new PreferencesStore.Callback() {
            @Override
            public void onResult(final boolean result) {
                if (AccountAddressPresenter.this.isViewAttached()) {
                    ((AccountAddressView) AccountAddressPresenter.this.view).setLoading(false);
                    ((AccountAddressView) AccountAddressPresenter.this.view).onConfigurationsLoaded(result);
                }
            }
        };
        // prepare runs before getApi so the store is set up before its API object is used.
        store.prepare();
        store.getApi().getConfigurations(new KeyStatusConfigCallback(store, callback));
    }

    @Override
    public void onFailure(Throwable throwable) {
        throwable.getMessage();
        // Network failures, null responses and unsuccessful responses all show the same error with
        // a null message.
        if (isViewAttached()) {
            ((AccountAddressView) this.view).showError(null);
        }
    }

    @Override
    public void onNullResponse() {
        if (isViewAttached()) {
            ((AccountAddressView) this.view).showError(null);
        }
    }

    @Override
    public void onResponseNotSuccessful(String message) {
        if (isViewAttached()) {
            ((AccountAddressView) this.view).showError(null);
        }
    }

    @Override
    public void onNetNotConnected() {
        if (isViewAttached()) {
            ((AccountAddressView) this.view).showNoConnection();
        }
    }
}
