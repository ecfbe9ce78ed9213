package com.syrira.apps.data.models.v2;

import com.google.gson.annotations.SerializedName;

import org.parceler.Parcel;

/**
 * Installment info of a product detail: the title and short label shown on the product, and the
 * description and content shown when it is opened.
 */
@Parcel
public class InstallmentInfo {

    @SerializedName("title")
    public String title;
    @SerializedName("label")
    public String label;
    @SerializedName("description")
    public String description;
    @SerializedName("content")
    public String content;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
