package unnamed;

import com.syrira.apps.R;
import com.syrira.apps.Syrira;
import com.syrira.apps.data.models.response.O2OTransactionsModel;
import com.syrira.apps.data.models.response.O2OTransactionsResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * A page of the store's received shipments waiting for their customers, for the hand-over screen.
 */
public class PendingTransactionsCallback implements TransactionsCallback {
    public final HandoverPresenter presenter;

    public PendingTransactionsCallback(HandoverPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void showTransactions(O2OTransactionsResponse response) {
        if (!presenter.isViewAttached()) return;
        List<O2OTransactionsModel> items = new ArrayList<>();
        if (response != null && response.getTransactions() != null) {
            items.addAll(response.getTransactions());
        }
        presenter.view.showTransactions(items);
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
        if (!presenter.isViewAttached()) return;
        presenter.view.setLoading(false);
        presenter.view.onLoadFinished();
    }
}
