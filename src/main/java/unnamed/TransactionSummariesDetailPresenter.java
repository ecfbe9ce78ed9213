package unnamed;

import com.syrira.apps.data.models.response.O2OTransactionSummariesDetailResponse;

import org.json.JSONObject;

/**
 * Answer of the report detail request (one month's handed-over shipments) for the report detail
 * screen's presenter: the rows are shown, an error body's message is shown.
 */
public class TransactionSummariesDetailPresenter implements TransactionSummariesDetailCallback {

    public final SummariesDetailPresenter callback;

    public TransactionSummariesDetailPresenter(SummariesDetailPresenter callback) {
        this.callback = callback;
    }

    @Override
    public void onSuccess(O2OTransactionSummariesDetailResponse response) {
        if (callback.view == null) return;
        callback.view.showSummariesDetail(response.getModels());
    }

    /**
     * Null responses, failures, lost connections and completion are all ignored.
     */
    @Override
    public void onNullResponse() {

    }

    @Override
    public void onResponseNotSuccessful(String errorBody) {
        // An empty message is shown when the body is not JSON or has no "message" field.
        String message = "";
        try {
            JSONObject body = new JSONObject(errorBody);
            message = body.getString("message");
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (callback.view == null) return;
        callback.view.showMessage(message);
    }

    @Override
    public void onFailure(Throwable throwable) {

    }

    @Override
    public void onNetNotConnected() {

    }

    @Override
    public void onDone() {

    }
}
