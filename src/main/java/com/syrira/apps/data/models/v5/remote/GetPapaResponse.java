package com.syrira.apps.data.models.v5.remote;

import com.syrira.apps.data.models.v2.KeyValuePairModel;

import java.io.Serializable;
import java.util.ArrayList;

import com.google.gson.annotations.SerializedName;
import unnamed.AppUtils;

/**
 * Response carrying cookies, an order count, a URL, a store code and the base64 fields u and p.
 */
public class GetPapaResponse implements Serializable {

    @SerializedName("cookies")
    public ArrayList<KeyValuePairModel> cookies;

    @SerializedName("orderCount")
    public int orderCount = 0;

    @SerializedName("papaUrl")
    public String papaUrl = "";

    /**
     * u and p hold base64 text as received; read them through getDecodedU and getDecodedP.
     */
    @SerializedName("u")
    public String u = "";

    @SerializedName("p")
    public String p = "";

    @SerializedName("storeCode")
    public String storeCode = "";

    /**
     * Can be null, since cookies has no default value.
     */
    public ArrayList<KeyValuePairModel> getCookies() {
        return cookies;
    }

    /**
     * Decodes p on every call; nothing is cached.
     */
    public String getDecodedP() {
        return AppUtils.base64Decode(p);
    }

    public String getDecodedU() {
        return AppUtils.base64Decode(u);
    }

    public int getOrderCount() {
        return orderCount;
    }

    public String getPapaUrl() {
        return papaUrl;
    }

    public String getStoreCode() {
        return storeCode;
    }

    public void setCookies(ArrayList<KeyValuePairModel> cookies) {
        this.cookies = cookies;
    }

    public void setStoreCode(String storeCode) {
        this.storeCode = storeCode;
    }
}
