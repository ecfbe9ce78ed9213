package unnamed;

import org.json.JSONObject;

public class TransactionSummariesDetailPresenter implements ApiResponseCallback {

    public final TransactionDetailLoader callback;

    public TransactionSummariesDetailPresenter(TransactionDetailLoader callback) {
        this.callback = callback;
    }

    /**
     * Null responses, failures, lost connections and completion are all ignored.
     */
    @Override
    public void onNullResponse() {

    }

    @Override
    public void onResponseNotSuccessful(String s) {
        // An empty message is shown when the body is not JSON or has no "message" field.
        String message = "";
        try {
            JSONObject obj = new JSONObject(s);
            message = obj.getString("message");
        } catch (Exception e) {
            e.printStackTrace();
        }
        ((TransactionSummariesDetailView) callback.view).showMessage(message);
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
