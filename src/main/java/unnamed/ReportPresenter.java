package unnamed;

import android.content.Context;

import com.syrira.apps.R;
import com.syrira.apps.Syrira;
import com.syrira.apps.data.models.response.O2OTransactionSummariesModel;
import com.syrira.apps.data.models.response.O2OTransactionSummariesResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * Presenter of the O2O report screen: loads the store's monthly summaries of handed-over
 * shipments; further pages of the transaction list come through O2OScrollListener
 * (TransactionsCallback2). useDummyData shows fixed sample rows instead of asking the server.
 */
public class ReportPresenter extends BasePresenter<ReportView> {
    public boolean useDummyData = false;

    public void loadSummaries(Context context, String token) {
        if (!isViewAttached()) return;
        view.setLoading(true);
        Syrira.getInstance().getO2OController().getTransactionsSummaries(context, token, new TransactionSummariesCallback() {
            @Override
            public void onSuccess(O2OTransactionSummariesResponse response) {
                if (!isViewAttached()) return;
                List<O2OTransactionSummariesModel> summaries = new ArrayList<>();
                if (response != null && response.getTransactionSummariesModel() != null) {
                    summaries.addAll(response.getTransactionSummariesModel());
                }
                view.showSummaries(summaries);
            }

            @Override
            public void onResponseNotSuccessful(String errorBody) {
                showError(ErrorBodyParser.message(errorBody));
            }

            @Override
            public void onDone() {
                if (isViewAttached()) view.setLoading(false);
            }

            @Override
            public void onFailure(Throwable t) {
                showError(null);
            }

            @Override
            public void onNullResponse() {
                showError(null);
            }

            @Override
            public void onNetNotConnected() {
                showError(Syrira.getInstance().getString(R.string.no_inet_connection));
            }
        });
    }

    public void showError(String message) {
        if (!isViewAttached()) return;
        view.showError(message != null && message.trim().length() > 0 ? message
                : Syrira.getInstance().getString(R.string.problem_with_server));
    }
}
