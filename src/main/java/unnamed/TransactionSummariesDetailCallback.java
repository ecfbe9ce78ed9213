package unnamed;

import com.syrira.apps.data.models.response.O2OTransactionSummariesDetailResponse;

/**
 * Callback for transaction summary detail responses: the detail arrives on onSuccess.
 */
public interface TransactionSummariesDetailCallback extends ResponseCallback2 {
    void onSuccess(O2OTransactionSummariesDetailResponse response);
}
