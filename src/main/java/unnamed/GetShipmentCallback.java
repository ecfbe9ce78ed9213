package unnamed;

import com.syrira.apps.R;
import com.syrira.apps.Syrira;
import com.syrira.apps.data.models.response.O2OTransactionsResponse;

/**
 * Result of looking up one shipment number on the retrieval screen: the found shipment is shown
 * for confirmation; none found is an error.
 */
public class GetShipmentCallback implements TransactionsCallback {
    public final O2ORetrievalPresenter presenter;

    public GetShipmentCallback(O2ORetrievalPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void showTransactions(O2OTransactionsResponse response) {
        if (!presenter.isViewAttached()) return;
        if (response == null || response.getTransactions() == null || response.getTransactions().isEmpty()) {
            presenter.showError(Syrira.getInstance().getString(R.string.o2o_shipment_not_found));
            return;
        }
        presenter.view.showShipmentConfirmation(response.getTransactions().get(0));
    }

    @Override
    public void onNetNotConnected() {
        presenter.showError(Syrira.getInstance().getString(R.string.no_inet_connection));
    }

    @Override
    public void onResponseNotSuccessful(String message) {
        presenter.showServerError(message);
    }

    @Override
    public void onNullResponse() {
        presenter.showError(null);
    }

    @Override
    public void onFailure(Throwable t) {
        presenter.showError(null);
    }

    @Override
    public void onDone() {
    }
}
