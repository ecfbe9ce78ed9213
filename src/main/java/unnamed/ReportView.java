package unnamed;

import com.syrira.apps.data.models.response.O2OTransactionSummariesModel;
import com.syrira.apps.data.models.response.O2OTransactionsModel;

import java.util.List;

/**
 * The O2O report screen as ReportPresenter drives it: the monthly summaries and the further pages
 * of the transaction list (O2OScrollListener, TransactionsCallback2).
 */
public interface ReportView {

    void setLoading(boolean loading);

    void showSummaries(List<O2OTransactionSummariesModel> summaries);

    /** A further page of transactions, added below the rows shown. */
    void appendTransactions(List<O2OTransactionsModel> transactions);

    /** The same, as the page request's answer delivers it. */
    void showTransactionHistory(List<O2OTransactionsModel> transactions);

    /** A further page was added; paging may go on. */
    void onLoadMoreFinished();

    void showError(String message);
}
