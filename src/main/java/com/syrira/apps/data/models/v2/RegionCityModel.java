/*
 * A code, a name and an int goSendEnable value read from JSON by Gson, with plain accessors.
 */
package com.syrira.apps.data.models.v2;

import com.google.gson.annotations.SerializedName;

/**
 * Unlike the quotation models, this class is not Serializable, so Java serialization of an object
 * holding one fails with NotSerializableException.
 */
public class RegionCityModel {
    /**
     * An int, so it reads 0 when the key is absent.
     */
    @SerializedName("goSendEnable")
    public int goSendEnable;

    @SerializedName("regencyCode")
    public String regencyCode;

    @SerializedName("regencyName")
    public String regencyName;

    public int getGoSendEnable() {
        return goSendEnable;
    }

    public String getRegencyCode() {
        return regencyCode;
    }

    public String getRegencyName() {
        return regencyName;
    }

    public void setGoSendEnable(int goSendEnable) {
        this.goSendEnable = goSendEnable;
    }

    public void setRegencyCode(String regencyCode) {
        this.regencyCode = regencyCode;
    }

    public void setRegencyName(String regencyName) {
        this.regencyName = regencyName;
    }
}
