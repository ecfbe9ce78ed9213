/*
 * Loads pending O2O transactions for a date range and page into a SummariesView. It shows loading
 * first, then either builds ten sample rows locally or asks the O2O controller, whose callback
 * clears loading in each outcome it handles. Results go to the view through setLoading(false),
 * setTransactions and refreshView, in that order.
 */
package unnamed;

import android.content.Context;

import com.syrira.apps.Syrira;
import com.syrira.apps.data.models.response.O2OTransactionSummariesModel;
import com.syrira.apps.data.models.response.O2OTransactionsModel;
import com.syrira.apps.data.models.response.O2OTransactionsResponse;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class TransactionsRepository extends BasePresenter<SummariesView> {
    public List<O2OTransactionSummariesModel> summaries;
    /**
     * False by default, so the real request is made unless a caller switches it on.
     */
    public boolean useDummyData = false;

    public void loadTransactions(Context context, String start, String end, int page){
        // Set before either branch; each path below must clear it.
        view.setLoading(true);

        if(useDummyData){
            // Sample data: five copies each of two fixed records. Only the page number varies
            // between calls, and start, end and context are ignored.
            List<O2OTransactionsModel> transactions = new ArrayList<>();

            transactions.add(new O2OTransactionsModel(123445, String.valueOf(page), "HSEK84WUI", "Customer", "080000000001", "", "", "", ""));
            transactions.add(new O2OTransactionsModel(123446, String.valueOf(page), "HSEK84WUI", "Customer2", "080000000002", "John Doe", "", "", "fgkjdfldfigbdfigbdfilgufnlifdug"));
            transactions.add(new O2OTransactionsModel(123445, String.valueOf(page), "HSEK84WUI", "Customer", "080000000001", "", "", "", ""));
            transactions.add(new O2OTransactionsModel(123446, String.valueOf(page), "HSEK84WUI", "Customer2", "080000000002", "John Doe", "", "", "fgkjdfldfigbdfigbdfilgufnlifdug"));
            transactions.add(new O2OTransactionsModel(123445, String.valueOf(page), "HSEK84WUI", "Customer", "080000000001", "", "", "", ""));
            transactions.add(new O2OTransactionsModel(123446, String.valueOf(page), "HSEK84WUI", "Customer2", "080000000002", "John Doe", "", "", "fgkjdfldfigbdfigbdfilgufnlifdug"));
            transactions.add(new O2OTransactionsModel(123445, String.valueOf(page), "HSEK84WUI", "Customer", "080000000001", "", "", "", ""));
            transactions.add(new O2OTransactionsModel(123446, String.valueOf(page), "HSEK84WUI", "Customer2", "080000000002", "John Doe", "", "", "fgkjdfldfigbdfigbdfilgufnlifdug"));
            transactions.add(new O2OTransactionsModel(123445, String.valueOf(page), "HSEK84WUI", "Customer", "080000000001", "", "", "", ""));
            transactions.add(new O2OTransactionsModel(123446, String.valueOf(page), "HSEK84WUI", "Customer2", "080000000002", "John Doe", "", "", "fgkjdfldfigbdfigbdfilgufnlifdug"));

            // Loading is cleared before the list is set and the view refreshed, the same order the
            // request path uses.
            view.setLoading(false);
            view.setTransactions(transactions);
            view.refreshView();
        } else {
            // The callback reads the view field when each method runs, not when the request
            // starts.
            Syrira.getInstance().getO2OController().getTransactionsPending(context, start, end, page, new TransactionsCallback() {
                @Override
                public void onDone() {
                    view.setLoading(false);
                }

                @Override
                public void onFailure(Throwable t) {
                    view.setLoading(false);
                }

                @Override
                public void onNetNotConnected() {
                    view.setLoading(false);
                }

                @Override
                public void onNullResponse() {
                    view.setLoading(false);
                }

                @Override
                public void onResponseNotSuccessful(String errorBody) {
                    // Stays empty when errorBody is not JSON or has no "message" string, so the
                    // view is then shown an empty message.
                    String message = "";
                    try {
                        JSONObject body = new JSONObject(errorBody);
                        message = body.getString("message");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    view.setLoading(false);
                    view.showMessage(message);
                }

                @Override
                public void showTransactions(O2OTransactionsResponse response) {
                   // A null transaction list changes nothing here, not even the loading state.
                   if(response.getTransactions() != null){
                       List<O2OTransactionsModel> transactions = response.getTransactions();
                       view.setLoading(false);
                       view.setTransactions(transactions);
                       view.refreshView();
                   }
                }
            });
        }
    }
}
