/*
 * Reacts only to a not-successful response. It reads the "message" field from the JSON body and
 * shows it through the holder's view, cast to HandoverView. Every other callback does nothing.
 */
package unnamed;

import org.json.JSONObject;

public class PostDonePresenter extends PostDoneCallback {

    public final HandoverPresenter holder;

    public PostDonePresenter(HandoverPresenter holder) {
        super(holder);
        this.holder = holder;
    }

    @Override
    public void onDone() {
        // just do nothing
    }

    @Override
    public void onResponseNotSuccessful(String message) {
        // If the body is not JSON or lacks the field, the exception is printed and the error is
        // shown with this empty text.
        String errorMsg = "";
        try {
            JSONObject jsonObject = new JSONObject(message);
            errorMsg = jsonObject.getString("message");
        } catch (Exception e) {
            e.printStackTrace();
        }

        ((HandoverView) holder.view).showError(errorMsg);
    }

    @Override
    public void onFailure(Throwable t) {
        // just do nothing
    }

    @Override
    public void onNullResponse() {
        // just do nothing
    }

    @Override
    public void onNetNotConnected() {
        // just do nothing
    }
}
