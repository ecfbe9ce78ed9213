/*
 * One phone-number prefix entry, holding a description, an image path, the prefix text and a
 * numeric provider code, filled by Gson and exposed through plain getters and setters.
 */
package com.syrira.apps.data.models.v2;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

public class PrefixModel implements Serializable {
    @SerializedName("description")
    public String description;
    @SerializedName("image")
    public String image;
    @SerializedName("prefix")
    public String prefix;
    /**
     * A primitive long, so a missing key leaves 0 rather than null, and an absent code cannot be
     * told apart from a code of zero.
     */
    @SerializedName("providerCode")
    public long providerCode;

    public String getDescription() {
        return description;
    }

    public String getImage() {
        return image;
    }

    public String getPrefix() {
        return prefix;
    }

    public long getProviderCode() {
        return providerCode;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setPrefix(String prefix) {
        this.prefix = prefix;
    }

    public void setProviderCode(long providerCode) {
        this.providerCode = providerCode;
    }
}
