/*
 * Passes the outcome of one API request to the presenter's attached view. Results and loading
 * completion are tagged with the request id so the view can tell requests apart. Every handler
 * first checks that the view is still attached and does nothing otherwise. All failure kinds show
 * an error, with null meaning there is no specific message.
 */
package unnamed;

import org.json.JSONObject;

public class ResponseCallback4 implements ApiCallback {

    public final BasePresenter view;

    public final int requestId;

    public ResponseCallback4(BasePresenter view, int requestId) {
        this.view = view;
        this.requestId = requestId;
    }

    @Override
    public void onSuccess(Object data) {
        EmptyStub result = (EmptyStub) data;
        if (!view.isViewAttached()) return;
        ((ResultView) view.view).showResult(requestId, result);
    }

    @Override
    public void onNullResponse() {
        if (!view.isViewAttached()) return;
        ((ResultView) view.view).showError(null);
    }

    @Override
    public void onResponseNotSuccessful(String errorBody) {
        if (!view.isViewAttached()) return;
        // An error body such as {"message":"Out of stock"} shows that message; unparsable JSON or
        // a missing key shows the generic error instead.
        try {
            ((ResultView) view.view).showError(new JSONObject(errorBody).getString("message"));
        } catch (Exception e) {
            e.printStackTrace();
            ((ResultView) view.view).showError(null);
        }
    }

    @Override
    public void onFailure(Throwable t) {
        if (!view.isViewAttached()) return;
        ((ResultView) view.view).showError(null);
    }

    @Override
    public void onNetNotConnected() {
        if (!view.isViewAttached()) return;
        ((ResultView) view.view).showNoInternet();
    }

    @Override
    public void onDone() {
        if (!view.isViewAttached()) return;
        ((ResultView) view.view).finishLoading(requestId, false);
    }
}
