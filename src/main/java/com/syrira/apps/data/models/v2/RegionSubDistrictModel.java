package com.syrira.apps.data.models.v2;

import unnamed.ApiFieldName;

/**
 * A sub-district entry, holding only the API code and name, both Strings.
 */
public class RegionSubDistrictModel {
    @ApiFieldName("subdistrictCode")
    public String subdistrictCode;

    @ApiFieldName("subdistrictName")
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
