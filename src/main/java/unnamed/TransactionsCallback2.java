package unnamed;

import com.syrira.apps.data.models.response.O2OTransactionsModel;
import com.syrira.apps.data.models.response.O2OTransactionsResponse;

import java.util.List;

import org.json.JSONObject;

/**
 * A further page of the O2O report's transactions (see O2OScrollListener), for its presenter.
 */
public class TransactionsCallback2 implements TransactionsCallback {

    public final ReportPresenter presenter;

    public TransactionsCallback2(ReportPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onDone() {
    }

    @Override
    public void onNetNotConnected() {

    }

    @Override
    public void onResponseNotSuccessful(String error) {
        // If the body is not JSON or lacks "message", the exception is printed and showError still
        // runs with this initial value.
        String errMsg = "";
        try {
            JSONObject jsonObj = new JSONObject(error);
            errMsg = jsonObj.getString("message");
        } catch (Exception e) {
            e.printStackTrace();
        }

        presenter.view.showError(errMsg);
    }

    @Override
    public void onNullResponse() {

    }

    @Override
    public void onFailure(Throwable t) {

    }

    @Override
    public void showTransactions(O2OTransactionsResponse response) {
        // The list is shown only when present. The response itself is assumed non-null.
        if (response.getTransactions() != null) {
            List<O2OTransactionsModel> list = response.getTransactions();
            presenter.view.showTransactionHistory(list);
        }
    }
}
