package com.syrira.apps.data.models.v2;

import com.syrira.apps.data.models.response.checkout.ShipmentMethodResponse;

/**
 * A delivery method as the checkout's send spinner shows it: the label built from the method's
 * name, estimate and rate, and the method itself. The spinner position indexes a list of these.
 * The legacy checkout gives a ShipmentMethodModel; the v4 checkout gives a ShipmentMethodResponse,
 * and then getShipmentMethodModel() mirrors it (carriers is the response's logistic name).
 */
public class CheckoutShippingModel {

    public String label;
    public ShipmentMethodModel shipmentMethodModel;
    public ShipmentMethodResponse shipmentMethodResponse;

    public CheckoutShippingModel() {
    }

    public CheckoutShippingModel(String label, ShipmentMethodModel shipmentMethodModel) {
        this.label = label;
        this.shipmentMethodModel = shipmentMethodModel;
    }

    public CheckoutShippingModel(String label, ShipmentMethodResponse shipmentMethodResponse) {
        this.label = label;
        this.shipmentMethodResponse = shipmentMethodResponse;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    /**
     * For a method given as a ShipmentMethodResponse, the same ShipmentMethodModel instance is
     * returned on every call, with its fields read again from the response, so it follows the
     * response's current selection and store.
     */
    public ShipmentMethodModel getShipmentMethodModel() {
        ShipmentMethodResponse response = shipmentMethodResponse;
        if (response != null) {
            if (shipmentMethodModel == null) {
                shipmentMethodModel = new ShipmentMethodModel();
            }
            shipmentMethodModel.code = response.getCode() == null ? "" : response.getCode();
            shipmentMethodModel.carriers = response.getLogisticName() == null ? "" : response.getLogisticName();
            shipmentMethodModel.label = response.getLabel() == null ? "" : response.getLabel();
            shipmentMethodModel.estimate = response.getEstimated() == null ? "" : response.getEstimated();
            shipmentMethodModel.price = String.valueOf(response.getTotalRate());
            shipmentMethodModel.selected = response.isSelected();
            shipmentMethodModel.selectedStoreId = response.getSelectedStoreId() == null ? "" : response.getSelectedStoreId();
            if (response.getListStoreModelV4() != null) {
                shipmentMethodModel.stores = response.getListStoreModelV4();
            }
        }
        return shipmentMethodModel;
    }

    public void setShipmentMethodModel(ShipmentMethodModel shipmentMethodModel) {
        this.shipmentMethodModel = shipmentMethodModel;
    }

    public ShipmentMethodResponse getShipmentMethodResponse() {
        return shipmentMethodResponse;
    }

    public void setShipmentMethodResponse(ShipmentMethodResponse shipmentMethodResponse) {
        this.shipmentMethodResponse = shipmentMethodResponse;
    }
}
