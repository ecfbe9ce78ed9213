package unnamed;

import com.syrira.apps.data.models.response.ErrorReturnBody;
import com.syrira.apps.data.remote.controller.BaseController;

/** Result of uploading a receiver's signature for a shipment. */
public interface UploadSignatureCallback extends BaseController.BaseCallback {
    default void onSuccess(ErrorReturnBody body) {
    }
}
