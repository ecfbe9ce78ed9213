/*
 * Loads the current day's pending transactions for a type, code and status and passes them to the
 * PostDoneView in the inherited view field. Normally it builds a dd-MM-yy stamp and queries the
 * O2O controller. Its callback sends server error messages to showError and a non-null list to
 * showPendingTransactions. With useDummyData set, it skips the network and hands the view a fixed
 * local list.
 */
package unnamed;

import android.content.Context;

import com.syrira.apps.Syrira;
import com.syrira.apps.data.models.response.O2OTransactionsModel;
import com.syrira.apps.data.models.response.O2OTransactionsResponse;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.json.JSONObject;

public class PendingTransactionsPresenter extends BasePresenter<PostDoneView> {

    /**
     * This is false by default, so callers must set it before loadTransactions to get the local
     * sample list.
     */
    public boolean useDummyData = false;

    public void loadTransactions(Context context, String type, String code, int status) {
        if (!useDummyData) {
            // today's date formatted as dd-MM-yy
            String dayNumber = AppUtils2.newBuilder("").append(Calendar.getInstance().get(Calendar.DAY_OF_MONTH)).toString();
            // Single-digit days get a leading zero, so day 7 becomes "07" and each part of the
            // stamp has two digits.
            if (dayNumber.length() == 1) {
                dayNumber = AppUtils2.concatString("0", dayNumber);
            }

            // Calendar.MONTH counts from 0, hence the +1. Month index 2 gives "3", which the next
            // check pads to "03".
            String monthNumber = AppUtils2.newBuilder("").append(Calendar.getInstance().get(Calendar.MONTH) + 1).toString();
            if (monthNumber.length() == 1) {
                monthNumber = AppUtils2.concatString("0", monthNumber);
            }

            String year = AppUtils2.newBuilder("").append(Calendar.getInstance().get(Calendar.YEAR)).toString();
            // substring(2) keeps the last two digits of a four-digit year, so day 7 of month index
            // 2 yields "07-03-" followed by those two digits.
            String timestamp = dayNumber + "-" + monthNumber + "-" + year.substring(2);

            // The same stamp fills both date arguments of the request.
            Syrira.getInstance().getO2OController().getTransactionsPendingByDate(context, type, code, status, timestamp, timestamp, new TransactionsCallback() {
                @Override
                public void onResponseNotSuccessful(String msg) {
                    // If msg is not JSON or has no "message" key, the exception is only printed
                    // and showError still runs with an empty string.
                    String message = "";
                    try {
                        JSONObject jsonObject = new JSONObject(msg);
                        message = jsonObject.getString("message");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    view.showError(message);
                }

                // Network failure, completion, no connection and a null response leave the view
                // untouched, so none of these paths shows an error or an empty state.
                @Override
                public void onFailure(Throwable t) {
                }

                @Override
                public void onDone() {
                }

                @Override
                public void onNetNotConnected() {
                }

                @Override
                public void showTransactions(O2OTransactionsResponse data) {
                    // A null transaction list is ignored, while a non-null one reaches the view
                    // even if it is empty.
                    if (data.getTransactions() != null) {
                        view.showPendingTransactions(data.getTransactions());
                    }
                }

                @Override
                public void onNullResponse() {
                }

            });
        } else {
            // The list holds ten entries in two alternating shapes. Each carries the requested
            // status and the value AppUtils2.prefix derives from it, so the list matches whatever
            // status the caller asked for.
            List<O2OTransactionsModel> transactionsList = new ArrayList<>();
            transactionsList.add(new O2OTransactionsModel(status, AppUtils2.prefix(status, ""), "HSEK84WUI",
                    "Rina", "08100000001", "", "", "", ""));
            transactionsList.add(new O2OTransactionsModel(status, AppUtils2.prefix(status, ""), "HSEK84WUI",
                    "Rina2", "081200000002", "John Doe", "", "", "fgkjdfldfigbdfigbdfilgufnlifdug"));
            transactionsList.add(new O2OTransactionsModel(status, AppUtils2.prefix(status, ""), "HSEK84WUI",
                    "Rina", "08100000001", "", "", "", ""));
            transactionsList.add(new O2OTransactionsModel(status, AppUtils2.prefix(status, ""), "HSEK84WUI",
                    "Rina2", "081200000002", "John Doe", "", "", "fgkjdfldfigbdfigbdfilgufnlifdug"));
            transactionsList.add(new O2OTransactionsModel(status, AppUtils2.prefix(status, ""), "HSEK84WUI",
                    "Rina", "08100000001", "", "", "", ""));
            transactionsList.add(new O2OTransactionsModel(status, AppUtils2.prefix(status, ""), "HSEK84WUI",
                    "Rina2", "081200000002", "John Doe", "", "", "fgkjdfldfigbdfigbdfilgufnlifdug"));
            transactionsList.add(new O2OTransactionsModel(status, AppUtils2.prefix(status, ""), "HSEK84WUI",
                    "Rina", "08100000001", "", "", "", ""));
            transactionsList.add(new O2OTransactionsModel(status, AppUtils2.prefix(status, ""), "HSEK84WUI",
                    "Rina2", "081200000002", "John Doe", "", "", "fgkjdfldfigbdfigbdfilgufnlifdug"));
            transactionsList.add(new O2OTransactionsModel(status, AppUtils2.prefix(status, ""), "HSEK84WUI",
                    "Rina", "08100000001", "", "", "", ""));
            transactionsList.add(new O2OTransactionsModel(status, AppUtils2.prefix(status, ""), "HSEK84WUI",
                    "Rina2", "081200000002", "John Doe", "", "", "fgkjdfldfigbdfigbdfilgufnlifdug"));
            view.showPendingTransactions(transactionsList);
        }
    }
}
