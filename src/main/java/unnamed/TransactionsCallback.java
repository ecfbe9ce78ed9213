package unnamed;

import com.syrira.apps.data.models.response.O2OTransactionsResponse;

/**
 * Callback for responses that carry an O2O transactions list.
 */
public interface TransactionsCallback extends ResponseCallback2 {
    void showTransactions(O2OTransactionsResponse o2OTransactionsResponse);

    /** A fetched page of transactions; shown through showTransactions. */
    default void onSuccess(O2OTransactionsResponse o2OTransactionsResponse) {
        showTransactions(o2OTransactionsResponse);
    }
}
