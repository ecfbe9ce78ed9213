/*
 * Describes one shipment option, built from JSON by Gson through the SerializedName keys and also
 * passable through Java serialization because the class is Serializable. Besides its text fields
 * it carries a SchedulesInfosModel, a list of StoreModelV4 entries, a selectedStoreId and a
 * selected flag that callers set and read back.
 */
package com.syrira.apps.data.models.v2;

import com.syrira.apps.data.models.response.SchedulesInfosModel;
import com.syrira.apps.data.models.v4.StoreModelV4;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import com.google.gson.annotations.SerializedName;

public class ShipmentMethodModel implements Serializable {

    /**
     * String fields start as empty strings rather than null, so a key missing from the JSON still
     * leaves a usable value, since Gson builds the object through the implicit no-arg constructor
     * and these initializers run.
     */
    @SerializedName("code")
    public String code = "";
    @SerializedName("carriers")
    public String carriers = "";
    @SerializedName("label")
    public String label = "";
    @SerializedName("price")
    public String price = "";
    @SerializedName("estimate")
    public String estimate = "";
    @SerializedName("description")
    public String description = "";
    @SerializedName("selected")
    public boolean selected;
    /**
     * Java serialization of this object needs the SchedulesInfosModel and every StoreModelV4 in
     * stores to be serializable as well, otherwise writing fails with NotSerializableException.
     */
    @SerializedName("info")
    public SchedulesInfosModel info = new SchedulesInfosModel();
    @SerializedName("selectedStoreId")
    public String selectedStoreId = "";
    @SerializedName("stores")
    public List<StoreModelV4> stores = new ArrayList<>();

    public String getCarriers() {
        return carriers;
    }

    public String getCode() {
        return code;
    }

    public String getDescription() {
        return description;
    }

    public String getEstimate() {
        return estimate;
    }

    public SchedulesInfosModel getInfo() {
        return info;
    }

    public String getLabel() {
        return label;
    }

    public String getPrice() {
        return price;
    }

    public boolean isSelected() {
        return selected;
    }

    public String getSelectedStoreId() {
        return selectedStoreId;
    }

    public List<StoreModelV4> getStores() {
        return stores;
    }

    public void setCarriers(String carriers) {
        this.carriers = carriers;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setEstimate(String estimate) {
        this.estimate = estimate;
    }

    public void setInfo(SchedulesInfosModel info) {
        this.info = info;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public void setSelectedStoreId(String selectedStoreId) {
        this.selectedStoreId = selectedStoreId;
    }

    /**
     * Keeps the caller's list itself, so later changes to that list show up here; passing null
     * replaces the empty default list.
     */
    public void setStores(List<StoreModelV4> stores) {
        this.stores = stores;
    }
}
