/*
 * Wraps a single order number, which can be set only through the constructor or the public field.
 */
package com.syrira.apps.data.models.request;

public class ReOrderRequest {
    public ReOrderRequest(String orderNo){
        this.orderNo = orderNo;
    }

    public String orderNo;

}
