package com.syrira.apps.data.models.v2;

import com.google.gson.annotations.SerializedName;

/**
 * A static page (terms, help, about): its id, its title and its HTML content.
 */
public class StaticPageModel {

    @SerializedName("id")
    public String id;
    @SerializedName("name")
    public String name;
    @SerializedName("content")
    public String content;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
