/*
 * Gson mapping of one service entry; its with-methods let code build or adjust an entry in a chain
 * of calls.
 */
package com.syrira.apps.data.models.eservice;

import com.google.gson.annotations.SerializedName;

public class Service {

    public static final String NAME_KEY = "name";
    public static final String TYPE_KEY = "type";

    @SerializedName(value="name")
    public String name;

    @SerializedName(value="enabled")
    public boolean enabled;

    /**
     * "new" is a Java keyword, so the field is named new_ and bound to the JSON key through
     * SerializedName.
     */
    @SerializedName(value="new")
    public boolean new_;

    @SerializedName(value="typeId")
    public int type;

    @SerializedName(value="image")
    public String image;

    public String getName() {
        return name;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public boolean isNew_() {
        return new_;
    }

    public int getType() {
        return type;
    }

    public String getImage() {
        return image;
    }
    /**
     * Each with-method changes this object in place and returns it; no copy is made.
     */
    public Service withImage(String image){
        this.image = image;
        return this;
    }
    public Service withType(int type){
        this.type = type;
        return this;
    }

    public Service withName(String name){
        this.name = name;
        return this;
    }
}
