/*
 * Holds the province, regency, subdistrict and village lists that Gson reads from a region
 * response, each from its own JSON key.
 */
package com.syrira.apps.data.models.response;

import com.syrira.apps.data.models.v2.RegionCityModel;
import com.syrira.apps.data.models.v2.RegionSubDistrictModel;
import com.syrira.apps.data.models.v2.RegionVillagesModel;
import com.syrira.apps.data.models.v4.RegionProvince;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.annotations.SerializedName;

public class GetRegionResponse {
    @SerializedName("dataRegency")
    public List<RegionCityModel> dataRegency;

    @SerializedName("dataProvince")
    public List<RegionProvince> dataProvince;

    @SerializedName("dataSubdistricts")
    public List<RegionSubDistrictModel> dataSubdistricts;

    @SerializedName("dataVillages")
    public List<RegionVillagesModel> dataVillages;

    /**
     * Three of the four lists start empty, so callers can iterate them when the JSON omits their
     * key; dataProvince has no default and stays null in that case.
     */
    public GetRegionResponse() {
        dataRegency = new ArrayList<>();
        dataSubdistricts = new ArrayList<>();
        dataVillages = new ArrayList<>();
    }

    public List<RegionProvince> getDataProvince() {
        return dataProvince;
    }

    public List<RegionCityModel> getDataRegency() {
        return dataRegency;
    }

    public List<RegionSubDistrictModel> getDataSubdistricts() {
        return dataSubdistricts;
    }

    public List<RegionVillagesModel> getDataVillages() {
        return dataVillages;
    }

    /**
     * Returns the same list object as getDataSubdistricts, so a change made through one shows
     * through the other.
     */
    public List<RegionSubDistrictModel> getKecamatan() {
        return dataSubdistricts;
    }
}
