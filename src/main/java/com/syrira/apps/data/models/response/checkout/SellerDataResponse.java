/*
 * Holds seller details from a checkout response. Gson fills the public fields from the JSON keys
 * named in each @SerializedName, and the getters and setters read and write those same fields with
 * no checks or conversion. Because the fields are public, callers can also change them directly
 * without going through the setters. Nothing here validates the data, so any string or the list
 * can hold null if the JSON carried it.
 */
package com.syrira.apps.data.models.response.checkout;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class SellerDataResponse
{
    @SerializedName("address")
    public String address;

    @SerializedName("city")
    public String city;

    /**
     * The ids are primitive longs, so a key missing from the JSON leaves them at 0 rather than
     * null, and callers cannot tell a missing id from an id of 0.
     */
    @SerializedName("cityId")
    public long cityId;

    @SerializedName("email")
    public String email;

    @SerializedName("firstName")
    public String firstName;

    @SerializedName("id")
    public long id;

    @SerializedName("kecamatan")
    public String kecamatan;

    @SerializedName("kecamatanId")
    public long kecamatanId;

    @SerializedName("lastName")
    public String lastName;

    /**
     * Gson parses each entry of this nested list as a LogisticResponse. The list is null when the
     * key is absent.
     */
    @SerializedName("logistics")
    public List<LogisticResponse> logistics;

    @SerializedName("middleName")
    public String middleName;

    @SerializedName("regionId")
    public long regionId;

    @SerializedName("regionName")
    public String regionName;

    @SerializedName("shopName")
    public String shopName;

    public String getAddress() {
        return address;
    }

    public String getCity() {
        return city;
    }

    public long getCityId() {
        return cityId;
    }

    public String getEmail() {
        return email;
    }

    public String getFirstName() {
        return firstName;
    }

    public long getId() {
        return id;
    }

    public String getKecamatan() {
        return kecamatan;
    }

    public long getKecamatanId() {
        return kecamatanId;
    }

    public String getLastName() {
        return lastName;
    }

    /**
     * Returns the field's list itself, so any change a caller makes to it is also seen by this
     * object.
     */
    public List<LogisticResponse> getLogistics() {
        return logistics;
    }

    public String getMiddleName() {
        return middleName;
    }

    public long getRegionId() {
        return regionId;
    }

    public String getRegionName() {
        return regionName;
    }

    public String getShopName() {
        return shopName;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setCityId(long cityId) {
        this.cityId = cityId;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setKecamatan(String kecamatan) {
        this.kecamatan = kecamatan;
    }

    public void setKecamatanId(long kecamatanId) {
        this.kecamatanId = kecamatanId;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public void setLogistics(List<LogisticResponse> logistics) {
        this.logistics = logistics;
    }

    public void setMiddleName(String middleName) {
        this.middleName = middleName;
    }

    public void setRegionId(long regionId) {
        this.regionId = regionId;
    }

    public void setRegionName(String regionName) {
        this.regionName = regionName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }
}
