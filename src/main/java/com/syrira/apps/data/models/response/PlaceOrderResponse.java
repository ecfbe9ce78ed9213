/*
 * Holds the result of placing an order. Gson fills the annotated parts: request method, payment
 * URL, cookie and parameter key/value lists, and the created order ids. googlePulsaObject and
 * orderNumber have no annotation. Gson matches them only by their exact field names, and callers
 * can otherwise set them through the setters. No method checks or combines these values.
 */
package com.syrira.apps.data.models.response;

import com.syrira.apps.data.models.v2.GooglePulsaObject;
import com.syrira.apps.data.models.v2.KeyValuePairModel;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class PlaceOrderResponse {

    /**
     * Null when the reply has no "cookies" key.
     */
    @SerializedName("cookies")
    public List<KeyValuePairModel> cookies;

    @SerializedName("method")
    public String method;

    @SerializedName("params")
    public List<KeyValuePairModel> params;

    @SerializedName("paymentUrl")
    public String paymentUrl;

    /**
     * Order ids are Long values, so ids beyond the int range are kept intact.
     */
    @SerializedName("orderIds")
    public List<Long> orderIds;

    public GooglePulsaObject googlePulsaObject;

    /**
     * Like googlePulsaObject, this field is read only from an exact "orderNumber" key or set
     * through its setter.
     */
    public String orderNumber;

    public PlaceOrderResponse() {
    }

    public List<KeyValuePairModel> getCookies() {
        return cookies;
    }

    public GooglePulsaObject getGooglePulsaObject() {
        return googlePulsaObject;
    }

    public String getMethod() {
        return method;
    }

    public List<Long> getOrderIds() {
        return orderIds;
    }

    public String getOrderNumber() {
        return orderNumber;
    }

    public List<KeyValuePairModel> getParams() {
        return params;
    }

    public String getPaymentUrl() {
        return paymentUrl;
    }

    public void setCookies(List<KeyValuePairModel> cookies) {
        this.cookies = cookies;
    }

    public void setGooglePulsaObject(GooglePulsaObject googlePulsaObject) {
        this.googlePulsaObject = googlePulsaObject;
    }

    public void setMethod(String method) {
        this.method = method;
    }

    public void setOrderIds(List<Long> orderIds) {
        this.orderIds = orderIds;
    }

    public void setOrderNumber(String orderNumber) {
        this.orderNumber = orderNumber;
    }

    public void setParams(List<KeyValuePairModel> params) {
        this.params = params;
    }

    public void setPaymentUrl(String paymentUrl) {
        this.paymentUrl = paymentUrl;
    }
}
