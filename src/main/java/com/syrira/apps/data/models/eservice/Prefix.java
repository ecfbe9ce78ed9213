/*
 * Gson-mapped record of a number prefix with its description, image and providerCode, each field
 * bound to the JSON key in its SerializedName and exposed through plain getters and setters.
 */
package com.syrira.apps.data.models.eservice;

import com.google.gson.annotations.SerializedName;

public class Prefix {

    @SerializedName(value="image")
    public String image;

    @SerializedName(value="prefix")
    public String prefix;

    @SerializedName(value="description")
    public String description;

    /**
     * Primitive long, so a missing providerCode key leaves 0 rather than null.
     */
    @SerializedName(value="providerCode")
    public long providerCode;

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getPrefix() {
        return prefix;
    }

    public void setPrefix(String prefix) {
        this.prefix = prefix;
    }

    public long getProviderCode() {
        return providerCode;
    }

    public void setProviderCode(long providerCode) {
        this.providerCode = providerCode;
    }

}
