/*
 * Describes one promo banner, with a type, a list of image links, a target url and optional html,
 * read by Gson from keys prefixed "banner_" and passed between Android components as a Parcelable.
 * writeToParcel writes bannerType, the image list, bannerUrl and bannerHtml in that order, and
 * createFromParcel reads them back in the same order. Unlike the other fields, the image list goes
 * through writeList and readList rather than writeValue.
 */
package com.syrira.apps.data.models.search;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.annotations.SerializedName;

public class PromoBanner implements Parcelable
{

    /**
     * Kept as a plain string from "banner_type"; nothing here checks it against Promo's TYPE_
     * constants.
     */
    @SerializedName("banner_type")
    public String bannerType;

    /**
     * banner images link
     */
    @SerializedName("banner_images")
    public List<String> bannerImages = null;

    @SerializedName("banner_url")
    public String bannerUrl;

    @SerializedName("banner_html")
    public String bannerHtml;

    public final static Creator<PromoBanner> CREATOR = new Creator<PromoBanner>() {
        @SuppressWarnings({
            "unchecked"
        })
        public PromoBanner createFromParcel(Parcel in) {
            PromoBanner instance = new PromoBanner();
            instance.bannerType = ((String) in.readValue((String.class.getClassLoader())));
            // readList fills an existing list, so one must be in place first
            instance.bannerImages = new ArrayList<String>();
            // readList reads the count that writeList stored and adds that many strings. A null
            // list written by writeToParcel therefore comes back as the empty list created above,
            // not as null.
            in.readList(instance.bannerImages, (String.class.getClassLoader()));
            // Must follow the list read, because bannerUrl sits in the parcel right after the list
            // entries.
            instance.bannerUrl = ((String) in.readValue((String.class.getClassLoader())));
            instance.bannerHtml = ((String) in.readValue((String.class.getClassLoader())));
            return instance;
        }

        public PromoBanner[] newArray(int size) {
            return (new PromoBanner[size]);
        }

    }
    ;

    /**
     * 
     * @return
     *     The bannerType
     */
    public String getBannerType() {
        return bannerType;
    }

    /**
     * 
     * @param bannerType
     *     The banner_type
     */
    public void setBannerType(String bannerType) {
        this.bannerType = bannerType;
    }

    public PromoBanner withBannerType(final String bannerType) {
        this.bannerType = bannerType;
        return this;
    }

    /**
     * banner images link
     * 
     * @return
     *     The bannerImages
     */
    public List<String> getBannerImages() {
        return bannerImages;
    }

    /**
     * banner images link
     * 
     * @param bannerImages
     *     The banner_images
     */
    public void setBannerImages(List<String> bannerImages) {
        this.bannerImages = bannerImages;
    }

    /**
     * Replaces the whole list with the given reference and returns this for chaining.
     */
    public PromoBanner withBannerImages(final List<String> bannerImages) {
        this.bannerImages = bannerImages;
        return this;
    }

    /**
     * 
     * @return
     *     The bannerUrl
     */
    public String getBannerUrl() {
        return bannerUrl;
    }

    /**
     * 
     * @param bannerUrl
     *     The banner_url
     */
    public void setBannerUrl(String bannerUrl) {
        this.bannerUrl = bannerUrl;
    }

    public PromoBanner withBannerUrl(final String bannerUrl) {
        this.bannerUrl = bannerUrl;
        return this;
    }

    public PromoBanner() {
    }

    public int describeContents() {
        return  0;
    }

    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(bannerType);
        // Pairs with readList in createFromParcel; switching one side to writeValue without the
        // other would misread every later field in the parcel.
        dest.writeList(bannerImages);
        dest.writeValue(bannerUrl);
        dest.writeValue(bannerHtml);
    }

    /**
     * Stores the list reference it is given, so later changes to the caller's list show up in this
     * banner.
     */
    public PromoBanner(String bannerType, List<String> bannerImages, String bannerUrl, String bannerHtml) {
        super();
        this.bannerType = bannerType;
        this.bannerImages = bannerImages;
        this.bannerUrl = bannerUrl;
        this.bannerHtml = bannerHtml;
    }

    /**
     * 
     * @return
     *     The bannerHtml
     */
    public String getBannerHtml() {
        return bannerHtml;
    }

    /**
     * 
     * @param bannerHtml
     *     The banner_html
     */
    public void setBannerHtml(String bannerHtml) {
        this.bannerHtml = bannerHtml;
    }

    public PromoBanner withBannerHtml(final String bannerHtml) {
        this.bannerHtml = bannerHtml;
        return this;
    }

}
