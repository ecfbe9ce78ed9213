package unnamed;

import com.syrira.apps.data.models.response.GetRegionResponse;

/**
 * Receives the cities (regencies) of a province.
 */
public interface CityResponseListener extends CitiesCallback {
    void onCityResponse(String selectedPos, GetRegionResponse returnBody);

    @Override
    default void onCitiesLoaded(String provinceCode, GetRegionResponse response) {
        onCityResponse(provinceCode, response);
    }
}
