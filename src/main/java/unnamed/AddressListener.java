package unnamed;

import com.syrira.apps.data.models.response.GetRegionResponse;

/**
 * The cities of a province as the address form presenter takes them: the location controller's
 * answer (CitiesCallback) is handed on to onRegionResponse with the province code.
 */
public interface AddressListener extends CitiesCallback {
    void onRegionResponse(String api, GetRegionResponse body);

    @Override
    default void onCitiesLoaded(String provinceCode, GetRegionResponse response) {
        onRegionResponse(provinceCode, response);
    }
}
