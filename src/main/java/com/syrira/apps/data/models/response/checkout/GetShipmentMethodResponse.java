/*
 * Wraps the list parsed from the "shipmentMethods" key into the listShipmentMethodResponse field,
 * so the JSON key and the field name differ. The list is null if the key is absent.
 */
package com.syrira.apps.data.models.response.checkout;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class GetShipmentMethodResponse {
    @SerializedName("shipmentMethods")
    public List<ShipmentMethodResponse> listShipmentMethodResponse;

    public GetShipmentMethodResponse() {
    }

    public List<ShipmentMethodResponse> getListShipmentMethodResponse() {
        return listShipmentMethodResponse;
    }

    public void setListShipmentMethodResponse(List<ShipmentMethodResponse> listShipmentMethodResponse) {
        this.listShipmentMethodResponse = listShipmentMethodResponse;
    }
}
