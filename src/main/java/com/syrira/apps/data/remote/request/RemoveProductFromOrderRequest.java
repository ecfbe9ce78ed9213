/*
 * Holds an order number, product id and email for a request to remove a product from an order.
 * Every setter and the main constructor reject null, so all three values default to empty strings
 * rather than null.
 */
package com.syrira.apps.data.remote.request;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class RemoveProductFromOrderRequest {

    public String orderNo;

    public String productId;

    public String email;

    public final String getEmail() {
        return email;
    }

    public final String getOrderNo() {
        return orderNo;
    }

    public final String getProductId() {
        return productId;
    }

    public final void setEmail(String email) {
        // Each setter here fails on a null argument, matching the checks in the main constructor.
        Intrinsics.checkNotNullParameter(email, "<set-?>");
        this.email = email;
    }

    public final void setOrderNo(String orderNo) {
        Intrinsics.checkNotNullParameter(orderNo, "<set-?>");
        this.orderNo = orderNo;
    }

    public final void setProductId(String productId) {
        Intrinsics.checkNotNullParameter(productId, "<set-?>");
        this.productId = productId;
    }

    public RemoveProductFromOrderRequest(String orderNo, String productId, String email) {
        super();
        // All three arguments are required; any null fails here before a field is assigned.
        Intrinsics.checkNotNullParameter(orderNo, "orderNo");
        Intrinsics.checkNotNullParameter(productId, "productId");
        Intrinsics.checkNotNullParameter(email, "email");
        this.orderNo = orderNo;
        this.productId = productId;
        this.email = email;
    }

    // Each set bit in the mask replaces the matching argument with an empty string
    public RemoveProductFromOrderRequest(String orderNo, String productId, String email, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? "" : orderNo,
                (mask & 2) != 0 ? "" : productId,
                (mask & 4) != 0 ? "" : email);
    }

    public RemoveProductFromOrderRequest() {
        // Mask 7 is 1|2|4, so all three nulls are swapped for "" before the main constructor's
        // null checks see them.
        this(null, null, null, 7, null);
    }
}
