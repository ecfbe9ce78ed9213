package unnamed;

import com.syrira.apps.data.models.response.O2OTransactionsModel;

import java.util.List;

/**
 * The O2O report screen as TransactionsRepository (the first page of its transaction list) drives
 * it.
 */
public interface SummariesView {

    void setLoading(boolean loading);

    /** The first page of transactions: replaces the rows shown. */
    void setTransactions(List<O2OTransactionsModel> transactions);

    void refreshView();

    void showMessage(String message);
}
