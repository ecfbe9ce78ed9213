/*
 * A plain holder for a province code and name. RegionProvince$$Parcelable fills its public fields
 * directly.
 */
package com.syrira.apps.data.models.v4;

public class RegionProvince {
  public String provinceCode;
  public String provinceName;

  public String getProvinceCode() {
    return provinceCode;
  }

  public String getProvinceName() {
    return provinceName;
  }
}
