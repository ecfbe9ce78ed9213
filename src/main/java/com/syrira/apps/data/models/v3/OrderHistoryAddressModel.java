package com.syrira.apps.data.models.v3;

import java.io.Serializable;

import org.parceler.Parcel;

/**
 * One address of an order: addressType is "shipping" or "billing", then the street, city, region,
 * post code and the recipient's telephone.
 */
@Parcel
public class OrderHistoryAddressModel implements Serializable {

    public String addressType;
    public String street;
    public String city;
    public String region;
    public String postcode;
    public String telephone;

    public String getAddressType() {
        return addressType;
    }

    public void setAddressType(String addressType) {
        this.addressType = addressType;
    }

    public String getStreet() {
        return street;
    }

    public void setStreet(String street) {
        this.street = street;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getRegion() {
        return region;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public String getPostcode() {
        return postcode;
    }

    public void setPostcode(String postcode) {
        this.postcode = postcode;
    }

    public String getTelephone() {
        return telephone;
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }
}
