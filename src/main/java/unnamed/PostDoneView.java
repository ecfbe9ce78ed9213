/*
 * A screen implements these callbacks to receive transaction lists, one transaction's detail, an
 * error message or an empty-state signal.
 */
package unnamed;

import com.syrira.apps.data.models.response.O2OTransactionsModel;

import java.util.List;

public interface PostDoneView extends BaseView {

    void showError(String message);

    void showPendingTransactions(List<O2OTransactionsModel> data);

    void showEmptyState();

    void showTransactionDetail(O2OTransactionsModel detail);

    void showTransactionHistory(List<O2OTransactionsModel> data);
}
