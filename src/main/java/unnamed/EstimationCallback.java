package unnamed;

import com.syrira.apps.data.models.response.GetProductDetailEstimationResponse;
import com.syrira.apps.data.remote.controller.BaseController;

/** The delivery estimation of a product to a city, delivered with that city's code. */
public interface EstimationCallback extends BaseController.BaseCallback {
    void onEstimationLoaded(GetProductDetailEstimationResponse response, String cityRC);
}
