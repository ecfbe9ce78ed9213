package unnamed;

import com.syrira.apps.data.models.response.O2OTransactionSummariesResponse;
import com.syrira.apps.data.remote.controller.BaseController;

/** The O2O report summaries of the store. */
public interface TransactionSummariesCallback extends BaseController.BaseCallback {
    default void onSuccess(O2OTransactionSummariesResponse response) {
    }
}
