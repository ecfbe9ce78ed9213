/*
 * Gson target for a promotion in a search reply: type says which kind it is, and url, banner, html
 * and popups carry its content. It does not implement Parcelable, so unlike most models here it
 * cannot be written to a Parcel. The two list fields start null and stay null when the reply lacks
 * "banner" or "popups".
 */
package com.syrira.apps.data.models.search;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class Promo
{

    /**
     * TYPE_BANNER, TYPE_REDIRECT, TYPE_PULSA, TYPE_HTML
     */
    @SerializedName("type")
    public String type;

    @SerializedName("url")
    public String url;

    /**
     * Read from "show_result"; false when the key is missing.
     */
    @SerializedName("show_result")
    public boolean showResult;

    @SerializedName("banner")
    public List<Banner> banner = null;

    /**
     * html content
     */
    @SerializedName("html")
    public String html;

    @SerializedName("popups")
    public List<Popup> popups = null;

    /**
     * Expected values of type. type is a plain String, so any other value in the reply is kept as
     * is and simply matches none of these.
     */
    public static final String TYPE_BANNER = "banner";
    public static final String TYPE_REDIRECT = "redirect";
    public static final String TYPE_PULSA = "pulsa";
    public static final String TYPE_HTML = "html";

    /**
     * 
     * @return
     *     The url
     */
    public String getUrl() {
        return url;
    }

    /**
     * 
     * @param url
     *     The url
     */
    public void setUrl(String url) {
        this.url = url;
    }

    public Promo withUrl(final String url) {
        this.url = url;
        return this;
    }

    public Promo() {
    }

    /**
     * 
     * @return
     *     The banner
     */
    public List<Banner> getBanner() {
        return banner;
    }

    /**
     * 
     * @param banner
     *     The banner
     */
    public void setBanner(List<Banner> banner) {
        this.banner = banner;
    }

    /**
     * Returns the raw string; compare it with the TYPE_ constants using equals rather than ==,
     * because Gson creates new String objects.
     */
    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public boolean isShowResult() {
        return showResult;
    }

    public void setShowResult(boolean showResult) {
        this.showResult = showResult;
    }

    public Promo withType(final String type) {
        this.type = type;
        return this;
    }

    public Promo withShowResult(final boolean showResult) {
        this.showResult = showResult;
        return this;
    }

    public Promo withBanner(final List<Banner> banner) {
        this.banner = banner;
        return this;
    }


    /**
     * html content
     * 
     * @return
     *     The html
     */
    public String getHtml() {
        return html;
    }

    /**
     * html content
     * 
     * @param html
     *     The html
     */
    public void setHtml(String html) {
        this.html = html;
    }

    public Promo withHtml(final String html) {
        this.html = html;
        return this;
    }

    /**
     * 
     * @return
     *     The popups
     */
    public List<Popup> getPopups() {
        return popups;
    }

    /**
     * 
     * @param popups
     *     The popups
     */
    public void setPopups(List<Popup> popups) {
        this.popups = popups;
    }

    public Promo withPopups(final List<Popup> popups) {
        this.popups = popups;
        return this;
    }

    /**
     * Sets all six fields; both lists are stored as the references given.
     */
    public Promo(String type, String url, boolean showResult, List<Banner> banner, String html, List<Popup> popups) {
        super();
        this.type = type;
        this.url = url;
        this.showResult = showResult;
        this.banner = banner;
        this.html = html;
        this.popups = popups;
    }

}
