/*
 * Holds store-search criteria such as an email, a keyword, coordinates, a result limit, a seller
 * and an area id. Instances are Serializable, so they can travel as Java-serialized objects. The
 * with methods set one field through its setter and return the same instance, so calls chain, as
 * in new FindStoreRequest().withKeyword(k).withLimit(10).
 */
package com.syrira.apps.data.models.request;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

/**
 * With no serialVersionUID declared, Java derives one from the class shape, so adding or changing
 * fields changes that id for serialized copies.
 */
public class FindStoreRequest implements Serializable {
    @SerializedName("email")
    public String email;
    @SerializedName("keyword")
    public String keyword;
    @SerializedName("longitude")
    public double longitude;
    @SerializedName("latitude")
    public double latitude;
    @SerializedName("limit")
    public int limit;

    @SerializedName("orderNo")
    public String orderNo;

    @SerializedName("sellerId")
    public String sellerId;

    /**
     * Starts at 1000 on every new instance. The other numeric fields start at 0, so a request
     * built without coordinates sends latitude and longitude as 0.0.
     */
    @SerializedName("distance")
    public long distance = 1000;

    /**
     * Settable only through setKelurahanId or the public field, because no with method covers it.
     */
    @SerializedName("kelurahanId")
    public long kelurahanId;

    @SerializedName("logisticName")
    public String logisticName;

    public long getDistance() {
        return distance;
    }

    public String getEmail() {
        return email;
    }

    public long getKelurahanId() {
        return kelurahanId;
    }

    public String getKeyword() {
        return keyword;
    }

    public double getLatitude() {
        return latitude;
    }

    public int getLimit() {
        return limit;
    }

    public String getLogisticName() {
        return logisticName;
    }

    public double getLongitude() {
        return longitude;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public String getSellerId() {
        return sellerId;
    }

    public void setDistance(long distance) {
        this.distance = distance;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setKelurahanId(long kelurahanId) {
        this.kelurahanId = kelurahanId;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public void setLimit(int limit) {
        this.limit = limit;
    }

    public void setLogisticName(String logisticName) {
        this.logisticName = logisticName;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public void setSellerId(String sellerId) {
        this.sellerId = sellerId;
    }

    /**
     * Each with method delegates to its setter and returns this, so a chain mutates one shared
     * object. sellerId and kelurahanId have only plain setters.
     */
    public FindStoreRequest withDistance(long distance) {
        setDistance(distance);
        return this;
    }

    public FindStoreRequest withEmail(String email) {
        setEmail(email);
        return this;
    }

    public FindStoreRequest withKeyword(String keyword) {
        setKeyword(keyword);
        return this;
    }

    public FindStoreRequest withLatitude(double latitude) {
        setLatitude(latitude);
        return this;
    }

    public FindStoreRequest withLimit(int limit) {
        setLimit(limit);
        return this;
    }

    public FindStoreRequest withLogisticName(String logisticName) {
        setLogisticName(logisticName);
        return this;
    }

    public FindStoreRequest withLongitude(double longitude) {
        setLongitude(longitude);
        return this;
    }

    public FindStoreRequest withOrderNo(String orderNo) {
        setOrderNo(orderNo);
        return this;
    }
}
