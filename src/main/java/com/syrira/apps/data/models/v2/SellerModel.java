/*
 * Describes one seller within a quote as Gson reads it from JSON: location fields, the boolean
 * flags atri, goSend and jne, a productList of QuotationProduct lines and its shipment methods.
 * QuotationModel holds these in sellerList, so a quote's products are reached through each seller.
 * Every field has a getter and setter that read or write it directly.
 */
package com.syrira.apps.data.models.v2;

import java.io.Serializable;
import java.util.List;

import com.google.gson.annotations.SerializedName;

public class SellerModel implements Serializable {

    @SerializedName("atri")
    public boolean atri;

    @SerializedName("atriCityCode")
    public String atriCityCode;

    /**
     * The JSON key cityId lands in the field city, as in QuotationAddressModel. Unlike there, no
     * empty-string default is set, so a missing key leaves null.
     */
    @SerializedName("cityId")
    public String city;

    @SerializedName("complocality")
    public String complocality;

    @SerializedName("countryPic")
    public String countryPic;

    /**
     * Primitive booleans read false when their key is absent, so a missing goSend cannot be told
     * apart from an explicit false.
     */
    @SerializedName("goSend")
    public boolean goSend;

    @SerializedName("jne")
    public boolean jne;

    @SerializedName("jneOriginCode")
    public String jneOriginCode;

    @SerializedName("mageUserId")
    public int mageUserId;

    /**
     * Null when the key is missing. The getter returns this list itself, so edits through it
     * change the seller, and Java serialization of the seller also writes each QuotationProduct,
     * which is Serializable.
     */
    @SerializedName("productList")
    public List<QuotationProduct> productList;

    @SerializedName("province")
    public String province;

    @SerializedName("sellerAdditionalData")
    public List<KeyValuePairModel> sellerAdditionalData;

    /**
     * The Java name and the JSON key match here. The element type must stay Serializable for a
     * SellerModel to serialize.
     */
    @SerializedName("shipmentMethodModels")
    public List<ShipmentMethodModel> shipmentMethodModels;

    @SerializedName("shopTitle")
    public String shopTitle;

    public String getAtriCityCode() {
        return atriCityCode;
    }

    public String getCity() {
        return city;
    }

    public String getComplocality() {
        return complocality;
    }

    public String getCountryPic() {
        return countryPic;
    }

    public String getJneOriginCode() {
        return jneOriginCode;
    }

    public int getMageUserId() {
        return mageUserId;
    }

    public List<QuotationProduct> getProductList() {
        return productList;
    }

    public String getProvince() {
        return province;
    }

    public List<KeyValuePairModel> getSellerAdditionalData() {
        return sellerAdditionalData;
    }

    public List<ShipmentMethodModel> getShipmentMethodModels() {
        return shipmentMethodModels;
    }

    public String getShopTitle() {
        return shopTitle;
    }

    public boolean isAtri() {
        return atri;
    }

    public boolean isGoSend() {
        return goSend;
    }

    public boolean isJne() {
        return jne;
    }

    public void setAtri(boolean atri) {
        this.atri = atri;
    }

    public void setAtriCityCode(String atriCityCode) {
        this.atriCityCode = atriCityCode;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setComplocality(String complocality) {
        this.complocality = complocality;
    }

    public void setCountryPic(String countryPic) {
        this.countryPic = countryPic;
    }

    public void setGoSend(boolean goSend) {
        this.goSend = goSend;
    }

    public void setJne(boolean jne) {
        this.jne = jne;
    }

    public void setJneOriginCode(String jneOriginCode) {
        this.jneOriginCode = jneOriginCode;
    }

    public void setMageUserId(int mageUserId) {
        this.mageUserId = mageUserId;
    }

    public void setProductList(List<QuotationProduct> productList) {
        this.productList = productList;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public void setSellerAdditionalData(List<KeyValuePairModel> sellerAdditionalData) {
        this.sellerAdditionalData = sellerAdditionalData;
    }

    public void setShipmentMethodModels(List<ShipmentMethodModel> shipmentMethodModels) {
        this.shipmentMethodModels = shipmentMethodModels;
    }

    public void setShopTitle(String shopTitle) {
        this.shopTitle = shopTitle;
    }
}
