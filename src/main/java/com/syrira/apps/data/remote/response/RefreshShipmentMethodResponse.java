/*
 * Holds the reply to a shipment method refresh: the order number and address id echoed back, with
 * a list of ShipmentMethodGroup entries. No field has a default, so all three, including the list,
 * are null until set.
 */
package com.syrira.apps.data.remote.response;

import java.util.ArrayList;

public final class RefreshShipmentMethodResponse {

    public String orderNo;

    public Long addressId;

    public ArrayList<ShipmentMethodGroup> shipmentMethodGroup;

    public final Long getAddressId() {
        return addressId;
    }

    public final String getOrderNo() {
        return orderNo;
    }

    public final ArrayList<ShipmentMethodGroup> getShipmentMethodGroup() {
        return shipmentMethodGroup;
    }

    public final void setAddressId(Long addressId) {
        this.addressId = addressId;
    }

    public final void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public final void setShipmentMethodGroup(ArrayList<ShipmentMethodGroup> shipmentMethodGroup) {
        this.shipmentMethodGroup = shipmentMethodGroup;
    }
}
