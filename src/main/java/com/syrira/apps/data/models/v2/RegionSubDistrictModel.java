/*
 * A sub-district code and name pair read from JSON by Gson, with plain accessors.
 */
package com.syrira.apps.data.models.v2;

import com.google.gson.annotations.SerializedName;

public class RegionSubDistrictModel {
    /**
     * Both are strings and are null when their key is missing; the class is not Serializable.
     */
    @SerializedName("subdistrictCode")
    public String subdistrictCode;

    @SerializedName("subdistrictName")
    public String subdistrictName;

    public String getSubdistrictCode() {
        return subdistrictCode;
    }

    public String getSubdistrictName() {
        return subdistrictName;
    }

    public void setSubdistrictCode(String subdistrictCode) {
        this.subdistrictCode = subdistrictCode;
    }

    public void setSubdistrictName(String subdistrictName) {
        this.subdistrictName = subdistrictName;
    }
}
