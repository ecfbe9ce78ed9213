/*
 * Groups the shipment methods offered for one delivery under its delivery number;
 * RefreshShipmentMethodResponse holds a list of these groups.
 */
package com.syrira.apps.data.remote.response;

import com.syrira.apps.data.models.response.checkout.ShipmentMethodResponse;

import java.util.ArrayList;

public final class ShipmentMethodGroup {

    public String deliveryNo;

    /**
     * Null until setShipmentMethods is called, because no empty list is created by default.
     */
    public ArrayList<ShipmentMethodResponse> shipmentMethods;

    public final String getDeliveryNo() {
        return deliveryNo;
    }

    public final ArrayList<ShipmentMethodResponse> getShipmentMethods() {
        return this.shipmentMethods;
    }

    public final void setDeliveryNo(String deliveryNo) {
        this.deliveryNo = deliveryNo;
    }

    public final void setShipmentMethods(ArrayList<ShipmentMethodResponse> shipmentMethods) {
        this.shipmentMethods = shipmentMethods;
    }
}
