/*
 * Holds the fields for adding an address: contact details, area ids, a label and street, two
 * default flags and optional coordinates. With Gson, the field districtId uses the JSON name
 * kecamatanId and villageId uses kelurahanId, while every other field keeps its own name. The
 * empty constructor serves readers that fill fields through setters. The two long constructors
 * build a full body with or without coordinates, and plain getters and setters cover every field.
 */
package com.syrira.apps.data.models.v2;

import com.google.gson.annotations.SerializedName;

public class ActAddNewAddressBodyModel {

    public String email;
    public String name;
    public String cityId;
    public String countryId;
    public String zipCode;
    public String phone;
    /**
     * Only the JSON name changes; Java code and the Parcelable wrapper still use districtId,
     * getDistrictId and setDistrictId, and the same holds for villageId below.
     */
    @SerializedName("kecamatanId")
    public String districtId;
    @SerializedName("kelurahanId")
    public String villageId;
    public String addressLabel;
    public String street;
    public String regionId;
    /**
     * The default flags are ints, not booleans, and are copied as ints through the Parcel as well.
     */
    public int defaultBilling;
    public int defaultShipment;
    /**
     * Coordinates are strings; the thirteen-argument constructor leaves both of them null.
     */
    public String latitude;
    public String longitude;

    /**
     * Needed by the Parcelable read, which builds an empty model and then calls each setter in
     * turn.
     */
    public ActAddNewAddressBodyModel() {
    }

    /**
     * The parameters take defaultShipment before defaultBilling, although the body assigns billing
     * first; callers must follow the parameter order, so passing 1, 0 last sets defaultShipment to
     * 1 and defaultBilling to 0.
     */
    public ActAddNewAddressBodyModel(
            String email,
            String name,
            String cityId,
            String countryId,
            String zipCode,
            String phone,
            String districtId,
            String villageId,
            String addressLabel,
            String street,
            String regionId,
            int defaultShipment,
            int defaultBilling
    ) {
        this.email = email;
        this.name = name;
        this.cityId = cityId;
        this.countryId = countryId;
        this.zipCode = zipCode;
        this.phone = phone;
        this.districtId = districtId;
        this.villageId = villageId;
        this.addressLabel = addressLabel;
        this.street = street;
        this.regionId = regionId;
        this.defaultBilling = defaultBilling;
        this.defaultShipment = defaultShipment;
    }

    /**
     * Same as the thirteen-argument form, with latitude and longitude appended in that order after
     * the two default flags.
     */
    public ActAddNewAddressBodyModel(
            String email,
            String name,
            String cityId,
            String countryId,
            String zipCode,
            String phone,
            String districtId,
            String villageId,
            String addressLabel,
            String street,
            String regionId,
            int defaultShipment,
            int defaultBilling,
            String latitude,
            String longitude
    ) {
        this.email = email;
        this.name = name;
        this.cityId = cityId;
        this.countryId = countryId;
        this.zipCode = zipCode;
        this.phone = phone;
        this.districtId = districtId;
        this.villageId = villageId;
        this.addressLabel = addressLabel;
        this.street = street;
        this.regionId = regionId;
        this.defaultBilling = defaultBilling;
        this.defaultShipment = defaultShipment;
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public String getEmail() {
        return email;
    }

    public String getName() {
        return name;
    }

    public String getCityId() {
        return cityId;
    }

    public String getCountryId() {
        return countryId;
    }

    public String getZipCode() {
        return zipCode;
    }

    public String getPhone() {
        return phone;
    }

    public String getDistrictId() {
        return districtId;
    }

    public String getVillageId() {
        return villageId;
    }

    public String getAddressLabel() {
        return addressLabel;
    }

    public String getStreet() {
        return street;
    }

    public String getRegionId() {
        return regionId;
    }

    public int getDefaultShipment() {
        return defaultShipment;
    }

    public int getDefaultBilling() {
        return defaultBilling;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public void setCountryId(String countryId) {
        this.countryId = countryId;
    }

    public void setZipCode(String zipCode) {
        this.zipCode = zipCode;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setDistrictId(String districtId) {
        this.districtId = districtId;
    }

    public void setVillageId(String villageId) {
        this.villageId = villageId;
    }

    public void setAddressLabel(String addressLabel) {
        this.addressLabel = addressLabel;
    }

    public void setStreet(String street) {
        this.street = street;
    }

    public void setRegionId(String regionId) {
        this.regionId = regionId;
    }

    /**
     * Any int is accepted; nothing in this class limits either default flag to 0 or 1.
     */
    public void setDefaultBilling(int defaultBilling) {
        this.defaultBilling = defaultBilling;
    }

    public void setDefaultShipment(int defaultShipment) {
        this.defaultShipment = defaultShipment;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }
}
