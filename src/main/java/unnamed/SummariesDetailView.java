package unnamed;

import com.syrira.apps.data.models.response.O2OTransactionSummariesDetailModel;

import java.util.ArrayList;

/**
 * The O2O report detail screen (one month's handed-over shipments) as its presenter and the
 * detail answer drive it.
 */
public interface SummariesDetailView {

    void showMessage(String message);

    void showSummariesDetail(ArrayList<O2OTransactionSummariesDetailModel> results);

    void showLoading();

    void showError(String error);
}
