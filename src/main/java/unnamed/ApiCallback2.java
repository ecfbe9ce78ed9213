/*
 * Handles the outcome of a transaction-summaries request for a ReportPresenter. Every callback
 * shown turns off the view's loading indicator. Only onResponseNotSuccessful also shows an error,
 * using the "message" field parsed from the response body's JSON.
 */
package unnamed;

import org.json.JSONObject;

public class ApiCallback2 implements TransactionSummariesCallback {

    public final ReportPresenter presenter;

    public ApiCallback2(ReportPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onDone() {
        this.presenter.view.setLoading(false);
    }

    @Override
    public void onFailure(Throwable t) {
        this.presenter.view.setLoading(false);
    }

    @Override
    public void onNetNotConnected() {
        this.presenter.view.setLoading(false);
    }

    @Override
    public void onNullResponse() {
        this.presenter.view.setLoading(false);
    }

    @Override
    public void onResponseNotSuccessful(String response) {
        String serverMessage = "";
        // If the body is not JSON or has no "message" string, the exception is printed and an
        // empty message is still shown.
        try {
            serverMessage = new JSONObject(response).getString("message");
        } catch (Exception e) {
            e.printStackTrace();
        }
        this.presenter.view.setLoading(false);
        this.presenter.view.showError(serverMessage);
    }
}
