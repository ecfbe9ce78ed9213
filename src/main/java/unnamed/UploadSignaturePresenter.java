/*
 * Passes the outcomes of a signature upload to the signature screen. A success passes on the
 * body's message, or null when there is no body. An unsuccessful response shows the "message"
 * field of its JSON error body, or an empty string when none can be read. Failures, a missing
 * connection and null responses have no effect on the screen.
 */
package unnamed;

import com.syrira.apps.data.models.response.ErrorReturnBody;
import com.syrira.apps.ui.o2o.signature.O2OSignatureActivity;

import org.json.JSONObject;

public class UploadSignaturePresenter implements UploadSignatureCallback {

    public final O2OSignatureActivity activity;

    public UploadSignaturePresenter(O2OSignatureActivity activity) {
        this.activity = activity;
    }

    /** The signature is stored with the shipment: the signature screen closes. */
    @Override
    public void onSuccess(ErrorReturnBody body) {
        this.activity.onSignatureUploaded(body == null ? null : body.getMessage());
    }

    @Override
    public void onResponseNotSuccessful(String errorBody) {
        // Stays empty when errorBody is not JSON or has no "message" string.
        String message = "";
        try {
            JSONObject body = new JSONObject(errorBody);
            message = body.getString("message");
        } catch (Exception e) {
            e.printStackTrace();
        }
        this.activity.showMessage(message);

    }

    /**
     * Left empty, so a failed upload changes nothing on the signature screen.
     */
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
    public void onNullResponse() {
    }
}
