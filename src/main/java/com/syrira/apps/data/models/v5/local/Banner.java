package com.syrira.apps.data.models.v5.local;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

/**
 * Base of the v5 home banners (categories, brands, catalogues, popups, products, services, partner
 * deals): an id, a name, an image URL and the deeplink opened on a click. index and size are not
 * part of the payload; adapters write the banner's position and the list size into them when a
 * row is bound, so a click reports where the banner was.
 */
public class Banner implements Serializable {

    @SerializedName("id")
    public Integer id = null;
    @SerializedName("name")
    public String name = null;
    @SerializedName("image")
    public String image = null;
    @SerializedName("deeplink")
    public String deeplink = null;

    public int index = 0;
    public int size = 0;

    public String getDeeplink() {
        return deeplink;
    }

    public Integer getId() {
        return id;
    }

    public String getImage() {
        return image;
    }

    public int getIndex() {
        return index;
    }

    public String getName() {
        return name;
    }

    public int getSize() {
        return size;
    }

    public void setDeeplink(String deeplink) {
        this.deeplink = deeplink;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSize(int size) {
        this.size = size;
    }
}
