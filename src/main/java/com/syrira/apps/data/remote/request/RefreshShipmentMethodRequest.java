/*
 * Holds the fields of a request to refresh shipment methods for an order: order number, address
 * id, delivery number and email. Only deliveryNo is kept non-null, by both its setter and the main
 * constructor; the other three may be null.
 */
package com.syrira.apps.data.remote.request;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class RefreshShipmentMethodRequest {

    public String orderNo;

    public Long addressId;

    public String deliveryNo;

    public String email;

    public final Long getAddressId() {
        return addressId;
    }

    public final String getDeliveryNo() {
        return deliveryNo;
    }

    public final String getEmail() {
        return email;
    }

    public final String getOrderNo() {
        return orderNo;
    }

    public final void setAddressId(Long addressId) {
        this.addressId = addressId;
    }

    public final void setDeliveryNo(String deliveryNo) {
        // Fails on a null argument, matching the constructor's rule that deliveryNo is never null.
        Intrinsics.checkNotNullParameter(deliveryNo, "<set-?>");
        this.deliveryNo = deliveryNo;
    }

    public final void setEmail(String email) {
        this.email = email;
    }

    public final void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public RefreshShipmentMethodRequest(String orderNo, Long addressId, String deliveryNo, String email) {
        super();
        Intrinsics.checkNotNullParameter(deliveryNo, "deliveryNo");
        this.orderNo = orderNo;
        this.addressId = addressId;
        this.deliveryNo = deliveryNo;
        this.email = email;
    }

    // Each set bit in the mask replaces the matching argument with its default value
    public RefreshShipmentMethodRequest(String orderNo, Long addressId, String deliveryNo, String email, int mask, DefaultConstructorMarker marker) {
        // With mask 15 (1|2|4|8) all four arguments are dropped, giving null, null, "" and null;
        // mask 4 alone keeps the given values except deliveryNo, which becomes "".
        this((mask & 1) != 0 ? null : orderNo,
                (mask & 2) != 0 ? null : addressId,
                (mask & 4) != 0 ? "" : deliveryNo,
                (mask & 8) != 0 ? null : email);
    }

    public RefreshShipmentMethodRequest() {
        // Passing null for deliveryNo is harmless here because mask bit 4 swaps it for "" before
        // the null check in the main constructor runs.
        this(null, null, null, null, 15, null);
    }
}
