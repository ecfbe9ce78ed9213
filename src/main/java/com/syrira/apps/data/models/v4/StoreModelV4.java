package com.syrira.apps.data.models.v4;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

import org.parceler.Parcel;

/**
 * A store that can take a pick-up order: its id and branch, name, address with post code and
 * phone number, and an optional description of the pick-up. favorite marks a store the customer
 * used before; selected is set on the device when the customer picks the store.
 */
@Parcel
public class StoreModelV4 implements Serializable {

    @SerializedName("id")
    public String id;
    @SerializedName("branchId")
    public String branchId;
    @SerializedName("name")
    public String name;
    @SerializedName("address")
    public String address;
    @SerializedName("postCode")
    public String postCode;
    @SerializedName("phoneNumber")
    public String phoneNumber;
    @SerializedName("description")
    public String description;
    @SerializedName("favorite")
    public boolean favorite;
    @SerializedName("selected")
    public boolean selected;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getBranchId() {
        return branchId;
    }

    public void setBranchId(String branchId) {
        this.branchId = branchId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getPostCode() {
        return postCode;
    }

    public void setPostCode(String postCode) {
        this.postCode = postCode;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public boolean isFavorite() {
        return favorite;
    }

    public void setFavorite(boolean favorite) {
        this.favorite = favorite;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
