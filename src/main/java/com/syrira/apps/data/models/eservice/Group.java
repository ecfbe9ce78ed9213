package com.syrira.apps.data.models.eservice;

import unnamed.ApiFieldName;

/**
 * Pairs a provider image with its providerCode. providerCode is 0 when the field is missing.
 */
public class Group {

    @ApiFieldName(value="image")
    public String image;

    @ApiFieldName(value="providerCode")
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
