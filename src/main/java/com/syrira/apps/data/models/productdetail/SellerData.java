/*
 * Holds a seller's id, links, ratings, cities and logistics entries for a product detail. Every
 * field is public and also exposed through getters and setters. The parcel wrapper uses the
 * no-argument constructor plus the setters to rebuild an instance.
 */
package com.syrira.apps.data.models.productdetail;

import java.util.List;

public class SellerData {

    public int sellerId;

    public String sellerUrl;

    public String originJne;

    public String originAtri;

    public int reviewCount;

    public float sellerRating;

    /**
     * May be null. The parcel wrapper keeps a null list distinct from an empty one.
     */
    public List<LogisticsItem> logistics;

    /**
     * A single city held apart from the sellerCities list. The two are parceled and set
     * independently.
     */
    public String sellerCity;

    /**
     * May be null. Its strings are parceled inline, so entries are copied, not shared.
     */
    public List<String> sellerCities;

    public String sellerTitle;

    public String sellerLogo;

    public List<LogisticsItem> getLogistics(){
        return logistics;
    }

    public String getOriginAtri(){
        return originAtri;
    }

    public String getOriginJne(){
        return originJne;
    }

    public int getReviewCount(){
        return reviewCount;
    }

    public List<String> getSellerCities() {
        return sellerCities;
    }

    public String getSellerCity() {
        return sellerCity;
    }

    public int getSellerId(){
        return sellerId;
    }

    public String getSellerLogo(){
        return sellerLogo;
    }

    public float getSellerRating(){
        return sellerRating;
    }

    public String getSellerTitle(){
        return sellerTitle;
    }

    public String getSellerUrl(){
        return sellerUrl;
    }

    public void setLogistics(List<LogisticsItem> logistics){
        this.logistics = logistics;
    }

    public void setOriginAtri(String originAtri){
        this.originAtri = originAtri;
    }

    public void setOriginJne(String originJne){
        this.originJne = originJne;
    }

    public void setReviewCount(int reviewCount){
        this.reviewCount = reviewCount;
    }

    public void setSellerCities(List<String> sellerCities) {
        this.sellerCities = sellerCities;
    }

    public void setSellerCity(String sellerCity) {
        this.sellerCity = sellerCity;
    }

    public void setSellerId(int sellerId){
        this.sellerId = sellerId;
    }

    public void setSellerLogo(String sellerLogo){
        this.sellerLogo = sellerLogo;
    }

    public void setSellerRating(float sellerRating){
        this.sellerRating = sellerRating;
    }

    public void setSellerTitle(String sellerTitle){
        this.sellerTitle = sellerTitle;
    }

    public void setSellerUrl(String sellerUrl){
        this.sellerUrl = sellerUrl;
    }

    @Override
    public String toString(){
        // Prints seven fields: sellerId, sellerUrl, originJne, originAtri, logistics, sellerTitle
        // and sellerLogo. reviewCount, sellerRating, sellerCity and sellerCities do not appear, so
        // this text cannot show the full state.
        return 
                "SellerData{" + 
                        "sellerId = '" + sellerId + '\'' + 
                        ",sellerUrl = '" + sellerUrl + '\'' + 
                        ",originJne = '" + originJne + '\'' + 
                        ",originAtri = '" + originAtri + '\'' + 
                        ",logistics = '" + logistics + '\'' + 
                        ",sellerTitle = '" + sellerTitle + '\'' + 
                        ",sellerLogo = '" + sellerLogo + '\'' + 
                        "}";
    }
}
