package unnamed;

import android.content.Context;

import com.syrira.apps.R;
import com.syrira.apps.Syrira;
import com.syrira.apps.data.models.response.O2OTransactionsModel;
import com.syrira.apps.data.models.response.O2OTransactionsResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * Presenter of the O2O hand-over screen: loads the store's received shipments that wait for
 * their customers page by page (PendingTransactionsCallback), looks up a shipment by its number,
 * and reports the hand-over (PostDoneCallback). useMockData shows fixed sample rows instead of
 * asking the server (see TransactionsScrollListener).
 */
public class HandoverPresenter extends BasePresenter<HandoverView> {
    public boolean useMockData = false;

    public void loadTransactions(Context context, String userToken, int page) {
        if (!isViewAttached()) return;
        view.setLoading(true);
        Syrira.getInstance().getO2OController().getTransactionsPending(context, userToken, "", page,
                new PendingTransactionsCallback(this));
    }

    public void searchShipment(String shipmentNumber) {
        if (!isViewAttached()) return;
        view.setLoading(true);
        Syrira.getInstance().getO2OController().getShipment(Syrira.getInstance(), shipmentNumber,
                SessionManager.getEmail(), new TransactionsCallback() {
                    @Override
                    public void showTransactions(O2OTransactionsResponse response) {
                        if (!isViewAttached()) return;
                        List<O2OTransactionsModel> found = new ArrayList<>();
                        if (response != null && response.getTransactions() != null) {
                            found.addAll(response.getTransactions());
                        }
                        if (found.isEmpty()) {
                            showError(Syrira.getInstance().getString(R.string.o2o_shipment_not_found));
                        } else {
                            view.showSearchResult(found);
                        }
                    }

                    @Override
                    public void onNetNotConnected() {
                        showError(Syrira.getInstance().getString(R.string.no_inet_connection));
                    }

                    @Override
                    public void onResponseNotSuccessful(String message) {
                        showServerError(message);
                    }

                    @Override
                    public void onNullResponse() {
                        showError(null);
                    }

                    @Override
                    public void onFailure(Throwable t) {
                        showError(null);
                    }

                    @Override
                    public void onDone() {
                        if (isViewAttached()) view.setLoading(false);
                    }
                });
    }

    /** Shows the message of an error body, or the generic one. */
    public void showServerError(String errorBody) {
        showError(ErrorBodyParser.message(errorBody));
    }

    public void showError(String message) {
        if (!isViewAttached()) return;
        view.setLoading(false);
        view.showError(message != null && message.trim().length() > 0 ? message
                : Syrira.getInstance().getString(R.string.problem_with_server));
    }
}
