package unnamed;

import android.content.Context;

import com.syrira.apps.R;
import com.syrira.apps.Syrira;
import com.syrira.apps.data.models.response.O2OTransactionsModel;
import com.syrira.apps.data.models.response.O2OTransactionsResponse;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Loads the store's received O2O shipments page by page for O2ORetrievalActivity, and turns the
 * shipment lookups and posts into screen updates.
 */
public class O2ORetrievalPresenter {

    public O2ORetrievalView view;

    @Inject
    public O2ORetrievalPresenter() {
    }

    public boolean isViewAttached() {
        return view != null;
    }

    /** Page 1 replaces the list; later pages are appended. */
    public void loadTransactions(Context context, String token, String userId, final int page) {
        Syrira.getInstance().getO2OController().getTransactionsPending(context, token, userId, page,
                new TransactionsCallback() {
                    @Override
                    public void showTransactions(O2OTransactionsResponse response) {
                        if (!isViewAttached()) return;
                        List<O2OTransactionsModel> items = new ArrayList<>();
                        if (response != null && response.getTransactions() != null) {
                            items.addAll(response.getTransactions());
                        }
                        if (page <= 1) {
                            view.showTransactions(items);
                        } else {
                            view.appendTransactions(items);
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
                    }
                });
    }

    /** Shows the server's message from an error body, or the generic one. */
    public void showServerError(String errorBody) {
        String message = null;
        try {
            message = ErrorBodyParser.message(errorBody);
        } catch (Exception e) {
            e.printStackTrace();
        }
        showError(message);
    }

    public void showError(String message) {
        if (!isViewAttached()) return;
        view.showError(message != null && message.trim().length() > 0 ? message
                : Syrira.getInstance().getString(R.string.problem_with_server));
    }
}
