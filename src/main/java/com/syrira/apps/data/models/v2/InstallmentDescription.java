package com.syrira.apps.data.models.v2;

import com.google.gson.annotations.SerializedName;

/**
 * An installment description line of a product detail: its title and text.
 */
public class InstallmentDescription {

    @SerializedName("title")
    public String title;
    @SerializedName("description")
    public String description;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}
