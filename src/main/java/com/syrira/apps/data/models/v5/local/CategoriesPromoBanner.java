package com.syrira.apps.data.models.v5.local;

import java.io.Serializable;
import java.util.ArrayList;

import com.google.gson.annotations.SerializedName;

/**
 * A promoted category of the home page with the product banners shown under it; the Banner fields give its id, name, image and deeplink.
 */
public class CategoriesPromoBanner extends Banner implements Serializable {

    @SerializedName("banners")
    public ArrayList<ProductBanner> banners;

    public ArrayList<ProductBanner> getBanners() {
        return banners;
    }

    public void setBanners(ArrayList<ProductBanner> banners) {
        this.banners = banners;
    }
}
