package unnamed;

import com.syrira.apps.data.models.response.GetRegionResponse;
import com.syrira.apps.data.remote.controller.BaseController;

/** The cities of a province, delivered with the province code they were asked for. */
public interface CitiesCallback extends BaseController.BaseCallback {
    void onCitiesLoaded(String provinceCode, GetRegionResponse response);
}
