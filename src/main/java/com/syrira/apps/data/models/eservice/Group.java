/*
 * Gson-mapped pair of an image and a numeric providerCode with plain getters and setters;
 * providerCode is a primitive long, so it reads 0 when the JSON omits it.
 */
package com.syrira.apps.data.models.eservice;

import com.google.gson.annotations.SerializedName;

public class Group {

    @SerializedName(value="image")
    public String image;

    @SerializedName(value="providerCode")
    public long providerCode;

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public long getProviderCode() {
        return providerCode;
    }

    public void setProviderCode(long providerCode) {
        this.providerCode = providerCode;
    }

}
