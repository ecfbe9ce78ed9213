package unnamed;

import com.syrira.apps.data.models.v2.RegionCityModel;
import com.syrira.apps.data.models.v2.RegionSubDistrictModel;
import com.syrira.apps.data.models.v2.RegionVillagesModel;
import com.syrira.apps.data.models.v4.RegionProvince;

import java.util.List;

/**
 * View of the address form driven by AddAddressPresenter: the region lists (province, city,
 * district, village), the GoSend location row and the save answer.
 */
public interface AddAddressView {

    /** The number of saved addresses: the first one is always the default shipping and billing. */
    void updateCheckboxes(int addressType);

    void setLoading(boolean loading);

    void showNoInternetError();

    void onAddressSaved();

    void showSaveError(String message);

    void showProvinces(List<RegionProvince> provinces);

    void showCities(List<RegionCityModel> cities);

    /** The presenter's name for the cities (regencies) of a province. */
    default void showRegencies(List<RegionCityModel> regencies) {
        showCities(regencies);
    }

    void showDistricts(List<RegionSubDistrictModel> districts);

    void showVillages(List<RegionVillagesModel> villages);

    /** Whether the GoSend location row is offered (the key status switch of the configuration). */
    void setGoSendVisible(boolean visible);

    void requestLocationPermission();
}
