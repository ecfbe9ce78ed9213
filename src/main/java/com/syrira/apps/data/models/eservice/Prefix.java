package com.syrira.apps.data.models.eservice;

import unnamed.ApiFieldName;

/**
 * Maps a number prefix to a provider, giving its image and description. The link to the matching
 * ServiceDetails is through providerCode.
 */
public class Prefix {

    @ApiFieldName(value="image")
    public String image;

    @ApiFieldName(value="prefix")
    public String prefix;

    @ApiFieldName(value="description")
    public String description;

    /**
     * providerCode is a primitive, so it reads as 0 when the field is missing.
     */
    @ApiFieldName(value="providerCode")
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
