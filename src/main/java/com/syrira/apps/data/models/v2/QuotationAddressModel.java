/*
 * Carries one delivery address of a quote as Gson maps it from JSON, with a getter and setter for
 * every field. QuotationModel holds these both as its activeAddress and inside its addreses list,
 * and they are Serializable so they travel with that model. Nothing here validates or links the
 * fields, so each holds whatever the JSON or a setter put in. isEditable is the one field without
 * a @SerializedName.
 */
package com.syrira.apps.data.models.v2;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

public class QuotationAddressModel implements Serializable {

    @SerializedName("addressId")
    public int addressId;

    @SerializedName("atriCityCode")
    public String atriCityCode;

    /**
     * The JSON key is cityId but the field is city, and Gson follows the annotation string, so
     * renaming the field leaves the mapping alone while editing the string breaks it. The
     * empty-string default, like those on kecamatan, kelurahan, region and street, survives only
     * when the key is absent. An explicit JSON null overwrites it with null.
     */
    @SerializedName("cityId")
    public String city = "";

    @SerializedName("goSendEnable")
    public int goSendEnable;

    @SerializedName("goSendIsPicked")
    public int goSendIsPicked;

    @SerializedName("jneCode")
    public String jneCode;

    @SerializedName("kecamatan")
    public String kecamatan = "";

    @SerializedName("kelurahan")
    public String kelurahan = "";

    @SerializedName("kelurahanId")
    public int kelurahanId;

    @SerializedName("label")
    public String label;

    /**
     * Coordinates arrive as strings and stay unparsed here. A caller needing numbers must parse
     * them and handle null, since these two fields have no default.
     */
    @SerializedName("latitude")
    public String latitude;

    @SerializedName("longitude")
    public String longitude;

    @SerializedName("region")
    public String region = "";

    /**
     * An int rather than a boolean, so it is 0 when the key is missing. setSelected touches
     * neither other addresses nor QuotationModel.activeAddress.
     */
    @SerializedName("selected")
    public int selected;

    @SerializedName("postcode")
    public String postcode;

    @SerializedName("street")
    public String street = "";

    public boolean isEditable = false;

    public int getAddressId() {
        return addressId;
    }

    public String getAtriCityCode() {
        return atriCityCode;
    }

    public String getCity() {
        return city;
    }

    public int getGoSendEnable() {
        return goSendEnable;
    }

    public int getGoSendIsPicked() {
        return goSendIsPicked;
    }

    public String getJneCode() {
        return jneCode;
    }

    public String getKecamatan() {
        return kecamatan;
    }

    public String getKelurahan() {
        return kelurahan;
    }

    public int getKelurahanId() {
        return kelurahanId;
    }

    public String getLabel() {
        return label;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public String getPostcode() {
        return postcode;
    }

    public String getRegion() {
        return region;
    }

    public int getSelected() {
        return selected;
    }

    public String getStreet() {
        return street;
    }

    public boolean isEditable() {
        return isEditable;
    }

    public void setAddressId(int addressId) {
        this.addressId = addressId;
    }

    public void setAtriCityCode(String atriCityCode) {
        this.atriCityCode = atriCityCode;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setEditable(boolean editable) {
        isEditable = editable;
    }

    public void setGoSendEnable(int goSendEnable) {
        this.goSendEnable = goSendEnable;
    }

    public void setGoSendIsPicked(int goSendIsPicked) {
        this.goSendIsPicked = goSendIsPicked;
    }

    public void setJneCode(String jneCode) {
        this.jneCode = jneCode;
    }

    public void setKecamatan(String kecamatan) {
        this.kecamatan = kecamatan;
    }

    public void setKelurahan(String kelurahan) {
        this.kelurahan = kelurahan;
    }

    public void setKelurahanId(int kelurahanId) {
        this.kelurahanId = kelurahanId;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public void setPostcode(String postcode) {
        this.postcode = postcode;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public void setSelected(int selected) {
        this.selected = selected;
    }

    public void setStreet(String street) {
        this.street = street;
    }
}
