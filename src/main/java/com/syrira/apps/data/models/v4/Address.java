/*
 * Holds one customer address as public fields with getters and setters, plus a few derived checks:
 * a placeholder street text, whether shipDefault marks it as the default, whether kelurahanId
 * differs from kelurahanIdX, and whether latitude and longitude are filled in. Coordinates are
 * kept as strings, and no method here links them to the LatLng fields or the fence list.
 * Address$$Parcelable copies every getter-backed field through a Parcel using these setters.
 */
package com.syrira.apps.data.models.v4;

import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;

public class Address {

    public String city;
    public String postcode;

    public String kecamatan;
    /**
     * Starts at -1, as do cityId, kelurahanId, regionId and kelurahanIdX; the other int fields
     * start at 0.
     */
    public int kecamatanId = -1;

    /**
     * Kept as text. isValidLatLng only checks that both are non-null and non-empty, not that they
     * parse as numbers.
     */
    public String latitude;
    public String longitude;

    public String telephone;
    public String label;
    public int cityId = -1;
    public int billDefault;
    public String kelurahan;
    public String countryId;
    public int goSendEnable;
    public int addressId;
    public int kelurahanId = -1;
    public int regionId = -1;
    public String phone;
    public String street;
    public int shipDefault;
    public String name;

    /**
     * isKelurahanIdModified compares this with kelurahanId. Both start at -1, so a new Address
     * reports no modification.
     */
    public int kelurahanIdX = -1;

    public String region;
    public int goSendIsPicked;

    /**
     * Address$$Parcelable does not carry these, so after a parcel round trip location and center
     * are null and fences is a new empty list.
     */
    public LatLng location = null;
    public LatLng center = null;

    /**
     * Starts as an empty list, so a new instance can be added to without a null check.
     */
    public ArrayList<LatLng> fences = new ArrayList<>();

    public Address() {
    }

    public int getAddressId() {
        return addressId;
    }

    /**
     * Returns a fixed placeholder message when street is null or empty. A street made only of
     * spaces is returned unchanged.
     */
    public String getAddressTextForLocationRow() {
        if (street == null) {
            return "Nama jalan, gedung, nomor belum terisi!";
        }
        if (street.isEmpty()) {
            return "Nama jalan, gedung, nomor belum terisi!";
        }
        return street;
    }

    public int getBillDefault() {
        return billDefault;
    }

    public String getCity() {
        return city;
    }

    public int getCityId() {
        return cityId;
    }

    public String getCountryId() {
        return countryId;
    }

    public int getGoSendEnable() {
        return goSendEnable;
    }

    public int getGoSendIsPicked() {
        return goSendIsPicked;
    }

    public String getKecamatan() {
        return kecamatan;
    }

    public int getKecamatanId() {
        return kecamatanId;
    }

    public String getKelurahan() {
        return kelurahan;
    }

    public int getKelurahanId() {
        return kelurahanId;
    }

    public int getKelurahanIdX() {
        return kelurahanIdX;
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


    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }

    public String getPostcode() {
        return postcode;
    }

    public String getRegion() {
        return region;
    }

    public int getRegionId() {
        return regionId;
    }

    public int getShipDefault() {
        return shipDefault;
    }

    /**
     * The customer's default (shipping) address: shipDefault is exactly 1, as AddressPickerItem
     * reads it.
     */
    public boolean isDefaultAddress() {
        return shipDefault == 1;
    }

    public String getStreet() {
        return street;
    }

    public String getTelephone() {
        return telephone;
    }

    /**
     * True when the two ids differ. For example, kelurahanId 12 with kelurahanIdX -1 gives true,
     * while equal values, including both at -1, give false.
     */
    public boolean isKelurahanIdModified() {
        return kelurahanId != kelurahanIdX;
    }

    /**
     * Returns false at the first null or empty coordinate string. A string of one space counts as
     * filled, since only the length is checked.
     */
    public boolean isValidLatLng() {
        if (getLatitude() == null) {
            return false;
        }
        if (getLatitude().length() < 1) {
            return false;
        }
        if (getLongitude() == null) {
            return false;
        }
        if (getLongitude().length() < 1) {
            return false;
        }
        return true;
    }

    public void setAddressId(int addressId) {
        this.addressId = addressId;
    }

    public void setBillDefault(int billDefault) {
        this.billDefault = billDefault;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setCityId(int cityId) {
        this.cityId = cityId;
    }

    public void setCountryId(String countryId) {
        this.countryId = countryId;
    }

    public void setGoSendEnable(int goSendEnable) {
        this.goSendEnable = goSendEnable;
    }

    public void setGoSendIsPicked(int goSendIsPicked) {
        this.goSendIsPicked = goSendIsPicked;
    }

    public void setKecamatan(String kecamatan) {
        this.kecamatan = kecamatan;
    }

    public void setKecamatanId(int kecamatanId) {
        this.kecamatanId = kecamatanId;
    }

    public void setKelurahan(String kelurahan) {
        this.kelurahan = kelurahan;
    }

    public void setKelurahanId(int kelurahanId) {
        this.kelurahanId = kelurahanId;
    }

    public void setKelurahanIdX(int kelurahanIdX) {
        this.kelurahanIdX = kelurahanIdX;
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

    public void setName(String name) {
        this.name = name;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setPostcode(String postcode) {
        this.postcode = postcode;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public void setRegionId(int regionId) {
        this.regionId = regionId;
    }

    public void setShipDefault(int shipDefault) {
        this.shipDefault = shipDefault;
    }

    public void setStreet(String street) {
        this.street = street;
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }
}
