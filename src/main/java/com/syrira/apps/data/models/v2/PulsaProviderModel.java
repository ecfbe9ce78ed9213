/*
 * Pairs a provider code with an image read from JSON, plus a local int that has no @SerializedName
 * key.
 */
package com.syrira.apps.data.models.v2;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

public class PulsaProviderModel implements Serializable {

    @SerializedName("providerCode")
    public long providerCode;

    @SerializedName("image")
    public String image;

    public int local;

    public PulsaProviderModel() {
    }

    public String getImage() {
        return image;
    }

    public int getLocal() {
        return local;
    }

    public long getProviderCode() {
        return providerCode;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setLocal(int local) {
        this.local = local;
    }

    public void setProviderCode(long providerCode) {
        this.providerCode = providerCode;
    }

    /**
     * Sets only the code and local through the setters, so image stays null until setImage is
     * called. The no-argument constructor above leaves all three fields at their defaults.
     */
    public PulsaProviderModel(long providerCode, int local) {
        setProviderCode(providerCode);
        setLocal(local);
    }
}
